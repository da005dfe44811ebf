/*
 * Gson body for adding a baby. The constructor is the only place its fields are set, and all five
 * are Strings sent exactly as given, with no checks here.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * New baby: gender "male"/"female", birthDate "yyyy-MM-dd", imageUrl "" when there is no photo,
 * preSchool "yes"/"no".
 */
public class AddBabyRequest {

    @SerializedName("firstName")
    @Expose
    String firstName;

    @SerializedName("gender")
    @Expose
    String gender;

    /**
     * Nothing here parses or checks the date, so a wrong format reaches the server unchanged.
     * AppHost builds it with LocalDate.toString.
     */
    @SerializedName("birthDate")
    @Expose
    String birthDate;

    @SerializedName("imageUrl")
    @Expose
    String imageUrl;

    @SerializedName("preSchool")
    @Expose
    String preSchool;

    public AddBabyRequest(String firstName, String gender, String birthDate, String imageUrl, String preSchool) {
        this.firstName = firstName;
        this.gender = gender;
        this.birthDate = birthDate;
        this.imageUrl = imageUrl;
        this.preSchool = preSchool;
    }
}
