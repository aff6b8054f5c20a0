/*
 * Declares empty view and user-actions interfaces for the welcome screen, extending the shared
 * Contract types.
 */
package com.cyvara.audiorecorder.voicerecorder.app.welcome;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;

public interface WelcomeContract {
	interface View extends Contract.View {

	}

	interface UserActionsListener extends Contract.UserActionsListener<View> {

	}
}
