/*
 * Gson body wrapping a list of integer ids. The list is kept by reference, so caller changes made
 * before serialization appear in the request.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Numbers of the expert questions to fetch.
 */
public class FetchExpertRequest {

    @SerializedName("ids")
    @Expose
    ArrayList<Integer> ids;

    public FetchExpertRequest(ArrayList<Integer> ids) {
        this.ids = ids;
    }
}
