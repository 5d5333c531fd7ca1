/*
 * Checked exception that adds an integer code to the message and intent kept by its superclass.
 */
package app.dialog;

import android.content.Intent;

public class CodedIntentException extends IntentResolutionException {

    private final int errorCode;

    public CodedIntentException(int errorCode, String message, Intent intent) {
        super(message, intent);
        this.errorCode = errorCode;
    }

}
