/*
 * Room DAO for a per-user block list, where each row pairs a userId with a blockedUserId. Reads
 * return only the blocked ids, and deletes are scoped to one user.
 */
package com.brimevik.smotrofon.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brimevik.smotrofon.room.entities.BlockedUser

@Dao
interface BlockedUserDao {

    @Insert
    fun insert(blockedUser: BlockedUser)

    /**
     * Removes only this one pair and leaves the user's other blocks in place.
     */
    @Query("DELETE FROM blocked_user WHERE userId=:user_id AND blockedUserId=:blocked_user_id")
    fun delete(user_id: Int, blocked_user_id: Int)

    @Query("DELETE FROM blocked_user WHERE userId=:user_id")
    fun deleteAll(user_id: Int)

    /**
     * Returns the blocked ids alone, oldest block first by dateAdded.
     */
    @Query("SELECT blockedUserId from blocked_user WHERE userId=:user_id ORDER BY dateAdded ASC")
    fun getBlockedUsersList(user_id: Int): List<Int>
}
