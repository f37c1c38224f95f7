/*
 * Builds AddUserDisciplineViewModel instances for Dagger from a course-repository provider and a
 * group-repository provider. The get method resolves both providers and passes them to
 * newInstance, which invokes the constructor, so every get call creates a new view model. The
 * create method only stores the providers. This file has the same dependency pair as the course
 * edit factory.
 */
package com.brimevik.smotrofon.ui.user.discipline.add;

import com.brimevik.smotrofon.data.repositories.CourseRepository;
import com.brimevik.smotrofon.data.repositories.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUserDisciplineViewModel_Factory implements Factory<AddUserDisciplineViewModel> {
  private final Provider<CourseRepository> repositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public AddUserDisciplineViewModel_Factory(Provider<CourseRepository> repositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public AddUserDisciplineViewModel get() {
    // The course repository is resolved first, then the group repository, and both are resolved on
    // each call.
    return newInstance(repositoryProvider.get(), groupRepositoryProvider.get());
  }

  public static AddUserDisciplineViewModel_Factory create(
      Provider<CourseRepository> repositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new AddUserDisciplineViewModel_Factory(repositoryProvider, groupRepositoryProvider);
  }

  public static AddUserDisciplineViewModel newInstance(CourseRepository repository,
      GroupRepository groupRepository) {
    // Static, allowing construction from already resolved repositories without any providers.
    return new AddUserDisciplineViewModel(repository, groupRepository);
  }
}
