/*
 * Holds the string keys of the SharedPreferences-backed cache and the integer request codes as
 * compile-time constants. Every screen therefore names the same cache entries and recognises the
 * same activity results, and a misspelt key can't slip in as a second entry.
 */
package com.talbetor.babyacademy.android.base;

/**
 * Cache keys (CacheHelper) and request codes shared by the screens.
 */
public final class Constants {

    /**
     * CacheHelper.isUserLoggedIn tests only whether this key is present. The change password
     * presenter reads it back as a RegisterResponse to get the user id.
     */
    public static final String USER = "user";
    public static final String TOKEN = "token";
    public static final String IS_PREMIUM = "isPremium";
    public static final String SKILL_POINT = "skillPoint";
    public static final String FACEBOOK_TOKEN = "facebookToken";
    public static final String GOOGLE_TOKEN = "googleToken";
    public static final String EXPERT_QUESTION = "expertQuestion";
    public static final String RATED_GAME_LIST = "ratedGameList";
    public static final String BABY_PICTURE_URL = "babyPictureUrl";
    public static final String USER_PICTURE_URL = "userPictureUrl";
    public static final String BABY_ADDED = "babyAdded";
    public static final String PASS_DEVELOPMENT_PAGE = "passDevelopmentPage";
    public static final String USER_REGISTERED = "userRegistered";
    public static final String UNSHOW_ONBOARDING = "unshowOnboarding";
    /**
     * Comma-separated ids of the questions answered on the development screen.
     */
    public static final String COMPLETED_QUESTIONS = "completedQuestions";
    public static final String FLAG = "flag";
    public static final String HOME = "home";
    public static final String COLLECTION_GAMES = "collectionGames";
    public static final String SUGGESTED_GAMES = "suggestedGames";
    public static final String ALL_GAMES = "allGames";
    public static final String ALL_EXPERT_OPINION = "allExpertOpinion";

    /**
     * Request codes fit in 16 bits, as FragmentActivity.startActivityForResult requires.
     */
    public static final int GOOGLE_REC_CODE = 9001;
    public static final int UPDATE_HOME = 1001;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private Constants() {
    }
}
