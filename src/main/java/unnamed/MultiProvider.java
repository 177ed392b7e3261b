/*
 * ObjectProvider that builds a new object on every get from four stored providers, choosing by
 * kind: 0 a DependencyGraph, 1 a DeferredWork, 2 a ContextLogger, and any other kind a
 * RemoteManager. The four constructors differ only in which slot receives each argument, so a
 * caller must pair the constructor with the kind whose branch reads that layout. Branches cast
 * several slots to ValueHolder and read its value directly, and one slot to SessionConfigFactory,
 * so a mismatch throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class MultiProvider implements ObjectProvider {
    private final int kind;

    private final ObjectProvider firstProvider;
    private final ObjectProvider secondProvider;
    private final ObjectProvider thirdProvider;
    private final ObjectProvider fourthProvider;

    public MultiProvider(ObjectProvider baseProvider, ObjectProvider odProvider, ObjectProvider unitProvider, ObjectProvider providerB, int paramArgs, byte[] paramArgs2) {
        this.kind = paramArgs;
        this.secondProvider = baseProvider;
        this.fourthProvider = odProvider;
        this.thirdProvider = unitProvider;
        this.firstProvider = providerB;
    }

    public MultiProvider(ObjectProvider edgesProvider, ObjectProvider nodeProvider, ObjectProvider pendingProvider, ObjectProvider predsProvider, int paramArgs, char[] paramArgs2) {
        this.kind = paramArgs;
        this.secondProvider = edgesProvider;
        this.fourthProvider = nodeProvider;
        this.firstProvider = pendingProvider;
        this.thirdProvider = predsProvider;
    }

    public MultiProvider(ObjectProvider nodeProvider, ObjectProvider configProvider, ObjectProvider sourceProvider, ObjectProvider schemeProvider, int paramArgs, short[] paramArgs2) {
        this.kind = paramArgs;
        this.fourthProvider = nodeProvider;
        this.firstProvider = configProvider;
        this.thirdProvider = sourceProvider;
        this.secondProvider = schemeProvider;
    }

    public MultiProvider(ObjectProvider edgesProvider, ObjectProvider nodesProvider, ObjectProvider pendingProvider, ObjectProvider predsProvider, int paramArgs) {
        this.kind = paramArgs;
        this.firstProvider = edgesProvider;
        this.secondProvider = nodesProvider;
        this.thirdProvider = pendingProvider;
        this.fourthProvider = predsProvider;
    }

    @Override
    public final Object get() {

        switch (this.kind) {

            case 0: {

                // Passes the slots in order, so DependencyGraph stores first as edges, second as
                // nodes, third as sorted and fourth as visiting; the first three must be non-null.
                return new DependencyGraph(this.firstProvider, this.secondProvider,
                        this.thirdProvider, this.fourthProvider);

            }
            case 1: {

                // Only firstProvider is called here, for the executor; secondProvider is wrapped
                // by DeferredValues.lazy and fourthProvider is handed over uncalled.
                DeferredValue executorKey = DeferredValues.lazy(this.secondProvider);

                ObjectProvider filter = this.fourthProvider;
                OptionalValue mutation = (OptionalValue) ((ValueHolder) this.thirdProvider).value;

                ObjectProvider executorProvider = this.firstProvider;
                Executor processor = (Executor) executorProvider.get();
                DeferredWork provider = new DeferredWork(executorKey, filter, mutation, processor);

                return provider;

            }
            case 2: {

                Context context = (Context) ((ValueHolder) this.secondProvider).value;
                Set certificates = (Set) ((ValueHolder) this.fourthProvider).value;
                ObjectProvider settings = this.firstProvider;
                OptionalValue mutation = (OptionalValue) ((ValueHolder) this.thirdProvider).value;
                ContextLogger logger = new ContextLogger(context, settings, mutation);
                return logger;
            }
            default:
                break;
        }

        // Default kind: fourthProvider holds the Context, firstProvider must be a
        // SessionConfigFactory, and third and second are each called once per get.
        Context context2 = (Context) ((ValueHolder) this.fourthProvider).value;

        return new RemoteManager(context2,
                ((SessionConfigFactory) this.firstProvider).get(),
                (DeviceNames) this.thirdProvider.get(),
                (SessionHandle) this.secondProvider.get(),
                null,
                null,
                null);

    }
}
