package com.valtatix.smartpinstation.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import app.course.conditions.LoginActivityBase
import components.TopAppBarLayout

class LoginActivity : LoginActivityBase() {
    /**
     * Only sets the content; everything else is inherited from LoginActivityBase.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TopAppBarLayout {
                LoginScreen(this)
            }
        }

    }
}
