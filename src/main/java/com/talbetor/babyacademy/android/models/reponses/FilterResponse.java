package com.talbetor.babyacademy.android.models.reponses;

/**
 * Same "games" and "meta" keys as AllGamesResponse.
 */
public class FilterResponse extends AllGamesResponse {
}
