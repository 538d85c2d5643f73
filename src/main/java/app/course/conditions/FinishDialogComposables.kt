/*
 * Keeps the full-screen notice and its exit dialog's slots as composable lambdas on one object.
 * Each lambda is created once, and the same instances are passed wherever they are used. content
 * puts NoticeContent on a background Surface inside the app theme. The other four fill the
 * dialog's buttons, title and text from string resources.
 */
package app.course.conditions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.valtatix.smartpinmanager.R
import components.TopAppBarLayout

/**
 * TransparentActivity's content (the theme, a full-screen Surface and the notice) and the pieces of
 * the notice's exit dialog.
 */
object FinishDialogComposables {
    /**
     * TopAppBarLayout is the outermost call, so MaterialTheme.colors inside it reads the colours
     * that it sets.
     */
    val content: @Composable () -> Unit = {
        TopAppBarLayout {
            Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
                NoticeContent()
            }
        }
    }

    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.main_finish_dialog_confirm))
    }

    val dismissButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.main_finish_dialog_dismiss))
    }

    val titleLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.main_finish_dialog_title))
    }

    /**
     * The body text is drawn bold and red, whatever the theme.
     */
    val textLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.main_finish_dialog_text_2), color = Color.Red, fontWeight = FontWeight.Bold)
    }
}
