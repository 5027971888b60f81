/*
 * Declares an empty package-private class that has no members and no behavior.
 */
package com.ss.union.sdk.debug.detection;

class DetectionPlaceholder {
}
