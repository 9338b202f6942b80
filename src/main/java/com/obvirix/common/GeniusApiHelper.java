/*
 * Builds and caches one Retrofit client for the search API, and offers a generic helper that runs
 * a call asynchronously and sends the outcome to a two-method callback. getGeniusApiService
 * creates the service on the cached client, building the client on first use. setBaseUrl decides
 * where later requests go: a changed URL clears the cache so the next service request rebuilds the
 * client. The client uses OkHttp with 20 second timeouts and body logging.
 */
package com.obvirix.common;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GeniusApiHelper {

    public static final String BASE_URL = "https://api.genius.com/";
    /**
     * The current target; it starts as BASE_URL and changes only through setBaseUrl.
     */
    private static String baseUrl = BASE_URL;
    private static Retrofit retrofit;

    /**
     * Chooses the server that later calls go to; a new URL drops the cached client.
     */
    public static void setBaseUrl(String url) {
        // Setting the URL that is already in use keeps the cached client.
        if (!url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = null;
        }
    }

    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers together with full request and response bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keep the access token out of the logs
        loggingInterceptor.redactHeader("Authorization");
        builder.addInterceptor(loggingInterceptor);

        return builder.build();
    }

    // Create Retrofit client
    private static Retrofit getRetrofitClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    // Interface for API callback
    public interface ApiResponseCallback<T> {
        void onSuccess(T response);

        void onFailure(String errorMessage);
    }

    // Method to make API call and handle response
    public static <T> void makeApiCall(Call<T> call, final ApiResponseCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A non-2xx status, or a 2xx reply with no body, goes to onFailure as "Error: "
                // followed by the HTTP status message.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure("Error: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network errors and failures while building the request or converting the reply
                // arrive here with the throwable's message.
                callback.onFailure("Request failed: " + t.getMessage());
            }
        });
    }

    // Method to get an instance of the Genius API service interface
    public static GeniusApiService getGeniusApiService() {
        // Each call creates a new service proxy, but they all share the cached client.
        return getRetrofitClient().create(GeniusApiService.class);
    }
}
