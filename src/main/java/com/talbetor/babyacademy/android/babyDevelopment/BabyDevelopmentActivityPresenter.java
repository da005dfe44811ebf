/*
 * Sends the development-question requests and routes each result to the attached view.
 * getQuestions loads the list and resets the cached record of answered ids, completeQuestions
 * appends each answered id to that record, and skipQuestionsRequest marks the page as passed and
 * opens home. All three calls run on the io scheduler and deliver on the main thread, so their
 * callbacks can touch the view. A response whose meta is not a success opens a generic error
 * dialog, and a failed request goes through showError. The cached id string is shared across
 * calls, so getQuestions has to run before the answers it should record.
 */
package com.talbetor.babyacademy.android.babyDevelopment;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.bookDetailPremium.BookDetailPremiumActivityPresenter;
import com.talbetor.babyacademy.android.models.reponses.CompletedQuestionResponse;
import com.talbetor.babyacademy.android.models.reponses.QuestionsResponse;
import com.talbetor.babyacademy.android.models.reponses.SkipQuestionResponse;
import com.talbetor.babyacademy.android.models.requests.CompletedQuestionRequest;
import com.talbetor.babyacademy.android.models.requests.QuestionRequest;
import com.talbetor.babyacademy.android.models.requests.SkipQuestionsRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


/**
 * Presenter for the development questions: loads them, sends each answer and skips the rest.
 * Each request shows progress on subscribe and hides it on the first result or error.
 */
public class BabyDevelopmentActivityPresenter extends BasePresenter<BabyDevelopmentActivityContract.View> implements BabyDevelopmentActivityContract.Presenter {

    @Override
    public void getQuestions(QuestionRequest questionRequest) {
        // Each call creates a RestService proxy from the presenter's shared Retrofit, which
        // already adds the auth token.
        RestService restService = retrofit.create(RestService.class);

        // The request runs off the main thread, while the callbacks below run on it because of
        // observeOn.
        restService.questionRequest(questionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<QuestionsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress appears before the request is sent and is hidden in onNext or
                        // onError, whichever comes first.
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(QuestionsResponse value) {
                        getView().hideProgress();
                        if (value.getMeta().getSuccess()) {
                            // A new list starts a new record of answered ids, so ids answered
                            // earlier (or for another baby) are not excluded from a later skip.
                            cacheHelper.removeObject(Constants.COMPLETED_QUESTIONS);
                            // The seek bar's maximum equals the number of questions loaded; with
                            // 12 questions it is 12.
                            getView().setProgressMax(value.getQuestions().size());
                            getView().setQuestionRecyclerView(value.getQuestions());
                        } else {
                            // Here the HTTP call worked but the backend's meta reports a failure,
                            // so there is no exception to pass to showError.
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // showError prefers the backend's own error text and falls back to the
                        // exception message.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void completeQuestions(CompletedQuestionRequest completedQuestionRequest) {
        RestService restService = retrofit.create(RestService.class);

        // The answer is sent by itself, so each tap on a question makes one request.
        restService.completeSingleQuestion(completedQuestionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<CompletedQuestionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(CompletedQuestionResponse value) {
                        getView().hideProgress();
                        if (value.getMeta().getSuccess()) {
                            // Answered ids (either answer) are kept as "id1,id2,..." and sent as
                            // excludedIds when the rest of the questions is skipped.
                            String completedQuestions = cacheHelper.getObject(Constants.COMPLETED_QUESTIONS, String.class);
                            // The id is read from the request the callback captured, so it is
                            // always the id that was just sent.
                            String questionId = String.valueOf(completedQuestionRequest.getQuestionId());
                            // With no record, answering question 14 stores "14"; answering 9 next
                            // gives "14,9". An id that is answered twice is stored twice.
                            cacheHelper.putObject(Constants.COMPLETED_QUESTIONS,
                                    completedQuestions == null ? questionId : completedQuestions + "," + questionId);
                        } else {
                            // A failed answer is not added to the record, so that id is not
                            // excluded when the remaining questions are skipped.
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void skipQuestionsRequest(SkipQuestionsRequest skipRequest) {
        RestService restService = retrofit.create(RestService.class);

        // The request carries whatever the caller put in it; this method reads nothing from the
        // cache itself.
        restService.skipQuestionRequest(skipRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<SkipQuestionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(SkipQuestionResponse value) {
                        getView().hideProgress();
                        if (value.getMeta().getSuccess()) {
                            // Same outcome as answering the last question.
                            cacheHelper.putObject(Constants.PASS_DEVELOPMENT_PAGE, true);
                            getView().openHomeActivity();
                        } else {
                            // On failure the user stays on this screen and the flag is left unset.
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same calculation as the premium books screen, which already reads the default baby's
     * birth date from the cache.
     */
    @Override
    public int getMonth() {
        // A new presenter is built just for this call: its constructor creates its own cache
        // handle and Retrofit, and no view is attached, so only its calculation is used.
        return new BookDetailPremiumActivityPresenter().getMonth();
    }
}
