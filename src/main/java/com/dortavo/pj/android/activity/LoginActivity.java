/*
 * Checks that a user id and a password were entered, then signs in through UserService off the
 * main thread while a progress dialog shows. On success it saves the password in the "markpower"
 * preferences, creates a folder for the user under the app's files directory for ClientLoginUser,
 * and replaces itself with MainActivity. A failed login goes to ProgressExecutor's default
 * doException, which shows the error's message in a dialog.
 */
package com.dortavo.pj.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.application.ClientExitApplication;
import com.dortavo.pj.android.user.UserMsgParser;

import eb.android.ProgressExecutor;
import eb.client.ClientFactory;
import eb.client.ClientLoginUser;
import eb.pub.Utils;
import eb.user.UserService;

import java.io.File;

/**
 * The sign-in screen, where the app starts.
 */
public class LoginActivity extends Activity {
    private EditText etUserid;
    private EditText etPassword;
    private Button btnLogin;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ClientExitApplication.getInstance().addActivity(this);
        sp = this.getSharedPreferences("markpower", Activity.MODE_PRIVATE);
        etUserid = (EditText) findViewById(R.id.et_userid);
        etPassword = (EditText) findViewById(R.id.et_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so input of only spaces counts as empty, and the
                // trimmed password is what gets sent.
                final String userid = etUserid.getText().toString().trim();
                final String password = etPassword.getText().toString().trim();
                // Only one hint shows at a time, and the user id is checked first.
                if (Utils.isEmpty(userid)) {
                    Toast.makeText(LoginActivity.this, "请输入用户名", Toast.LENGTH_SHORT).show();
                } else if (Utils.isEmpty(password)) {
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    login(userid, password);
                }
            }
        });
    }

    private void login(final String userid, final String password) {
        new ProgressExecutor<Object[]>(this, R.drawable.progress_bar_loading) {
            public Object[] execute() throws Exception {
                UserService service = ClientFactory.createService(UserService.class);
                Object[] rets = service.login(userid, password);
                // Parsing runs on the worker thread inside execute, so an exception it throws is
                // reported the same way as a failed login, through doException; rets[1] is cast to
                // String.
                new UserMsgParser().parseUserMsg((String) rets[1], rets);
                return rets;
            }

            public void doResult(Object[] rets) {
                sp.edit().putString("password", password).commit();
                File dir = new File(getFilesDir(), userid);
                // mkdirs leaves an existing folder in place, so signing in again as the same user
                // reuses it.
                dir.mkdirs();
                ClientLoginUser.userDir = dir.getPath();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing takes the login screen off the back stack, so Back from MainActivity
                // does not return here.
                finish();
            }
        }.start();
    }
}
