/*
 * Exposes the string flow from a data source, by default one built from DataBase and 2000L.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.other.DataBase
import com.brimevik.smotrofon.data.remote.DataSource
import kotlinx.coroutines.flow.Flow

class Repository(dataSource: DataSource = DataSource(DataBase, 2000L))
{
    val userData: Flow<String> = dataSource.getData()
}
