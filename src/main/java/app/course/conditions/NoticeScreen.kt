/*
 * Shows a full-screen notice image and opens a dialog when back is pressed. NoticeContent keeps a
 * saveable flag that its back handler sets. While the flag is true, HandleBackButton shows an
 * AlertDialog, and dismissing that dialog sets the flag back to false.
 */
package app.course.conditions

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.valtatix.smartpinmanager.R

@Composable
fun NoticeContent() {
    val context = LocalContext.current
    // rememberSaveable keeps the flag across configuration changes, so an open dialog comes back
    // after recreation. NoticeFlagSupplier gives false on first composition.
    val backButtonPress = rememberSaveable(init = NoticeFlagSupplier)

    // The cast requires the composition's context to be a ComponentActivity and throws otherwise.
    val activity = context as ComponentActivity

    // The handler is disabled while the flag is true, so it only consumes a back press when no
    // dialog has been requested.
    BackHandler(enabled = !backButtonPress.value) {
        backButtonPress.value = true
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.img_notice),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }

    if(backButtonPress.value) {
        HandleBackButton(
            activity = activity,
            backButtonPress = backButtonPress
        )
    }
}

@Composable
fun HandleBackButton(
    activity: ComponentActivity,
    backButtonPress: MutableState<Boolean>
) {
    // A back press or a tap outside calls onDismissRequest. That clears the flag, so the dialog
    // leaves composition and the back handler is enabled again.
    AlertDialog(
        onDismissRequest = {
            backButtonPress.value = false
        },
        confirmButton = {
            TextButton(
                onClick = FinishActivityAction(activity = activity),
                content = FinishDialogComposables.confirmButtonLambda
            )
        },
        dismissButton = {
            TextButton(
                onClick = DismissFlagAction(backButtonPress),
                content = FinishDialogComposables.dismissButtonLambda
            )
        },
        title = FinishDialogComposables.titleLambda,
        text = FinishDialogComposables.textLambda
    )
}
