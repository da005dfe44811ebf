package com.talbetor.babyacademy.android.base;

import android.support.v4.app.Fragment;

import java.util.Random;

/**
 * Base of the fragments. Everything is delegated to the host, which is always a BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements BaseContract.View {

    /**
     * Upper bound of the expert question number asked for; the server answers another question
     * when it has no question with that number.
     */
    private static final int EXPERT_QUESTION_COUNT = 100;

    /**
     * Works only while attached: getActivity() is null before attach and after detach.
     */
    @Override
    public void showProgress() {
        ((BaseActivity) getActivity()).showProgress();
    }

    @Override
    public void hideProgress() {
        ((BaseActivity) getActivity()).hideProgress();
    }

    @Override
    public void onError(String message) {
        ((BaseActivity) getActivity()).onError(message);
    }

    @Override
    public void openInfoDialog(String message, String title) {
        ((BaseActivity) getActivity()).openInfoDialog(message, title);
    }

    @Override
    public boolean isValidEmail(String email) {
        return ((BaseActivity) getActivity()).isValidEmail(email);
    }

    @Override
    public void restart() {
        ((BaseActivity) getActivity()).restart();
    }

    public void getPremiumDialog(String message, String from) {
        ((BaseActivity) getActivity()).getPremiumDialog(message, from);
    }

    /**
     * A random expert question number from 1 to EXPERT_QUESTION_COUNT.
     */
    public int getRandNumber() {
        // nextInt(100) gives 0 to 99, so adding 1 gives 1 to 100.
        return new Random().nextInt(EXPERT_QUESTION_COUNT) + 1;
    }
}
