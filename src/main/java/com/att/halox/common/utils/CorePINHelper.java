/*
 * Stores and checks user PINs through SPHelper, keyed by a user reference, and screens PIN strings
 * for simple patterns. getInstance builds a helper over the given context.
 */
package com.att.halox.common.utils;

import android.content.Context;

import com.att.halox.common.utils.inits.PinInitializer;

public class CorePINHelper implements PinInitializer {
	private Context context;
	private SPHelper sharedPreferences;
	private static CorePINHelper pinHelper;

	private CorePINHelper(Context ctx) {
		this.context = ctx;
		sharedPreferences = new SPHelper(context);
	}

	public static CorePINHelper getInstance(Context ctx) {

		if (pinHelper == null)
			return new CorePINHelper(ctx);
		else
			return pinHelper;
	}

	@Override
	public boolean doesPINExistForUserKey(String userKeyInDB) {

		// Returns true whenever SPHelper returns anything other than an empty string for the key.
		return !(sharedPreferences.getFNUserPin(userKeyInDB).equals(""));

	}

	@Override
	public void setupPINForNewUser(String reference, String pin) {

		sharedPreferences.saveFNUserPin(reference, pin);

	}

	@Override
	public boolean isStringAllowed(String s) {

		// Returns true when any three consecutive characters go up by one ("123"), repeat ("777")
		// or go down by one ("321"). Strings shorter than three characters never enter the loop
		// and return false.
		for (int i = 0; i < s.length() - 2; i++) {

			if ((Character.getNumericValue(s.charAt(i)) == Character
					.getNumericValue(s.charAt(i + 1) - 1))
					&& (Character.getNumericValue(s.charAt(i + 1)) == Character
							.getNumericValue(s.charAt(i + 2) - 1)))
				return true;
			if ((s.charAt(i) == (s.charAt(i + 1))
					&& (s.charAt(i + 1) == (s.charAt(i + 2)))))
				return true;
			if ((s.charAt(i) == (s.charAt(i + 1) + 1)
					&& (s.charAt(i + 1)) == (s.charAt(i + 2)) + 1))
				return true;
		}
		return false;

	}

	@Override
	public void setNewPINForUserKey(String reference, String pin) {
		sharedPreferences.saveFNUserPin(reference, pin);

	}

	@Override
	public boolean doesPINMatchForUserKey(String userKeyInDB, String pin) {

		// The stored value is split on commas and only its first part is compared. For a stored
		// "1234,extra", the PIN "1234" matches.
		String[] pinInDB = sharedPreferences.getFNUserPin(userKeyInDB).split(
				",");

		if (pin.equals(pinInDB[0])) {
			return true;
		}
		return false;

	}

}
