/*
 * The base class casts its component to this type and calls it once, from inject.
 */
package com.brimevik.smotrofon.ui.messenger.messages;

/**
 * Hilt's component implements this to fill MessagesListFragment's injected fields.
 */
public interface MessagesListFragment_GeneratedInjector {
  void injectMessagesListFragment(MessagesListFragment messagesListFragment);
}
