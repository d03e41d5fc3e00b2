/*
 * Holds a back-reference to AppComponent plus mutable context, base URL, API key and user agent
 * fields that start null; the constructor sets only the component.
 */
package app.inject.component;

import android.content.Context;

public final class RequestConfigBuilder {
  public Context context;

  public final AppComponent component;

  public String baseUrl;

  public String apiKey;

  public String userAgent;

  public RequestConfigBuilder(AppComponent component) {
    this.component = component;
  }
}
