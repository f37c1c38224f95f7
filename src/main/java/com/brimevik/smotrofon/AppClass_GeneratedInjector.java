/*
 * Hilt_AppClass casts its component to this type to inject AppClass.
 */
package com.brimevik.smotrofon;

/**
 * Hilt's component implements this to fill AppClass's injected fields.
 */
public interface AppClass_GeneratedInjector {
  void injectAppClass(AppClass appClass);
}
