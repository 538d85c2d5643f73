/*
 * Chooses Material's default dark or light colours and draws content inside that theme. It follows
 * the system setting unless the caller passes darkTheme.
 */
package components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * The app's theme; every activity draws its content inside it.
 */
@Composable
fun TopAppBarLayout(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colors = if (darkTheme) darkColors() else lightColors(), content = content)
}
