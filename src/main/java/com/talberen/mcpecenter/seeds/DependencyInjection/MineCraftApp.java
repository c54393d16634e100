/*
 * Application subclass that builds the Dagger GeneralComponent from a new GeneralModule in
 * onCreate, keeps one Otto Bus whose ThreadEnforcer.ANY lets any thread post, and lazily caches
 * one analytics Tracker per TrackerName.
 */
package com.talberen.mcpecenter.seeds.DependencyInjection;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.talberen.mcpecenter.seeds.R;

import java.util.HashMap;

public class MineCraftApp extends MultiDexApplication {
	public enum TrackerName {
		APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER,
	}
	GeneralComponent generalComponent;
	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
        Bus mBus = new Bus(ThreadEnforcer.ANY);
	@Override
	public void onCreate() {
		super.onCreate();
		generalComponent = DaggerGeneralComponent.builder()
				.generalModule(new GeneralModule())
				.build();
	}

	/**
	 * Returns null if called before onCreate has run.
	 */
	public GeneralComponent getGeneralComponent() {
		return generalComponent;
	}

	/**
	 * Synchronized so the check-then-put on the shared HashMap creates at most one Tracker per
	 * name. appTrackerId is read only for APP_TRACKER on its first call; later calls return the
	 * cached tracker whatever id they pass.
	 */
	synchronized public Tracker getTracker(TrackerName trackerId, String appTrackerId) {
		if (!mTrackers.containsKey(trackerId)) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t = (trackerId == TrackerName.APP_TRACKER) ? analytics.newTracker(appTrackerId)
					: (trackerId == TrackerName.GLOBAL_TRACKER) ? analytics.newTracker(R.xml.global_tracker)
					: analytics.newTracker(R.xml.ecommerce_tracker);
			mTrackers.put(trackerId, t);

		}
		return mTrackers.get(trackerId);
	}
    
        public Bus getBus(){
            return mBus;
        }
    
}
