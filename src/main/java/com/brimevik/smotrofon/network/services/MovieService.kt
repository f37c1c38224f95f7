/*
 * Retrofit calls for this week's trending movies and for one movie's details by id.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.models.MovieDesc
import com.brimevik.smotrofon.data.responses.TrendingMovieResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface MovieService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @GET("/3/trending/movie/week")
    suspend fun getPopularMovies(): Response<TrendingMovieResponse>

    @GET("/3/movie/{movie_id}")
    suspend fun getMovie(@Path("movie_id") id: Int): Response<MovieDesc>

}
