/*
 * Packs four untyped arguments and an integer task code into one Runnable, so several unrelated
 * background jobs share a single class. run() casts the arguments back according to taskType. Code
 * 0 scores a tapped view with an on-device model and records the result. Code 1 looks up a
 * transport backend and schedules an event. Code 2 forwards its arguments unchanged. Any other
 * code renames a saved preset in a database transaction and then posts a follow-up to a Handler.
 * Callers must pass arguments in the order the chosen branch casts them, or run() throws a
 * ClassCastException.
 */
package app.dispatch

import android.os.Handler
import backend.TransportBackend
import app.vungle.service.TaskCallback
import com.facebook.appevents.lpt6_2
import com.facebook.internal.o_2
import com.vungle.ads.internal.downloader.lpt1_2
import com.vungle.ads.internal.load.com1_2
import com.vungle.ads.internal.load.com4_2
import drop.shadow.dropshadow.activity.ImageEditorActivity
import app.ui.nav.SaveImageRunnable
import executor.TaskExecutor
import java.io.File
import ml.ModelRunner
import ml.ModelTask
import org.json.JSONObject
import editor.preset.NewPreset
import safety.CrashGuard
import scheduling.ScheduleRunnable
import app.vungle.service.ServiceRegistry
import storage.Database
import storage.StatementPool
import transport.RouteSelector
import transport.TransportContext

class DispatchRunnable : Runnable {
    /**
     * The type and meaning of each argument slot depend on taskType, and the slots are read only
     * in run().
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val taskType: Int

    /**
     * Stores the values without checking them against taskType, so a mismatch shows up only when
     * run() casts.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        taskType: Int
    ) : super() {
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.taskType = taskType
    }

    /**
     * Builds a code 0 task, putting pathId in the third slot and listener in the fourth, which is
     * the order branch 0 reads them back in.
     */
    constructor (viewData: JSONObject, buttonText: String, listener: EditorHolder, pathId: String) : this(
        viewData,
        buttonText,
        pathId,
        listener,
        0
    )

    override fun run() {
        when (this.taskType) {
            0 -> {
                val viewData = this.firstArg as JSONObject
                val buttonText = this.secondArg as String
                val listener = this.fourthArg as EditorHolder
                val pathId = this.thirdArg as String
                // The whole prediction is skipped while CrashGuard reports EditorHolder as
                // blocked.
                if (!CrashGuard.isBlocked(EditorHolder::class.java)) {
                    try {
                        val appName =
                            o_2.class_(com.facebook.b_2.do_())
                                .toLowerCase()
                        val dense = FeatureExtractor.denseFeatures(appName, viewData)
                        val textFeature =
                            FeatureExtractor.textFeature(buttonText, listener.screenName, appName)
                        // A null dense vector ends the branch with no prediction and no record.
                        if (dense != null) {
                            val predictions = ModelRunner.predict(
                                ModelTask.MTML_APP_EVENT_PREDICTION,
                                arrayOf(dense),
                                arrayOf(textFeature)
                            )
                            if (predictions != null) {
                                // Only the first result is read, matching the single feature row
                                // submitted.
                                val predictedEvent = predictions[0]
                                // Every non-null prediction is recorded under pathId, including
                                // "other"; only other labels reach the next call.
                                PredictionHistory.record(pathId, predictedEvent)
                                if (predictedEvent != "other") {
                                    lpt6_2.default_(predictedEvent, buttonText, dense)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                        // prediction failures are ignored
                    } catch (t: Throwable) {
                        // Errors that are not Exceptions go to CrashGuard instead of being
                        // dropped.
                        CrashGuard.handle(EditorHolder::class.java, t)
                    }
                }
            }
            1 -> {
                val scheduler = this.firstArg as ServiceRegistry
                val transportContext = this.secondArg as TransportContext
                val callback = this.thirdArg as TaskCallback
                val mHTTPRequest = this.fourthArg as RouteSelector

                try {
                    // The backend is chosen by the name carried in the transport context.
                    val backend = scheduler.creator.backendFor(transportContext.backendName)
                    if (backend == null) {
                        val format =
                            String.format("Transport backend '%s' is not registered", transportContext.backendName)
                        ServiceRegistry.LOGGER
                            .warning(format)
                        // An unregistered backend is reported to the callback as an
                        // IllegalArgumentException rather than thrown.
                        callback.onScheduled(IllegalArgumentException(format))
                    } else {
                        (scheduler.resultSink as TaskExecutor).submit(
                            ScheduleRunnable(
                                scheduler,
                                transportContext,
                                (backend as TransportBackend).decorate(mHTTPRequest),
                                0
                            )
                        )
                        // Success is reported once the work is submitted, not after it has run.
                        callback.onScheduled(null)
                    }
                } catch (e: Exception) {
                    // Exceptions from lookup, decoration or submission are logged and handed to
                    // the callback instead of propagating.
                    ServiceRegistry.LOGGER
                        .warning("Error scheduling event " + e.message)
                    callback.onScheduled(e)
                }

            }
            2 -> {
                // The casts are nullable, so nulls pass through; a non-null value of the wrong
                // type still throws.
                com1_2.if_(
                    this.firstArg as File?,
                    this.secondArg as com1_2?,
                    this.thirdArg as lpt1_2?,
                    this.fourthArg as com4_2?
                )
            }
            else -> {
                // Reached for every taskType other than 0, 1 or 2.
                val imageEditorActivity = this.firstArg as ImageEditorActivity
                val newName = this.secondArg as String?
                val preset = this.thirdArg as NewPreset
                val handler = this.fourthArg as Handler
                val presetDao = imageEditorActivity.presetDatabase.presetDao()
                val presetName = preset.presetName
                // runs the update statement inside a transaction
                val statement = (presetDao.updateStatement as StatementPool).acquire()
                (presetDao.database as Database).beginTransaction()
                // setTransactionSuccessful follows executeUpdateDelete, so a failed update skips
                // it, while the finally block still ends the transaction and returns the statement
                // to the pool.
                try {
                    // Parameter 1 takes the new name and parameter 2 the current preset name, and
                    // a null in either is bound as SQL NULL.
                    if (newName == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindString(1, newName)
                    }
                    if (presetName == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindString(2, presetName)
                    }
                    statement.executeUpdateDelete()
                    (presetDao.database as Database).setTransactionSuccessful()
                } finally {
                    (presetDao.database as Database).endTransaction()
                    (presetDao.updateStatement as StatementPool).release(statement)
                }
                // Runs only after the update finishes; if the update throws, the exception leaves
                // run() and nothing is posted.
                handler.post(SaveImageRunnable(imageEditorActivity, 1))
            }
        }
    }
}
