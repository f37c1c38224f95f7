/*
 * A Hilt singleton-component module that supplies the networking stack. The logging interceptor
 * feeds the OkHttp client, and Retrofit wraps that client with a Moshi converter and a base URL.
 * No provider is scoped, so each injection builds a new instance.
 */
package com.brimevik.smotrofon.di

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

  // The default; the system property smotrofon.base_url points the app at another server.
  private const val baseUrl = "https://media-portal.example"

  @Provides
  fun provideHTTPLoggingInterceptor() = HttpLoggingInterceptor().apply {
    // HEADERS logs request and response headers but not bodies; the user's key is redacted.
    level = HttpLoggingInterceptor.Level.HEADERS
    redactHeader("Authorization")
  }

  @Provides
  fun provideOkHttpClient(
    loggingInterceptor: HttpLoggingInterceptor,
  ) = OkHttpClient.Builder()
      .addInterceptor(loggingInterceptor)
      .connectTimeout(60, TimeUnit.SECONDS)
      .writeTimeout(60, TimeUnit.SECONDS)
      .readTimeout(60, TimeUnit.SECONDS)
      .build()

  @Provides
  fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
    // The property is read when this provider runs, so it must be set before Retrofit is first
    // injected.
    return Retrofit.Builder()
        .baseUrl(System.getProperty("smotrofon.base_url", baseUrl))
        .addConverterFactory(MoshiConverterFactory.create())
        .client(okHttpClient)
        .build()
  }

  @Provides
  fun provideMoshi(): Moshi {
    return Moshi.Builder().build()
  }

}
