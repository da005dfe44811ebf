/*
 * Holds an Integer-to-Integer map that starts empty; setList swaps in another map instance rather
 * than merging entries into it.
 */
package com.talbetor.babyacademy.android.models;

import java.util.HashMap;

public class RatedGames {
    HashMap<Integer, Integer> list;

    public RatedGames() {
        list = new HashMap<>();
    }


    public HashMap<Integer, Integer> getList() {
        return list;
    }

    public void setList(HashMap<Integer, Integer> list) {
        this.list = list;
    }
}
