// Stand-in for PermissionsPlus: a player's groups, in memory.
package PermissionsPlus.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserPlus {

  private static final Map<String, List<String>> groups = new HashMap<>();

  private final List<String> own;

  public UserPlus(String name) {
    own = groups.computeIfAbsent(name, key -> new ArrayList<>());
  }

  public List<String> getGroups() {
    return own;
  }

  public void setGroup(GroupPlus group) {
    own.add(group.name);
  }

  public void removeGroup(GroupPlus group) {
    own.remove(group.name);
  }
}
