package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The padding around a form.
 */
fun Modifier.formContainer(): Modifier = this.padding(16.dp)
