/*
 * Gson model of the home page reply: "meta", a list of games and a list of books, where each book
 * has text fields, two links and a month range. The no-argument constructors let Gson build the
 * instances, and setGames lets a caller replace the game list after parsing. Books also implements
 * Serializable, because serializing a HomeResponse writes out its list of Books as well.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.Meta;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Home page games and books; Serializable because it travels in HomePageFragment's arguments.
 */
public class HomeResponse implements Serializable {

    @SerializedName("meta")
    @Expose
    Meta meta;

    @SerializedName("games")
    @Expose
    ArrayList<Games> games;

    @SerializedName("books")
    @Expose
    ArrayList<Books> books;

    public HomeResponse() {
    }

    public Meta getMeta() {
        return meta;
    }

    public ArrayList<Games> getGames() {
        return games;
    }

    /**
     * Swaps in a whole new list. The parsed list is neither copied nor changed.
     */
    public void setGames(ArrayList<Games> games) {
        this.games = games;
    }

    public ArrayList<Books> getBooks() {
        return books;
    }

    public static class Books implements Serializable {

        @SerializedName("name")
        @Expose
        String name;

        @SerializedName("author")
        @Expose
        String author;

        @SerializedName("description")
        @Expose
        String description;

        @SerializedName("imageUrl")
        @Expose
        String imageUrl;

        @SerializedName("url")
        @Expose
        String url;

        /**
         * Both month bounds are primitive ints, so Gson leaves a bound at 0 when its key is absent
         * from the book object.
         */
        @SerializedName("minMonth")
        @Expose
        int minMonth;

        @SerializedName("maxMonth")
        @Expose
        int maxMonth;

        public Books() {
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public int getMinMonth() {
            return minMonth;
        }

        public int getMaxMonth() {
            return maxMonth;
        }
    }
}
