/*
 * Builds AddVideoLessonViewModel objects for Dagger from a single CourseLessonVideoRepository
 * provider. get() resolves the provider and passes the repository to newInstance, which calls the
 * constructor.
 */
package com.brimevik.smotrofon.ui.user.lesson.add.video;

import com.brimevik.smotrofon.data.repositories.CourseLessonVideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVideoLessonViewModel_Factory implements Factory<AddVideoLessonViewModel> {
  private final Provider<CourseLessonVideoRepository> videoRepositoryProvider;

  public AddVideoLessonViewModel_Factory(
      Provider<CourseLessonVideoRepository> videoRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public AddVideoLessonViewModel get() {
    // The provider is read on every call, so each new ViewModel gets whatever repository the
    // provider returns then.
    return newInstance(videoRepositoryProvider.get());
  }

  public static AddVideoLessonViewModel_Factory create(
      final Provider<CourseLessonVideoRepository> videoRepositoryProvider) {
    return new AddVideoLessonViewModel_Factory(videoRepositoryProvider);
  }

  /**
   * Static entry point for building the ViewModel directly when a repository is already at hand.
   */
  public static AddVideoLessonViewModel newInstance(CourseLessonVideoRepository videoRepository) {
    return new AddVideoLessonViewModel(videoRepository);
  }
}
