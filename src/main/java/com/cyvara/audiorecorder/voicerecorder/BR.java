/*
 * Empty class; it declares no fields, ids or methods.
 */
package com.cyvara.audiorecorder.voicerecorder;

public class BR {
}
