/*
 * Prints a message to standard output, which Android routes to its log.
 */
package com.brameLia.Coeur.Utilities;

public class DebugUtilities {

	public static void displayInConsole(String message) {
		System.out.println(message);
	}
}
