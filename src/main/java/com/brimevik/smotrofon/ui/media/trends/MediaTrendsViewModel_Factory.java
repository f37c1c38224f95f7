/*
 * Builds MediaTrendsViewModel objects from one MediaRepository provider. get() resolves the
 * provider and passes the result to newInstance, and create just wraps a provider in a new
 * factory.
 */
package com.brimevik.smotrofon.ui.media.trends;

import com.brimevik.smotrofon.data.repositories.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaTrendsViewModel_Factory implements Factory<MediaTrendsViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public MediaTrendsViewModel_Factory(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public MediaTrendsViewModel get() {
    // The repository is requested on every get(), so whether instances are shared is left to the
    // provider's binding.
    return newInstance(mediaRepositoryProvider.get());
  }

  public static MediaTrendsViewModel_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new MediaTrendsViewModel_Factory(mediaRepositoryProvider);
  }

  public static MediaTrendsViewModel newInstance(MediaRepository mediaRepository) {
    return new MediaTrendsViewModel(mediaRepository);
  }
}
