/*
 * Holds a movie's details with non-null text fields and GenreSingle genre objects.
 */
package com.brimevik.smotrofon.data.models

data class MovieDesc(
    val id: Int,
    val title: String,
    val overview: String,
    val poster_path: String,
    val genres: List<GenreSingle>
)
