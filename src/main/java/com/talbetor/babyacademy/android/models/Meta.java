package com.talbetor.babyacademy.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The "meta" object: a success flag and, on failure, a message plus per-field error lists.
 * Serializable because HomeResponse carries it in a fragment argument.
 */
public class Meta implements Serializable {

    /**
     * Boxed, so it is null when the key is absent. Unboxing that null in a condition throws
     * NullPointerException.
     */
    @SerializedName("success")
    @Expose
    Boolean success;

    @SerializedName("error")
    @Expose
    Error error;

    public Meta() {
    }

    public Boolean getSuccess() {
        return success;
    }

    public Error getError() {
        return error;
    }

    /**
     * Serializable too, because Meta is serialized together with its error.
     */
    public static class Error implements Serializable {

        @SerializedName("message")
        @Expose
        String message;

        @SerializedName("errors")
        @Expose
        Errors errors;

        public Error() {
        }

        public String getMessage() {
            return message;
        }

        public Errors getErrors() {
            return errors;
        }

        /** The first username error, or null when the body names none. */
        public String getFirstUsernameError() {
            return errors == null || errors.username == null || errors.username.isEmpty() ? null : errors.username.get(0);
        }
    }

    /**
     * Each key holds that field's messages. A key the server omits stays null, not an empty list.
     */
    public static class Errors implements Serializable {

        @SerializedName("username")
        @Expose
        List<String> username;

        @SerializedName("email")
        @Expose
        List<String> email;

        @SerializedName("code")
        @Expose
        List<String> code;

        public Errors() {
        }

        public List<String> getUsername() {
            return username;
        }

        public List<String> getEmail() {
            return email;
        }

        public List<String> getCode() {
            return code;
        }
    }
}
