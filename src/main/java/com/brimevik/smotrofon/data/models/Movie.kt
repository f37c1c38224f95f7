/*
 * Holds one movie entry with nullable title and overview and its genre ids.
 */
package com.brimevik.smotrofon.data.models

data class Movie(
    val id: Int,
    val title: String?,
    val overview: String?,
    val popularity: Double,
    val poster_path: String,
    val genre_ids: List<Int>
)
