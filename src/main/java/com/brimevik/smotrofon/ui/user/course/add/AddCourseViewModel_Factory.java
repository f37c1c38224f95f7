/*
 * Builds AddCourseViewModel instances for Dagger from a CourseRepository provider and a
 * GroupRepository provider. On each call, get resolves the course repository first and then the
 * group repository. It passes both to newInstance, which hands them to the constructor in that
 * order.
 */
package com.brimevik.smotrofon.ui.user.course.add;

import com.brimevik.smotrofon.data.repositories.CourseRepository;
import com.brimevik.smotrofon.data.repositories.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCourseViewModel_Factory implements Factory<AddCourseViewModel> {
  /**
   * Despite its generic name, this supplies the CourseRepository, which is the first constructor
   * argument.
   */
  private final Provider<CourseRepository> repositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public AddCourseViewModel_Factory(Provider<CourseRepository> repositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public AddCourseViewModel get() {
    return newInstance(repositoryProvider.get(), groupRepositoryProvider.get());
  }

  public static AddCourseViewModel_Factory create(Provider<CourseRepository> repositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new AddCourseViewModel_Factory(repositoryProvider, groupRepositoryProvider);
  }

  /**
   * Static path used by get; it takes repositories that are already resolved, course repository
   * first.
   */
  public static AddCourseViewModel newInstance(CourseRepository repository,
      GroupRepository groupRepository) {
    return new AddCourseViewModel(repository, groupRepository);
  }
}
