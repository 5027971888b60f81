/*
 * Resolves resource ids by type and name through Resources.getIdentifier in the package of
 * AppContext's context. Styleable arrays and indices cannot be found that way, so they are read by
 * reflection from the app's generated R class. The many id getters all end in getIdentifier with a
 * fixed or given type.
 */
package com.ss.union.gamecommon.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.lang.reflect.Field;

import core.game.base.util.app.AppContext;

/**
 * Looks resources up by name in the app's own package, so the SDK's code needs no compiled R.
 * A name that is not found gives id 0 (and an empty string for {@link #getString}).
 */
public class ResourceHelper {
    private static final String TAG = "ResourceHelper";
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile ResourceHelper instance;

    private ResourceHelper() {
    }

    public static ResourceHelper getInstance() {
        if (instance == null) {
            synchronized (ResourceHelper.class) {
                if (instance == null) {
                    instance = new ResourceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Read on every call, so lookups give 0 until AppContext.init has run.
     */
    private Context context() {
        return AppContext.getContext();
    }

    /**
     * Id of the resource of the given type ("id", "layout", "drawable", "string", ...) and name.
     */
    public int getIdentifier(String type, String name) {
        Context context = context();
        if (context == null || name == null) {
            return 0;
        }
        Resources resources = context.getResources();
        // Searched in the app's own package, so the SDK's resources must be merged into the app
        // for any name to be found.
        int id = resources.getIdentifier(name, type, context.getPackageName());
        if (id == 0) {
            Log.w(TAG, "no " + type + " named " + name);
        }
        return id;
    }

    /**
     * Same result as getIdentifier.
     */
    public int getResourceId(String type, String name) {
        return getIdentifier(type, name);
    }

    public int getId(String type, String name) {
        return getIdentifier(type, name);
    }

    public int getResId(String type, String name) {
        return getIdentifier(type, name);
    }

    /**
     * Same as getLayout: both fix the type to "layout".
     */
    public int getLayoutId(String name) {
        return getIdentifier("layout", name);
    }

    public int getLayout(String name) {
        return getIdentifier("layout", name);
    }

    /**
     * getDrawableId, getDrawable and getImage all fix the type to "drawable".
     */
    public int getDrawableId(String name) {
        return getIdentifier("drawable", name);
    }

    public int getDrawable(String name) {
        return getIdentifier("drawable", name);
    }

    public int getImage(String name) {
        return getIdentifier("drawable", name);
    }

    /**
     * The text of the string resource of that name, or "" when there is none.
     */
    public String getString(String name) {
        int id = getIdentifier("string", name);
        if (id == 0) {
            return "";
        }
        // context() is not null here, because getIdentifier returned a non-zero id.
        return context().getString(id);
    }

    /**
     * The attribute array of a styleable (e.g. "FeedbackHeaderView"); such arrays exist only in the
     * app's generated R class, so it is read from there.
     */
    public int[] getStyleable(String type, String name) {
        Object value = readRField(type, name);
        // A missing field or one of another type gives an empty array, never null.
        return value instanceof int[] ? (int[]) value : new int[0];
    }

    /**
     * The index of one attribute in its styleable array (e.g. "FeedbackHeaderView_titleText").
     */
    public int getStyleableIndex(String type, String name) {
        Object value = readRField(type, name);
        return value instanceof Integer ? (Integer) value : 0;
    }

    private Object readRField(String type, String name) {
        Context context = context();
        if (context == null) {
            return null;
        }
        try {
            // For package com.example.game and type "styleable" this loads
            // com.example.game.R$styleable.
            Class<?> clazz = Class.forName(context.getPackageName() + ".R$" + type);
            Field field = clazz.getField(name);
            // R fields are static, so no instance is passed.
            return field.get(null);
        } catch (Exception e) {
            Log.w(TAG, "no " + type + " named " + name);
            return null;
        }
    }
}
