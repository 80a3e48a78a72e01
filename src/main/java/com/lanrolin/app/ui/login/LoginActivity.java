package com.lanrolin.app.ui.login;

import android.app.Activity;

/**
 * The sign-in screen that logout and account cancellation lead to; its form is not in the project.
 */
public final class LoginActivity extends Activity {
}
