/*
 * Request body pairing an int "id" with a "referalCode" string. The key spelling comes from the
 * annotation, so the server must expect exactly "referalCode", whatever the field is renamed to.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferalCodeRequest {

    @SerializedName("id")
    @Expose
    int id;

    @SerializedName("referalCode")
    @Expose
    String referalCode;

    public ReferalCodeRequest(int id, String referalCode) {
        this.id = id;
        this.referalCode = referalCode;
    }

    public ReferalCodeRequest() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReferalCode() {
        return referalCode;
    }

    public void setReferalCode(String referalCode) {
        this.referalCode = referalCode;
    }
}
