/*
 * Builds a fresh object or value on every get() call, picking the recipe by the kind fixed at
 * construction and taking its input from one wrapped provider. Most kinds wrap that input in a new
 * instance. Kind 1 returns a stored StartupConfigurations or a fallback. Kind 3 computes an
 * attestation flag from the Context's resources, package features and API level. Kind 7 assembles
 * an IdentifierProto from an SslSocketFactoryHolder's two fields through the message builder.
 * Nothing is cached, so each call repeats the provider lookup.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Random;

/**
 * kind selects what get() builds. Cases that read ValueHolder.value need the provider to be a
 * ValueHolder; the rest call get().
 */
public final class FeatureFactory implements ObjectProvider {
  /**
   * Fixed for the object's lifetime; 0 to 8 select a case, and every other value, negatives
   * included, falls to the default case.
   */
  private final int kind;
  /**
   * Kinds 1, 3, 4, 6 and the default cast this to ValueHolder, so any other provider type makes
   * them throw ClassCastException.
   */
  private final ObjectProvider provider;

  public FeatureFactory(ObjectProvider provider, int kindSpecifierId) {
    this.kind = kindSpecifierId;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    int i = kind;
    // Only kind 3 changes this flag; it is returned boxed as a Boolean.
    boolean result = true;
    switch (i) {
      case 0: {
        // Kinds 0, 2, 5, 7 and 8 call provider.get() on every call, so the provider decides
        // whether the input is shared or new.
        RemoteKeyState registry = (RemoteKeyState) this.provider.get();
        return new LifecycleTracker(registry);
      }
      case 1: {
        // The holder's value is read directly, without calling get(), and cast to OptionalValue.
        OptionalValue holder = (OptionalValue) ((ValueHolder) this.provider).value;
        // The same singleton fills both optional slots of the fallback.
        AbsentValue absent = AbsentValue.INSTANCE;
        // With nothing present, the fallback is enabled, with both optional providers absent.
        return (StartupConfigurations) holder.or(new StartupConfigurations(absent, absent));
      }
      case 2: {
        Random random = (Random) this.provider.get();
        return new RandomSeedState(random);
      }
      case 3: {
        Context context = (Context) ((ValueHolder) this.provider).value;
        // Attestation counts as on only if the resource flag is set, the device_id_attestation
        // feature is declared, and the API level is at least 31. Each failed check logs its reason
        // and returns false.
        if (!context.getResources().getBoolean(2131034115)) {
          ResourceOverlayModuleLogs.resourceOverlayLogger.atInfo()
              .withLogSite("com/google/android/tv/axel/ResourceOverlayModule", "get", 30,
                  "ResourceOverlayModule.java").log("Device properties attestation is not enabled");
          result = false;
        } else if (!context.getPackageManager().hasSystemFeature("android.software.device_id_attestation")) {
          ResourceOverlayModuleLogs.resourceOverlayLogger.atWarning()
              .withLogSite("com/google/android/tv/axel/ResourceOverlayModule", "get", 35,
                  "ResourceOverlayModule.java")
              .log("Device properties attestation is enabled but is not supported");
          result = false;
        } else if (Build.VERSION.SDK_INT < 31) {
          ResourceOverlayModuleLogs.resourceOverlayLogger.atWarning()
              .withLogSite("com/google/android/tv/axel/ResourceOverlayModule", "get", 40,
                  "ResourceOverlayModule.java")
              .log("Device properties attestation is enabled, but API is not available");
          result = false;
        } else {
          ResourceOverlayModuleLogs.resourceOverlayLogger.atInfo()
              .withLogSite("com/google/android/tv/axel/ResourceOverlayModule", "get", 44,
                  "ResourceOverlayModule.java").log("Device properties attestation is enabled");
        }
        // true only when the resource flag, the feature check and the API-level check all passed;
        // each later check runs only if the earlier ones passed.
        return result;
      }
      case 4: {
        Context context = (Context) ((ValueHolder) this.provider).value;
        return new ClearcutEventLogger(context);
      }
      case 5: {
        Object protoCache = this.provider.get();
        return new RemoteInputController((ConfigurationManagerImpl) protoCache);
      }
      case 6: {
        Context context = (Context) ((ValueHolder) this.provider).value;
        return new SharedPreferencesStorage(context);
      }
      case 7: {
        SslSocketFactoryHolder holder = (SslSocketFactoryHolder) this.provider.get();
        IdentifierProto identifier;
        try {
          // A new builder is taken from the default instance on every call, so no identifier state
          // carries over between calls.
          DeviceStatusBuilder builder = IdentifierProto.DEFAULT_INSTANCE.newBuilder();
          // ensureLoaded runs before each field read, so both identifiers come from loaded state.
          holder.initialize();
          String primary = holder.certificateHash;
          // When needsCopy is set, copyOnWrite runs once and the flag is cleared before
          // builder.instance is read, so both writes go to that instance.
          if (builder.needsCopy) {
            builder.copyOnWrite();
            builder.needsCopy = false;
          }
          IdentifierProto firstTarget = (IdentifierProto) builder.instance;
          // A null identifier throws NullPointerException before anything is written. Each write
          // sets its presence bit.
          primary.getClass();
          // The mask is ORed in, so bits already set stay; starting from 0, bitField0 ends at 3
          // once both fields are written.
          firstTarget.bitField0 = 1 | firstTarget.bitField0;
          firstTarget.first = primary;
          holder.initialize();
          String secondary = holder.certificateSummary;
          // The first write already cleared needsCopy, so this branch is skipped and the second
          // field lands in the same instance as the first.
          if (builder.needsCopy) {
            builder.copyOnWrite();
            builder.needsCopy = false;
          }
          IdentifierProto secondTarget = (IdentifierProto) builder.instance;
          secondary.getClass();
          secondTarget.bitField0 |= 2;
          secondTarget.second = secondary;
          identifier = (IdentifierProto) builder.build();
        } catch (IrDbException e) {
          // get() declares no checked exceptions, so the checked IrDbException is rethrown
          // unchecked.
          throw new IrDbUncheckedException(e);
        }
        // Throws NullPointerException if build() returned null; otherwise the identifier is
        // returned unchanged.
        FutureUtils.checkNotNull(identifier);
        return identifier;
      }
      case 8: {
        // Unboxing throws NullPointerException if the provider returns null.
        boolean enabled = (Boolean) this.provider.get();
        // A new holder on every call, so holders from two calls never share state.
        return new SslSocketFactoryHolder(enabled);
      }
      // Any kind outside 0 to 8 builds the DeviceNames store.
      default: {
        Context context = (Context) ((ValueHolder) this.provider).value;
        return new DeviceNames(context, null);
      }
    }
  }
}
