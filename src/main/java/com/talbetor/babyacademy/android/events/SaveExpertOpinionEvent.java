/*
 * Empty type whose instances carry meaning only through their class.
 */
package com.talbetor.babyacademy.android.events;

public class SaveExpertOpinionEvent {
    public SaveExpertOpinionEvent() {
    }
}
