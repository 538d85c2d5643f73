package com.valtatix.smartpinstation.preferences

import android.content.Context
import androidx.datastore.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Writes run on Dispatchers.IO; this scope's Job is never cancelled here.
 */
val Context.dataStore by dataStore(
    fileName = "user_preferences.json",
    serializer = UserPreferencesSerializer,
    scope = CoroutineScope(Dispatchers.IO + Job())
)
