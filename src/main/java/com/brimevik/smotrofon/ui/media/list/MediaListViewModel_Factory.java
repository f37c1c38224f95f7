/*
 * Builds MediaListViewModel objects: get() asks the two stored providers for a Retrofit and a
 * MediaRepository and hands them to newInstance, which calls the constructor. create only wraps
 * the providers in a new factory.
 */
package com.brimevik.smotrofon.ui.media.list;

import com.brimevik.smotrofon.data.repositories.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MediaListViewModel_Factory implements Factory<MediaListViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public MediaListViewModel_Factory(Provider<Retrofit> retrofitProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public MediaListViewModel get() {
    // Both providers are queried on every call, so whether two view models share the same Retrofit
    // or repository depends on how those providers are bound.
    return newInstance(retrofitProvider.get(), mediaRepositoryProvider.get());
  }

  public static MediaListViewModel_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new MediaListViewModel_Factory(retrofitProvider, mediaRepositoryProvider);
  }

  /**
   * Static, so a view model can also be built from ready instances without creating a factory.
   */
  public static MediaListViewModel newInstance(Retrofit retrofit, MediaRepository mediaRepository) {
    return new MediaListViewModel(retrofit, mediaRepository);
  }
}
