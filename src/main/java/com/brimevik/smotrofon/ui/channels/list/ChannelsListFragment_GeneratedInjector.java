/*
 * Declares the method the dependency graph uses to inject ChannelsListFragment.
 */
package com.brimevik.smotrofon.ui.channels.list;

public interface ChannelsListFragment_GeneratedInjector {
  void injectChannelsListFragment(ChannelsListFragment channelsListFragment);
}
