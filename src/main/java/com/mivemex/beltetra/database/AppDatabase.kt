/*
 * Room database with a single TestModel table at schema version 1. The Application assigns its
 * single instance to the static instance field.
 */
package com.mivemex.beltetra.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.mivemex.beltetra.data.model.TestModel

@Database(entities = [TestModel::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        @JvmField
        var instance: AppDatabase? = null
    }

}
