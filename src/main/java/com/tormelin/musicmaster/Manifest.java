/*
 * Exposes the app's C2D_MESSAGE permission name as a constant string.
 */
package com.tormelin.musicmaster;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.tormelin.musicmaster.permission.C2D_MESSAGE";
  }
}
