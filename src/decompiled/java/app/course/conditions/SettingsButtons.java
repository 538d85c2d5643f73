/*
 * Holds three a_2 values, each made once when the class loads. Each comes from b_2.J called with a
 * fixed int key, one of the button content singletons, and false, and the getters return the
 * fields directly.
 */
package app.course.conditions;

import a1.b_2;

import m0.a_2;

public final class SettingsButtons {
    /**
     * These fields are public and not final, so reassigning one changes what its getter returns
     * afterwards.
     */
    public static a_2 reinstallButton = b_2.J(1053784098, ReinstallButtonContent.INSTANCE, false);
    public static a_2 logoutButton = b_2.J(2089649363, LogoutButtonContent.INSTANCE, false);
    public static a_2 restartButton = b_2.J(1090923914, RestartButtonContent.INSTANCE, false);

    public static a_2 getReinstallButton() {
        return reinstallButton;
    }

    public static a_2 getLogoutButton() {
        return logoutButton;
    }

    public static a_2 getRestartButton() {
        return restartButton;
    }
}
