/*
 * Carries one int code; CHECK_SUCCESS, value 1, is the defined one.
 */
package com.mineren.eryida.model.event;

public class CourseEvent {
    public static final int CHECK_SUCCESS = 1;
    public int code;

    public CourseEvent(int code){
        this.code = code;
    }
}
