/*
 * Callback that receives the adapter position of a clicked tool row.
 */
package com.cyvara.audiorecorder.voicerecorder.app.record;

interface OnItemClick {
    void onItemClick(int position);
}
