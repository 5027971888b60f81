/*
 * Holds one detection check: its key, name, outcome and a list of distinct errors. An item is
 * either built live, collecting errors through addError and settled by resolve, or rebuilt from
 * JSON by parseJson. toJson writes the same fields back out, with the outcome stored under
 * "successful" as its integer code.
 */
package com.ss.union.sdk.debug.report;

import com.ss.union.sdk.debug.model.DetectResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetectItem {

  public String key;
  public String name;
  public boolean finished;
  public boolean hasErrors;
  private DetectResult result = DetectResult.UN_DETECTION;
  private List<String> errors;

  DetectItem() {
  }

  public DetectResult getResult() {
    return result;
  }

  /**
   * Numbers errors from 1 and joins them with newlines, with no trailing newline: two errors give
   * "1、a\n2、b", and no list gives an empty string.
   */
  public String getErrorText() {
    if (errors == null) {
      return "";
    }

    StringBuilder sb = new StringBuilder();
    int index = 0;
    for (String error : errors) {
      index++;
      sb.append(index);
      sb.append("、");
      sb.append(error);
      if (errors.size() != index) {
        sb.append("\n");
      }
    }
    return sb.toString();
  }


  public JSONObject toJson() {
    JSONObject jo = new JSONObject();
    try {
      jo.putOpt("key", key);
      jo.putOpt("name", name);
      jo.putOpt("successful", getResult().getCode());

      if (errors != null && errors.size() != 0) {
        JSONArray array = new JSONArray();
        for (String error : errors) {
          array.put(error);
        }
        jo.putOpt("errors", array);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return jo;
  }

  public void addError(String err) {

    if (errors == null) {
      errors = new ArrayList<>();
    }
    // Duplicates are dropped, so adding the same text twice keeps one entry.
    if (!errors.contains(err)) {
      errors.add(err);
    }

  }

  public DetectItem(String key, String name) {
    this.key = key;
    this.name = name;
  }

  /**
   * A PASS removes at most the first error containing errKey. The final outcome is PASS only if no
   * errors remain, whatever result was passed in.
   */
  public void resolve(String errKey, DetectResult result) {
    finished = true;
    if (result == DetectResult.PASS && errors != null) {

      Iterator<String> iterator = errors.iterator();
      while (iterator.hasNext()) {
        String error = iterator.next();
        if (error.contains(errKey)) {
          // Breaking right after removing through the list stops iteration before the changed list
          // is read again.
          errors.remove(error);
          break;
        }
      }

    }

    boolean hasErr = errors == null || errors.size() == 0;
    hasErrors = !hasErr;
    this.result = hasErr ? DetectResult.PASS : DetectResult.FAIL;
  }

  void parseJson(String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      key = jsonObject.optString("key");
      name = jsonObject.optString("name");
      result = DetectResult.fromCode(jsonObject.optInt("successful"));
      JSONArray jsonArray = jsonObject.optJSONArray("errors");
      if (jsonArray != null && jsonArray.length() != 0) {
        errors = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
          String value = jsonArray.optString(i);
          errors.add(value);
        }
        // hasErrors is set only when the array is non-empty, so an item with no errors keeps false
        // even if it is marked FAIL.
        hasErrors = (result == DetectResult.FAIL);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
