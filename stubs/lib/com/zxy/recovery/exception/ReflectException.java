// Stand-in for Recovery (com.zxy.recovery, not served): failure of a reflective step.
package com.zxy.recovery.exception;

public class ReflectException extends RuntimeException {
    public ReflectException(String message) {
        super(message);
    }
}
