/*
 * Single-method callback invoked with no arguments to signal success.
 */
package ads.view;

public interface SuccessCallback {

    void onSuccess();

}
