/*
 * Keeps two dependencies as given and answers getElementType with a DetailHolder pointing back at
 * this component.
 */
package app.navigation4;

import app.listener2.ActionSourceProvider;
import app.network6.HttpModule;

public final class ScreenComponent implements ElementTypeProvider {
  public final ScreenComponent self = this;

  public final ActionSourceProvider repository;

  public final HttpModule navigator;

  public ScreenComponent(ActionSourceProvider repository, HttpModule navigator) {

    this.repository = repository;
    this.navigator = navigator;
  }

  @Override
  public DetailHolder getElementType() {
    // A new holder is built on every call, so two calls give distinct objects that share the same
    // owner.
    return new DetailHolder(self);
  }
}
