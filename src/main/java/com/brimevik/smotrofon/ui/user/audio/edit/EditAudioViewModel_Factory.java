/*
 * Builds EditAudioViewModel instances for Dagger from a provider of AudioRepository. On each call,
 * get fetches a repository from the provider and passes it to newInstance, which calls the
 * constructor directly. create only wraps the given provider in a new factory.
 */
package com.brimevik.smotrofon.ui.user.audio.edit;

import com.brimevik.smotrofon.data.repositories.AudioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAudioViewModel_Factory implements Factory<EditAudioViewModel> {
  private final Provider<AudioRepository> audioRepositoryProvider;

  public EditAudioViewModel_Factory(Provider<AudioRepository> audioRepositoryProvider) {
    this.audioRepositoryProvider = audioRepositoryProvider;
  }

  @Override
  public EditAudioViewModel get() {
    return newInstance(audioRepositoryProvider.get());
  }

  public static EditAudioViewModel_Factory create(
      Provider<AudioRepository> audioRepositoryProvider) {
    return new EditAudioViewModel_Factory(audioRepositoryProvider);
  }

  /**
   * Static path used by get; it can also be called with a repository already in hand.
   */
  public static EditAudioViewModel newInstance(AudioRepository audioRepository) {
    return new EditAudioViewModel(audioRepository);
  }
}
