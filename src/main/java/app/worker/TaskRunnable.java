/*
 * Runs one of several small jobs chosen by taskId, holding their inputs in three untyped fields
 * that each case casts to the types it needs. The jobs include a preset lookup in a Room database,
 * font and consumer callbacks, running a Callable and posting its result to a Handler, and
 * applying a fragment's final state. Others start and finish WorkManager work, track constrained
 * work, follow a fling frame by frame, complete a Task, report an error result and load a URL into
 * a WebView. Some jobs schedule follow-ups: case 2 posts a case 1 instance, the default case posts
 * a step to a Handler and case 9 reposts itself.
 */
package app.worker;

import app.compat.FontRequestHolder;

import execution.ConfigHolder;
import execution.ExecutionListener;
import execution.WorkerWrapper;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.futures.SettableFuture;

import dao.GrsCacheHolder;

import scrolling.FlingHelper;

import androidx.core.util.Consumer;

import app.ui.fragment.PresetDialogHolder;

import app.ui.nav.AppStepRunnable;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FinalStateApplier;
import androidx.fragment.app.ViewStateOperation;
import androidx.room.RoomSQLiteQuery;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;

import com.huawei.hms.support.api.ErrorResultImpl;
import com.huawei.hms.support.api.client.ResultCallback;

import tracking.WorkStore;

import com.google.android.gms.tasks.TaskCompletionSource;

import web.UrlLoader;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import com.google.common.util.concurrent.ListenableFuture;

public final class TaskRunnable
    implements Runnable
{

    /**
     * Any value outside 0 to 12 runs the default preset lookup.
     */
    public final int taskId;
    public final Object context;
    public final Object target;
    /**
     * If a payload field has the wrong type for the chosen case, run fails with
     * ClassCastException.
     */
    public final Object argument;

    @Override
    public final void run()
    {
        int i = taskId;
        // flag holds the default case's answer and flag1 holds case 4's success value.
        boolean flag = false;
        boolean flag1 = true;
        switch (i)
        {
        default:
            {
                PresetDialogHolder presetdialogholder = (PresetDialogHolder)context;
                GrsCacheHolder grscacheholder = presetdialogholder.database.getPresetDao();
                String s = (String)target;
                RoomSQLiteQuery sqlstatement = RoomSQLiteQuery.acquire("SELECT * FROM shadow_preset WHERE presetName = ?", 1);
                // A null name binds SQL NULL, which never matches under =, so the answer is false.
                if (s == null)
                {
                    sqlstatement.bindNull(1);
                } else
                {
                    sqlstatement.bindString(1, s);
                }
                Cursor cursor = grscacheholder.database.query(sqlstatement);
                try
                {
                    // Only the first column of the first row counts, with non-zero meaning true;
                    // no rows gives false.
                    if (cursor.moveToFirst() && cursor.getInt(0) != 0)
                    {
                        flag = true;
                    }
                }
                finally
                {
                    // Closing and releasing in finally returns the query object even when reading
                    // throws.
                    cursor.close();
                    sqlstatement.release();
                }
                // The answer is stored before the follow-up is posted, so the posted step sees it
                // already set.
                presetdialogholder.hasPreset = flag;
                ((Handler)argument).post(new AppStepRunnable(this, 23));
                return;
            }

        case 0: // '\0'
            {
                FontRequestHolder fontrequestholder = (FontRequestHolder)target;
                Typeface typeface = (Typeface)argument;
                ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback)fontrequestholder.callback;
                // With no callback registered, the typeface is dropped.
                if (callback != null)
                {
                    callback.onFontRetrieved(typeface);
                }
                return;
            }

        case 1: // '\001'
            ((Consumer)target).accept(argument);
            return;

        case 2: // '\002'
            {
                Object obj = null;
                try
                {
                    // Only Exception is caught; an Error thrown by the callable escapes and
                    // nothing is posted.
                    obj = ((Callable)target).call();
                }
                // a failed call hands null on
                catch (Exception exception) { }
                // The new instance takes this runnable as context, the consumer as target and the
                // result as argument, which matches what case 1 reads.
                Consumer resultconsumer = (Consumer)argument;
                // delivered through case 1 on the handler's thread
                ((Handler)context).post(new TaskRunnable(this, resultconsumer, obj, 1));
                return;
            }

        case 3: // '\003'
            {
                List list = (List)target;
                ViewStateOperation item = (ViewStateOperation)argument;
                // Removed and passed to applyFinalState only while still in the list, so running twice for
                // one item acts once.
                if (list.contains(item))
                {
                    list.remove(item);
                    FinalStateApplier.applyFinalState(item);
                }
                return;
            }

        case 4: // '\004'
            {
                // stays true when the future fails
                try
                {
                    // get blocks until the future completes. A cancelled future throws
                    // CancellationException out of run, and the listener is never told.
                    flag1 = (Boolean)((ListenableFuture)context).get();
                }
                catch (InterruptedException | ExecutionException exception) { }
                ((ExecutionListener)target).onExecuted((String)argument, flag1);
                return;
            }

        case 5: // '\005'
            {
                Object obj1 = argument;
                Object obj2 = context;
                // The worker starts only after the target future completes without error. Any
                // throwable from waiting or starting goes to the settable future, so its waiters
                // still finish.
                try
                {
                    ((ListenableFuture)target).get();
                    Logger logger = Logger.get();
                    String s1 = WorkerWrapper.TAG;
                    // After logging, startWork's future is stored on the wrapper before being set
                    // into the settable future.
                    logger.debug(s1, String.format("Starting work for %s", ((WorkerWrapper)obj2).workSpec.id));
                    ((WorkerWrapper)obj2).workerFuture = ((WorkerWrapper)obj2).worker.startWork();
                    ((SettableFuture)obj1).set(((WorkerWrapper)obj2).workerFuture);
                }
                catch (Throwable throwable)
                {
                    ((SettableFuture)obj1).setException(throwable);
                }
                return;
            }

        case 6: // '\006'
            {
                Object obj3 = argument;
                Object obj4 = context;
                try
                {
                    Exception exception1;
                    try
                    {
                        if (false)
                        {
                            throw (ExecutionException) null;
                        }
                        // get blocks for the worker's result; a null result is logged as a failure
                        // and no result is stored.
                        ListenableWorker.Result result = (ListenableWorker.Result)((SettableFuture)target).get();
                        if (result == null)
                        {
                            Logger logger1 = Logger.get();
                            String s2 = WorkerWrapper.TAG;
                            logger1.error(s2, String.format("%s returned a null result. Treating it as a failure.", ((WorkerWrapper)obj4).workSpec.id));
                            return;
                        }
                        Logger logger2 = Logger.get();
                        String s3 = WorkerWrapper.TAG;
                        logger2.debug(s3, String.format("%s returned a %s result.", ((WorkerWrapper)obj4).workSpec.id, result));
                        ((WorkerWrapper)obj4).result = result;
                        return;
                    }
                    catch (CancellationException cancellationexception)
                    {
                        // Cancellation is logged at info level, using the id taken from argument.
                        Logger.get().info(WorkerWrapper.TAG, String.format("%s was cancelled", (String)obj3), cancellationexception);
                        return;
                    }
                    catch (InterruptedException interruptedexception)
                    {
                        exception1 = interruptedexception;
                    }
                    catch (ExecutionException executionexception)
                    {
                        exception1 = executionexception;
                    }
                    // Interruption and execution failure share one error log. On every path, early
                    // returns included, the finally block runs cleanup.
                    Logger logger3 = Logger.get();
                    String s4 = WorkerWrapper.TAG;
                    logger3.error(s4, String.format("%s failed because it threw an exception/error", (String)obj3), exception1);
                }
                finally
                {
                    ((WorkerWrapper)obj4).cleanup();
                }
                return;
            }

        case 7: // '\007'
            {
                // A missing spec, or one without constraints, is ignored.
                WorkSpec workspecdata = ((WorkDatabase)target).workSpecDao().getWorkSpec((String)argument);
                if (workspecdata != null && workspecdata.hasConstraints())
                {
                    // The map, the list and the tracker update all change under one lock, so the
                    // tracker is handed the list as it stands after the add.
                    Object lock = ((WorkStore)context).lock;
                    synchronized (lock)
                    {
                        ((WorkStore)context).specsById.put((String)argument, workspecdata);
                        ((WorkStore)context).trackedSpecs.add(workspecdata);
                        ((WorkStore)context).tracker.update(((WorkStore)context).trackedSpecs);
                    }
                }
                return;
            }

        // Here context carries the runtime extras, passed along with the id from argument.
        case 8: // '\b'
            ((ConfigHolder)target).dispatcher.start((String)argument, (WorkerParameters.RuntimeExtras)context);
            return;

        case 9: // '\t'
            {
                View view = (View)argument;
                // A null view or a null scroller ends the job without reposting.
                if (view != null)
                {
                    // Once the scroller finishes, the job stops reposting itself and hands over to
                    // the behavior.
                    FlingHelper flinghelper = (FlingHelper)context;
                    OverScroller overscroller = flinghelper.scroller;
                    if (overscroller != null)
                    {
                        // computeScrollOffset advances the scroller and reports whether it is
                        // still moving.
                        boolean flag2 = overscroller.computeScrollOffset();
                        Object obj5 = target;
                        if (flag2)
                        {
                            // keep following the fling on the next frame
                            flinghelper.scrollTo((CoordinatorLayout)obj5, view, flinghelper.scroller.getCurrY());
                            // The same instance is reposted, so its fields carry over to the next
                            // frame.
                            ViewCompat.postOnAnimation(view, this);
                        } else
                        {
                            CoordinatorLayout coordinatorlayout = (CoordinatorLayout)obj5;
                            flinghelper.onFlingFinished(coordinatorlayout, view);
                        }
                    }
                }
                return;
            }

        case 10: // '\n'
            {
                // The callable's value, or its Exception, completes the task source; an Error is
                // not caught.
                Object obj6 = target;
                try
                {
                    ((TaskCompletionSource)obj6).setResult(((Callable)argument).call());
                }
                catch (Exception exception2)
                {
                    ((TaskCompletionSource)obj6).setException(exception2);
                }
                return;
            }

        case 11: // '\013'
            {
                ResultCallback resultcallback = (ResultCallback)target;
                ErrorResultImpl errorresultimpl = (ErrorResultImpl)context;
                // The error result is built from the holder's status code and the argument, then
                // handed to the callback on the current thread.
                resultcallback.onResult(errorresultimpl.errorResult(errorresultimpl.statusCode, (ErrorResultImpl)argument));
                return;
            }

        case 12: // '\f'
            // Loads the URL from argument into the WebView held in target.
            UrlLoader.load((WebView)target, (String)argument);
            return;
        }
    }

    /**
     * The payload order is context, target, argument.
     */
    public TaskRunnable(Object context, Object target, Object argument, int taskId)
    {
        this.taskId = taskId;
        this.context = context;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Takes target first and a String argument, so the same fields can be filled in a different
     * order; it sets all four just as the other constructor does.
     */
    public TaskRunnable(Object target, String argument, Object context, int taskId)
    {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
        this.context = context;
    }
}
