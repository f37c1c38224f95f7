/*
 * Pairs a genre's numeric id with its name; both are required.
 */
package com.brimevik.smotrofon.data.models

data class GenreSingle(
    val id : Int,
    val name : String
)
