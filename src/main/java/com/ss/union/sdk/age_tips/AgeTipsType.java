/*
 * Process-wide holder for the age-rating type, read once from the app's string resource
 * lg_age_tips_type. The value is fixed by the first getInstance call, and later calls ignore their
 * Context. Any lookup or parse failure yields -1, which isAgeTipsVisible treats as hidden.
 */
package com.ss.union.sdk.age_tips;

import android.content.Context;
import android.content.res.Resources;

import sdkcore.union.base.service.push.PushServiceHolder;

public class AgeTipsType {
    private static AgeTipsType instance;
    public int type;

    private AgeTipsType(Context context) {
        type = getIntFromResource(context, "lg_age_tips_type");
    }

    public static AgeTipsType getInstance(Context context) {
        if (instance == null) {
            synchronized (AgeTipsType.class) {
                if (instance == null) {
                    instance = new AgeTipsType(context);
                }
            }
        }
        return instance;
    }

    public boolean isAgeTipsVisible() {
        return type == 8 || type == 12 || type == 16;
    }

    private int getIntFromResource(Context context, String key) {
        int id = -1;
        try {
            Context appContext = context.getApplicationContext();
            Resources res = appContext.getResources();
            String packageName = appContext.getPackageName();
            id = getResourceId(res, packageName, key);
            // A missing resource gives id 0, and getString(0) throws, so that case ends in the
            // catch and returns -1. A non-numeric string fails in parseInt the same way.
            return Integer.parseInt(appContext.getString(id));
        } catch (Exception e) {
            PushServiceHolder.log("push switch parse error : " + e);
        }
        return -1;
    }

    private int getResourceId(Resources res, String packageName, String key) {
        if (res != null) {
            return res.getIdentifier(key, "string", packageName);
        }
        return 0;
    }
}
