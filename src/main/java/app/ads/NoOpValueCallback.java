package app.ads;

import android.webkit.ValueCallback;

/**
 * A no-op implementation of {@link ValueCallback}.
 */
public final class NoOpValueCallback implements ValueCallback<String> {

  /**
   * Discards the value, so every call has no effect.
   */
  @Override
  public final void onReceiveValue(String ignored) {
    // Intentionally empty.
  }
}
