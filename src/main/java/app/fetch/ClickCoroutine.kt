/*
 * Suspending extension that hands a nullable Uri and InputEvent to the wrapper's delegate.
 */
package app.fetch

import android.net.Uri
import android.view.InputEvent

internal suspend fun ApiWrapper.ClickCoroutine(uri: Uri?, event: InputEvent?) {
    delegate.x(uri, event)
}
