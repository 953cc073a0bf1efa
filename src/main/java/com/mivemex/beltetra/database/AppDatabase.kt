package com.mivemex.beltetra.database

import f.d0.i_2

abstract class AppDatabase : i_2() {

    companion object {
        @JvmField
        var instance: AppDatabase? = null
    }

}
