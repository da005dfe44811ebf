/*
 * Parses an error response body into a RetrofitError. It asks the given Retrofit instance for a
 * body converter, so error payloads go through the same converter factory as normal responses.
 */
package com.talbetor.babyacademy.android.models;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ErrorHandler {
    public static RetrofitError getError(Retrofit retrofit, ResponseBody response) throws Exception {
        // No annotations are passed because the target type needs none. Any exception thrown by
        // convert reaches the caller through the throws clause.
        Converter<ResponseBody, RetrofitError> converter = retrofit.
                responseBodyConverter(RetrofitError.class, new Annotation[0]);

        return converter.convert(response);
    }

    /**
     * Wraps only the "meta" object of an error payload, which is read into the Meta type of this
     * package.
     */
    public class RetrofitError {
        @SerializedName("meta")
        public Meta meta;

        public RetrofitError(Meta meta) {
            this.meta = meta;
        }

        public Meta getMeta() {
            return meta;
        }

        public void setMeta(Meta meta) {
            this.meta = meta;
        }
    }
}
