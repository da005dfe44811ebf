package com.talbetor.babyacademy.android.base;

/**
 * Members every screen offers to its presenter.
 */
public interface BaseContract {

    interface View {
        /**
         * Presenters call showProgress and hideProgress in pairs around each request.
         */
        void showProgress();

        void hideProgress();

        void onError(String message);

        void openInfoDialog(String message, String title);

        boolean isValidEmail(String email);

        /**
         * Returns to a refreshed home screen after a user or baby change.
         */
        void restart();
    }
}
