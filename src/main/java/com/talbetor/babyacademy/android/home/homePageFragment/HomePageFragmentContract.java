/*
 * Declares what the home page presenter may call on its view: filling the games and books
 * carousels, opening the premium book screen, reading the screen width, and the five onboarding
 * steps. The presenter side declares no methods.
 */
package com.talbetor.babyacademy.android.home.homePageFragment;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.reponses.HomeResponse;

import java.util.ArrayList;

public interface HomePageFragmentContract extends BaseContract {
    interface View extends BaseContract.View{

        void setMainGamesAdapter(ArrayList<Games> games);

        void setMainBooksAdapter(ArrayList<HomeResponse.Books> books);

        void openPremiumBookDetailActivity();

        int getScreenWidth();

        void onBoardingGames();

        void onBoardingExpertQuestion();

        void onBoardingBook();

        void onBoardingProfile();

        void onBoardingCollection();


    }
    interface Presenter<V extends View> {
    }
}
