/*
 * Starts the application process. It first decides, once per process, whether startup is skipped
 * for isolated processes or for the helper processes it names. In any other process it runs the
 * registered startup listeners in stage order, starts the startup task, and logs the app start. It
 * then starts IrService as a foreground service and begins IRDB certificate creation on a new
 * thread. The public provider fields must be set before onCreate reads them; createInjector
 * supplies the component built around this application.
 */
package com.google.android.tv.axel;

import android.content.Intent;

import com.google.android.tv.axel.remote.IrService;

import unnamed.StartupTask;
import unnamed.InitializerType;
import unnamed.StartupListener;
import unnamed.StartupListenerRegistry;
import unnamed.WrongThreadException;
import unnamed.ProviderRunnable;
import unnamed.AxelComponent;
import unnamed.SharedProviders;
import unnamed.OobeEventListener;
import unnamed.IrDbCertificateCreator;
import unnamed.IrDbFactory;
import unnamed.CompatHelper;
import unnamed.Logger;
import unnamed.ThreadChecks;
import unnamed.MembersInjector;
import unnamed.InjectedApplication;
import unnamed.ObjectProvider;

public class AxelApplication extends InjectedApplication
{
    private static final Logger logger;
    public ObjectProvider startupListenerRegistryProvider;
    public ObjectProvider startupTaskProvider;
    public ObjectProvider eventLoggerProvider;
    public ObjectProvider irDbCertificateProvider;
    
    static {
        logger = Logger.create("com/google/android/tv/axel/AxelApplication");
    }
    
    @Override
    protected final MembersInjector createInjector() {
        final ObjectProvider contextProvider = SharedProviders.contextProvider;
        return new AxelComponent(this);
    }
    
    @Override
    public final void onCreate() {
        super.onCreate();
        // Isolated and known helper processes skip the startup work; the result is cached
        if (CompatHelper.skipAppStartup == null) {
            final boolean isolated = android.os.Process.isIsolated();
            // Starts as true so that isolated processes skip startup. It is cleared only when the
            // process name cannot be read, or when its suffix matches none of the known helper
            // names.
            boolean skipProcess = true;
            if (!isolated) {
                String processName = CompatHelper.processNameSuffix;
                int processKind = -1;
                // The suffix is computed once and kept in CompatHelper.processNameSuffix; while the process
                // name is unreadable, it stays null and is tried again next time.
                if (processName == null) {
                    final String fullProcessName = CompatHelper.getProcessName();
                    if (fullProcessName == null) {
                        processName = null;
                    }
                    else {
                        // The suffix keeps the colon, so "pkg:train" gives ":train".
                        final int index = fullProcessName.indexOf(':');
                        if (index == -1) {
                            CompatHelper.processNameSuffix = "";
                        }
                        else {
                            CompatHelper.processNameSuffix = fullProcessName.substring(index);
                        }
                        processName = CompatHelper.processNameSuffix;
                    }
                }
                // An unreadable name lets startup run, and false is cached even though the suffix
                // stays null.
                if (processName == null) {
                    skipProcess = false;
                }
                else {
                    switch (processName) {
                        case ":primes_lifeboat": {
                            processKind = 2;
                            break;
                        }
                        case ":learning_bg": {
                            processKind = 0;
                            break;
                        }
                        case ":train": {
                            processKind = 1;
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // processKind only groups the three exact names. For example, ":train" gives 1
                    // and skips startup. A process with no colon has the suffix "", which gives
                    // -1, matches no prefix, and so runs full startup. Any suffix that begins with
                    // ":privileged_process" also skips startup.
                    switch (processKind) {
                        case 0:
                        case 1:
                        case 2:
                            break;
                        default: {
                            if (processName.startsWith(":privileged_process")) {
                                break;
                            }
                            skipProcess = false;
                            break;
                        }
                    }
                }
            }
            CompatHelper.skipAppStartup = skipProcess;
        }
        if (CompatHelper.skipAppStartup) {
            return;
        }
        final StartupListenerRegistry registry = (StartupListenerRegistry)this.startupListenerRegistryProvider.get();
        // The thread check happens before any listener runs, so a wrong-thread call starts
        // nothing.
        if (registry.mainThreadOnly && !ThreadChecks.isMainThread()) {
            throw new WrongThreadException("Must be called on the main thread");
        }
        // getClass throws NullPointerException if the listener map is null, which it is once this
        // registry has been through the loop below.
        registry.listeners.getClass();
        // Listeners run in InitializerType declaration order; stages without one are skipped.
        for (final InitializerType stage : InitializerType.values()) {
            final StartupListener listener = (StartupListener)registry.listeners.get(stage);
            if (listener != null) {
                listener.onStartup();
            }
        }
        // Dropping the map after the loop keeps this registry's listeners from running a second
        // time.
        registry.listeners = null;
        ((StartupTask)this.startupTaskProvider.get()).action.start();
        AxelApplication.logger.atInfo().withSource("com/google/android/tv/axel/AxelApplication", "onCreate", 40, "AxelApplication.java").log("Axel application has started");
        ((OobeEventListener)this.eventLoggerProvider.get()).logAppStart();
        // A service started this way must call startForeground soon after; IrService.onCreate does
        // so.
        this.startForegroundService(new Intent(this, IrService.class));
        final IrDbCertificateCreator certificateCreator = ((IrDbFactory)this.irDbCertificateProvider).get();
        IrDbCertificateCreator.LOGGER.atInfo().withSource("com/google/android/tv/axel/irdb/impl/IrDbCertificateCreator", "initialize", 19, "IrDbCertificateCreator.java").log("Initializing IRDB certificate using a thread...");
        final ObjectProvider service = certificateCreator.service;
        // Fails here with NullPointerException if the certificate creator has no service, before
        // any thread is started.
        service.getClass();
        // Certificate creation runs on its own named thread, so onCreate returns without waiting
        // for it.
        new Thread(new ProviderRunnable(service, 2), "IrDbCertificateCreator.initialize").start();
    }
}
