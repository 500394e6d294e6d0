/*
 * Holds the binding-variable id table, where only the catch-all id exists.
 */
package com.ralvavel.iscreentv;

public class BR {
  public static final int _all = 0;
}
