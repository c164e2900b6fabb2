/*
 * Contract for the messaging-level graph: callers obtain a DisplayManager or a Dependencies
 * bundle. The nested builder takes an AppComponent plus four modules, and
 * DaggerMessagingComponent's build requires every one of them.
 */
package inappmessaging.component;

import display.DisplayManager;

import http.HttpModule;

import core.Dependencies;

import core.SdkModule;

import modules.ContextModule;

import modules.InAppModule;

public interface MessagingComponent {

    DisplayManager getDisplayManager();

    Dependencies getDependencies();

    interface MessagingComponentBuilder {
        MessagingComponentBuilder setComponent(AppComponent component);

        MessagingComponentBuilder setModule(InAppModule module);

        MessagingComponentBuilder setContextModule(ContextModule contextModule);

        MessagingComponentBuilder setSdkModule(SdkModule sdkModule);

        MessagingComponentBuilder setHttpModule(HttpModule module);

        MessagingComponent build();
    }
}
