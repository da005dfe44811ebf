/*
 * Response body for question statistics. It carries two lists of per-area counts, "completed" and
 * "all", plus a "meta" object. Each list entry is a Statistic pairing an area string with a count.
 * The two lists are independent: nothing here matches a completed entry to the entry with the same
 * area in all.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.android.models.Meta;

import java.util.ArrayList;

public class QuestionStatisticResponse {

    /**
     * Per-area counts read from the "completed" key.
     */
    @SerializedName("completed")
    @Expose
    public ArrayList<Statistic> completed;

    /**
     * Per-area counts read from the "all" key, stored separately from completed.
     */
    @SerializedName("all")
    @Expose
    public ArrayList<Statistic> all;


    /**
     * Uses com.talbetor.babyacademy.android.models.Meta, unlike the nested Meta types in the
     * other responses.
     */
    @SerializedName("meta")
    @Expose
    Meta meta;

    public QuestionStatisticResponse(ArrayList<Statistic> completed, ArrayList<Statistic> all, Meta meta) {
        this.completed = completed;
        this.all = all;
        this.meta = meta;
    }

    /**
     * Unlike the responses that preallocate their lists, this constructor leaves both lists null
     * when their keys are absent.
     */
    public QuestionStatisticResponse() {
    }

    public ArrayList<Statistic> getCompleted() {
        return completed;
    }

    public void setCompleted(ArrayList<Statistic> completed) {
        this.completed = completed;
    }

    public ArrayList<Statistic> getAll() {
        return all;
    }

    public void setAll(ArrayList<Statistic> all) {
        this.all = all;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }


    /**
     * One list entry: an area name with its count.
     */
    public class Statistic {
        @SerializedName("totalCount")
        @Expose
        int totalCount;
        @SerializedName("area")
        @Expose
        String area;

        public Statistic(int totalCount, String area) {
            this.totalCount = totalCount;
            this.area = area;
        }

        public Statistic() {
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
