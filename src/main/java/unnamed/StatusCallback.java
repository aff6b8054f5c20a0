/*
 * Reports the stages of an operation: start, success, or failure with an int result code.
 */
package unnamed;

public interface StatusCallback {

    void onStart();

    void onSuccess();

    void onFailure(int result);
}
