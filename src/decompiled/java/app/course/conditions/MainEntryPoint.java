package app.course.conditions;

/**
 * MainActivityInjector casts the result of MainActivityBase.b() to this type and calls its single
 * method.
 */
public interface MainEntryPoint {
   void injectMainActivity();
}
