/*
 * Activity-result contract that launches VerifyActivity with the requested verify type as an extra
 * and hands the activity's raw result code back as the output.
 */
package app.lock.pattern.verify;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.dahua.verifycomponent.VerifyActivity;

/**
 * 锁
 */
public class VerifyContract extends ActivityResultContract<Integer, Integer> {
    public VerifyContract(FirstLoginStore store) {
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Integer verifyType) {
        Intent intent = new Intent(context, VerifyActivity.class);
        intent.putExtra("KEY_VERIFY_TYPE", verifyType);
        return intent;
    }

    @Override
    public Integer parseResult(int resultCode, @Nullable Intent intent) {
        // Any data in the returned intent is ignored; only the code reaches the caller.
        return resultCode;

    }
}
