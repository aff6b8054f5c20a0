// Base contract of the app's screens: every view and presenter member is optional.
package com.cyvara.audiorecorder.voicerecorder.app;

public interface Contract {

    interface View {
        default void showProgress() {
        }

        default void hideProgress() {
        }

        default void showError(int resId) {
        }

        default void showMessage(int resId) {
        }

        default void onNoOp() {
        }
    }

    interface UserActionsListener<T extends View> {
        default void bindView(T view) {
        }

        default void unbindView() {
        }

        /**
         * attachView and detachView only forward to bindView and unbindView, so a presenter
         * overrides the bind pair and both naming styles work; overriding attachView without
         * calling bindView skips it.
         */
        default void attachView(T view) {
            bindView(view);
        }

        default void detachView() {
            unbindView();
        }
    }
}
