// Stand-in for the consent SDK's not-ready error (see io/didomi/sdk/Didomi.java); the stand-in is
// always ready, so nothing throws it.
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends RuntimeException {
}
