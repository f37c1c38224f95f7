/*
 * Builds AddAudioViewModel instances for Dagger from a provider of AudioRepository. Each call to
 * get asks the provider for a repository and passes it to newInstance. Whether view models share
 * one repository therefore depends on the provider's scope.
 */
package com.brimevik.smotrofon.ui.user.audio.add;

import com.brimevik.smotrofon.data.repositories.AudioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAudioViewModel_Factory implements Factory<AddAudioViewModel> {
  private final Provider<AudioRepository> repositoryProvider;

  public AddAudioViewModel_Factory(Provider<AudioRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddAudioViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddAudioViewModel_Factory create(Provider<AudioRepository> repositoryProvider) {
    return new AddAudioViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path used by get, taking an already resolved repository.
   */
  public static AddAudioViewModel newInstance(AudioRepository repository) {
    return new AddAudioViewModel(repository);
  }
}
