/*
 * Hands the component an HttpLoggingInterceptor by calling the module's no-argument method. The
 * static method lets callers reach the module without holding a factory instance.
 */
package com.brimevik.smotrofon.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for NetworkModule.provideHTTPLoggingInterceptor(), which needs nothing.
 */
public final class NetworkModule_ProvideHTTPLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHTTPLoggingInterceptor();
  }

  public static NetworkModule_ProvideHTTPLoggingInterceptorFactory create() {
    // Every create call returns the same factory object, built lazily when the holder class is
    // first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHTTPLoggingInterceptor() {
    // Each call goes to the module again; whether the interceptor is shared is decided by scoping
    // outside this class.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHTTPLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideHTTPLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideHTTPLoggingInterceptorFactory();
  }
}
