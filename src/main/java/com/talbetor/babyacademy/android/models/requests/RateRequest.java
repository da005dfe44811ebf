/*
 * Request body sending an "id" and a "ratePoint". The SerializedName annotations fix the JSON
 * keys, so renaming the Java fields does not change the payload.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateRequest {

    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("ratePoint")
    @Expose
    public int ratePoint;

    /**
     * Both arguments are int in id-then-ratePoint order, so swapping them compiles silently.
     */
    public RateRequest(int id, int ratePoint) {
        this.id = id;
        this.ratePoint = ratePoint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRatePoint() {
        return ratePoint;
    }

    public void setRatePoint(int ratePoint) {
        this.ratePoint = ratePoint;
    }
}
