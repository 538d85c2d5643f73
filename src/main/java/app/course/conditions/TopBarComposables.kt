/*
 * Wraps PermissionMessage in the app theme and a full-screen background Surface. Because
 * TopBarContent is a member function, callers need an instance of the class to use it.
 */
package app.course.conditions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.TopAppBarLayout

/**
 * SecondPermissionActivity's content: the theme, a full-screen Surface and the permission message.
 */
class TopBarComposables {
    @Composable
    fun TopBarContent() {
        TopAppBarLayout {
            Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
                PermissionMessage()
            }
        }
    }
}
