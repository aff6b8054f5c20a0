package com.cyvara.audiorecorder.voicerecorder.util
