// Stand-in for XXPermissions (com.hjq.permissions, not served): a headless fragment that runs one
// system permission request or one visit to the settings page and hands back the outcome.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionFragment extends Fragment {
    private List<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;

    private final ActivityResultLauncher<String[]> requestLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onRequestResult);
    private final ActivityResultLauncher<Intent> pageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> onPageResult());

    static void request(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                        OnPermissionCallback callback) {
        if (!(activity instanceof FragmentActivity)) {
            interceptor.deniedPermissionRequest(activity, permissions, XXPermissions.denied(activity, permissions), false, callback);
            return;
        }
        PermissionFragment f = new PermissionFragment();
        f.permissions = new ArrayList<>(permissions);
        f.interceptor = interceptor;
        f.callback = callback;
        f.attach((FragmentActivity) activity);
    }

    static void openSettings(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        PermissionFragment f = new PermissionFragment();
        f.permissions = new ArrayList<>(permissions);
        f.pageCallback = callback;
        if (activity instanceof FragmentActivity) {
            f.attach((FragmentActivity) activity);
        } else {
            activity.startActivity(settingsIntent(activity));
        }
    }

    private static Intent settingsIntent(Activity activity) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
    }

    private void attach(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().add(this, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            detach();
        } else if (pageCallback != null) {
            // This stub always opens the app details screen. XXPermissions picks a settings page
            // that matches the permissions where one exists, such as the all-files access page for
            // MANAGE_EXTERNAL_STORAGE.
            pageLauncher.launch(settingsIntent(requireActivity()));
        } else {
            // In this stub every permission goes through the runtime request dialog,
            // MANAGE_EXTERNAL_STORAGE included. Android grants that one only from its settings
            // page, which XXPermissions opens for it instead.
            requestLauncher.launch(permissions.toArray(new String[0]));
        }
    }

    private void onRequestResult(Map<String, Boolean> result) {
        Activity activity = requireActivity();
        List<String> denied = XXPermissions.denied(activity, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        detach();
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, true, callback);
            return;
        }
        if (!granted.isEmpty()) interceptor.grantedPermissionRequest(activity, permissions, granted, false, callback);
        boolean doNotAskAgain = false;
        for (String p : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) doNotAskAgain = true;
        }
        interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
    }

    private void onPageResult() {
        boolean granted = XXPermissions.isGranted(requireActivity(), permissions);
        detach();
        if (granted) pageCallback.onGranted();
        else pageCallback.onDenied();
    }

    private void detach() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
