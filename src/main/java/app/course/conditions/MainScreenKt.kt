/*
 * Builds the Compose main screen of a pin-station app from the flows of a MainViewModel obtained
 * through viewModel(). MainScreen collects service state, course status, pin logs and single-data
 * records, and shows one of three things: a club-choice list, a progress view, or live panels.
 * CcLogList and LogPanel both draw from the same List<HoleGroup> of per-hole pin and server
 * records, and SingleDataList highlights the entry at the current progress index. Service state
 * also drives side effects: the Failed and Offline states finish the activity, a login flag hands
 * off to LoginActivity, and a preference sets the keep-screen-on window flag. MainOptions is a
 * header bar that reads the same view model for the club name and passes clicks to callbacks from
 * its caller.
 */
package app.course.conditions

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valtatix.smartpinmanager.R
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import com.valtatix.smartpinstation.service.model.SingleData
import com.valtatix.smartpinstation.ui.LoginActivity
import com.valtatix.smartpinstation.ui.MainViewModel
import kotlinx.coroutines.flow.first
import app.course.HoleRecord
import app.course.SmartPinClubInfo.HoleGroup
import java.util.Date

// A log's status is its position; a reading without a fix (latitude == longitude) reads "-",
// which is the error status.
private val HoleRecord.status get() = formatCoordinates()
/**
 * Always the constant "-". LogPanel compares status against it to paint a cell red, and it fills
 * the Error column of every log row.
 */
private val HoleRecord.errorStatus get() = "-"

/**
 * Shows one header row per hole group with its name, then one row per hole with the pin and server
 * update times and statuses. Nothing is drawn while statusMap is null.
 */
@Composable
fun CcLogList(context: Context, statusMap: List<HoleGroup>?) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Indent breakpoints by screen width in dp: 900 and wider gets 24, 600 to 899 gets 40,
    // anything narrower gets 82. For example, a 720dp-wide screen indents each hole row by 40dp.
    val custom = if (screenWidth >= 900) 24f else if (screenWidth >= 600) 40f else 82f

    if (statusMap != null) {
        val color = MaterialTheme.colors.onError
        LazyColumn(
            modifier = Modifier
                .background(MaterialTheme.colors.background, RectangleShape)
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // For each course, a header item followed by one item per hole.
            for (course in statusMap) {
                item {
                    Row(Modifier.fillMaxWidth()) {
                        // The name takes the 0.1 weight that hole rows leave empty at their start,
                        // so it lines up above that leading column.
                        Text(course.name, Modifier.weight(0.1f), color = color)
                        // Spacer weight 0.9 is the sum of the four data column weights in the hole
                        // rows, so the header row spans the same total of 1.0.
                        Spacer(Modifier.weight(0.3f + 0.2f + 0.2f + 0.2f))
                    }
                }
                // LazyColumn keys must be unique across the whole list. Prefixing the course name
                // keeps apart holes from different courses whose hashCodes match.
                items(course.holes, key = { "${course.name}_${it.hashCode()}" }) { hole ->
                    Row(Modifier.fillMaxWidth()) {
                        // This empty 0.1 column mirrors the course-name column of the header, and
                        // the fixed-width spacer below adds the width-dependent indent.
                        Spacer(Modifier.weight(0.1f))
                        Spacer(Modifier.width(custom.dp))
                        // A null lastUpdateTime prints as an empty cell rather than "null". The
                        // same holds for the server time two columns later.
                        Text(hole.pin.lastUpdateTime?.toString() ?: "", Modifier.weight(0.3f))
                        Text(hole.pin.status.toString(), Modifier.weight(0.2f))
                        Text(hole.server.lastUpdateTime?.toString() ?: "", Modifier.weight(0.2f))
                        Text(hole.server.status.toString(), Modifier.weight(0.2f))
                    }
                }
            }
        }
    }
}

/**
 * Exit confirmation dialog. Confirming stops the service through the view model and then finishes
 * the activity. Dismissing or pressing Cancel sets backButtonPress to false, which removes the
 * dialog, because MainScreen composes it only while the flag is true; it also re-enables
 * MainScreen's BackHandler.
 */
@Composable
fun HandleBackPress(
    viewModel: MainViewModel,
    activity: ComponentActivity,
    backButtonPress: MutableState<Boolean>
) {
    AlertDialog(
        onDismissRequest = { backButtonPress.value = false },
        confirmButton = {
            TextButton(onClick = {
                viewModel.stopService()
                activity.finish()
            }) {
                Text("App Exit")
            }
        },
        dismissButton = {
            TextButton(onClick = { backButtonPress.value = false }) {
                Text("Cancel")
            }
        },
        title = { Text("Close Program?") },
        text = { Text("Do you want to close the program?") }
    )
}

@Composable
fun allowScreenOff() {
    // The cast requires the composable to be hosted in a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // Runs directly during composition, so the flag is cleared again on every recomposition of
    // this branch, not once.
    activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * Adds the keep-screen-on flag once when it enters composition. Because the DisposableEffect is
 * keyed on Unit, onDispose clears the flag when this call leaves composition, for example when
 * MainScreen switches to allowScreenOff.
 */
@Composable
fun keepScreenOn() {
    val activity = LocalContext.current as ComponentActivity
    DisposableEffect(Unit) {
        val window = activity.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }
}

/**
 * Top part: a colour legend and a grid with one row per course and one cell per hole, each cell
 * coloured by the newer of the hole's two logs. Bottom part: a lazy list of pin logs with time and
 * status.
 */
@Composable
fun LogPanel(statusMap: List<HoleGroup>?, smartPinLogList: List<HoleRecord>) {
    val configuration = LocalConfiguration.current
    val textColor = MaterialTheme.colors.onError

    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background, RectangleShape)
            .fillMaxSize()
    ) {
        Column(Modifier.padding(16.dp)) {
            Spacer(Modifier.height(16.dp))
            Row {
                Text("Update Status Map")
                Spacer(Modifier.width(32.dp))
                Text("New", color = MaterialTheme.colors.onSurface)
                Spacer(Modifier.width(8.dp))
                Text("Existed", color = MaterialTheme.colors.primaryVariant)
                Spacer(Modifier.width(8.dp))
                Text("Error", color = Color.Red)
            }
            Spacer(Modifier.height(16.dp))

            if (statusMap != null) {
                // maxRowSize becomes the largest hole count of any course. Courses of 9 and 18
                // holes give 18 numbered header columns, and the 9-hole row simply ends early. An
                // empty list, or courses with no holes, skip the grid entirely.
                var maxRowSize = 0
                for (course in statusMap) {
                    if (maxRowSize < course.holes.size) {
                        maxRowSize = course.holes.size
                    }
                }
                if (maxRowSize > 0) {
                    // The grid is 120dp plus 28dp per hole, so 18 holes need 120 + 18 × 28 =
                    // 624dp. Horizontal scrolling lets it exceed a narrow screen.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                    ) {
                        Row(Modifier.background(MaterialTheme.colors.onSurface, RectangleShape)) {
                            Column(
                                Modifier
                                    .width(120.dp)
                                    .padding(4.dp)
                                    .height(24.dp)
                            ) {
                                Text("Course", color = textColor)
                            }
                            for (index in 0 until maxRowSize) {
                                Column(
                                    modifier = Modifier
                                        .width(28.dp)
                                        .padding(4.dp)
                                        .height(24.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Column labels are 1-based: index 0 is labelled "1".
                                    Text((index + 1).toString(), color = textColor)
                                }
                            }
                        }
                        // One row per course. Its cells follow course.holes order, which lines up
                        // with the numbered header when the holes are listed in play order.
                        for (course in statusMap) {
                            Row(Modifier.background(MaterialTheme.colors.background, RectangleShape)) {
                                Column(
                                    Modifier
                                        .border(1.dp, MaterialTheme.colors.onSurface, RectangleShape)
                                        .width(120.dp)
                                        .padding(4.dp)
                                        .height(24.dp)
                                ) {
                                    Text(course.name, color = MaterialTheme.colors.onBackground)
                                }
                                for (hole in course.holes) {
                                    // Use the most recently updated log of the hole
                                    var log = hole.server.takeIf { it.lastUpdateTime != null }
                                    // A log without lastUpdateTime is ignored. If neither log has one,
                                    // log stays null and the cell falls through to the plain
                                    // background colour.
                                    val otherLog = hole.pin.takeIf { it.lastUpdateTime != null }
                                    // When both logs have times, the server log is kept only if it
                                    // is strictly later. Equal times pick the pin log, so server
                                    // 10:00:05 against pin 10:00:05 resolves to the pin.
                                    if (log != null && otherLog != null) {
                                        if (!log.lastUpdateTime!!.after(otherLog.lastUpdateTime!!)) {
                                            log = otherLog
                                        }
                                    } else if (log == null) {
                                        // Only the pin log has a time, or neither does; in the
                                        // second case log stays null.
                                        log = otherLog
                                    }
                                    // Updated within the last second counts as new
                                    val isNew = if (log == null) {
                                        false
                                    } else {
                                        // The cutoff is the current time minus 1000 ms. The check
                                        // runs only when this composable recomposes, so a cell
                                        // keeps its New colour until some state change triggers
                                        // the next recomposition.
                                        log.lastUpdateTime!!.after(Date(Date().time - 1000))
                                    }
                                    // Colour choice: an error status is red whether new or not. A
                                    // new log uses onSurface, matching the "New" legend. An older
                                    // log uses primaryVariant, matching "Existed". No usable log
                                    // leaves the background colour.
                                    val cellColor = if (isNew && log != null) {
                                        if (log.status == log.errorStatus) Color.Red else MaterialTheme.colors.onSurface
                                    } else {
                                        if (log?.lastUpdateTime != null) {
                                            if (log.status == log.errorStatus) Color.Red else MaterialTheme.colors.primaryVariant
                                        } else {
                                            MaterialTheme.colors.background
                                        }
                                    }
                                    // This empty Column exists only to draw the bordered, coloured
                                    // cell at the same 28dp width as the header number above it.
                                    Column(
                                        Modifier
                                            .border(1.dp, MaterialTheme.colors.onSurface, RectangleShape)
                                            .background(cellColor)
                                            .width(28.dp)
                                            .padding(4.dp)
                                            .height(24.dp)
                                    ) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Second half of the panel: the full smartPinLogList, one row per record.
        LazyColumn(
            modifier = Modifier
                .background(MaterialTheme.colors.background, RectangleShape)
                .fillMaxSize()
                .padding(16.dp)
        ) {
            val screenWidth = configuration.screenWidthDp
            // Same width breakpoints as CcLogList: 24, 40 or 82 dp of indent for screens of at
            // least 900dp, at least 600dp, or narrower.
            val custom = if (screenWidth >= 900) 24f else if (screenWidth >= 600) 40f else 82f
            item {
                Row(Modifier.fillMaxWidth()) {
                    Text("Time", Modifier.weight(0.2f), color = textColor)
                    Text("Status", Modifier.weight(0.2f), color = textColor)
                    Text("Error", Modifier.weight(0.11f), color = textColor)
                    // Header weights 0.2 + 0.2 + 0.11 plus a 0.49 spacer add up to 1.0.
                    Spacer(Modifier.weight(0.06f + 0.17f + 0.11f + 0.05f + 0.1f))
                }
            }
            // The record's hashCode serves as the key, which LazyColumn requires to be unique
            // within the list.
            items(smartPinLogList, key = { it.hashCode() }) { log ->
                Row(Modifier.fillMaxWidth()) {
                    Text(log.lastUpdateTime?.toString() ?: "", Modifier.weight(0.2f))
                    Spacer(Modifier.width(custom.dp))
                    // status comes from the HoleRecord extension at the top of the file, not from
                    // a member of the record.
                    Text(log.status.toString(), Modifier.weight(0.2f))
                    Text(log.errorStatus.toString(), Modifier.weight(0.11f))
                    Spacer(Modifier.weight(0.06f + 0.17f + 0.11f + 0.05f + 0.1f))
                }
            }
        }
    }
}

/**
 * Chooses what to show, in this order of precedence. isCCListLoaded opens the club list. Otherwise
 * the DataRefreshing state shows the live panels: LogPanel when isOptionPage is set, else a
 * landscape or portrait split. Any other state shows a status message with a progress bar.
 */
@Composable
fun MainScreen(isCCListLoaded: Boolean, isOptionPage: Boolean, onCloseCCList: () -> Unit) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val model = viewModel<MainViewModel>()

    // The values passed to collectAsState are shown until each flow first emits. sortedPins is
    // collected without one, which is only possible for a StateFlow.
    val singleDataList = model.singleDataList.collectAsState(null)
    val courseStatusList = model.pinDataList.collectAsState(null)
    val smartPinLogList by model.sortedPins.collectAsState()
    val singleDataIndex = model.progressValue.collectAsState(null)
    val statusMessage by model.statusMessage.collectAsState("")
    val ccSaveInfoList by model.ccSaveInfoList.collectAsState(null)
    // Defaults to true, so the screen is kept on until the preference flow delivers its first
    // value.
    val isKeepScreenOn by model.alwaysOnFlow.collectAsState(true)
    val loginRequired by model.loginRequired.collectAsState(false)
    val serviceState = model.changeStatus.collectAsState(null)

    // Seeded once from the view model and kept across configuration changes. Later toggles write
    // both this state and model.useDefaultCC.
    val useDefaultCC = rememberSaveable { mutableStateOf(model.useDefaultCC.value) }
    // Starts as null, so no club radio button is selected until the user picks one.
    val selectedCCId = rememberSaveable { mutableStateOf<Any?>(null) }
    val backButtonPress = rememberSaveable { mutableStateOf(false) }

    val activity = context as ComponentActivity
    // Registers the view model as a lifecycle observer. This line runs on every recomposition;
    // LifecycleRegistry ignores an observer it already holds.
    activity.lifecycle.addObserver(model)

    if (isKeepScreenOn) {
        keepScreenOn()
    } else {
        allowScreenOff()
    }

    // Failed (no club in range) and Offline (no Bluetooth) stop the service before finishing. Any
    // other state leaves the screen running.
    LaunchedEffect(serviceState.value) { when (serviceState.value) {
        // Because the LaunchedEffect is keyed on the state value, it restarts on each change and
        // cancels the previous run. Each branch therefore fires once per transition. Failed uses a
        // short toast; Offline uses a long one.
        SmartPinStationService.ServiceState.Failed -> {
            Toast.makeText(activity, activity.getString(R.string.main_message_not_found_cc), Toast.LENGTH_SHORT).show()
            model.stopService()
            activity.finish()
        }
        SmartPinStationService.ServiceState.Offline -> {
            Toast.makeText(activity, activity.getString(R.string.main_message_ble_error), Toast.LENGTH_LONG).show()
            model.stopService()
            activity.finish()
        }
        is SmartPinStationService.ServiceState.ServerDataRequesting -> {
            // The effect waits, off the composition, for the first stored preferences. With
            // auto-start set, the home screen is brought to the front once the service state is
            // ServerDataRequesting.
            run {
                // first() suspends until the DataStore delivers its stored preferences. If the
                // service state changes before then, the effect is cancelled and the home screen
                // is not launched.
                if (context.dataStore.data.first().isAutoStart) {
                    val startMain = Intent(Intent.ACTION_MAIN)
                    startMain.addCategory(Intent.CATEGORY_HOME)
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK. This activity is not finished here, so it stays
                    // alive behind the home screen.
                    startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(startMain)
                }
            }
        }
        else -> { }
    } }

    // Keyed on a constant, this effect starts once when loginRequired turns true. If the flag
    // drops back to false, the effect leaves composition and any unfinished run is cancelled.
    if (loginRequired) LaunchedEffect(true) {
        // Finishing right after handing the LoginActivity intent to startActivity keeps this screen out
        // of the back stack.
        context.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }

    // Enabled only while the dialog is hidden, so a back press with the dialog open reaches the
    // dialog's own dismissal. While the club list is open, back closes the list instead of asking
    // to exit.
    BackHandler(!backButtonPress.value) {
        if (isCCListLoaded) {
            onCloseCCList()
        } else {
            backButtonPress.value = true
        }
    }

    if (backButtonPress.value) {
        HandleBackPress(model, activity, backButtonPress)
    }

    // The club list wins over every service state, including DataRefreshing.
    if (isCCListLoaded) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.height(18.dp))
                Text(stringResource(R.string.main_title_option_change_cc))
                Spacer(Modifier.height(18.dp))
                // A null list shows only the title and the default-club checkbox.
                ccSaveInfoList?.forEach { info ->
                    Row(
                        modifier = Modifier.selectable(
                            selected = selectedCCId.value == info.id,
                            onClick = {
                                selectedCCId.value = info.id
                                model.changeCC(info)
                                onCloseCCList()
                            }
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick is null so taps go to the row's selectable. Tapping a row
                        // records info.id, asks the model to change club and closes the list
                        // through onCloseCCList.
                        RadioButton(selected = selectedCCId.value == info.id, onClick = null)
                        Spacer(Modifier.width(12.dp))
                        Text(info.name, fontSize = 18.sp)
                    }
                    Spacer(Modifier.height(8.dp))
                }
                Spacer(Modifier.height(18.dp))
                // Toggling the row flips useDefaultCC and copies the new value into
                // model.useDefaultCC, keeping the saved UI state and the model in step.
                Row(
                    Modifier.toggleable(
                        value = useDefaultCC.value,
                        role = Role.Checkbox,
                        onValueChange = {
                            useDefaultCC.value = it
                            model.useDefaultCC.value = it
                        }
                    )
                ) {
                    // onCheckedChange is null so the surrounding toggleable row handles every tap.
                    Checkbox(
                        checked = useDefaultCC.value,
                        onCheckedChange = null,
                        colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.onBackground)
                    )
                    Spacer(Modifier.width(16.dp))
                    Text(stringResource(R.string.main_message_option_default_cc))
                }
            }
        }
    } else if (serviceState.value is SmartPinStationService.ServiceState.DataRefreshing) {
        // The double-bang requires sortedPins to hold a non-null list whenever the log panel is
        // shown.
        if (isOptionPage) {
            LogPanel(courseStatusList.value, smartPinLogList!!)
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape split: 60% course and hole list on the left, 40% single-data list on the
            // right.
            Row(Modifier.fillMaxSize()) {
                Column(Modifier.weight(0.6f)) {
                    CcLogList(context, courseStatusList.value)
                }
                Column(Modifier.weight(0.4f)) {
                    // API level 26 is Android 8.0. Below it, a fixed message replaces the
                    // single-data list in this landscape branch.
                    if (Build.VERSION.SDK_INT >= 26) {
                        SingleDataList(singleDataList.value, singleDataIndex.value)
                    } else {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text("Android 8.0 \ubbf8\ub9cc \ubc84\uc804\uc740\nAdvertise \uae30\ub2a5\uc744 \uc9c0\uc6d0\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.")
                        }
                    }
                }
            }
        } else {
            // Portrait split: two equal halves stacked vertically, course list above and
            // single-data list below.
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.weight(0.5f)) {
                    CcLogList(context, courseStatusList.value)
                }
                Row(Modifier.weight(0.5f)) {
                    SingleDataList(singleDataList.value, singleDataIndex.value)
                }
            }
        }
    } else {
        // Covers every state other than DataRefreshing, including null before the first emission.
        // With no progress value, LinearProgressIndicator runs in indeterminate mode.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(statusMessage, fontSize = 18.sp, textAlign = TextAlign.Center)
                Spacer(Modifier.height(18.dp))
                LinearProgressIndicator(Modifier.width(250.dp))
                // Only the NeedGoogleMap state adds the prompt and a button that opens the Google
                // Maps app.
                if (serviceState.value == SmartPinStationService.ServiceState.NeedGoogleMap) {
                    Spacer(Modifier.height(48.dp))
                    Text(
                        stringResource(R.string.main_message_google_map),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(18.dp))
                    Button(
                        onClick = {
                            val googleMaps = Intent(Intent.ACTION_VIEW)
                            googleMaps.setPackage("com.google.android.apps.maps")
                            ContextCompat.startActivity(context, googleMaps, null)
                        },
                        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.onBackground)
                    ) {
                        Text("Google Map")
                    }
                }
            }
        }
    }
}

/**
 * Draws nothing while logList is null. Otherwise shows a numbered list whose background colour
 * follows the night-mode bit of the current configuration.
 */
@Composable
fun SingleDataList(logList: List<SingleData>?, currentIndex: Int?) {
    if (logList != null) {
        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, so other mode bits do
        // not affect the comparison.
        val isDarkTheme =
            (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val backgroundColor = if (isDarkTheme) {
            Color(red = 17, green = 17, blue = 34)
        } else {
            Color(red = 238, green = 238, blue = 255)
        }
        LazyColumn(
            modifier = Modifier
                .background(backgroundColor, RectangleShape)
                .fillMaxSize()
                .padding(16.dp)
        ) {
            item {
                Row(Modifier.fillMaxWidth()) {
                    Text("No", Modifier.weight(0.1f))
                    Text("Data", Modifier.weight(0.38f))
                    // Header weights 0.1 + 0.38 plus a 0.52 spacer total 1.0. Data rows below join
                    // the two 0.38 parts into one wide data column.
                    Spacer(Modifier.weight(0.38f + 0.14f))
                }
            }
            items(logList) { data ->
                val index = logList.indexOf(data)
                // index is the position of the first element equal to data. The row whose index
                // equals currentIndex is highlighted light grey; a null currentIndex highlights no
                // row.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(if (index == currentIndex) Color.LightGray else Color.Transparent)
                ) {
                    // Numbering is 1-based: index 0 shows "1".
                    Text((index + 1).toString(), Modifier.weight(0.1f))
                    Text(data.toString(), Modifier.weight(0.38f + 0.38f))
                    Spacer(Modifier.weight(0.14f))
                }
            }
        }
    }
}

/**
 * Header bar. Landscape puts everything on one row; portrait splits it into two rows. With no club
 * name yet it shows a waiting message: the ready string in landscape, the preparing string in
 * portrait. Otherwise it shows the name with a trailing marker as a button that calls
 * onOpenCCList.
 */
@Composable
fun MainOptions(
    isDataLoading: Boolean,
    onOpenCCList: () -> Unit,
    onChangeLogView: (Boolean) -> Unit,
    onMoveSetting: () -> Unit
) {
    val model = viewModel<MainViewModel>()
    val currentCCName = model.ccName.collectAsState(null)
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.onSurface, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(0.5f)) {
                // currentCCName starts as null until ccName emits, so the waiting message shows
                // first.
                if (currentCCName.value == null) {
                    Text(
                        text = stringResource(R.string.main_message_ready),
                        color = MaterialTheme.colors.onError,
                        fontSize = 22.sp
                    )
                } else {
                    TextButton(onClick = onOpenCCList) {
                        Text(
                            text = currentCCName.value + " \u25bc",
                            color = MaterialTheme.colors.onError,
                            fontSize = 22.sp
                        )
                    }
                }
            }
            Column(Modifier.weight(0.5f), horizontalAlignment = Alignment.End) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The checked value comes from the caller's isDataLoading; this row holds no
                    // state of its own. A tap calls model.onLogViewChanged() first, then hands the
                    // new value to onChangeLogView.
                    Row(
                        Modifier.toggleable(
                            value = isDataLoading,
                            role = Role.Checkbox,
                            onValueChange = {
                                model.onLogViewChanged()
                                onChangeLogView(it)
                            }
                        )
                    ) {
                        // Checked and unchecked colours are both onError, so the box looks the
                        // same either way; only the checkmark shows the state.
                        Checkbox(
                            checked = isDataLoading,
                            onCheckedChange = null,
                            colors = CheckboxDefaults.colors(
                                checkedColor = MaterialTheme.colors.onError,
                                uncheckedColor = MaterialTheme.colors.onError,
                                checkmarkColor = MaterialTheme.colors.onSurface
                            )
                        )
                        Spacer(Modifier.width(16.dp))
                        Text(text = stringResource(R.string.main_label_log_view), color = MaterialTheme.colors.onError)
                    }
                    // A fixed 64dp gap separates the log-view toggle from the Settings button.
                    Spacer(Modifier.width(64.dp))
                    TextButton(onClick = { onMoveSetting() }) {
                        Text("Settings")
                    }
                }
            }
        }
    } else {
        // Portrait form: the first row holds the club name, and the second holds the log-view
        // toggle and Settings. The first row's bottom padding and the second row's top padding are
        // both 0, so the two rows form one continuous bar.
        Column {
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colors.onSurface, RectangleShape)
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(0.5f)) {
                    if (currentCCName.value == null) {
                        Text(
                            text = stringResource(R.string.main_message_preparing),
                            color = MaterialTheme.colors.onError,
                            fontSize = 22.sp
                        )
                    } else {
                        TextButton(onClick = onOpenCCList) {
                            Text(
                                text = currentCCName.value + " \u25bc",
                                color = MaterialTheme.colors.onError,
                                fontSize = 22.sp
                            )
                        }
                    }
                }
            }
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colors.onSurface)
                    .padding(start = 24.dp, top = 0.dp, end = 8.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(0.5f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Same toggle as the landscape bar: model.onLogViewChanged() runs before
                        // onChangeLogView receives the new value.
                        Row(
                            Modifier.toggleable(
                                value = isDataLoading,
                                role = Role.Checkbox,
                                onValueChange = {
                                    model.onLogViewChanged()
                                    onChangeLogView(it)
                                }
                            )
                        ) {
                            Checkbox(
                                checked = isDataLoading,
                                onCheckedChange = null,
                                colors = CheckboxDefaults.colors(
                                    checkedColor = MaterialTheme.colors.onError,
                                    uncheckedColor = MaterialTheme.colors.onError,
                                    checkmarkColor = MaterialTheme.colors.onSurface
                                )
                            )
                            Spacer(Modifier.width(16.dp))
                            Text(text = stringResource(R.string.main_label_log_view), color = MaterialTheme.colors.onError)
                        }
                    }
                }
                Column(Modifier.weight(0.5f), horizontalAlignment = Alignment.End) {
                    // The lambda wrapper calls onMoveSetting with no arguments, the same as in the
                    // landscape bar.
                    TextButton(onClick = { onMoveSetting() }) {
                        Text("Settings")
                    }
                }
            }
        }
    }
}
