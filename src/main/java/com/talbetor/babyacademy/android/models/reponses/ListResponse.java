package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.android.models.Meta;

import java.util.List;

/**
 * App info: only the first entry of "infos" is read.
 */
public class ListResponse {

    @SerializedName("meta")
    @Expose
    Meta meta;

    @SerializedName("infos")
    @Expose
    List<Info> infos;

    public ListResponse() {
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * Null when "infos" is missing. Reading the first entry needs a non-empty list.
     */
    public List<Info> getInfos() {
        return infos;
    }

    public static class Info {

        @SerializedName("defaultEulaHTML")
        @Expose
        String defaultEulaHTML;

        /**
         * A number as a string, e.g. "6"; it is parsed with Integer.parseInt.
         */
        @SerializedName("androidVersion")
        @Expose
        String androidVersion;

        public Info() {
        }

        public String getDefaultEulaHTML() {
            return defaultEulaHTML;
        }

        /**
         * Integer.parseInt throws NumberFormatException on null or on text such as "6.1".
         */
        public String getAndroidVersion() {
            return androidVersion;
        }
    }
}
