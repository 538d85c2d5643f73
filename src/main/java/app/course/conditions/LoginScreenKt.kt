/*
 * Renders a login form that seeds its ID, password and auto-login controls from LoginViewModel
 * flows, writes trimmed text back to those flows as the user types, and calls viewModel.login()
 * only after both validators pass. Results arrive through the view model's isConnected flow,
 * collected only while the lifecycle is at least STARTED: true calls onSucceedLogin, false shows a
 * toast, and either is then reset to null. A service state of LoggingIn with auto-start enabled
 * sends the user to the home screen. Back press unbinds and stops the service, then finishes the
 * activity. The validators report through the error flags as a side effect and return the opposite
 * value.
 */
package app.course.conditions

import android.content.Intent
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valtatix.smartpinmanager.R
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import com.valtatix.smartpinstation.ui.LoginViewModel
import kotlinx.coroutines.flow.first
import log.Logging
import modifiers.formContainer

/**
 * 로그인 화면을 Compose UI로 구성하는 함수
 *
 * 주요 기능:
 *  - ID 및 비밀번호 입력 필드 제공
 *  - 자동 로그인 체크 박스 제공
 *  - 입력 값 유효성 검사
 *  - 로그인 성공 시 onSucceedLogin 호출
 *
 * 구현 상세:
 *  - viewModel을 통해 서비스 상태 관찰 및 로그인 동작 제어
 *  - UI 상태를 Compose State로 관리
 *  - 유효하지 않은 값일 경우 에러 상태 표시 및 로그인 차단
 *  - 백버튼 입력 시 서비스 종료 및 액티비티 종료 처리
 *
 * @param onSucceedLogin 로그인 성공 시 호출
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginScreen(onSucceedLogin: () -> Unit) {
    // Context(Activity) 작업
    val context = LocalContext.current


    // viewmodel 작업
    val viewModelStoreOwner = requireNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model is scoped to the given store owner, so every recomposition of this screen
    // gets the same instance and the same flows.
    val viewModel: LoginViewModel = viewModel(viewModelStoreOwner)
    // isBusy drives the LoadingDialog shown further down.
    val loading = viewModel.isBusy.collectAsState()

    // 로그인 결과는 라이프사이클이 STARTED 이상일 때만 수집
    val initialLoginResult = viewModel.isConnected.value
    // The lifecycle owner is one of the remember keys, so a different owner rebuilds the gated
    // flow.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Without remember, each recomposition would build a new lifecycle-gated flow and restart its
    // collection.
    val loginResultFlow = remember(viewModel.isConnected, lifecycleOwner) {
        viewModel.isConnected.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }
    // The current isConnected value is the initial value, so the first frame reflects it before
    // the gated collection starts.
    val loginResult = loginResultFlow.collectAsState(initial = initialLoginResult)

    // viewmodel의 userid, password, autologin 관찰
    val userId = remember { mutableStateOf(TextFieldValue(viewModel.userIdFlow.value)) }
    // Like the ID field above, this copies the flow value only on first composition, so later
    // outside changes to passwordFlow do not reach the field.
    val password = remember { mutableStateOf(TextFieldValue(viewModel.passwordFlow.value)) }
    // The checkbox reads this collected value directly, and the toggle writes back to the flow, so
    // the flow holds the only copy of the flag.
    val autoLogin = viewModel.autoLoginFlow.collectAsState()

    val keyboardController = LocalSoftwareKeyboardController.current
    // The ID field's Enter, Tab and Done actions move focus to the password field through this
    // requester.
    val idFocusRequester = remember { FocusRequester() }
    val passwordFocusRequester = remember { FocusRequester() }

    // 유효성 검사 (에러 상태)
    val isIdError = rememberSaveable { mutableStateOf(false) }
    // Only validateId and validatePassword change these flags. rememberSaveable keeps them across
    // activity recreation.
    val isPasswordError = rememberSaveable { mutableStateOf(false) }

    // Until the first emission this is null, so the LoggingIn check below is false.
    val serviceState = viewModel.serviceStatus.collectAsState(initial = null)
    // This cast requires the composition's context to be a ComponentActivity; any other context
    // throws here.
    val activity = context as ComponentActivity
    // This registration needs LoginViewModel to be a LifecycleObserver.
    activity.lifecycle.addObserver(viewModel)

    // 자동 시작 설정이면 홈 화면을 띄움
    if (serviceState.value is SmartPinStationService.ServiceState.LoggingIn) {
        // Keyed on the state object, the effect reads one DataStore snapshot each time a new
        // LoggingIn value arrives.
        LaunchedEffect(serviceState.value) {
            val preferences = context.dataStore.data.first()
            if (preferences.isAutoStart) {
                val launchIntent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                // Starting the home activity moves this screen to the background instead of
                // finishing it.
                context.startActivity(launchIntent)
            }
        }
    }

    // The dialog's dismiss handler does nothing, so back presses and outside taps leave it open
    // while isBusy is true.
    if (loading.value) {
        LoadingDialog()
    }

    // 백버튼 처리: 서비스 종료 후 액티비티 종료
    BackHandler {
        Logging.logger.debug("stopService")
        // Exceptions are swallowed so that finish() below still runs. For example, unbindService
        // throws IllegalArgumentException when the connection is not bound.
        try {
            viewModel.context.unbindService(viewModel.serviceConnection)
            viewModel.context.stopService(viewModel.serviceIntent)
        } catch (e: Exception) {
        }
        activity.finish()
    }


    // ui 구현
    Box(
        modifier = Modifier.fillMaxSize().wrapContentSize()
    ) {
        Column(
            modifier = Modifier.wrapContentSize().align(Alignment.Center).formContainer(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "SmartPin Scanner Login",
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(12.dp))

            // The field shows the raw text while the flow receives the trimmed text. Typing "
            // abc\n" displays it as typed, but userIdFlow gets "abc".
            TextField(
                value = userId.value,
                onValueChange = { id ->
                    userId.value = id
                    // 앞뒤의 공백·개행 문자를 제거해 저장
                    viewModel.userIdFlow.value = id.text.trim('\r', '\n', '\t', ' ')
                },
                modifier = Modifier
                    .focusTarget()
                    .focusRequester(idFocusRequester)
                    .width(280.dp)
                    .onKeyEvent { keyEvent ->
                        if (keyEvent.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER ||
                            keyEvent.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_TAB
                        ) {
                            // Enter or Tab moves focus without validating the ID. Returning true
                            // consumes the key, so it is not passed on to the text field.
                            passwordFocusRequester.requestFocus()
                            true
                        }
                        else {
                            false
                        }
                    },
                label = {Text(stringResource(R.string.login_label_id))},
                trailingIcon = {
                    if (isIdError.value) {
                        // The warning icon and the caption below both appear only while isIdError
                        // is true.
                        Icon(
                            Icons.Filled.Warning,
                            contentDescription = null,
                            tint = MaterialTheme.colors.error
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = {
                    if (validateId(isIdError, userId.value.text)) {
                        // Done moves focus only for a non-blank ID; a blank ID sets the error flag
                        // and keeps focus here.
                        passwordFocusRequester.requestFocus()
                    }
                }),
                singleLine = true,
                maxLines = 1
            )
            // The message is indented 16dp so it lines up with the field's text.
            if (isIdError.value) {
                Text(
                    text = stringResource(R.string.login_message_invalid_id),
                    modifier = Modifier.padding(start = 16.dp),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )
            }

            Spacer(modifier = Modifier.height(12.dp))


            // Trimming works as in the ID field, so leading or trailing spaces typed in the
            // password are never stored in passwordFlow.
            TextField(
                value = password.value,
                onValueChange = { raw ->
                    password.value = raw
                    viewModel.passwordFlow.value = raw.text.trim('\r', '\n', '\t', ' ')
                },
                modifier = Modifier
                    .focusTarget()
                    .focusRequester(passwordFocusRequester)
                    .width(280.dp)
                    .onKeyEvent { keyEvent ->
                        if (keyEvent.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                            keyboardController?.hide()
                            // && stops at the first failure, so a blank ID leaves the password
                            // error flag at its old value, even for a short password.
                            if (validateId(isIdError, userId.value.text) &&
                                validatePassword(isPasswordError, password.value.text)
                            ) {
                                // Login is requested only here, in the Done action and in the
                                // button. Each of these paths runs the same two checks first.
                                viewModel.login()
                            }
                            // Enter is consumed even when validation fails, so it never inserts a
                            // line break.
                            true
                        }
                        else {
                            false
                        }
                    },
                label = {Text(stringResource(R.string.login_label_password))},
                trailingIcon = {
                    if (isPasswordError.value) {
                        Icon(
                            Icons.Filled.Warning,
                            contentDescription = null,
                            tint = MaterialTheme.colors.error
                        )
                    }
                },
                visualTransformation = PasswordVisualTransformation() ,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    if (validateId(isIdError, userId.value.text) &&
                        validatePassword(isPasswordError, password.value.text)
                    ) {
                        // This duplicates the hardware-Enter path above, for the soft keyboard's
                        // Done action.
                        viewModel.login()
                    }
                }),
                singleLine = true,
                maxLines = 1
            )
            if (isPasswordError.value) {
                Text(
                    text = stringResource(R.string.login_message_invalid_password),
                    modifier = Modifier.padding(start = 16.dp),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )
            }

            Spacer(modifier = Modifier.height(16.dp))


            // The whole row is toggleable, so tapping the label also flips the flag.
            Row (
                modifier = Modifier.toggleable(
                    value = autoLogin.value,
                    role = Role.Checkbox,
                    onValueChange = {
                        viewModel.autoLoginFlow.value = !autoLogin.value
                    }
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With onCheckedChange null, the checkbox handles no clicks itself, so one tap
                // toggles the flag once, through the row.
                Checkbox(
                    checked = autoLogin.value,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.primary)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.login_label_autologin),            )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The button runs the same checks as the Enter and Done paths but does not hide the
            // keyboard.
            Button(
                onClick = {
                    if (validateId(isIdError, userId.value.text) &&
                        validatePassword(isPasswordError, password.value.text)
                    ) {
                        viewModel.login()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Black,
                    contentColor = Color(0xFF77AEDE)
                )
            ) {
                Text(stringResource(R.string.login_button_label_try_login))
            }
        }

        // 로그인 결과 처리: 성공 시 onSucceedLogin 호출, 실패 시 토스트 표시 후 결과 초기화
        LaunchedEffect(loginResult.value) {
            // The effect restarts whenever the collected result changes. The first run sees the
            // initial value, which may already be non-null.
            val result = loginResult.value
            if (result != null) {
                if (result) {
                    // onSucceedLogin runs inside the effect's coroutine, once for each true value
                    // that reaches this point.
                    onSucceedLogin()
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.login_message_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Resetting to null makes a second identical result a new key. Two failures in a
                // row (false, null, false) therefore show two toasts.
                viewModel.isConnected.emit(null)
            }
        }
    }
}

/**
 * ID 유효성 검사
 *
 * @param state 에러 상태를 관리하는 mutable state (참조형 객체)
 * @param id 검사할 ID 문자열
 * @return 유효하면 true, 비어 있거나 공백뿐이면 false
 */
fun validateId(state: MutableState<Boolean>, id: String): Boolean {
    // trim() drops all leading and trailing whitespace. "   " sets the error and returns false,
    // while " a " passes.
    state.value = id.trim().isEmpty()
    return !state.value
}

/**
 * 비밀번호 유효성 검사
 *
 * @param state 에러 상태를 관리하는 mutable state (참조형 객체)
 * @param password 검사할 비밀번호 문자열
 * @return 유효하면 true, 5자 미만이면 false
 */
fun validatePassword(state: MutableState<Boolean>, password: String): Boolean {
    // The length counts the characters that are sent, without surrounding spaces and line breaks.
    // "abcd" (4) sets the error and "abcde" (5) passes.
    state.value = password.trim('\r', '\n', '\t', ' ').length < 5
    // The return value is the inverse of the stored flag, so callers can test validity and the UI
    // can show the error from one write.
    return !state.value
}

/**
 * 처리 중일 때 표시하는 다이얼로그
 */
@Composable
fun LoadingDialog() {
    // The dialog shows a spinner with no text and no cancel action; it goes away only when the
    // caller stops composing it.
    Dialog(onDismissRequest = {}) {
        CircularProgressIndicator()
    }
}
