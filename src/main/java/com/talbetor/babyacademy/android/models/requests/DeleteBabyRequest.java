/*
 * Gson body for deleting a baby. It holds one int, set by the constructor and readable back
 * through getId.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sends the baby's id under "id".
 */
public class DeleteBabyRequest {

    @SerializedName("id")
    @Expose
    int id;

    public DeleteBabyRequest(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
