/*
 * Supplies VideoRemotePagingDataSource instances to Dagger from a VideoService and a String query
 * rather than a Retrofit; get() resolves both providers and newInstance passes the service first,
 * then the query, to the constructor.
 */
package com.brimevik.smotrofon.data.remote;

import com.brimevik.smotrofon.network.services.VideoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRemotePagingDataSource_Factory implements Factory<VideoRemotePagingDataSource> {
  private final Provider<VideoService> serviceProvider;

  private final Provider<String> queryProvider;

  public VideoRemotePagingDataSource_Factory(Provider<VideoService> serviceProvider,
      Provider<String> queryProvider) {
    this.serviceProvider = serviceProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public VideoRemotePagingDataSource get() {
    // Nothing is cached, so each call resolves both providers again and builds a new paging
    // source.
    return newInstance(serviceProvider.get(), queryProvider.get());
  }

  public static VideoRemotePagingDataSource_Factory create(Provider<VideoService> serviceProvider,
      Provider<String> queryProvider) {
    return new VideoRemotePagingDataSource_Factory(serviceProvider, queryProvider);
  }

  public static VideoRemotePagingDataSource newInstance(VideoService service, String query) {
    return new VideoRemotePagingDataSource(service, query);
  }
}
