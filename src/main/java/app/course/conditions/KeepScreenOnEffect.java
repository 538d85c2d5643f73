/*
 * Clears FLAG_KEEP_SCREEN_ON from the given window when a Compose disposable effect is disposed.
 * The window may be null, in which case dispose does nothing.
 */
package app.course.conditions;

import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectResult;

public final class KeepScreenOnEffect implements DisposableEffectResult {

    public final Window window;

    public KeepScreenOnEffect(Window window) {
        this.window = window;
    }

    @Override
    public final void dispose() {
        if (this.window != null) {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
