/*
 * Abstract checked exception carrying a message and an Intent; subclasses such as
 * CodedIntentException add detail.
 */
package app.dialog;

import android.content.Intent;

public abstract class IntentResolutionException extends Exception {

    private final Intent resolutionIntent;

    public IntentResolutionException(String message, Intent intent) {
        super(message);
        this.resolutionIntent = intent;
    }

}
