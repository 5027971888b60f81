/*
 * Collects distinct IDs in insertion order under a key, renders them as text or as a JSON array of
 * longs, and compares instances by key alone.
 */
package com.ss.union.sdk.debug.report;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;

public class ItemIds {
  public String key;

  private Set<String> ids = new LinkedHashSet<>();

  public void addId(String id) {
    ids.add(id);
  }

  public String describe() {
    StringBuilder sb = new StringBuilder();
    // A single ID is printed bare; otherwise each is labelled, so two IDs give "ID1：a\nID2：b".
    if (ids.size() == 1) {
      sb.append(getFirstId());
    }
    else {
      int index = 0;
      for (String id : ids) {
        index++;
        sb.append("ID");
        sb.append(index);
        sb.append("：");
        sb.append(id);
        if (ids.size() != index) {
          sb.append("\n");
        }
      }
    }

    return sb.toString();
  }

  public JSONArray toJsonArray() {

    JSONArray array = new JSONArray();
    if (ids != null) {
      for (String id : ids) {
        // Every ID must parse as a long, or Long.parseLong throws NumberFormatException.
        array.put(Long.parseLong(id));
      }
    }
    return array;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // A null key makes an instance equal only to itself.
    if (o instanceof ItemIds && key != null) {
      return key.equals(((ItemIds) o).key);
    }

    return false;
  }

  @Override
  public int hashCode() {
    int result = 17;
    return 31 * result + key.hashCode();
  }

  public String getFirstId() {
    String result = "";
    if (ids.size() != 0) {
      result = ids.iterator().next();
    }

    return result;
  }
}
