/*
 * Builds ProfileAudioListViewModel instances for Dagger from two providers, one for Retrofit and
 * one for AudioRepository. On every call, get resolves both providers, Retrofit first, and passes
 * the results by position to newInstance. Reordering the fields or the arguments would hand the
 * constructor the wrong values.
 */
package com.brimevik.smotrofon.ui.user.audio.list;

import com.brimevik.smotrofon.data.repositories.AudioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileAudioListViewModel_Factory implements Factory<ProfileAudioListViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AudioRepository> repositoryProvider;

  public ProfileAudioListViewModel_Factory(Provider<Retrofit> retrofitProvider,
      Provider<AudioRepository> repositoryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileAudioListViewModel get() {
    return newInstance(retrofitProvider.get(), repositoryProvider.get());
  }

  public static ProfileAudioListViewModel_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<AudioRepository> repositoryProvider) {
    return new ProfileAudioListViewModel_Factory(retrofitProvider, repositoryProvider);
  }

  /**
   * Argument order mirrors the ProfileAudioListViewModel constructor: Retrofit first, then the
   * repository. Both get and direct callers go through here.
   */
  public static ProfileAudioListViewModel newInstance(Retrofit retrofit,
      AudioRepository repository) {
    return new ProfileAudioListViewModel(retrofit, repository);
  }
}
