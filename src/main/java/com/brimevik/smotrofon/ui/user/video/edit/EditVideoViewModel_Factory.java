/*
 * Constructs EditVideoViewModel objects for Dagger from a provider of VideoRepository. create()
 * wraps a provider in this factory. get() pulls a repository from it and passes that to
 * newInstance, which calls the constructor directly.
 */
package com.brimevik.smotrofon.ui.user.video.edit;

import com.brimevik.smotrofon.data.repositories.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditVideoViewModel_Factory implements Factory<EditVideoViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  public EditVideoViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public EditVideoViewModel get() {
    return newInstance(videoRepositoryProvider.get());
  }

  public static EditVideoViewModel_Factory create(
      Provider<VideoRepository> videoRepositoryProvider) {
    return new EditVideoViewModel_Factory(videoRepositoryProvider);
  }

  public static EditVideoViewModel newInstance(VideoRepository videoRepository) {
    return new EditVideoViewModel(videoRepository);
  }
}
