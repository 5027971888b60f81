/*
 * Stores SDK parameters as ItemIds by key; the parameter list page reads getParams to fill its
 * adapter.
 */
package com.ss.union.sdk.debug.detection.api;

import com.ss.union.sdk.debug.report.ItemIds;

import java.util.List;

public interface DetectionParamStore {
    ItemIds getParam(String key);

    void saveParam(String key, String value);

    List<ItemIds> getParams();
}
