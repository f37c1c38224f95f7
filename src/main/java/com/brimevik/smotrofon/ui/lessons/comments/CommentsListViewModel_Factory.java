/*
 * Builds CommentsListViewModel instances for Dagger. Each get() call fetches a Retrofit and a
 * CommentRepository from their providers. It then hands both to the constructor through
 * newInstance, in the same order the constructor takes them.
 */
package com.brimevik.smotrofon.ui.lessons.comments;

import com.brimevik.smotrofon.data.repositories.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommentsListViewModel_Factory implements Factory<CommentsListViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CommentRepository> repositoryProvider;

  public CommentsListViewModel_Factory(Provider<Retrofit> retrofitProvider,
      Provider<CommentRepository> repositoryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommentsListViewModel get() {
    // The providers are asked in argument order, Retrofit first. Each get() asks both providers
    // again, so whether the view models share those objects depends on the providers.
    return newInstance(retrofitProvider.get(), repositoryProvider.get());
  }

  public static CommentsListViewModel_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<CommentRepository> repositoryProvider) {
    return new CommentsListViewModel_Factory(retrofitProvider, repositoryProvider);
  }

  public static CommentsListViewModel newInstance(Retrofit retrofit, CommentRepository repository) {
    return new CommentsListViewModel(retrofit, repository);
  }
}
