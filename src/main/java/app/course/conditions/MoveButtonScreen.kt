/*
 * Shows the permission message with one text button under it. The caller decides what the button
 * does, and the screen keeps no state. The JvmName annotation fixes the name of the Java class
 * that holds the function.
 */
@file:JvmName("MoveButtonScreenKt")

package app.course.conditions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valtatix.smartpinmanager.R

// Permission message with a button below it that calls onClickMoveButton.
@Composable
fun MoveButton(onClickMoveButton: () -> Unit) {
    // fillMaxSize and then wrapContentSize centres the column on the screen. The box takes all the
    // space, while its content keeps its own size and is aligned to the centre by default.
    Box(Modifier.fillMaxSize().wrapContentSize()) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.permission_message_1), textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            // The callback is passed straight through, so every click calls it.
            TextButton(onClick = onClickMoveButton) {
                Text(stringResource(R.string.permission_button_label))
            }
        }
    }
}
