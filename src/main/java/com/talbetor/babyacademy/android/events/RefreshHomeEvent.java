/*
 * Carries no fields; only the type of an instance means anything.
 */
package com.talbetor.babyacademy.android.events;

public class RefreshHomeEvent {
    public RefreshHomeEvent() {
    }
}
