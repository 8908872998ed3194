/*
 * Suspending extension that passes a possibly null Uri straight to the wrapper's delegate.
 */
package app.fetch

import android.net.Uri

suspend fun ApiWrapper.UriCoroutine(uri: Uri?) {
    delegate.y(uri)
}
