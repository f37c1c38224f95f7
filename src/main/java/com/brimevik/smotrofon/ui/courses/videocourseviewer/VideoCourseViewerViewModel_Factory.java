/*
 * Builds VideoCourseViewerViewModel instances for Dagger. Each get() call pulls a CourseRepository
 * from the provider and hands it to the constructor through newInstance.
 */
package com.brimevik.smotrofon.ui.courses.videocourseviewer;

import com.brimevik.smotrofon.data.repositories.CourseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCourseViewerViewModel_Factory implements Factory<VideoCourseViewerViewModel> {
  /**
   * This provider is queried again on every get() call. Each new view model therefore receives
   * whatever repository instance the provider yields at that moment.
   */
  private final Provider<CourseRepository> repositoryProvider;

  public VideoCourseViewerViewModel_Factory(Provider<CourseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoCourseViewerViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VideoCourseViewerViewModel_Factory create(
      Provider<CourseRepository> repositoryProvider) {
    return new VideoCourseViewerViewModel_Factory(repositoryProvider);
  }

  public static VideoCourseViewerViewModel newInstance(CourseRepository repository) {
    return new VideoCourseViewerViewModel(repository);
  }
}
