/*
 * Gson body for sign-up. Only the fourteen-argument constructor fills it, and getReferalCode is
 * the only way to read a value back. The fields cover identity, credentials, the agreement flag,
 * role and user type, location, the default baby's id, the device token and the two social sign-in
 * tokens.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up data. password is "" and one of facebookToken/googleToken is set for a social sign-up;
 * referalCode is "" when none was entered.
 */
public class RegisterRequest {

    @SerializedName("firstName")
    @Expose
    String firstName;

    @SerializedName("lastName")
    @Expose
    String lastName;

    @SerializedName("email")
    @Expose
    String email;

    @SerializedName("password")
    @Expose
    String password;

    @SerializedName("agreement")
    @Expose
    boolean agreement;

    @SerializedName("role")
    @Expose
    String role;

    @SerializedName("userType")
    @Expose
    String userType;

    @SerializedName("city")
    @Expose
    String city;

    @SerializedName("district")
    @Expose
    String district;

    /**
     * AppHost passes 0 here because no baby exists yet. It links the baby afterwards through a
     * separate update call.
     */
    @SerializedName("defaultBabyId")
    @Expose
    int defaultBabyId;

    @SerializedName("deviceToken")
    @Expose
    String deviceToken;

    /**
     * AppHost passes null for both social tokens on an email sign-up. Whether a null token appears
     * in the JSON depends on the Gson setup, not on this class.
     */
    @SerializedName("facebookToken")
    @Expose
    String facebookToken;

    @SerializedName("googleToken")
    @Expose
    String googleToken;

    /**
     * The JSON key keeps this spelling. Renaming the field alone leaves the wire format unchanged,
     * but editing the annotation changes what the server receives. AppHost's premium users sign up
     * with a code it first adds to the stub backend.
     */
    @SerializedName("referalCode")
    @Expose
    String referalCode;

    public RegisterRequest(String firstName, String lastName, String email, String password, boolean agreement,
                           String role, String userType, String city, String district, int defaultBabyId,
                           String deviceToken, String facebookToken, String googleToken, String referalCode) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.agreement = agreement;
        this.role = role;
        this.userType = userType;
        this.city = city;
        this.district = district;
        this.defaultBabyId = defaultBabyId;
        this.deviceToken = deviceToken;
        this.facebookToken = facebookToken;
        this.googleToken = googleToken;
        this.referalCode = referalCode;
    }

    public String getReferalCode() {
        return referalCode;
    }
}
