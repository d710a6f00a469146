package com.adjust.sdk;

/** Stand-in for the Adjust SDK's event (not served here): the event token it is tracked under. */
public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
