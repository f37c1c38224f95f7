/*
 * Wraps a nullable list of Movie results; no generated adapter is requested here.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Movie

class TrendingMovieResponse(
    val results: List<Movie>?
)
