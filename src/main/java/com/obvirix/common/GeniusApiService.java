/*
 * Retrofit interface for the search endpoint: the query goes in q, and the token is sent as the
 * Authorization header.
 */
package com.obvirix.common;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface GeniusApiService {

    @GET("search")
    Call<GeniusResponse> searchSong(@Query("q") String query, @Header("Authorization") String accessToken);
}
