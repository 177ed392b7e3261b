/*
 * Runnable that carries up to three objects and an int kind, and on run casts the objects back and
 * performs the action that kind selects. Kind 0 hands a DeferredConsumer and its DeferredValue to
 * CommonOps.execute with an Executor, 1 unregisters a broadcast receiver at most once, 2 logs the
 * outcome of a finished future and finishes a broadcast's PendingResult, 3 starts a forwarded
 * call, 4 closes a forwarded listener, and any other kind updates a channel's picker and state.
 * The caller passes the kind, so it must match the slot layout the chosen constructor writes, or
 * run throws ClassCastException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredTask implements Runnable {
    /**
     * Values 0 to 4 have their own branch; every other value, negative ones included, takes the
     * channel-update branch.
     */
    private final int kind;

    /**
     * Constructors fill the slots in different orders; for example the receiver constructor puts
     * the receiver in first and the AtomicBoolean in third, and run reads each kind with that
     * layout.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTask(DeferredConsumer consumer, DeferredValue value, Executor executor, int paramArgs) {
        this.kind = paramArgs;
        this.first = consumer;
        this.second = value;
        this.third = executor;
    }

    public DeferredTask(AtomicBoolean atomicBoolean, Context context, BroadcastReceiver broadcastReceiver, int paramArgs) {
        this.kind = paramArgs;
        this.third = atomicBoolean;
        this.second = context;
        this.first = broadcastReceiver;
    }

    public DeferredTask(ListenableFuture future, String str, BroadcastReceiver.PendingResult pendingResult, int paramArgs) {
        this.kind = paramArgs;

        this.second = future;
        this.third = str;
        this.first = pendingResult;
    }

    public DeferredTask(ListenerForwarder forwarder, CallStatus status, CallHeaders headers, int paramArgs) {
        this.kind = paramArgs;
        this.third = forwarder;
        this.second = status;
        this.first = headers;
    }

    public DeferredTask(CallForwarder forwarder, CommonOps listener, CallHeaders headers, int paramArgs, byte[] paramArgs2, byte[] paramArgs3, byte[] paramArgs4) {
        this.kind = paramArgs;
        this.third = forwarder;
        this.first = listener;
        this.second = headers;
    }

    public DeferredTask(BalancerHelper helper, PickerSnapshot picker, ConnState state, int paramArgs) {
        this.kind = paramArgs;
        this.third = helper;
        this.second = picker;
        this.first = state;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // CommonOps.execute receives a DispatchTask of kind 0, whose run calls consume
                // with the value, together with the executor kept in third.
                CommonOps.execute(
                        new DispatchTask((DeferredConsumer) this.first, (DeferredValue) this.second, 0),
                        (Executor) this.third);
                return;
            }
            case 1: {
                int unusedToken = ReceiverSupport.token;
                // Unregister only once, even if several paths race to do it.
                if (((AtomicBoolean) this.third).compareAndSet(false, true)) {
                    BroadcastReceiver receiver = (BroadcastReceiver) this.first;
                    ((Context) this.second).unregisterReceiver(receiver);
                }
                return;
            }
            case 2: {
                Future future = (Future) this.second;
                Object obj = this.third;

                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.first;
                try {
                    // Futures.getDone does not wait: it throws IllegalStateException if the future
                    // is not done, so this task must run after completion. A failed future
                    // surfaces as ExecutionException and is logged; other exceptions, such as
                    // CancellationException, propagate.
                    Futures.getDone(future);
                    // String.valueOf turns a null name into the text null; only an empty name
                    // leaves the message without a suffix.
                    String valueOf2 = String.valueOf((String) obj);
                    Log.i("PhenotypeBackgroundRecv",
                            valueOf2.length() != 0
                                    ? "Successfully updated snapshot for "
                                            .concat(valueOf2)
                                    : new String(
                                            "Successfully updated snapshot for "));
                } catch (ExecutionException e) {
                    Object obj2 = this.third;
                    String str = "Failed to update local snapshot for ";
                    String valueOf = String.valueOf((String) obj2);
                    if (valueOf.length() != 0) {
                        str = str.concat(valueOf);
                    }
                    Log.w("PhenotypeBackgroundRecv", str, e);
                } finally {
                    // Runs on success, failure and any escaping exception, so the broadcast is
                    // released whenever this task runs.
                    pendingResult.finish();
                }
                return;
            }
            case 3: {
                CallForwarder forwarder = (CallForwarder) this.third;
                ForwardedCall call = forwarder.delegate;
                Object listener = this.first;
                CallHeaders headers = (CallHeaders) this.second;
                call.start((CommonOps) listener, headers);
                return;
            }
            case 4: {
                ListenerForwarder forwarder = (ListenerForwarder) this.third;
                forwarder.listener.onClose(
                        (CallStatus) this.second,
                        (CallHeaders) this.first);
                return;
            }
            default: {
                BalancerHelper helper = (BalancerHelper) this.third;
                ChannelCore state = helper.channel;
                // A helper that is no longer the channel's active one is stale, so its picker and
                // state are dropped.
                if (helper == state.activeHelper) {
                    helper.channel.updatePicker(
                            (PickerSnapshot) this.second);
                    Object obj = this.first;
                    // On SHUTDOWN the picker is still installed, but nothing is logged and the
                    // state manager is left unchanged.
                    if (obj != ConnState.SHUTDOWN) {
                        helper.channel.channelLogger.log(2, "Entering {0} state with picker: {1}",
                                obj, this.second);
                        ((BalancerHelper) this.third).channel.stateManager
                                .setState((ConnState) this.first);
                    }
                    return;
                }
                return;
            }
        }
    }
}
