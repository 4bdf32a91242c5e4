/*
 * Shows the user's profile and lets each row be edited in a shared text dialog. ButterKnife.bind
 * fills the five text fields and wires the row clicks to onViewClicked, which maps each row id to
 * its server field name. edit then sends that one field and, on success, writes the new value into
 * the row.
 */
package com.dalnovo.com.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.*;

import com.dalnovo.com.R;
import com.dalnovo.com.http.*;
import com.dalnovo.com.http.bean.UserBean;
import com.hjq.toast.ToastUtils;

import butterknife.ButterKnife;

public class UserInfoActivity extends FragmentActivity {
    TextView tvNickname;
    TextView tvName;
    TextView tvSex;
    TextView tvCompany;
    TextView tvJob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // This must come before the request, since onSuccess writes straight into the bound
        // fields.
        ButterKnife.bind(this);
        RetrofitClient.request(RetrofitClient.api(this).userInfo(), new MyObserver<UserBean>(this) {
            @Override
            public void onSuccess(UserBean user) {
                tvNickname.setText(user.nickname);
                tvName.setText(user.name);
                tvSex.setText(user.sex);
                tvCompany.setText(user.company);
                tvJob.setText(user.job);
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * Reached through the debouncing click listeners; ids not listed here fall through and do
     * nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_nickname) {
            edit("nickname", tvNickname);
        } else if (id == R.id.rl_name) {
            edit("name", tvName);
        } else if (id == R.id.rl_sex) {
            edit("sex", tvSex);
        } else if (id == R.id.rl_company) {
            edit("company", tvCompany);
        } else if (id == R.id.rl_job) {
            edit("job", tvJob);
        }
    }

    /** The input dialog every row shares: an empty value is refused, another is saved and shown. */
    private void edit(String field, TextView row) {
        EditText input = new EditText(this);
        // The dialog starts from the row's current text, so small edits stay easy.
        input.setText(row.getText());
        new AlertDialog.Builder(this).setView(input).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // Trimmed before the check, so spaces alone count as empty and " Ann " is sent as
            // "Ann".
            String value = input.getText().toString().trim();
            if (value.isEmpty()) {
                // The dialog still closes, as AlertDialog buttons dismiss it, so the user reopens
                // the row to retry.
                ToastUtils.show(R.string.empty_value);
                return;
            }
            RetrofitClient.request(RetrofitClient.api(this).updateUser(field, value), new MyObserver<UserBean>(this) {
                @Override
                public void onSuccess(UserBean user) {
                    // Shows the value that was sent, not the returned profile.
                    row.setText(value);
                }

                @Override
                public void onFailure(Throwable throwable, String errorMsg) {
                    ToastUtils.show(errorMsg);
                }
            });
        }).show();
    }
}
