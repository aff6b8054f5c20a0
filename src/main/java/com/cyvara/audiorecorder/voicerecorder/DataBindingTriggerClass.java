/*
 * Empty class that only carries the data binding BindingBuildInfo annotation.
 */
package com.cyvara.audiorecorder.voicerecorder;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
