/*
 * Declares the method through which a CommentsListFragment receives its injected dependencies.
 */
package com.brimevik.smotrofon.ui.lessons.comments;

public interface CommentsListFragment_GeneratedInjector {
  void injectCommentsListFragment(CommentsListFragment commentsListFragment);
}
