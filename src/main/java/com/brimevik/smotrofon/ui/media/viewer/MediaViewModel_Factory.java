/*
 * Builds MediaViewModel objects from two providers, one for MediaRepository and one for
 * UserRepository. get() resolves both on each call and forwards them to newInstance, which calls
 * the constructor in that order. create wraps the providers into a new factory.
 */
package com.brimevik.smotrofon.ui.media.viewer;

import com.brimevik.smotrofon.data.repositories.MediaRepository;
import com.brimevik.smotrofon.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewModel_Factory implements Factory<MediaViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MediaViewModel_Factory(Provider<MediaRepository> mediaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MediaViewModel get() {
    // The argument order, media repository first and user repository second, must match the
    // MediaViewModel constructor.
    return newInstance(mediaRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MediaViewModel_Factory create(Provider<MediaRepository> mediaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MediaViewModel_Factory(mediaRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static, so callers that already hold both repositories can build the view model without a
   * factory.
   */
  public static MediaViewModel newInstance(MediaRepository mediaRepository,
      UserRepository userRepository) {
    return new MediaViewModel(mediaRepository, userRepository);
  }
}
