/*
 * Maps three authentication states to fixed integers for storage and looks up a state from a
 * stored integer.
 */
package com.evdedex.infra.auth

import android.util.SparseArray

enum class LPAuthenticationType constructor(val storageVal: Int) {
    SIGN_UP(0),
    UN_AUTH(1),
    AUTH(2);


    companion object {
        private val storageValMap = SparseArray<LPAuthenticationType>(values().size)

        init {
            for (type in values()) {
                storageValMap.put(type.storageVal, type)
            }
        }

        /**
         * SparseArray.get gives null for a missing key, so any value other than 0, 1 or 2 returns
         * null.
         */
        fun fromStorageVal(storageVal: Int): LPAuthenticationType? {
            return storageValMap.get(storageVal)
        }

    }
}
