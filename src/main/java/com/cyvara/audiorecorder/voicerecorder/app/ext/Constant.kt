package com.cyvara.audiorecorder.voicerecorder.app.ext
