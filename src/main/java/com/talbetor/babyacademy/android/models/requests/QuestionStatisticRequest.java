/*
 * Request body for fetching question statistics. It sends one int "babyId", which is 0 if the
 * no-argument constructor is used and no setter follows.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionStatisticRequest {

        @SerializedName("babyId")
        @Expose
        int babyId;

    public QuestionStatisticRequest(){

    }

    public QuestionStatisticRequest(int babyId) {
            this.babyId = babyId;
        }

        public int getBabyId() {
            return babyId;
        }

        public void setBabyId(int babyId) {
            this.babyId = babyId;
        }


}
