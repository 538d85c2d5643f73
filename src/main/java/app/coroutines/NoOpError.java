/*
 * A VolleyError with no message or cause; FileRequest returns it when saving the body fails.
 */
package app.coroutines;

public final class NoOpError extends com.android.volley.VolleyError {
}
