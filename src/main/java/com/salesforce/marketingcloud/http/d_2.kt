/*
 * Holds an HTTP-style response (code, body, message, start and end times in milliseconds, headers)
 * that can pass through an Android Parcel. The builder a_2 collects fields, and its no-argument
 * a() creates the object, using an empty map for unset headers. c_2 reads fields back in the order
 * writeToParcel writes them, so the two must change together.
 */
package com.salesforce.marketingcloud.http

import android.os.Parcel
import android.os.Parcelable

class d_2(
    @get:JvmName("b") val code: Int,
    @get:JvmName("a") val body: String?,
    @get:JvmName("e") val message: String?,
    @get:JvmName("f") val startTimeMillis: Long,
    @get:JvmName("c") val endTimeMillis: Long,
    @get:JvmName("d") val headers: Map<String, List<String>>
) : Parcelable {

    /**
     * True for 200 through 299: 204 passes, 300 does not.
     */
    fun g() = code in 200..299
    /**
     * Elapsed milliseconds; 0 for responses from the companion's a(message, code).
     */
    fun h() = endTimeMillis - startTimeMillis


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(code)
            writeString(body)
            writeString(message)
            writeLong(startTimeMillis)
            writeLong(endTimeMillis)
            // The entry count goes first so the reader knows how many key and list pairs follow.
            writeInt(headers.size)
            headers.forEach { (key, value) ->
                writeString(key)
                writeStringList(value)
            }
        }
    }

    companion object b_2 {

        @JvmField val CREATOR: Parcelable.Creator<d_2> = c_2()

        fun a(): a_2 = a_2()

        @JvmStatic
        fun a(message: String, code: Int): d_2 = System.currentTimeMillis().let {
            a()
                .a(code)
                .b(message)
                .b(it)
                .a(it)
                .a()
        }
    }

    class a_2 {

        private var code = 0
        private var startTimeMillis = 0L
        private var endTimeMillis = 0L
        private var body: String? = null
        private var message: String? = null
        private var headers: Map<String, List<String>>? = null

        fun a(code: Int) = apply {
            this.code = code
        }

        fun b(startTime: Long) = apply {
            this.startTimeMillis = startTime
        }

        /**
         * A Long argument selects this overload; an Int argument selects a(code) instead.
         */
        fun a(endTime: Long) = apply {
            this.endTimeMillis = endTime
        }

        fun a(body: String) = apply {
            this.body = body
        }

        fun b(message: String) = apply {
            this.message = message
        }

        fun a(headers: Map<String, List<String>>) = apply {
            this.headers = headers
        }

        fun a(): d_2 {
            return d_2(
                code,
                body,
                message,
                startTimeMillis,
                endTimeMillis,
                headers ?: emptyMap()
            )
        }
    }

    class c_2 : Parcelable.Creator<d_2> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): d_2 = parcel.run {
            val code = readInt()
            val body = readString()
            val message = readString()
            val startTimeMillis = readLong()
            val endTimeMillis = readLong()
            val size = readInt()
            // Typed nullable because readString and createStringArrayList return nullable values;
            // LinkedHashMap keeps the written order. The later cast checks nothing at runtime.
            val headers = LinkedHashMap<String?, List<String>?>(size)
            repeat(size) {
                headers[readString()] = createStringArrayList()
            }
            d_2(code, body, message, startTimeMillis, endTimeMillis, headers as Map<String, List<String>>)
        }

        override fun newArray(size: Int): Array<d_2?> {
            return arrayOfNulls(size)
        }
    }
}
