/*
 * Adds a rawType property to reflection Types via Moshi's Types.getRawType.
 */
@file:JvmName("m_2")

package com.squareup.moshi

import java.lang.reflect.Type

@get:JvmName("a")
val Type.rawType: Class<*> get() = Types.getRawType(this)
