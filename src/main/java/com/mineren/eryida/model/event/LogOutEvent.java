/*
 * Carries one int code telling listeners LOG_OUT (1) or LOG_IN (2).
 */
package com.mineren.eryida.model.event;

public class LogOutEvent {
    public static final int LOG_OUT = 1;
    public static final int LOG_IN = 2;
    public int code;

    public LogOutEvent(int code){
        this.code = code;
    }
}
