// Stand-in for com.ihsanbal.logging (not served): an OkHttp interceptor that passes each call
// through and logs it to android.util.Log at the level set (nothing at NONE).
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

enum class Level { NONE, BASIC, HEADERS, BODY }

class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val level = builder.level
        if (level == Level.NONE) return chain.proceed(request)
        var requestText = "${request.method} ${request.url}"
        if (level != Level.BASIC) requestText += "\n${request.headers}"
        if (level == Level.BODY) request.body?.let { requestText += "\n" + Buffer().also { b -> it.writeTo(b) }.readUtf8() }
        // Writes the whole request as one plain log message under the request tag, whereas the
        // library itself prints its log in boxed, line-wrapped blocks.
        Log.println(builder.priority, builder.requestTag, requestText)
        val response = chain.proceed(request)
        var responseText = "${response.code} ${request.url}"
        if (level != Level.BASIC) responseText += "\n${response.headers}"
        if (level == Level.BODY) responseText += "\n" + response.peekBody(Long.MAX_VALUE).string()
        Log.println(builder.priority, builder.responseTag, responseText)
        return response
    }

    class Builder {
        internal var level = Level.BASIC
        internal var priority = Log.INFO
        internal var requestTag = "Request"
        internal var responseTag = "Response"

        fun setLevel(level: Level) = apply { this.level = level }

        fun log(priority: Int) = apply { this.priority = priority }

        fun request(tag: String) = apply { requestTag = tag }

        fun response(tag: String) = apply { responseTag = tag }

        fun build() = LoggingInterceptor(this)
    }
}
