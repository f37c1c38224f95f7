/*
 * Builds EditUserDisciplineViewModel instances for Dagger from a single group-repository provider.
 * The get method resolves the provider and passes the repository to newInstance, which calls the
 * constructor, so each call returns a new view model. The create method only stores the provider.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit;

import com.brimevik.smotrofon.data.repositories.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserDisciplineViewModel_Factory implements Factory<EditUserDisciplineViewModel> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  public EditUserDisciplineViewModel_Factory(Provider<GroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public EditUserDisciplineViewModel get() {
    // The provider is queried on every get call rather than once at construction.
    return newInstance(groupRepositoryProvider.get());
  }

  public static EditUserDisciplineViewModel_Factory create(
      Provider<GroupRepository> groupRepositoryProvider) {
    return new EditUserDisciplineViewModel_Factory(groupRepositoryProvider);
  }

  public static EditUserDisciplineViewModel newInstance(GroupRepository groupRepository) {
    // Static, so a view model can be built directly from an existing repository.
    return new EditUserDisciplineViewModel(groupRepository);
  }
}
