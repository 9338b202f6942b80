/*
 * Declares a single int constant, _all, with the value zero.
 */
package com.obvirix.main;

public class BR {
  public static final int _all = 0;
}
