/*
 * Carries one int code, ADD_SUCCESS (1) or LOG_IN (2), to listeners.
 */
package com.mineren.eryida.model.event;

public class QuestionEvent {
    public static final int ADD_SUCCESS = 1;
    public static final int LOG_IN = 2;
    public int code;

    public QuestionEvent(int code){
        this.code = code;
    }
}
