package com.brameLia.Coeur.GestionException;

import android.content.Context;
import android.util.Log;

/**
 * Reports an exception to the Android log with its stack trace; it never throws.
 */
public class ExceptionManager {

	public ExceptionManager(Exception e, Context context) {
		try {
			Log.e("ExceptionManager", String.valueOf(e), e);
		} catch (Throwable ignored) {
			// Reporting must never break the caller
		}
	}
}
