/*
 * Wraps a list of Games that starts empty rather than null; setArrayList replaces the list
 * reference instead of copying entries.
 */
package com.talbetor.babyacademy.android.models;

import java.util.ArrayList;

public class GamesArraylistHolder {
    public ArrayList<Games> arrayList;

    public GamesArraylistHolder() {
        arrayList = new ArrayList<>();
    }

    public ArrayList<Games> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<Games> arrayList) {
        this.arrayList = arrayList;
    }
}
