/*
 * Declares the one method through which a ContragentsListFragment receives its injected
 * dependencies.
 */
package com.brimevik.smotrofon.ui.messenger.contragents;

public interface ContragentsListFragment_GeneratedInjector {
  void injectContragentsListFragment(ContragentsListFragment contragentsListFragment);
}
