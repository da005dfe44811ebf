package com.talbetor.babyacademy.android.models.reponses;

/**
 * Carries only "meta" with a success flag, like CompletedQuestionResponse.
 */
public class ChangePasswordResponse extends CompletedQuestionResponse {
}
