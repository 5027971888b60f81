/*
 * Lists the checked modules, each pairing a lowercase string key with a display label, both
 * exposed through plain getters.
 */
package com.ss.union.sdk.debug.model;

public enum ModuleType {
  INIT("init", "初始化"),
  AD("ad", "广告"),
  APP_LOG("applog", "深度转化"),
  PRIVACY("privacy", "隐私弹窗"),
  ACCOUNT("account", "登录"),
  ;

  final String key;
  final String label;

  ModuleType(String key, String label) {
    this.key = key;
    this.label = label;
  }

  public String getKey() {
    return key;
  }

  public String getLabel() {
    return label;
  }
}
