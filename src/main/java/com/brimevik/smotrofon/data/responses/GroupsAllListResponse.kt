/*
 * Holds one required list of Group objects, with no paging fields.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Group
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupsAllListResponse (
    val elements : List<Group>
)
