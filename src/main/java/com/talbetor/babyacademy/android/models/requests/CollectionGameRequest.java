/*
 * Request body carrying a babyId. Here it is a String, so Gson writes it as a JSON string, whereas
 * most other requests send an int. It implements Serializable so it can pass through Java
 * serialization.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectionGameRequest implements Serializable {

    @SerializedName("babyId")
    @Expose
    String babyId;

    public CollectionGameRequest(String babyId) {
        this.babyId = babyId;
    }

    public CollectionGameRequest() {
    }

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }
}
