/*
 * Draws the settings form and saves every change as it happens. Each toggle, radio choice or text
 * edit updates its local state, then the matching SettingViewModel value, then calls vm.save().
 * The local copies are seeded from the view model once, on first composition, and never read
 * again, so values changed elsewhere do not show here. The two bottom buttons also reach the bound
 * service, when there is one, through vm.serviceBinder. Logout clears the stored login and stops
 * the service's work; restart saves and relaunches the service's jobs. Each then hands navigation
 * to its callback.
 */
@file:JvmName("SettingScreenKt")

package app.course.conditions

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.coroutines.DataChangingUpdateLoop
import com.valtatix.smartpinmanager.R
import com.valtatix.smartpinstation.service.logoutCoroutine as serviceLogoutCoroutine
import com.valtatix.smartpinstation.service.restartCoroutine
import com.valtatix.smartpinstation.ui.SettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// Settings: version and device id, manual reinstall, always-on, hibernate, green check level,
// the two durations (each change saved at once), then logout and save-and-restart.
@SuppressLint("HardwareIds")
@Composable
fun SettingScreen(onLogout: () -> Unit, onSaveAndRestart: () -> Unit, onInstallPackage: () -> Unit) {
    val context = LocalContext.current
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner. The same
    // SettingViewModel therefore serves every recomposition and survives configuration changes
    // while that owner lives.
    val vm: SettingViewModel = viewModel()

    // Editable copies of the stored settings, seeded once from the view model
    var dataChangingDuration by remember { mutableStateOf(TextFieldValue(vm.dataChangingDurationMs.value.toString())) }
    var serverQueryingDuration by remember { mutableStateOf(TextFieldValue(vm.serverQueryingDurationM.value.toString())) }
    // Comparing with true turns a null value into false, so an unset flag shows as unchecked.
    var alwaysOn by remember { mutableStateOf(vm.isAlwaysOn.value == true) }
    var hibernate by remember { mutableStateOf(vm.isHibernateSupport.value == true) }
    // The stored value is taken as it is. A value other than 0, 5 or 10 leaves every radio button
    // unselected until one is tapped.
    var greenCheckLevel by remember { mutableStateOf(vm.greenCheckOption.value) }

    // Read again on every recomposition rather than remembered. This ANDROID_ID read is what the
    // HardwareIds suppression covers.
    val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    // Read from the current configuration, so a rotation recomposes the screen with the other
    // level layout below.
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val colors = MaterialTheme.colors

    Box(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Row {
                Column {
                    Text(String.format(stringResource(R.string.setting_text_app_version), "1.3.18"), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(6.dp))
                    Text(String.format(stringResource(R.string.setting_text_device_id), deviceId), fontSize = 16.sp)
                }
                Spacer(Modifier.width(32.dp))
                Button(onClick = { onInstallPackage() }, colors = ButtonDefaults.buttonColors(backgroundColor = colors.onBackground)) {
                    Text(stringResource(R.string.settings_label_manual_reinstall), color = colors.background)
                }
            }
            Spacer(Modifier.height(32.dp))

            // The whole row is toggleable, so tapping the label also works; the Checkbox has
            // onCheckedChange = null and takes no clicks of its own. The handler sets the local
            // state, then the view model, then saves, so save sees the new value. The hibernate
            // row below follows the same pattern.
            Row(Modifier.toggleable(value = alwaysOn, role = Role.Checkbox) {
                alwaysOn = it
                vm.isAlwaysOn.value = it
                vm.save()
            }) {
                Checkbox(checked = alwaysOn, onCheckedChange = null, colors = CheckboxDefaults.colors(checkedColor = colors.onBackground))
                Spacer(Modifier.width(16.dp))
                Text(stringResource(R.string.setting_label_always_on))
            }
            Spacer(Modifier.height(16.dp))
            Row(Modifier.toggleable(value = hibernate, role = Role.Checkbox) {
                hibernate = it
                vm.isHibernateSupport.value = it
                vm.save()
            }) {
                Checkbox(checked = hibernate, onCheckedChange = null, colors = CheckboxDefaults.colors(checkedColor = colors.onBackground))
                Spacer(Modifier.width(16.dp))
                Text(stringResource(R.string.setting_label_hibernate))
            }
            Spacer(Modifier.height(32.dp))

            Text(stringResource(R.string.setting_subtitle_finder_option), color = colors.onSurface, fontSize = 12.sp)
            Spacer(Modifier.height(18.dp))
            // Each level is both the stored option and the label. Tapping 5 stores 5, and that row
            // reads "5m".
            val levels = intArrayOf(0, 5, 10)
            // One option row that both layouts share. RadioButton's onClick = null leaves the
            // selectable row as the only click target.
            val levelOption: @Composable (Int) -> Unit = { level ->
                Row(Modifier.selectable(selected = greenCheckLevel == level) {
                    // Tapping the level that is already selected runs this again and saves the
                    // same value.
                    greenCheckLevel = level
                    vm.greenCheckOption.value = level
                    vm.save()
                }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = greenCheckLevel == level, onClick = null, colors = RadioButtonDefaults.colors(selectedColor = colors.onBackground))
                    Spacer(Modifier.width(4.dp))
                    Text("${level}m", fontSize = 18.sp)
                    // In landscape the options sit side by side, so each one gets a trailing gap.
                    // The portrait column adds its spacers between the rows instead.
                    if (landscape) {
                        Spacer(Modifier.width(12.dp))
                    }
                }
            }
            // Landscape: level options in one row; otherwise stacked in a column
            if (landscape) {
                Row {
                    Text(stringResource(R.string.setting_label_green_check_option), Modifier.width(170.dp), fontSize = 18.sp)
                    for (level in levels) {
                        levelOption(level)
                    }
                }
            } else {
                Column {
                    Text(stringResource(R.string.setting_label_green_check_option), Modifier.width(170.dp), fontSize = 18.sp)
                    Spacer(Modifier.height(18.dp))
                    for (level in levels) {
                        levelOption(level)
                        Spacer(Modifier.height(12.dp))
                    }
                }
            }
            Spacer(Modifier.height(32.dp))

            Text(stringResource(R.string.setting_subtitle_station_option), color = colors.onSurface, fontSize = 12.sp)
            Spacer(Modifier.height(18.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.setting_label_data_change_duration), Modifier.width(220.dp), fontSize = 18.sp)
                // The field keeps the typed text; empty or unparseable text stores 5000.
                TextField(dataChangingDuration, {
                    dataChangingDuration = it
                    // KeyboardType.Number only chooses the keyboard, so pasted text of any kind
                    // still reaches this handler. toInt also rejects numbers beyond the Int range:
                    // "99999999999" stores 5000. Text such as "0" or "-1" parses and is stored as
                    // typed.
                    vm.dataChangingDurationMs.value = try { it.text.toInt() } catch (e: NumberFormatException) { 5000 }
                    vm.save()
                }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true, maxLines = 1)
            }
            Spacer(Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.setting_label_server_query_duration), Modifier.width(220.dp), fontSize = 18.sp)
                // The same rule, with a default of 5 minutes.
                TextField(serverQueryingDuration, {
                    serverQueryingDuration = it
                    // As above, "abc" or an empty field stores 5, and "0" is stored as 0.
                    vm.serverQueryingDurationM.value = try { it.text.toInt() } catch (e: NumberFormatException) { 5 }
                    vm.save()
                }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true, maxLines = 1)
            }
            Spacer(Modifier.height(32.dp))

            Row {
                // The equal weights split the row into two halves. The restart button's column
                // aligns it to the right edge.
                Column(Modifier.weight(0.5f)) {
                    Button(onClick = {
                        // Stored credentials are cleared; a bound service stops its tasks and
                        // logs out (Idle) before the login screen opens.
                        runBlocking { logoutCoroutine(vm) }
                        vm.serviceBinder?.service?.let { service ->
                            service.stopRunningTask()
                            // serviceLogoutCoroutine is the import alias for the service package's
                            // logoutCoroutine, which is a different function from
                            // logoutCoroutine(vm) above. Each runBlocking waits for its call to
                            // return, so onLogout runs only after both logouts have finished.
                            runBlocking { service.serviceLogoutCoroutine() }
                        }
                        onLogout()
                    }, colors = ButtonDefaults.buttonColors(backgroundColor = colors.onBackground)) {
                        Text(stringResource(R.string.setting_button_logout), color = colors.background)
                    }
                }
                Column(Modifier.weight(0.5f), horizontalAlignment = Alignment.End) {
                    // vm.save() runs before the null check, so the settings are stored even when
                    // no service is bound.
                    Button(onClick = {
                        vm.save()
                        // A bound service drops its data, pending packets and club, restarts its
                        // advertising loop if it was running, and searches for a nearby club again.
                        // stopped is left as it is, so the search keeps retrying.
                        vm.serviceBinder?.service?.let { service ->
                            service.updateJob?.cancel()
                            // cancel only signals the coroutines to stop and does not wait for
                            // them. They may still be finishing when restartCoroutine runs.
                            service.queryJob?.cancel()
                            service.restartCoroutine()
                            service.pendingPackets.clear()
                            service.selectedCc = null
                            // This reads updateJob after the cancel above, and cancel does not
                            // clear the field. When the field is non-null, the new loop's Job
                            // replaces it.
                            if (service.updateJob != null) {
                                // The loop runs on Dispatchers.Default in a new scope with no
                                // parent, so it is not bound to this screen. The stored Job is the
                                // only handle that can cancel it. DataChangingUpdateLoop receives
                                // the service and this coroutine's scope, and is then invoked.
                                service.updateJob = CoroutineScope(Dispatchers.Default).launch {
                                    DataChangingUpdateLoop(service, this)()
                                }
                            }
                            service.requestNearbyCcSearch()
                        }
                        onSaveAndRestart()
                    }) {
                        Text(stringResource(R.string.setting_button_restart))
                    }
                }
            }
        }
    }
}
