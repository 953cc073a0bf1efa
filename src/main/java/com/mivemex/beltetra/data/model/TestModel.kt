/*
 * Room entity keyed by id that is also Parcelable, so the same object can be stored in AppDatabase
 * and passed between components.
 */
package com.mivemex.beltetra.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TestModel(
    @PrimaryKey val id: Int,
    val name: String
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, id then name; a null name read
     * back throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestModel> {
        override fun createFromParcel(parcel: Parcel): TestModel {
            return TestModel(parcel)
        }

        override fun newArray(size: Int): Array<TestModel?> {
            return arrayOfNulls(size)
        }
    }
}
