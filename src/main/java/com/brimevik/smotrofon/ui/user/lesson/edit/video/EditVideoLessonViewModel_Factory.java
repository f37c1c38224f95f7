/*
 * Builds EditVideoLessonViewModel objects for Dagger. get() asks the stored provider for a
 * CourseLessonVideoRepository and passes it to newInstance, which calls the ViewModel constructor.
 */
package com.brimevik.smotrofon.ui.user.lesson.edit.video;

import com.brimevik.smotrofon.data.repositories.CourseLessonVideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditVideoLessonViewModel_Factory implements Factory<EditVideoLessonViewModel> {
  private final Provider<CourseLessonVideoRepository> repositoryProvider;

  public EditVideoLessonViewModel_Factory(
      Provider<CourseLessonVideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditVideoLessonViewModel get() {
    // The provider is read anew on each call, not cached when the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static EditVideoLessonViewModel_Factory create(
      final Provider<CourseLessonVideoRepository> repositoryProvider) {
    return new EditVideoLessonViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so a ViewModel can be built from an existing repository without going through a
   * provider.
   */
  public static EditVideoLessonViewModel newInstance(CourseLessonVideoRepository repository) {
    return new EditVideoLessonViewModel(repository);
  }
}
