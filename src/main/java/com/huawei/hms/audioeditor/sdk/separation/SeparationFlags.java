/*
 * Holds one public constant Boolean flag whose value is fixed at false.
 */
package com.huawei.hms.audioeditor.sdk.separation;

public final class SeparationFlags {

    public static final Boolean disabled = false;
}
