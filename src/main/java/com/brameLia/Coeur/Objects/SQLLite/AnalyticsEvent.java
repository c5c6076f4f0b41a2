/*
 * Realm model of a screen view. sendEventForScreenMeasurement writes one event, the screen name
 * plus the current time in epoch milliseconds, to the store named analytics.realm inside its own
 * transaction. Any failure is logged and the event dropped.
 */
package com.brameLia.Coeur.Objects.SQLLite;

import com.brameLia.Coeur.Application.MonumentTrackerApplication;
import com.brameLia.Coeur.GestionException.ExceptionManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;

/**
 * A screen-view event, stored in the analytics store; sending it to an analytics service is
 * outside this app.
 */
public class AnalyticsEvent extends RealmObject {

	private String ecran = "";
	private long date;

	public String getEcran() {
		return ecran;
	}

	public static void sendEventForScreenMeasurement(String ecran) {
		try {
			Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("analytics.realm").build());
			AnalyticsEvent evenement = new AnalyticsEvent();
			evenement.ecran = ecran;
			evenement.date = System.currentTimeMillis();
			realm.beginTransaction();
			// Each call adds a new object, so two views of a screen give two events.
			realm.copyToRealm(evenement);
			realm.commitTransaction();
			realm.close();
		} catch (Exception e) {
			new ExceptionManager(e, MonumentTrackerApplication.context);
		}
	}
}
