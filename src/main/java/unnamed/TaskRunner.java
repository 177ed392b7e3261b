/*
 * Runs one small job per instance: run() picks a branch by the integer id fixed at construction
 * and casts the stored target to the type that branch expects. Most branches make one call on
 * their target. The larger ones drive a list auto-scroll that reposts itself each frame, fit
 * date-picker columns to calendar bounds, hand pending live data over under a lock, and start an
 * asynchronous setting update. A failed future is rethrown on the main thread by posting a second
 * runner whose id falls to the default branch.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Runs one of several small tasks on its target, chosen by the task id given at construction. */
public final class TaskRunner implements Runnable {
   /**
    * Chooses the branch in run(); it is final, so one instance always does the same job.
    */
   private final int taskId;
   final Object target;

   @Override
   public final void run() {
      // Ids 0 through 19 have their own branches, and any other id, 20 included, reaches the
      // default branch, which expects an ExecutionException target.
      switch (this.taskId) {
         case 0:
            ((ViewDragController)this.target).setDragState(0);
            break;
         case 1:
            ListAutoScroller helper = (ListAutoScroller)this.target;
            if (!helper.animating) {
               break;
            }

            // A pending reset restarts the ramp at the current animation time, clears stopTime to
            // -1 so the ramp counts as running, and sets deltaTime to the start so the first frame
            // measures from there.
            if (helper.needsReset) {
               helper.needsReset = false;
               ScrollRamp startScroller = helper.scroller;
               long startTime = AnimationUtils.currentAnimationTimeMillis();
               startScroller.startTime = startTime;
               startScroller.stopTime = -1L;
               startScroller.deltaTime = startTime;
               startScroller.stopValue = 0.5F;
            }

            ScrollRamp scroller = ((ListAutoScroller)this.target).scroller;
            // Keeps scrolling while the ramp has not been stopped, or is still inside its
            // ramp-down window after stopTime, and the helper still wants to animate; otherwise
            // animating is cleared and no frame is posted.
            if ((scroller.stopTime <= 0L || scroller.stopTime + scroller.rampDownDuration >= AnimationUtils.currentAnimationTimeMillis()) && ((ListAutoScroller)this.target).shouldAnimate()) {
               helper = (ListAutoScroller)this.target;
               // The flag is cleared before sending, so the target view gets one synthetic
               // ACTION_CANCEL (action 3) per request, stamped with the current uptime as both
               // down and event time, and the event is recycled afterwards.
               if (helper.needsCancel) {
                  helper.needsCancel = false;
                  long eventTime = SystemClock.uptimeMillis();
                  MotionEvent cancel = MotionEvent.obtain(eventTime, eventTime, 3, 0.0F, 0.0F, 0);
                  helper.targetView.onTouchEvent(cancel);
                  cancel.recycle();
               }

               if (scroller.deltaTime == 0L) {
                  throw new RuntimeException("Cannot compute scroll delta before calling start()");
               }

               // deltaTime is moved to now before scrolling, so each frame scrolls only for the
               // time since the previous frame.
               long now = AnimationUtils.currentAnimationTimeMillis();
               float value = scroller.getValueAt(now);
               long lastDeltaTime = scroller.deltaTime;
               scroller.deltaTime = now;
               // Example: 16 ms since the last frame, ramp value 0.5 (factor 4 × 0.5 × 0.5 = 1)
               // and velocity 2 scroll 32 pixels, and the int cast truncates any fraction toward
               // zero.
               float velocity = scroller.targetVelocity;
               // elapsed time scaled by the eased ramp value (-4v^2 + 4v) and the target velocity
               ListScrolls.scrollListBy(((ListAutoScroller)this.target).listView, (int)((now - lastDeltaTime) * (-4.0F * value * value + value * 4.0F) * velocity));
               // Reposting itself on the next animation frame keeps the loop going until the
               // condition above fails.
               ViewAnimations.postOnAnimation(((ListAutoScroller)this.target).targetView, this);
               break;
            }

            ((ListAutoScroller)this.target).animating = false;
            break;
         case 2:
            ((RecyclerLayoutManager)this.target).requestLayout();
            break;
         case 3:
            SearchBar searchBar = (SearchBar)this.target;
            String query = searchBar.a.getText().toString();
            // The query field is written only when the text really differs, so an unchanged query
            // leaves it as it is.
            if (!TextUtils.equals(searchBar.c, query)) {
               searchBar.c = query;
            }
            break;
         case 4:
            SearchBar ownerBar = (SearchBar)((SearchBarCallback)this.target).owner;
            ownerBar.e = true;
            ownerBar.b.requestFocus();
            break;
         case 5:
            ((SearchBar)this.target).a.requestFocusFromTouch();
            ((SearchBar)this.target).a.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, ((SearchBar)this.target).a.getWidth(), ((SearchBar)this.target).a.getHeight(), 0));
            ((SearchBar)this.target).a.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, ((SearchBar)this.target).a.getWidth(), ((SearchBar)this.target).a.getHeight(), 0));
            break;
         case 6:
            Object pickerTarget = this.target;
            int[] columnIndices = new int[3];
            DatePicker picker = (DatePicker)pickerTarget;
            // The three column positions come from c, b and d; a negative position means that
            // column is not shown and the loop skips it.
            columnIndices[0] = picker.c;
            columnIndices[1] = picker.b;
            columnIndices[2] = picker.d;
            boolean atMinDate = true;
            boolean atMaxDate = true;

            // Walks from index 2 down to 0, so each field's limits depend on the fields already
            // processed.
            for(int index = 2; index >= 0; --index) {
               int columnIndex = columnIndices[index];
               if (columnIndex >= 0) {
                  int field = DatePicker.a[index];
                  ColumnPicker columnPicker = (ColumnPicker)pickerTarget;
                  ColumnRange column = columnPicker.getColumnAt(columnIndex);
                  boolean changed;
                  // While every field handled so far in g equals the one in e, this column's lower
                  // limit is e's value; after the first mismatch it widens to g's actual minimum.
                  // The upper limit follows f and the actual maximum in the same way.
                  if (atMinDate) {
                     changed = DatePicker.e(column, picker.e.get(field));
                  } else {
                     changed = DatePicker.e(column, picker.g.getActualMinimum(field));
                  }

                  if (atMaxDate) {
                     changed = changed | DatePicker.d(column, picker.f.get(field));
                  } else {
                     changed = changed | DatePicker.d(column, picker.g.getActualMaximum(field));
                  }

                  atMinDate &= picker.g.get(field) == picker.e.get(field);
                  atMaxDate &= picker.g.get(field) == picker.f.get(field);
                  // The results of e and d are or'ed, and the column is written back only if
                  // either one reports a change.
                  if (changed) {
                     columnPicker.setColumnAt(columnIndices[index], column);
                  }

                  int valueIndex = columnIndices[index];
                  int fieldValue = picker.g.get(field);
                  ColumnRange current = (ColumnRange)columnPicker.columns.get(valueIndex);
                  if (current.currentValue != fieldValue) {
                     current.currentValue = fieldValue;
                     RecyclingListView columnView = (VerticalGridView)columnPicker.columnViews.get(valueIndex);
                     if (columnView != null) {
                        // The grid position is relative to the column minimum, so value 5 with
                        // minValue 1 selects position 4.
                        columnView.selectPosition(fieldValue - ((ColumnRange)columnPicker.columns.get(valueIndex)).minValue);
                     }
                  }
               }
            }
            break;
         case 7:
            Object pending;
            // The pending value is taken and reset to NOT_SET under the lock, and setValue then
            // runs outside it, so a value posted after the swap is stored for a later run.
            synchronized(((LiveValue)this.target).dataLock) {
               pending = ((LiveValue)this.target).pendingData;
               ((LiveValue)this.target).pendingData = LiveValue.NOT_SET;
            }

            ((LiveValue)this.target).setValue(pending);
            break;
         case 8:
            ((ClientConnection)this.target).onConnected();
            break;
         case 9:
            ApiClient client = ((ClientConnection)((SignOutListener)this.target).connection).client;
            // The reason text is the client's class name followed by the fixed sign-out message.
            client.disconnect(String.valueOf(client.getClass().getName()).concat(" disconnecting because it was signed out."));
            break;
         case 10:
            Object settingCallback = ((ListenerHandle)this.target).callback;
            // Nothing is logged or reconnected while no callback is attached.
            if (settingCallback != null) {
               try {
                  OobeSession usageCallback = (OobeSession)settingCallback;
                  ClearcutEventLogger repository = usageCallback.repository;
                  ClearcutTaskRunner tracker = usageCallback.tracker;
                  ClearcutEventLogger.LOGGER.atInfo().withInjectedLogSite("com/google/android/tv/axel/clearcut/ClearcutLoggerImpl", "lambda$new$0", 53, "ClearcutLoggerImpl.java").log("Usage reporting setting has changed");
                  repository.connectLogger(tracker);
               } catch (RuntimeException e) {
                  throw e;
               }
            }
            break;
         case 11:
            ((StateNotifier)this.target).callback.onEvent(new StateChange(4));
            break;
         case 12:
            RetryScheduler scheduler = (RetryScheduler)this.target;
            // Schedules a RetryTask with id 2 to run 3000 ms (three seconds) later on the
            // scheduler's executor.
            scheduler.executor.schedule(new RetryTask(scheduler, 2), 3000L, TimeUnit.MILLISECONDS);
            break;
         case 13:
            ((DeferredAction)this.target).perform();
            break;
         case 14:
            Object updaterTarget = this.target;

            try {
               float sample;
               // A provider without a value is treated as 0, and any Throwable thrown while
               // reading or mapping also falls back to the mapping of 0.
               if (((FloatSample)((ValueUpdater)updaterTarget).provider.get()).hasValue()) {
                  sample = ((FloatSample)((ValueUpdater)updaterTarget).provider.get()).value;
               } else {
                  sample = 0.0F;
               }

               ((ValueUpdater)updaterTarget).output.set(((ValueUpdater)updaterTarget).mapper.apply(sample));
            } catch (Throwable e) {
               ValueUpdater updater = (ValueUpdater)updaterTarget;
               updater.output.set(updater.mapper.apply(0.0F));
            }
            break;
         case 15:
            ((BroadcastReceiver.PendingResult)this.target).finish();
            break;
         case 16:
            ((SettingWriter)this.target).save();
            break;
         case 17:
            ((SettingWriter)this.target).load();
            break;
         case 18:
            SettingWriter writer = (SettingWriter)this.target;
            // An empty value means no update is started.
            if (writer.value.equals("")) {
               break;
            }

            StorageContext context = writer.context;
            String key = writer.key;
            // The update runs on the context's background executor, and a FutureCallbackTask with
            // id 5 is attached on that same executor to handle the result.
            ListenableFuture update = DataStores.forContext(context).updateData(new KeyedTransform(key, 0), context.backgroundExecutor());
            update.addListener(new FutureCallbackTask(writer, update, 5), writer.context.backgroundExecutor());
            break;
         case 19:
            Object futureTarget = this.target;

            try {
               // Futures.getDone throws ExecutionException when the future failed; the cause is
               // then handed to a runner with id 20 posted to the main thread, whose default
               // branch rethrows it.
               Futures.getDone((Future)futureTarget);
            } catch (ExecutionException e) {
               MainThread.post(new TaskRunner(e, 20));
            }
            break;
         default:
            Object failure = this.target;
            throw new RuntimeException(((ExecutionException)failure).getCause());
      }

   }

   /**
    * Each constructor only stores the target and id; run() casts the target by id, so pairing a
    * target with an id meant for another type fails with ClassCastException when run() executes.
    */
   public TaskRunner(LiveValue liveValue, int taskId) {
      this.taskId = taskId;
      this.target = liveValue;
   }

   public TaskRunner(ClientConnection connection, int taskId) {
      this.taskId = taskId;
      this.target = connection;
   }

   public TaskRunner(ListenerHandle observer, int taskId) {
      this.taskId = taskId;
      this.target = observer;
   }

   public TaskRunner(StateNotifier notifier, int taskId) {
      this.taskId = taskId;
      this.target = notifier;
   }

   public TaskRunner(BroadcastReceiver.PendingResult pendingResult, int taskId) {
      this.taskId = taskId;
      this.target = pendingResult;
   }

   public TaskRunner(GridLayoutManager manager, int taskId) {
      this.taskId = taskId;
      this.target = manager;
   }

   public TaskRunner(SearchBar bar, int taskId) {
      this.taskId = taskId;
      this.target = bar;
   }

   public TaskRunner(DatePicker picker, int taskId) {
      this.taskId = taskId;
      this.target = picker;
   }

   public TaskRunner(RetryScheduler scheduler, int taskId) {
      this.taskId = taskId;
      this.target = scheduler;
   }

   public TaskRunner(DeferredAction action, int taskId) {
      this.taskId = taskId;
      this.target = action;
   }

   public TaskRunner(ValueUpdater updater, int taskId) {
      this.taskId = taskId;
      this.target = updater;
   }

   public TaskRunner(SettingWriter writer, int taskId) {
      this.taskId = taskId;
      this.target = writer;
   }

   public TaskRunner(ListenableFuture future, int taskId) {
      this.taskId = taskId;
      this.target = future;
   }

   public TaskRunner(SignOutListener listener, int taskId, byte[] unused1, byte[] unused2, byte[] unused3, byte[] unused4) {
      this.taskId = taskId;
      this.target = listener;
   }

   public TaskRunner(ExecutionException exception, int taskId) {
      this.taskId = taskId;
      this.target = exception;
   }

   public TaskRunner(ListAutoScroller scroller, int taskId) {
      this.taskId = taskId;
      this.target = scroller;
   }

   public TaskRunner(ViewDragController controller, int taskId) {
      this.taskId = taskId;
      this.target = controller;
   }

   public TaskRunner(SearchBarCallback callback, int taskId) {
      this.taskId = taskId;
      this.target = callback;
   }
}
