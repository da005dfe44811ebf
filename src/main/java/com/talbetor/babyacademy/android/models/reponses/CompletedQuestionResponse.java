/*
 * Response body that carries only a "meta" object whose single field is a success flag; callers
 * read it through getMeta().getSuccess().
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompletedQuestionResponse {
    @SerializedName("meta")
    @Expose
    Meta meta;

    public CompletedQuestionResponse(Meta meta) {
        this.meta = meta;
    }

    public CompletedQuestionResponse() {
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * A separate Meta type from the one in SuggestedGameResponse, even though both hold the same
     * "success" key.
     */
    public class Meta{

        @SerializedName("success")
        @Expose
        Boolean success;

        public Meta(Boolean success) {
            this.success = success;
        }

        public Meta() {
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }
    }
}
