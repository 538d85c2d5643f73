/*
 * Holds the main screen's content lambdas as static a_2 fields. Each field is built once, at class
 * initialization, by passing a fixed int key, one singleton lambda instance and false to b_2.J.
 * Only settingsButton, settingsButtonLegacy and googleMapButton have getters; the four dialog
 * fields have none.
 */
package app.course.conditions;

import a1.b_2;

import m0.a_2;

public final class MainScreenComposables {

    /**
     * These fields are public and non-final, so any assignment replaces the content every later
     * reader gets.
     */
    public static a_2 settingsButton = b_2.J(1490804612, SettingsButtonLambda.INSTANCE, false);

    public static a_2 settingsButtonLegacy = b_2.J(2142541526, SettingsButtonLegacyLambda.INSTANCE, false);

    public static a_2 confirmButtonText = b_2.J(-457245563, ConfirmButtonTextLambda.INSTANCE, false);

    public static a_2 dismissButtonText = b_2.J(1439733895, DismissButtonTextLambda.INSTANCE, false);

    public static a_2 dialogTitle = b_2.J(-493208309, DialogTitleLambda.INSTANCE, false);

    public static a_2 dialogText = b_2.J(455281420, DialogTextLambda.INSTANCE, false);

    public static a_2 googleMapButton = b_2.J(91703001, GoogleMapButtonLambda.INSTANCE, false);

    public static a_2 getSettingsButton() {
        return settingsButton;
    }

    public static a_2 getSettingsButtonLegacy() {
        return settingsButtonLegacy;
    }

    public static a_2 getGoogleMapButton() {
        return googleMapButton;
    }
}
