package com.talbetor.babyacademy.android.base;

import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.models.ErrorHandler;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the attached view, the backend Retrofit instance and the cache. Both fields are ready
 * once the constructor returns.
 */
public class BasePresenter<V extends BaseContract.View> {

    private V view;
    protected Retrofit retrofit;
    protected CacheHelper cacheHelper;

    public BasePresenter() {
        // The cache comes first, because the token interceptor built in createRetrofit reads from
        // it.
        cacheHelper = CacheHelper.getInstance(MyApplication.getInstance());
        retrofit = createRetrofit(cacheHelper);
    }

    /**
     * The backend's Retrofit: Gson with the backend's field naming, the cached auth token on every
     * request, RxJava 2 calls, and the address from the base_url setting.
     */
    public static Retrofit createRetrofit(CacheHelper cacheHelper) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing accepts JSON that strict Gson would reject.
        gsonBuilder.setLenient();
        // Java field "meta" maps to JSON key "Meta".
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Reads time out after 40 s and writes after 60 s; connecting keeps OkHttp's default.
        okHttpClientBuilder.readTimeout(40000L, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        // Added before the token interceptor, so the logged request does not show the headers
        // added after it.
        okHttpClientBuilder.addInterceptor(loggingInterceptor);
        // attach the cached auth token to every request
        okHttpClientBuilder.addInterceptor(chain -> {
            // Read on every request, so a new token applies without rebuilding Retrofit.
            String token = cacheHelper.getObject(Constants.TOKEN, String.class);
            // With no token, an empty Authorization header is still sent.
            if (TextUtils.isEmpty(token)) {
                token = "";
            }
            Request newRequest = chain.request().newBuilder()
                    .header("Content-Type", "application/json")
                    .header("Authorization", token)
                    .build();
            return chain.proceed(newRequest);
        });

        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(MyApplication.getInstance().getString(R.string.base_url))
                .client(okHttpClient)
                .build();
    }

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * Shows a failed request's error: the backend's first username error, else its message, else
     * the exception's own message.
     */
    protected void showError(Throwable e) {
        if (e instanceof HttpException) {
            try {
                // If the body cannot be read or has no meta, the catch below falls back to the
                // exception's message.
                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                if (error.getMeta().getError().getFirstUsernameError() != null) {
                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                } else {
                    getView().onError(error.getMeta().getError().getMessage());
                }
            } catch (Exception ex) {
                getView().onError(e.getMessage());
            }
        } else {
            getView().onError(e.getMessage());
        }
    }
}
