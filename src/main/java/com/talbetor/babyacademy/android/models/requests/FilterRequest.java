package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Age range in months and a lower-case area letter (b, s, o, d, m, k).
 */
public class FilterRequest {

    @SerializedName("minMonth")
    @Expose
    int minMonth;

    @SerializedName("maxMonth")
    @Expose
    int maxMonth;

    @SerializedName("area")
    @Expose
    String area;

    /**
     * Values go out as given. Nothing checks that minMonth <= maxMonth or that area is one of the
     * listed letters.
     */
    public FilterRequest(int minMonth, int maxMonth, String area) {
        this.minMonth = minMonth;
        this.maxMonth = maxMonth;
        this.area = area;
    }
}
