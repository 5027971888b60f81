/*
 * Resolves a server path to a full address once, in the constructor, through ApiPath.toUrl;
 * toString returns that fixed result every time.
 */
package com.ss.union.gamecommon.util;

import app.config.ApiPath;

/**
 * The full address of a server path: the configured server address in front of the path; a full
 * address is kept as it is.
 */
public class UrlBuilder {
    private final String url;

    public UrlBuilder(String path) {
        this.url = ApiPath.toUrl(path);
    }

    @Override
    public String toString() {
        return url;
    }
}
