/*
 * Mutable holder for one opinion string; the no-argument constructor leaves it null until
 * setOpinion is called.
 */
package com.talbetor.babyacademy.android.models;

public class ExpertOpinion {
    private String opinion;

    public ExpertOpinion(String opinion) {
        this.opinion = opinion;
    }

    public ExpertOpinion(){

    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
}
