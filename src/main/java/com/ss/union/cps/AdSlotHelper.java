/*
 * Rewrites an AdSlot's code id by reflection. It walks the slot's class and each superclass up to,
 * but not including, Object, and checks every declared field.
 */
package com.ss.union.cps;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * AdSlot offers no setter for its code id once built, so the id is changed in place: every String
 * instance field of the slot that holds the old id gets the new one.
 */
class AdSlotHelper {

    static void replaceCodeId(AdSlot adSlot, String oldCodeId, String newCodeId) {
        for (Class<?> c = adSlot.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only instance String fields are candidates. A field is replaced only when it
                // equals the old id exactly, so every field holding that text changes and other
                // strings stay as they are.
                if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (oldCodeId.equals(field.get(adSlot))) {
                        field.set(adSlot, newCodeId);
                    }
                } catch (Exception e) {
                    // A field that cannot be read or written is logged and skipped, so the
                    // remaining fields are still tried. A null oldCodeId also lands here for every
                    // field, and nothing changes.
                    CpsLogger.logDebugException("AdSlotHelper", "替换广告位id失败: " + field.getName(), e);
                }
            }
        }
    }
}
