/*
 * An OkHttp interceptor that adds the configured key as an api_key query parameter to each request
 * URL, then sends the rebuilt request down the chain.
 */
package com.brimevik.smotrofon.di

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(
  private val apiKey: String,
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val originalRequest: Request = chain.request()

    // If api_key is already present, a second value is appended instead of replacing it.
    val urlWithApiKey = originalRequest.url
        .newBuilder()
        .addQueryParameter("api_key", apiKey)
        .build()

    val requestWithApiKey = originalRequest.newBuilder()
        .url(urlWithApiKey)
        .build()

    return chain.proceed(requestWithApiKey)
  }
}
