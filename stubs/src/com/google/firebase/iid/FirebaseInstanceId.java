// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): a token made on the device.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Gives a device token without a Firebase backend: one random UUID, the same for the whole
 * process.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    /**
     * New each launch, unlike Firebase's.
     */
    private static final String TOKEN = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return TOKEN;
    }
}
