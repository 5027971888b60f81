/*
 * Builds a detection report from a JSON object: an id, creation and finish timestamps, and a
 * detect_items array parsed into DetectItem objects and reordered by outcome. Timestamps are
 * formatted to minute precision. Any parse exception is printed and leaves the fields read so far
 * in place.
 */
package com.ss.union.sdk.debug.report;

import com.ss.union.gamecommon.util.DateUtils;
import com.ss.union.sdk.debug.model.DetectResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetectReport {

  public long id;
  // detect_items
  public List<DetectItem> items;
  private long createdAt;
  private long finishedAt;

  public String getCreatedTime() {
    return DateUtils.formatDate(new Date(toMillis(createdAt)), "yyyy-MM-dd HH:mm");
  }

  public String getFinishedTime() {
    return DateUtils.formatDate(new Date(toMillis(finishedAt)), "yyyy-MM-dd HH:mm");
  }

  // 10-digit values are seconds; convert them to milliseconds
  private long toMillis(long value) {
    // The digit count decides the unit: 1700000000 has ten digits and becomes 1700000000000, while
    // a 13-digit value or 0 passes through unchanged.
    String s = value + "";
    if (s.length() == 10) {
      return value * 1000;
    }
    return value;
  }

  public void parse(String json) {
    try {
      JSONObject jo = new JSONObject(json);
      id = jo.optLong("id");
      createdAt = jo.optLong("created_at");
      finishedAt = jo.optLong("finished_at");
      JSONArray jsonArray = jo.optJSONArray("detect_items");
      // items stays null when the array is missing or empty, so callers must handle a null list.
      if (jsonArray != null && jsonArray.length() != 0) {
        items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
          DetectItem item = new DetectItem();
          JSONObject item_object = jsonArray.optJSONObject(i);
          // Each element is re-serialised and parsed by DetectItem.parseJson; a non-object element
          // yields null here, and the resulting exception ends the whole parse.
          item.parseJson(item_object.toString());
          items.add(item);
        }
      }
      if (items != null) {
        items = sortItems(items);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // failed items first, then passed ones, then the rest
  private List<DetectItem> sortItems(List<DetectItem> items) {
    List<DetectItem> result = new ArrayList<>();
    List<DetectItem> errorItems = new ArrayList<>();
    List<DetectItem> okItems = new ArrayList<>();
    List<DetectItem> others = new ArrayList<>();
    for (DetectItem item : items) {
      if (item.getResult() == DetectResult.FAIL) {
        errorItems.add(item);
      } else if (item.getResult() == DetectResult.PASS) {
        okItems.add(item);
      } else {
        others.add(item);
      }
    }

    result.addAll(errorItems);
    result.addAll(okItems);
    result.addAll(others);
    return result;
  }
}
