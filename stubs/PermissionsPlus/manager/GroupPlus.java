// Stand-in for PermissionsPlus: a group.
package PermissionsPlus.manager;

public class GroupPlus {

  final String name;

  public GroupPlus(String name) {
    this.name = name;
  }

  public static String getDefault() {
    return "Guest";
  }
}
