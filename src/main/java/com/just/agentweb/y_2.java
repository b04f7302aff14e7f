/*
 * Generic interface with one method b returning a type bounded by j_2.
 */
package com.just.agentweb;

public interface y_2<T extends j_2> {

    T b();
}
