/*
 * Builds EditCourseViewModel instances for Dagger from a course-repository provider and a
 * group-repository provider. The get method resolves both providers and passes the results to
 * newInstance, which calls the constructor. Each get call therefore yields a new view model. The
 * create method only wraps the two providers and resolves nothing until get runs.
 */
package com.brimevik.smotrofon.ui.user.course.edit;

import com.brimevik.smotrofon.data.repositories.CourseRepository;
import com.brimevik.smotrofon.data.repositories.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCourseViewModel_Factory implements Factory<EditCourseViewModel> {
  private final Provider<CourseRepository> repositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public EditCourseViewModel_Factory(Provider<CourseRepository> repositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public EditCourseViewModel get() {
    // Both providers are queried here on every call, course repository first, rather than once
    // when the factory is built.
    return newInstance(repositoryProvider.get(), groupRepositoryProvider.get());
  }

  public static EditCourseViewModel_Factory create(
      Provider<CourseRepository> repositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new EditCourseViewModel_Factory(repositoryProvider, groupRepositoryProvider);
  }

  public static EditCourseViewModel newInstance(CourseRepository repository,
      GroupRepository groupRepository) {
    // Static, so callers holding ready repositories can build the view model without going through
    // providers.
    return new EditCourseViewModel(repository, groupRepository);
  }
}
