/*
 * Holds a custom C2D_MESSAGE permission name as a string constant.
 */
package zoel.kalender_indo;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="zoel.kalender_indo.permission.C2D_MESSAGE";
  }
}
