/*
 * Builds LikesViewModel objects for Dagger. get pulls a Retrofit and a LikeRepository from the
 * held providers and passes them to newInstance, which calls the constructor directly. create only
 * bundles the two providers.
 */
package com.brimevik.smotrofon.ui.like;

import com.brimevik.smotrofon.data.repositories.LikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LikesViewModel_Factory implements Factory<LikesViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<LikeRepository> repositoryProvider;

  public LikesViewModel_Factory(Provider<Retrofit> retrofitProvider,
      Provider<LikeRepository> repositoryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LikesViewModel get() {
    // Both providers are consulted on each call, and newInstance always uses new, so every get
    // returns a distinct view model. Retrofit comes first, matching the constructor's order.
    return newInstance(retrofitProvider.get(), repositoryProvider.get());
  }

  public static LikesViewModel_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<LikeRepository> repositoryProvider) {
    return new LikesViewModel_Factory(retrofitProvider, repositoryProvider);
  }

  /**
   * A static path for callers already holding both dependencies, with no providers involved.
   */
  public static LikesViewModel newInstance(Retrofit retrofit, LikeRepository repository) {
    return new LikesViewModel(retrofit, repository);
  }
}
