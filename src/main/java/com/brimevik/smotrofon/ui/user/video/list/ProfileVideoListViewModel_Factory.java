/*
 * Builds ProfileVideoListViewModel instances for Dagger from a Retrofit and a VideoRepository,
 * each supplied through a provider. The static create method only stores the two providers. Each
 * get call then pulls one value from each provider and hands both to newInstance, which calls the
 * constructor, so every get yields a new view model.
 */
package com.brimevik.smotrofon.ui.user.video.list;

import com.brimevik.smotrofon.data.repositories.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileVideoListViewModel_Factory implements Factory<ProfileVideoListViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<VideoRepository> repositoryProvider;

  public ProfileVideoListViewModel_Factory(Provider<Retrofit> retrofitProvider,
      Provider<VideoRepository> repositoryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileVideoListViewModel get() {
    // Retrofit is read before VideoRepository, matching the constructor's argument order.
    return newInstance(retrofitProvider.get(), repositoryProvider.get());
  }

  public static ProfileVideoListViewModel_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<VideoRepository> repositoryProvider) {
    return new ProfileVideoListViewModel_Factory(retrofitProvider, repositoryProvider);
  }

  public static ProfileVideoListViewModel newInstance(Retrofit retrofit,
      VideoRepository repository) {
    return new ProfileVideoListViewModel(retrofit, repository);
  }
}
