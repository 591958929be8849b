// Stand-in for the chat SDK's HTTP request (the SDK is proprietary and not on the class path). Members keep the
// names the app calls: l = set body, m = set callback, p = set url. a_2, b_2 and c_2 are its GET, POST and PUT
// forms. Requests are sent by app.network2.RequestQueue.
package com.evdedex.infra.network.http.request

import com.evdedex.infra.f_2
import network.body.JsonBody

abstract class HttpRequest(url: String, val method: String) {

    @Volatile
    var url: String = url
        private set

    @Volatile
    var body: JsonBody? = null
        private set

    @Volatile
    var callback: f_2<String, Exception>? = null
        private set

    fun l(body: JsonBody) {
        this.body = body
    }

    fun m(callback: f_2<String, Exception>) {
        this.callback = callback
    }

    fun p(url: String) {
        this.url = url
    }
}

class a_2(url: String) : HttpRequest(url, "GET")

class b_2(url: String) : HttpRequest(url, "POST")

class c_2(url: String) : HttpRequest(url, "PUT")
