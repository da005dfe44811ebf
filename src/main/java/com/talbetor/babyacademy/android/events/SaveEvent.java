/*
 * Has no fields, so an instance signals by its type alone.
 */
package com.talbetor.babyacademy.android.events;

public class SaveEvent {
    public SaveEvent() {
    }
}
