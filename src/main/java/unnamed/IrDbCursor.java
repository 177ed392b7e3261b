/*
 * IrCursor over the profiles of one ListProfilesResponse. next hands out profiles in order and
 * advances position, and getRemaining reports how many are left. submitFeedback sends a
 * SubmitFeedbackRequest for the request's device that names either the last profile handed out or
 * no profile. It is sent as a unary call on the owner's channel with a 300 second deadline, and
 * the call's future goes to RpcLogger.
 */
package unnamed;

import io.grpc.CallOptions;

import java.util.concurrent.TimeUnit;

final class IrDbCursor implements IrCursor {
    /**
     * Index of the next profile to return. It never exceeds the profile count, because next stops
     * advancing at the end.
     */
    private int position;
    private final IrDbClient owner;
    private final ListProfilesRequest profile;
    private final ListProfilesResponse profiles;

    public IrDbCursor(IrDbClient owner, ListProfilesRequest profile, ListProfilesResponse profiles) {
        this.position = 0;
        this.owner = owner;
        this.profile = profile;
        this.profiles = profiles;
    }

    @Override
    public final int getRemaining() {
        // For example, 5 profiles after 3 calls to next leaves 2.
        return this.profiles.profiles.size() - this.position;
    }

    @Override
    public final CommandArgs next() {
        if (this.position >= this.profiles.profiles.size()) {
            // Running out gives null rather than an exception, so callers must check the result.
            return null;
        }
        ListProfilesResponse profileHolder = this.profiles;
        int index = this.position;
        this.position = index + 1;
        return new IrProfile((ProfileProto) profileHolder.profiles.get(index));
    }

    @Override
    public final void submitFeedback(boolean z) {
        String id;
        // A positive result names the profile last returned by next, at position - 1. When no
        // profile has been returned, position is 0 and the id is "<CEC>". Example: after three
        // calls to next, position is 3 and the id is that of profile 2.
        if (z) {
            int i = this.position;
            if (i == 0) {
                id = "<CEC>";
            } else {
                id = ((ProfileProto) this.profiles.profiles.get(i - 1)).id;
            }
        } else {
            // A negative result sends no profile id and records an outcome instead.
            id = null;
        }
        IrDbClient client = this.owner;
        ListProfilesRequest request = this.profile;
        IrDbClient.logger.atFine().withInjectedLogSite("com/google/android/tv/axel/irdb/impl/IrDbImpl", "closeCursor", 119, "IrDbImpl.java").log("Submitting feedback for profile %s.", id == null ? "<none>" : id);
        DeviceStatusBuilder feedbackBuilder = SubmitFeedbackRequest.DEFAULT_INSTANCE.n();
        DeviceProto device = request.device;
        // A missing device in the request falls back to the default instance, so the getClass null
        // check below cannot fail on it.
        if (device == null) {
            device = DeviceProto.DEFAULT_INSTANCE;
        }
        if (feedbackBuilder.c) {
            feedbackBuilder.k();
            feedbackBuilder.c = false;
        }
        SubmitFeedbackRequest feedback = (SubmitFeedbackRequest) feedbackBuilder.b;
        device.getClass();
        feedback.device = device;
        feedback.bits = 1 | feedback.bits;
        IdentifierProto clientInfo = (IdentifierProto) client.authProvider.get();
        if (feedbackBuilder.c) {
            feedbackBuilder.k();
            feedbackBuilder.c = false;
        }
        SubmitFeedbackRequest feedback2 = (SubmitFeedbackRequest) feedbackBuilder.b;
        // getClass throws NullPointerException if the auth provider returned null.
        clientInfo.getClass();
        feedback2.clientInfo = clientInfo;
        feedback2.bits |= 8;
        // With no id the request carries the device type and outcome 1, with bits 32 and 16. With
        // an id it carries a ProfileSelection of device type and profile id, with bit 2.
        if (id == null) {
            int deviceType = IrdbService.Z(request.key);
            if (deviceType == 0) {
                // A 0 from IrdbService.Z is treated as 1 before the minus-one store, so 0 and 1 both end
                // up stored as 0, and 3 as 2.
                deviceType = 1;
            }
            feedback2.deviceType = deviceType - 1;
            int bits = feedback2.bits | 32;
            feedback2.bits = bits;
            feedback2.outcome = 1;
            feedback2.bits = bits | 16;
        } else {
            DeviceStatusBuilder selectionBuilder = ProfileSelection.DEFAULT_INSTANCE.n();
            int deviceType = IrdbService.Z(request.key);
            if (deviceType == 0) {
                deviceType = 1;
            }
            int i = deviceType - 1;
            if (selectionBuilder.c) {
                selectionBuilder.k();
                selectionBuilder.c = false;
            }
            ProfileSelection selection = (ProfileSelection) selectionBuilder.b;
            selection.deviceType = i;
            selection.bits = 1 | selection.bits | 2;
            selection.profileId = id;
            if (feedbackBuilder.c) {
                feedbackBuilder.k();
                feedbackBuilder.c = false;
            }
            SubmitFeedbackRequest feedback3 = (SubmitFeedbackRequest) feedbackBuilder.b;
            ProfileSelection builtSelection = (ProfileSelection) selectionBuilder.h();
            builtSelection.getClass();
            feedback3.selection = builtSelection;
            feedback3.bits |= 2;
        }
        ServiceStub stub = client.channel.withDeadlineAfter(300L, TimeUnit.SECONDS);
        SubmitFeedbackRequest feedbackRequest = (SubmitFeedbackRequest) feedbackBuilder.h();
        Object channel = stub.rpcChannel;
        // The SubmitFeedback method descriptor is created once and cached.
        RpcMethod method = IrdbService.submitFeedbackMethod;
        // The field is checked first without a lock and again inside the lock on
        // IrdbService.class, so only one thread builds and stores the descriptor.
        if (method == null) {
            synchronized (IrdbService.class) {
                method = IrdbService.submitFeedbackMethod;
                if (method == null) {
                    RpcMethodBuilder methodBuilder = RpcMethod.newBuilder();
                    methodBuilder.type = RpcMethodType.UNARY;
                    methodBuilder.fullMethodName = RpcMethod.fullName("google.internal.home.cloud.irdb.v1.IrdbService", "SubmitFeedback");
                    methodBuilder.enableSampling();
                    methodBuilder.requestMarshaller = ProtoMarshallers.marshallerFor(SubmitFeedbackRequest.DEFAULT_INSTANCE);
                    methodBuilder.responseMarshaller = ProtoMarshallers.marshallerFor(SubmitFeedbackResponse.DEFAULT_INSTANCE);
                    method = methodBuilder.build();
                    IrdbService.submitFeedbackMethod = method;
                }
            }
        }
        CallOptions callOptions = stub.callOptions;
        // The call's future is not awaited here, so submitFeedback returns without waiting for the
        // server.
        RpcLogger.logCall(UnaryCalls.futureCall(((RpcChannel) channel).newCall(method, callOptions), feedbackRequest), 4, client.reporter);
    }
}
