/*
 * Holds a single ScreenComponent, fixed at construction. A null owner is stored as given.
 */
package app.navigation4;

public final class DetailHolder {
  public final ScreenComponent owner;

  public DetailHolder(ScreenComponent owner) {
    this.owner = owner;
  }
}
