/*
 * Shows a full-screen dialog that offers premium access. It shows an optional message, logs to
 * Firebase Analytics where it was opened from, opens a web page from its coming-soon text and can
 * be closed with the cancel icon. Arguments set by either getInstance overload are read in
 * onCreateView. onCreateView also calls init, which builds the progress HUD, the shared cache and
 * the Retrofit client. updateUserRequest sends a user-type update. On success it stores the
 * returned user with the cached token, marks the user premium and opens home.
 */
package com.talbetor.babyacademy.android.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.UpdateUserType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;



import retrofit2.HttpException;
import retrofit2.Retrofit;

public class PremiumDialogFragment extends DialogFragment {

    RelativeLayout dialog;
    ImageView cancelIv;
    TextView textView,premiumTv,comingSoonTv;
    CacheHelper cacheHelper;
    private KProgressHUD progressHUD;
    Retrofit retrofit;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Both factories pass their values through the argument bundle, so the values are still there
     * if the fragment is recreated; this overload also sets the text shown in the dialog.
     */
    public static PremiumDialogFragment getInstance(String message,String from) {
        PremiumDialogFragment fragment = new PremiumDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    public static PremiumDialogFragment getInstance(String from) {
        PremiumDialogFragment fragment = new PremiumDialogFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_premium,container,false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparanWhite)));
        cacheHelper = new CacheHelper(MyApplication.getInstance());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getInstance());
        // init replaces the cacheHelper just assigned with the shared instance. It must run before
        // updateUserRequest, which needs retrofit and progressHUD.
        init();
        textView = view.findViewById(R.id.text);
        premiumTv = view.findViewById(R.id.be_premium_tv);
        comingSoonTv = view.findViewById(R.id.coming_soon_tv);
        String message = null,from=null;
        if(getArguments() != null){
            message = getArguments().getString("message");
            from = getArguments().getString("from");
        }
        // With no message, the layout's own text stays in place.
        if(!TextUtils.isEmpty(message))
            textView.setText(message);

        // The event is logged only when a source was given; its userId comes from the cached USER
        // response.
        if(!TextUtils.isEmpty(from)) {
            Bundle params = new Bundle();
            params.putString("userId", "" + cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getId());
            params.putString("where", from);
            mFirebaseAnalytics.logEvent("premium_clicked", params);
        }

        premiumTv.setOnClickListener(v -> {
        });
        comingSoonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl();
            }
        });
        cancelIv = view.findViewById(R.id.cancel_iv);
        cancelIv.setOnClickListener(v -> {
            // A dialog shown with the tag "dont" cannot be closed by the cancel icon.
            if (!getTag().equals("dont"))
                getDialog().dismiss();
        });
        dialog = view.findViewById(R.id.dialog_rl);
        // swallow clicks on the dialog body
        dialog.setOnClickListener(v -> {

        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Setting the window to match the parent here, once the dialog exists, makes it cover
            // the whole screen instead of wrapping its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    void openUrl()
    {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://studio.example/premium/detail"));
        startActivity(i);
    }

    /**
     * The request runs on an io thread, and its results arrive on the main thread, where the HUD
     * and the dialog can be touched.
     */
    void updateUserRequest(UpdateUserType updateRequest){
        RestService restService = retrofit.create(RestService.class);
        restService.updateRequest(updateRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<RegisterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgress();
                    }

                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        hideProgress();
                        // A response with success false, or with no user, only hides the HUD and
                        // leaves the dialog open without a message.
                        if (registerResponse.getMeta().getSuccess()) {
                            if(registerResponse.getUser()!=null) {
                                getDialog().dismiss();
                                // The token kept in the cache is copied onto the response before
                                // it replaces the cached USER, so the stored user keeps its token.
                                registerResponse.setToken(cacheHelper.getObject(Constants.TOKEN, String.class));
                                cacheHelper.putObject(Constants.USER, registerResponse);
                                cacheHelper.putObject(Constants.IS_PREMIUM, true);
                                restart();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // For HTTP errors the error body is parsed, and a first username error
                        // wins over the general message. Any failure while parsing falls back to
                        // the exception's own message.
                        if (e instanceof HttpException) {
                            try {
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit,
                                        ((HttpException) e).response().errorBody());
                                if (error.getMeta().getError().getFirstUsernameError() != null) {
                                    onErrorFunc(error.getMeta().getError().getFirstUsernameError());
                                } else
                                    onErrorFunc(error.getMeta().getError().getMessage());
                            } catch (Exception errorException) {
                                onErrorFunc(e.getMessage());
                            }
                        } else {
                            // Failures other than HTTP errors show the exception's message.
                            onErrorFunc(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void showProgress() {
        progressHUD.show();
    }

    public void hideProgress() {
        progressHUD.dismiss();
    }

    public void onErrorFunc(String error) {
        BaseActivity.showErrorDialog(getActivity(), error);
    }

    void init() {

        // The HUD is tied to the host activity, so init needs the fragment to be attached.
        progressHUD = BaseActivity.createProgressHUD(getActivity());

        cacheHelper = CacheHelper.getInstance(MyApplication.getInstance());

        retrofit = BasePresenter.createRetrofit(cacheHelper);
    }

    public void restart(){
        // Leaves the dialog flow by opening home through the host activity.
        BaseActivity.openHome(getActivity());
    }
}
