// Stand-in for the streaming-measurement SDK's heartbeat validation error (com.gfk.s2s), which no
// registry serves.
package com.gfk.s2s.itemValidator;

public class HeartbeatValidatorException extends RuntimeException {
    public HeartbeatValidatorException(String message) {
        super(message);
    }
}
