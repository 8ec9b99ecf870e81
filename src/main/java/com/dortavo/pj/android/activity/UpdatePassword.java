/*
 * Screen that lets the logged-in user change their password. onCreate shows the layout, registers
 * the screen with the shared exit manager, opens the private "markpower" preferences and wires the
 * two buttons. The update button checks the three fields on the device and compares the old
 * password with the one saved in preferences. Only then does it run the server call inside a
 * ProgressExecutor. On a nonzero result it writes the new password back to preferences, so the
 * next change compares against it.
 */
package com.dortavo.pj.android.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.application.ClientExitApplication;

import eb.android.ProgressExecutor;
import eb.client.ClientFactory;
import eb.client.ClientLoginUser;
import eb.pub.Utils;
import eb.user.UserService;

public class UpdatePassword extends Activity {
    private EditText etOldPw;
    private EditText etNewPw;
    private EditText etNewPw2;
    private Button btnUpdate;
    private ImageButton ibtnBack;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_password);
        // Registering here lets ClientExitApplication.exit finish this screen along with the
        // others.
        ClientExitApplication.getInstance().addActivity(this);
        // The "password" key in this file supplies the expected old password, and the same key is
        // rewritten after a successful change.
        sp = this.getSharedPreferences("markpower", Activity.MODE_PRIVATE);
        // initView must run before initListener, because the listeners are set on the views it
        // looks up.
        initView();
        initListener();
    }

    private void initView() {
        ibtnBack = (ImageButton) findViewById(R.id.ibtn_pw_Back);
        btnUpdate = (Button) findViewById(R.id.btn_validate_pw);
        etOldPw = (EditText) findViewById(R.id.etOld_Pw);
        etNewPw = (EditText) findViewById(R.id.etNew_Pw);
        etNewPw2 = (EditText) findViewById(R.id.etNew_Pw_validate);
    }

    private void initListener() {
        ibtnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This is null when nothing was saved under "password". oldPw.equals(null) is then
                // false, so the change is refused with the wrong-old-password message.
                final String correctOldpw = sp.getString(
                        "password", null);
                // Inputs are trimmed, so leading or trailing spaces are neither checked nor sent.
                final String oldPw = etOldPw.getText().toString().trim();
                final String newPw = etNewPw.getText().toString().trim();
                final String newPw2 = etNewPw2.getText().toString().trim();

                // Checks run in this order and only the first failing one shows a toast. For
                // example, an empty old password with two mismatched new ones reports only the
                // missing old password.
                if (Utils.isEmpty(oldPw)) {
                    Toast.makeText(UpdatePassword.this, "请输入旧密码",
                            Toast.LENGTH_SHORT).show();
                } else if (Utils.isEmpty(newPw)) {
                    Toast.makeText(UpdatePassword.this, "请输入新密码",
                            Toast.LENGTH_SHORT).show();
                } else if (Utils.isEmpty(newPw2)) {
                    Toast.makeText(UpdatePassword.this, "请输入确认新密码",
                            Toast.LENGTH_SHORT).show();
                } else if (!newPw.equals(newPw2)) {
                    Toast.makeText(UpdatePassword.this, "两次输入的密码不一致",
                            Toast.LENGTH_SHORT).show();
                } else if (!oldPw.equals(correctOldpw)) {
                    Toast.makeText(UpdatePassword.this, "旧密码输入错误",
                            Toast.LENGTH_SHORT).show();
                } else {
                    ProgressExecutor<Integer> updatePassword = new ProgressExecutor<Integer>(
                            UpdatePassword.this,
                            R.drawable.progress_bar_loading) {
                        // Runs on the executor's side and calls changePassword for the current
                        // user id through a service from ClientFactory; the int it returns is
                        // passed to doResult.
                        public Integer execute() throws Exception {
                            UserService service = ClientFactory
                                    .createService(UserService.class);

                            int result = service.changePassword(
                                    ClientLoginUser.getUserid(), oldPw, newPw);
                            return result;
                        }

                        public void doResult(Integer result) {
                            // Zero counts as failure and any other value as success.
                            if (result == 0) {
                                Toast.makeText(UpdatePassword.this, "修改密码失败",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(UpdatePassword.this, "修改密码成功",
                                        Toast.LENGTH_SHORT).show();
                                // commit writes the new password synchronously before finish
                                // closes the screen.
                                sp.edit().putString("password", newPw).commit();
                                UpdatePassword.this.finish();
                            }
                        }
                    };
                    updatePassword.start();
                }

            }
        });
    }
}
