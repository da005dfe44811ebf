/*
 * Gson model of the testimonials reply: "meta" and a list of Testimonials, each holding the
 * comment text, the writer's full name and an image URL. Gson fills every field through the
 * no-argument constructors. The classes offer getters only, no setters.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.android.models.Meta;

import java.util.ArrayList;

/**
 * Parent comments shown on the welcome screen.
 */
public class TestimonialsResponse {

    @SerializedName("meta")
    @Expose
    Meta meta;

    @SerializedName("testimonials")
    @Expose
    ArrayList<Testimonials> testimonials;

    public TestimonialsResponse() {
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * Null if the reply lacks "testimonials". An empty JSON array gives an empty list.
     */
    public ArrayList<Testimonials> getTestimonials() {
        return testimonials;
    }

    public static class Testimonials {

        @SerializedName("content")
        @Expose
        String content;

        @SerializedName("fullName")
        @Expose
        String fullName;

        @SerializedName("imageUrl")
        @Expose
        String imageUrl;

        public Testimonials() {
        }

        public String getContent() {
            return content;
        }

        public String getFullName() {
            return fullName;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
