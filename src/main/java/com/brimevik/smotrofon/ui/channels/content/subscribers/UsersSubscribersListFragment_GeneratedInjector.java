/*
 * Declares the method the dependency graph uses to inject UsersSubscribersListFragment.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribers;

public interface UsersSubscribersListFragment_GeneratedInjector {
  void injectUsersSubscribersListFragment(UsersSubscribersListFragment usersSubscribersListFragment);
}
