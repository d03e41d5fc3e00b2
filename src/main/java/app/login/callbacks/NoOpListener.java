/*
 * Receives login events and ignores every one; as a Toggle, it can go wherever a Toggle is
 * expected.
 */
package app.login.callbacks;

import login.events.LoginEvent;
import login.events.LoginListener;
import util.flag.Toggle;

public final class NoOpListener extends Toggle implements LoginListener {

  @Override
  public final void onEvent(LoginEvent event) {
    // Intentionally empty.
  }
}
