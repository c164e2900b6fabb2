/*
 * Declares the application-wide getters that AppComponentImpl fulfils and that
 * DaggerMessagingComponent reads through one adapter provider per type. With AppComponentImpl, 15
 * of the 17 getters return objects cached by DoubleCheck, so repeated calls yield the same
 * instance. getApiClient and getClient instead go to a module on every call.
 */
package inappmessaging.component;

import android.app.Application;

import io.grpc.f_2;

import javax.inject.Singleton;

import core.Analytics;
import core.Config;
import core.Firebase;
import core.ImpressionManager;
import core.ProtoStore;
import core.RateLimiter;
import core.Settings;
import core.TriggerService;

import model.Client;
import model.Sdk;

import api.ApiClient;

import images.ImageLoader;

import time.Clock;

import streams.Supplier;

@Singleton
public interface AppComponent {
  Clock getClock();

  RateLimiter getRateLimiter();

  Supplier<String> getToken();

  f_2 getChannel();

  TriggerService getTriggerService();

  Sdk getSdk();

  Firebase getFirebase();

  ApiClient getApiClient();

  Settings getSettings();

  ProtoStore getProtoStore();

  Config getConfig();

  Supplier<String> getAppKey();

  ImageLoader getImageLoader();

  Application getApplication();

  Client getClient();

  ImpressionManager getImpressionManager();

  Supplier<String> getProjectId();

  Analytics getAnalytics();
}
