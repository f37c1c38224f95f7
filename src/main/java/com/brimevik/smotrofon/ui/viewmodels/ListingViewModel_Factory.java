/*
 * Builds ListingViewModel instances for Dagger from a MediaRepository and an AudioRepository, each
 * held as a provider. The static create method only stores the providers. Each get then reads both
 * providers and passes the values to newInstance, which calls the constructor directly, so each
 * call produces a new view model.
 */
package com.brimevik.smotrofon.ui.viewmodels;

import com.brimevik.smotrofon.data.repositories.AudioRepository;
import com.brimevik.smotrofon.data.repositories.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingViewModel_Factory implements Factory<ListingViewModel> {
  private final Provider<MediaRepository> videoRepositoryProvider;

  private final Provider<AudioRepository> audioRepositoryProvider;

  public ListingViewModel_Factory(Provider<MediaRepository> videoRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
  }

  @Override
  public ListingViewModel get() {
    // Argument order must match the ListingViewModel constructor, with the media repository first
    // and the audio repository second.
    return newInstance(videoRepositoryProvider.get(), audioRepositoryProvider.get());
  }

  public static ListingViewModel_Factory create(
      Provider<MediaRepository> videoRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider) {
    return new ListingViewModel_Factory(videoRepositoryProvider, audioRepositoryProvider);
  }

  public static ListingViewModel newInstance(MediaRepository videoRepository,
      AudioRepository audioRepository) {
    return new ListingViewModel(videoRepository, audioRepository);
  }
}
