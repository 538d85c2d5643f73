package app.course.conditions;

/**
 * LoginActivityInjector casts the result of LoginActivityBase.b() to this type before calling it.
 */
public interface LoginEntryPoint {
   void injectLoginActivity();
}
