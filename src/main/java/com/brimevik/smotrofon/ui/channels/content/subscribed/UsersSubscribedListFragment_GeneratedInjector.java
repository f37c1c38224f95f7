/*
 * Declares the method the dependency graph uses to inject UsersSubscribedListFragment.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribed;

public interface UsersSubscribedListFragment_GeneratedInjector {
  void injectUsersSubscribedListFragment(UsersSubscribedListFragment usersSubscribedListFragment);
}
