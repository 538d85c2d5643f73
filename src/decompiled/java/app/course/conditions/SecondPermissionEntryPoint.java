package app.course.conditions;

/**
 * Declares the no-argument injection call that SecondPermissionActivityInjector makes for each
 * activity.
 */
public interface SecondPermissionEntryPoint {
   void injectSecondPermissionActivity();
}
