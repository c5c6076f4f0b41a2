/*
 * Callback pairs: a success method, with an int code in one, and onError(int).
 */
package com.brameLia.Coeur.API.Classes;

public class GlobalApi {

	public interface OnUserLoggedOrRegister {
		void onUserLoggedOrRegister(int code);

		void onError(int codeErreur);
	}

	public interface onElementDownloaded {
		void onElementDownloaded();

		void onError(int codeErreur);
	}
}
