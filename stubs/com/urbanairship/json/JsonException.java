// Stand-in for the push SDK's JSON error (see com/urbanairship/UAirship.java); the code only catches it.
package com.urbanairship.json;

public class JsonException extends Exception {
    public JsonException() {
    }

    public JsonException(String message) {
        super(message);
    }
}
