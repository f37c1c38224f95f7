/*
 * Declares an empty class with no members, state or behavior.
 */
package com.brimevik.smotrofon.data.adapters

class ItemJsonAdapter
