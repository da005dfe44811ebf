/*
 * Declares the app's HTTP API as a Retrofit interface, with one method per endpoint. Each method
 * returns an RxJava Observable that emits the parsed response body, and the request is only sent
 * once the Observable is subscribed. Every path is relative, so it is resolved against the base
 * URL of the Retrofit instance that builds this interface. Most calls POST a request object as the
 * JSON body. The GET calls take no body, and two of them add a babyId query parameter.
 */
package com.talbetor.babyacademy.android.base;

import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;
import com.talbetor.babyacademy.android.models.reponses.AllExpertOpinionResponse;
import com.talbetor.babyacademy.android.models.reponses.AllGamesResponse;
import com.talbetor.babyacademy.android.models.reponses.ChangePasswordResponse;
import com.talbetor.babyacademy.android.models.reponses.CollectionGamesResponse;
import com.talbetor.babyacademy.android.models.reponses.CompleteGameResponse;
import com.talbetor.babyacademy.android.models.reponses.CompletedQuestionResponse;
import com.talbetor.babyacademy.android.models.reponses.DeleteBabyResponse;
import com.talbetor.babyacademy.android.models.reponses.FetchExpertResponse;
import com.talbetor.babyacademy.android.models.reponses.FilterResponse;
import com.talbetor.babyacademy.android.models.reponses.HomeResponse;
import com.talbetor.babyacademy.android.models.reponses.ListResponse;
import com.talbetor.babyacademy.android.models.reponses.QuestionStatisticResponse;
import com.talbetor.babyacademy.android.models.reponses.QuestionsResponse;
import com.talbetor.babyacademy.android.models.reponses.RateResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.reponses.SaveGameResponse;
import com.talbetor.babyacademy.android.models.reponses.SkipQuestionResponse;
import com.talbetor.babyacademy.android.models.reponses.SuggestedGameResponse;
import com.talbetor.babyacademy.android.models.reponses.TestimonialsResponse;
import com.talbetor.babyacademy.android.models.reponses.UpdateBabyResponse;
import com.talbetor.babyacademy.android.models.requests.AddBabyRequest;
import com.talbetor.babyacademy.android.models.requests.ChangePasswordRequest;
import com.talbetor.babyacademy.android.models.requests.CollectionGameRequest;
import com.talbetor.babyacademy.android.models.requests.CompleteGameRequest;
import com.talbetor.babyacademy.android.models.requests.CompletedQuestionRequest;
import com.talbetor.babyacademy.android.models.requests.DefaultUpdateRequest;
import com.talbetor.babyacademy.android.models.requests.DeleteBabyRequest;
import com.talbetor.babyacademy.android.models.requests.FacebookLoginRequest;
import com.talbetor.babyacademy.android.models.requests.FetchExpertRequest;
import com.talbetor.babyacademy.android.models.requests.FilterRequest;
import com.talbetor.babyacademy.android.models.requests.ForgotPasswordRequest;
import com.talbetor.babyacademy.android.models.requests.GoogleLoginRequest;
import com.talbetor.babyacademy.android.models.requests.HomeRequest;
import com.talbetor.babyacademy.android.models.requests.MailLoginRequest;
import com.talbetor.babyacademy.android.models.requests.QuestionRequest;
import com.talbetor.babyacademy.android.models.requests.QuestionStatisticRequest;
import com.talbetor.babyacademy.android.models.requests.RateRequest;
import com.talbetor.babyacademy.android.models.requests.ReferalCodeRequest;
import com.talbetor.babyacademy.android.models.requests.RegisterRequest;
import com.talbetor.babyacademy.android.models.requests.SaveGameRequest;
import com.talbetor.babyacademy.android.models.requests.SkipQuestionsRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateBabyRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateUserInfoRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateUserType;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RestService {
    /**
     * Registration, the three login routes, the referral-code call and every users/update call all
     * decode into RegisterResponse, so callers can handle a signed-in user the same way whichever
     * route produced it.
     */
    @POST("auth/register")
    Observable<RegisterResponse> registerRequest(@Body RegisterRequest registerRequest);

    @POST("auth/googleLogin")
    Observable<RegisterResponse> googleLoginRequest(@Body GoogleLoginRequest googleLoginRequest);

    @POST("auth/facebookLogin")
    Observable<RegisterResponse> facebookLoginRequest(@Body FacebookLoginRequest facebookLoginRequest);

    @POST("auth/login")
    Observable<RegisterResponse> loginRequest(@Body MailLoginRequest mailLoginRequest);

    @POST("auth/changePassword")
    Observable<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * The reply from this route is decoded as CompletedQuestionResponse, the same type used by
     * completeSingleQuestion, so both share one response shape.
     */
    @POST("auth/forgotPassword")
    Observable<CompletedQuestionResponse> forgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    @POST("auth/useReferalCode")
    Observable<RegisterResponse> useReferalCode(@Body ReferalCodeRequest referalCodeRequest);

    @POST("babies")
    Observable<AddBabyResponse> addBabyRequest(@Body AddBabyRequest addBabyRequest);

    @POST("babies/update")
    Observable<UpdateBabyResponse> updateBaby(@Body UpdateBabyRequest updateBabyRequest);

    @POST("babies/delete")
    Observable<DeleteBabyResponse> deleteBaby(@Body DeleteBabyRequest deleteBabyRequest);

    @POST("home")
    Observable<HomeResponse> homeRequest(@Body HomeRequest homeRequest);

    @POST("questions/fetch")
    Observable<QuestionsResponse> questionRequest(@Body QuestionRequest questionRequest);

    /**
     * A single answered question is posted here, while skipping goes to the separate
     * completedQuestions/skip route below.
     */
    @POST("completedQuestions")
    Observable<CompletedQuestionResponse> completeSingleQuestion(@Body CompletedQuestionRequest completedQuestionRequest);

    @POST("completedQuestions/skip")
    Observable<SkipQuestionResponse> skipQuestionRequest(@Body SkipQuestionsRequest skipQuestionRequest);

    @POST("completedGames")
    Observable<CompleteGameResponse> complateGameRequest(@Body CompleteGameRequest completeGameRequest);

    @POST("savedGames")
    Observable<SaveGameResponse> saveGameRequest(@Body SaveGameRequest saveGameRequest);

    /**
     * Four methods post to the same users/update path and differ only in the body type they
     * serialize. These two share the name updateRequest, so Java picks one at compile time from
     * the static type of the argument.
     */
    @POST("users/update")
    Observable<RegisterResponse> updateRequest(@Body UpdateRequest updateRequest);

    @POST("users/update")
    Observable<RegisterResponse> updateRequest(@Body UpdateUserType updateRequest);

    /**
     * The JSON body is built from whatever fields UpdateUserInfoRequest carries, so this call
     * sends a different payload from the other users/update methods.
     */
    @POST("users/update")
    Observable<RegisterResponse> updateUserInfo(@Body UpdateUserInfoRequest updateRequest);

    @POST("users/update")
    Observable<RegisterResponse> defaultUserUpdate(@Body DefaultUpdateRequest updateRequest);

    /**
     * Unlike the babyId lookups further down, this collection lookup sends its parameters in a
     * POST body rather than in the query string.
     */
    @POST("games/completed")
    Observable<CollectionGamesResponse> getCollectionByBabyId(@Body CollectionGameRequest collectionGameRequest);

    @POST("games/filter")
    Observable<FilterResponse> filterRequest(@Body FilterRequest filterRequest);

    @POST("questions/statistics")
    Observable<QuestionStatisticResponse> getQuestionStatistic(@Body QuestionStatisticRequest statisticRequest);

    @POST("expertQuestions/fetch")
    Observable<FetchExpertResponse> fetchExpertQuestion(@Body FetchExpertRequest fetchExpertRequest);

    @POST("games/rate")
    Observable<RateResponse> rate(@Body RateRequest rateRequest);

    /**
     * There is no parameter and no body, so every call asks for the same resource.
     */
    @GET("infos/list")
    Observable<ListResponse> listRequest();

    @GET("expertQuestions")
    Observable<AllExpertOpinionResponse> getAllExpertOpinion();

    /**
     * The trailing slash is part of the relative path, so the request goes to testimonials/ and
     * not to testimonials.
     */
    @GET("testimonials/")
    Observable<TestimonialsResponse> getTestimonials();

    /**
     * Retrofit appends the int as a query string. For example, babyID 7 requests
     * games/allGames?babyId=7. A primitive int can't be null, so the parameter is always sent.
     */
    @GET("games/allGames")
    Observable<AllGamesResponse> getAllGamesByBabyId(@Query("babyId") int babyID);

    /**
     * This builds the query the same way, so babyID 7 becomes games/suggestedGames?babyId=7.
     */
    @GET("games/suggestedGames")
    Observable<SuggestedGameResponse> getSuggestedGameById(@Query("babyId") int babyID);
}
