package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonClass

/**
 * Parameters for Channel
 */
@JsonClass(generateAdapter = true)
data class ChannelQuery(val query: String = "", val sort: Int = 0)
