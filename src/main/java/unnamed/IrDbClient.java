/*
 * Builds and sends three unary calls to the IR database service: ListProfiles, FindDeviceConfig
 * and ListBrands. Each request carries auth options from authProvider. ListProfiles and
 * FindDeviceConfig also carry a DeviceProto made by toProto, while ListBrands carries a device
 * type number. Calls go out on a copy of the shared stub with a 20-second deadline. Each future is
 * handed to RpcLogger with a numeric rpc type and wrapped in a CancelableRpcWrapper with a
 * response converter and the caller's success and failure consumers. Method descriptors are built
 * on first use and cached in static fields of IrdbService under a class lock. Every request field
 * write follows the builder's needsCopy check and sets that field's presence bit in bitField0.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.CallOptions;

import java.util.function.Consumer;
import java.util.function.Function;

import java.util.concurrent.TimeUnit;

public final class IrDbClient implements IrDbCallFactory {

    public static final Logger logger = Logger.forName("com/google/android/tv/axel/irdb/impl/IrDbImpl");
    /**
     * The base stub, which has no deadline; withDeadline derives a per-call copy from it.
     */
    public final ServiceStub channel;
    /**
     * Queried again for every request and must yield an IdentifierProto, or the cast fails.
     */
    public final ObjectProvider authProvider;
    /**
     * Receives each call's outcome through the callback that RpcLogger attaches.
     */
    public final OobeEventListener reporter;

    @Override
    public final CancelableRpcWrapper createListProfilesCall(RemoteKey key, DeviceInfo deviceInfo, Consumer onRpcSuccess, Consumer onRpcFailure) {
        DeviceProto deviceProto = IrDbClient.toProto(deviceInfo);

        DeviceStatusBuilder rawRequest = ListProfilesRequest.DEFAULT_INSTANCE.newBuilder();
        // Maps the key's ordinal to a wire value after the minus one below: ordinal 0 sends 1,
        // ordinal 1 sends 2, ordinal 2 sends 3, and any other ordinal sends 0.
        int keyCode = 1;
        switch (key.ordinal()) {
            case 0: {
                keyCode = 2;
                break;
            }
            case 1: {
                keyCode = 3;
                break;
            }
            case 2: {
                keyCode = 4;
                break;
            }
        }
        // This needsCopy check comes before every write to the builder's instance in this class;
        // any new field write needs the same check in front of it.
        if (rawRequest.needsCopy) {
            rawRequest.copyOnWrite();
            rawRequest.needsCopy = false;
        }
        ListProfilesRequest request = (ListProfilesRequest) rawRequest.instance;
        request.key = keyCode - 1;
        // Bit 4 marks key as set, bit 1 marks device and bit 2 marks authOptions, so a complete
        // request has bitField0 equal to 7.
        request.bitField0 |= 4;
        if (rawRequest.needsCopy) {
            rawRequest.copyOnWrite();
            rawRequest.needsCopy = false;
        }
        ListProfilesRequest requestWithAuth = (ListProfilesRequest) rawRequest.instance;
        // getClass() is used only as a null check: a null deviceProto throws NullPointerException
        // here before anything is stored.
        deviceProto.getClass();
        requestWithAuth.device = deviceProto;
        requestWithAuth.bitField0 |= 1;
        IdentifierProto authOptions = (IdentifierProto) this.authProvider.get();
        if (rawRequest.needsCopy) {
            rawRequest.copyOnWrite();
            rawRequest.needsCopy = false;
        }
        ListProfilesRequest requestWithAuthOptions = (ListProfilesRequest) rawRequest.instance;
        authOptions.getClass();
        requestWithAuthOptions.authOptions = authOptions;
        requestWithAuthOptions.bitField0 |= 2;
        // Each command name found for VOLUME, POWER or INPUT becomes one UserDefinedKey entry with
        // key 1, 2 or 3 and the name as its value, appended in that order; a null name adds no
        // entry.
        String volume = deviceInfo.getCommandName(RemoteKey.VOLUME);
        if (volume != null) {
            DeviceStatusBuilder rawUserDefinedKey = UserDefinedKey.DEFAULT_INSTANCE.newBuilder();
            if (rawUserDefinedKey.needsCopy) {
                rawUserDefinedKey.copyOnWrite();
                rawUserDefinedKey.needsCopy = false;
            }
            UserDefinedKey userDefinedKey = (UserDefinedKey) rawUserDefinedKey.instance;
            userDefinedKey.key = 1;
            // In UserDefinedKey, bit 1 marks key and bit 2 marks value.
            userDefinedKey.bitField0 |= 1;
            if (rawUserDefinedKey.needsCopy) {
                rawUserDefinedKey.copyOnWrite();
                rawUserDefinedKey.needsCopy = false;
            }
            UserDefinedKey entryWithMetadata = (UserDefinedKey) rawUserDefinedKey.instance;
            entryWithMetadata.bitField0 |= 2;
            entryWithMetadata.value = volume;
            ListProfilesRequest.addUserDefinedKey(rawRequest, rawUserDefinedKey);
        }
        String power = deviceInfo.getCommandName(RemoteKey.POWER);
        if (power != null) {
            DeviceStatusBuilder rawUserDefinedKey = UserDefinedKey.DEFAULT_INSTANCE.newBuilder();
            if (rawUserDefinedKey.needsCopy) {
                rawUserDefinedKey.copyOnWrite();
                rawUserDefinedKey.needsCopy = false;
            }
            UserDefinedKey userDefinedKey = (UserDefinedKey) rawUserDefinedKey.instance;
            userDefinedKey.key = 2;
            userDefinedKey.bitField0 |= 1;
            if (rawUserDefinedKey.needsCopy) {
                rawUserDefinedKey.copyOnWrite();
                rawUserDefinedKey.needsCopy = false;
            }
            UserDefinedKey entryWithMetadata = (UserDefinedKey) rawUserDefinedKey.instance;
            entryWithMetadata.bitField0 |= 2;
            entryWithMetadata.value = power;
            ListProfilesRequest.addUserDefinedKey(rawRequest, rawUserDefinedKey);
        }
        String input = deviceInfo.getCommandName(RemoteKey.INPUT);
        if (input != null) {
            DeviceStatusBuilder rawUserDefinedKey = UserDefinedKey.DEFAULT_INSTANCE.newBuilder();
            if (rawUserDefinedKey.needsCopy) {
                rawUserDefinedKey.copyOnWrite();
                rawUserDefinedKey.needsCopy = false;
            }
            UserDefinedKey userDefinedKey = (UserDefinedKey) rawUserDefinedKey.instance;
            userDefinedKey.key = 3;
            userDefinedKey.bitField0 |= 1;
            if (rawUserDefinedKey.needsCopy) {
                rawUserDefinedKey.copyOnWrite();
                rawUserDefinedKey.needsCopy = false;
            }
            UserDefinedKey entryWithMetadata = (UserDefinedKey) rawUserDefinedKey.instance;
            entryWithMetadata.bitField0 |= 2;
            entryWithMetadata.value = input;
            ListProfilesRequest.addUserDefinedKey(rawRequest, rawUserDefinedKey);
        }
        // Built only after all user-defined keys are appended; this exact request is captured by
        // the converter below and given to each IrDbCursor.
        ListProfilesRequest request2 = (ListProfilesRequest) rawRequest.build();
        ServiceStub channelWithDeadline = this.withDeadline();
        Object channelCore = channelWithDeadline.rpcChannel;
        RpcMethod getListProfilesMethod = IrdbService.listProfilesMethod;
        // Double-checked lazy init: the unlocked read skips the lock once the descriptor is
        // cached, and the second read under the IrdbService class lock keeps two threads from each
        // building and storing one.
        if (getListProfilesMethod == null) {
            synchronized (IrdbService.class) {
                getListProfilesMethod = IrdbService.listProfilesMethod;
                if (getListProfilesMethod == null) {
                    RpcMethodBuilder descriptorBuilder = RpcMethod.newBuilder();
                    descriptorBuilder.type = RpcMethodType.UNARY;
                    descriptorBuilder.fullMethodName = RpcMethod.fullName("google.internal.home.cloud.irdb.v1.IrdbService", "ListProfiles");
                    descriptorBuilder.enableSampling();
                    descriptorBuilder.requestMarshaller = ProtoMarshallers.marshallerFor(ListProfilesRequest.DEFAULT_INSTANCE);
                    descriptorBuilder.responseMarshaller = ProtoMarshallers.marshallerFor(ListProfilesResponse.DEFAULT_INSTANCE);
                    getListProfilesMethod = descriptorBuilder.build();
                    IrdbService.listProfilesMethod = getListProfilesMethod;
                }
            }
        }
        CallOptions callOptions = channelWithDeadline.callOptions;
        ListenableFuture call = UnaryCalls.futureCall(((RpcChannel) channelCore).newCall(getListProfilesMethod, callOptions), request2);
        // Rpc type 3 makes RpcLogger name the call listProfiles and is the type reported to the
        // listener.
        RpcLogger.logCall(call, 3, this.reporter);
        // On success the converter turns the response into an IrDbCursor that holds this client,
        // the original request and the response.
        return new CancelableRpcWrapper(call, (Function<ListProfilesResponse, IrDbCursor>) response -> new IrDbCursor(this, request2, response), onRpcSuccess, onRpcFailure);
    }

    @Override
    public final CancelableRpcWrapper createFindDeviceConfigCall(final DeviceInfo deviceInfo, final Consumer onRpcSuccess, final Consumer onRpcFailure) {
        // Build the FindDeviceConfig request
        DeviceStatusBuilder requestBuilder = FindDeviceConfigRequest.DEFAULT_INSTANCE.newBuilder();
        // The device is converted before the builder is first written; only the fields present on
        // deviceInfo end up set.
        DeviceProto deviceProto = IrDbClient.toProto(deviceInfo);
        if (requestBuilder.needsCopy) {
            requestBuilder.copyOnWrite();
            requestBuilder.needsCopy = false;
        }
        FindDeviceConfigRequest httpRequest = (FindDeviceConfigRequest) requestBuilder.instance;
        // A null deviceProto or authOptions throws NullPointerException at these getClass() checks
        // before the request is sent.
        deviceProto.getClass();
        httpRequest.device = deviceProto;
        httpRequest.bitField0 |= 1;

        // Add authorization options
        IdentifierProto authOptions = (IdentifierProto) this.authProvider.get();
        if (requestBuilder.needsCopy) {
            requestBuilder.copyOnWrite();
            requestBuilder.needsCopy = false;
        }
        FindDeviceConfigRequest finalHttpRequest = (FindDeviceConfigRequest) requestBuilder.instance;
        authOptions.getClass();
        finalHttpRequest.authOptions = authOptions;
        finalHttpRequest.bitField0 |= 2;

        // Build the request
        FindDeviceConfigRequest request = (FindDeviceConfigRequest) requestBuilder.build();

        // Set the deadline and look up the method descriptor for the call
        ServiceStub channel = this.withDeadline();
        Object core = channel.rpcChannel;
        RpcMethod method = IrdbService.findDeviceConfigMethod;
        if (method == null) {
            synchronized (IrdbService.class) {
                method = IrdbService.findDeviceConfigMethod;
                if (method == null) {
                    RpcMethodBuilder descriptorBuilder = RpcMethod.newBuilder();
                    descriptorBuilder.type = RpcMethodType.UNARY;
                    descriptorBuilder.fullMethodName = RpcMethod.fullName("google.internal.home.cloud.irdb.v1.IrdbService", "FindDeviceConfig");
                    descriptorBuilder.enableSampling();
                    descriptorBuilder.requestMarshaller = ProtoMarshallers.marshallerFor(FindDeviceConfigRequest.DEFAULT_INSTANCE);
                    descriptorBuilder.responseMarshaller = ProtoMarshallers.marshallerFor(FindDeviceConfigResponse.DEFAULT_INSTANCE);
                    method = descriptorBuilder.build();
                    IrdbService.findDeviceConfigMethod = method;
                }
            }
        }
        CallOptions channelOptions = channel.callOptions;
        // The descriptor is resolved and cached in the same way as in createListProfilesCall.
        ListenableFuture call = UnaryCalls.futureCall(((RpcChannel) core).newCall(method, channelOptions), request);

        // Log the call's outcome and wrap it with a response converter
        RpcLogger.logCall(call, 5, this.reporter);
        // Rpc type 5, passed to RpcLogger.logCall above, matches no case there, so this call is
        // logged under the default name findConfig; WRAP_CURSOR converts the response.
        return new CancelableRpcWrapper(call, ConverterFunction.WRAP_CURSOR, onRpcSuccess, onRpcFailure);
    }

    @Override
    public final CancelableRpcWrapper createListBrandsCall(final DeviceType deviceType, final Consumer onRpcSuccess, final Consumer onRpcFailure) {
        // Build the request to list brands
        DeviceStatusBuilder requestBuilder = ListBrandsRequest.DEFAULT_INSTANCE.newBuilder();
        // The offset of one matches the device type value that toProto writes, so both requests
        // encode a given DeviceType as the same number.
        int deviceTypeValue = ClearcutEventLogger.toDeviceTypeNumber(deviceType) - 1;
        if (requestBuilder.needsCopy) {
            requestBuilder.copyOnWrite();
            requestBuilder.needsCopy = false;
        }
        ListBrandsRequest httpRequest = (ListBrandsRequest) requestBuilder.instance;
        httpRequest.deviceType = deviceTypeValue;
        httpRequest.bitField0 |= 1;

        // Add authorization options
        IdentifierProto authOptions = (IdentifierProto) this.authProvider.get();
        if (requestBuilder.needsCopy) {
            requestBuilder.copyOnWrite();
            requestBuilder.needsCopy = false;
        }
        ListBrandsRequest finalHttpRequest = (ListBrandsRequest) requestBuilder.instance;
        authOptions.getClass();
        finalHttpRequest.authOptions = authOptions;
        finalHttpRequest.bitField0 |= 2;

        // Build the request
        ListBrandsRequest request = (ListBrandsRequest) requestBuilder.build();

        // Set the deadline and look up the method descriptor for the call
        ServiceStub channel = this.withDeadline();
        Object core = channel.rpcChannel;
        // The descriptor is cached under the same IrdbService class lock as the other two methods.
        RpcMethod method = IrdbService.listBrandsMethod;
        if (method == null) {
            synchronized (IrdbService.class) {
                method = IrdbService.listBrandsMethod;
                if (method == null) {
                    RpcMethodBuilder descriptorBuilder = RpcMethod.newBuilder();
                    descriptorBuilder.type = RpcMethodType.UNARY;
                    descriptorBuilder.fullMethodName = RpcMethod.fullName("google.internal.home.cloud.irdb.v1.IrdbService", "ListBrands");
                    descriptorBuilder.enableSampling();
                    descriptorBuilder.requestMarshaller = ProtoMarshallers.marshallerFor(ListBrandsRequest.DEFAULT_INSTANCE);
                    descriptorBuilder.responseMarshaller = ProtoMarshallers.marshallerFor(ListBrandsResponse.DEFAULT_INSTANCE);
                    method = descriptorBuilder.build();
                    IrdbService.listBrandsMethod = method;
                }
            }
        }
        CallOptions channelOptions = channel.callOptions;
        ListenableFuture call = UnaryCalls.futureCall(((RpcChannel) core).newCall(method, channelOptions), request);

        // Log the call's outcome and wrap it with a response converter
        RpcLogger.logCall(call, 2, this.reporter);
        // Rpc type 2 makes RpcLogger name the call listBrands; TO_CODE_SET converts the response.
        return new CancelableRpcWrapper(call, ConverterFunction.TO_CODE_SET, onRpcSuccess, onRpcFailure);
    }

    // Helper method to create a new channel with a 20-second deadline
    private ServiceStub withDeadline() {
        // Called once per request, so each call's 20 seconds are counted from the moment its
        // request is sent, not from when the client was built.
        return this.channel.withDeadlineAfter(20L, TimeUnit.SECONDS);
    }

    // Helper method to convert a DeviceInfo object to a protocol buffer
    private static DeviceProto toProto(final DeviceInfo deviceInfo) {
        DeviceStatusBuilder builder = DeviceProto.DEFAULT_INSTANCE.newBuilder();

        // These locals only hold values inside the branches below; their initial values are never
        // written to the proto.
        int deviceType = 0;
        String deviceName = null;
        int volumeLevel = 0;
        String irSecurityKey = null;
        String macAddress = null;
        String deviceId = null;
        int audioOutput = 0;
        int inputSource = 0;

        // Each block below runs only when its getter returns non-null and sets its own presence
        // bit, so fields missing from deviceInfo stay unset with their bits clear.
        if (deviceInfo.getDeviceType() != null) {
            // The device type is stored as its EnumCodes value minus one, matching
            // createListBrandsCall.
            deviceType = ClearcutEventLogger.toDeviceTypeNumber(deviceInfo.getDeviceType()) - 1;
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            DeviceProto header = (DeviceProto) builder.instance;
            header.deviceType = deviceType;
            header.bitField0 |= 1;
        }

        if (deviceInfo.getName() != null) {
            deviceName = deviceInfo.getName();
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            DeviceProto header = (DeviceProto) builder.instance;
            deviceName.getClass();
            header.bitField0 |= 2;
            header.deviceName = deviceName;
        }

        if (deviceInfo.getPriority() != null) {
            // The non-null check comes before this assignment so the Integer can be unboxed
            // without a NullPointerException; the value goes into volumeLevel with bit 4.
            volumeLevel = deviceInfo.getPriority();
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            DeviceProto header = (DeviceProto) builder.instance;
            header.bitField0 |= 4;
            header.volumeLevel = volumeLevel;
        }

        if (deviceInfo.getManufacturerPnpId() != null) {
            // getManufacturerPnpId fills irSecurityKey with bit 8, getProductId fills macAddress
            // with bit 0x100, and getProductName fills deviceId with bit 0x20.
            irSecurityKey = deviceInfo.getManufacturerPnpId();
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            DeviceProto header = (DeviceProto) builder.instance;
            irSecurityKey.getClass();
            header.bitField0 |= 8;
            header.irSecurityKey = irSecurityKey;
        }

        if (deviceInfo.getProductId() != null) {
            macAddress = deviceInfo.getProductId();
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            DeviceProto header = (DeviceProto) builder.instance;
            macAddress.getClass();
            header.bitField0 |= 0x100;
            header.macAddress = macAddress;
        }

        if (deviceInfo.getProductName() != null) {
            deviceId = deviceInfo.getProductName();
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            DeviceProto header = (DeviceProto) builder.instance;
            deviceId.getClass();
            header.bitField0 |= 0x20;
            header.deviceId = deviceId;
        }

        if (deviceInfo.getModelYear() != null) {
            // getModelYear fills audioOutput with bit 0x10, getManufactureYear fills inputSource
            // with bit 0x40, and getManufactureWeek fills keyType with bit 0x80; with every getter
            // non-null, bitField0 ends as 0x1FF.
            audioOutput = deviceInfo.getModelYear();
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            DeviceProto header = (DeviceProto) builder.instance;
            header.bitField0 |= 0x10;
            header.audioOutput = audioOutput;
        }

        if (deviceInfo.getManufactureYear() != null) {
            inputSource = deviceInfo.getManufactureYear();
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            DeviceProto header = (DeviceProto) builder.instance;
            header.bitField0 |= 0x40;
            header.inputSource = inputSource;
        }

        if (deviceInfo.getManufactureWeek() != null) {
            int keyType = deviceInfo.getManufactureWeek();
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            DeviceProto header = (DeviceProto) builder.instance;
            header.bitField0 |= 0x80;
            header.keyType = keyType;
        }

        // Build the final protocol buffer
        return (DeviceProto) builder.build();
    }

    /**
     * Constructs an IrDbClient.
     *
     * @param channel The channel to use for rpcs.
     * @param authProvider The authorization information to use.
     */
    public IrDbClient(ServiceStub channel, ObjectProvider authProvider, OobeEventListener reporter) {
        this.channel = channel;
        this.authProvider = authProvider;
        this.reporter = reporter;
    }
}
