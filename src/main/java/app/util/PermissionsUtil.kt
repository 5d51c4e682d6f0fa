/*
 * Wraps the XXPermissions library to check and request runtime permissions, reporting each outcome
 * through one Boolean callback. requestPermissions hands the same callback to a
 * PermissionInterceptor, so a cancelled dialog can report false even though the system prompt
 * never runs. When tips are given, a rationale dialog comes before the system prompt. When a
 * denial is permanent, a second dialog offers the settings page, and that page's result also goes
 * to the callback. describePermissions supplies the denied permission names shown in that dialog.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import com.elbevex.baselib.R
import com.elbevex.baselib.databinding.DialogTipsBinding
import com.elbevex.baselib.util.getString
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object PermissionsUtil {


	// Builds a readable text for the given permissions; both location permissions share one entry
	private fun describePermissions(list: List<String>): String {
		var result = StringBuilder()
		list.forEach { perm ->
			when (perm) {
				Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION -> {
					// The contains check adds the location text only once when fine and coarse
					// both appear, so [FINE, COARSE, CAMERA] yields the location text followed by
					// the camera text.
					if (!result.contains(R.string.permission_location.getString())) {
						result.append(R.string.permission_location.getString())
					}
				}
				Permission.MANAGE_EXTERNAL_STORAGE -> {
					result.append(R.string.permission_storage.getString())
				}
				Permission.CAMERA -> {
					result.append(R.string.permission_camera.getString())
				}
				Permission.RECORD_AUDIO -> {
					result.append(R.string.permission_microphone.getString())
				}
			}
		}
		// Unmatched permissions add nothing, so an empty list, or a list with only unmatched
		// permissions, falls back to the default text.
		if (result.isEmpty()) {
			result.append(R.string.permission_default.getString())
		}
		return result.toString()
	}


	/**
	 * Only the default request code 1025 asks the library; any other code returns false without
	 * checking.
	 */
	fun isGranted(context: Context, permissions: Array<String>, requestCode: Int = 1025): Boolean {
		when (requestCode) {
			1025 -> {
				return XXPermissions.isGranted(context, permissions)
			}
			else -> {
				return false
			}
		}
	}

	fun requestPermissions(
		context: Context,
		permissions: Array<String>,
		tips: String? = null,
		block: (Boolean) -> Unit,
	) {
		XXPermissions.with(context)
			.permission(permissions)
			.interceptor(PermissionInterceptor(tips, block))
			.request(object : OnPermissionCallback {
				// allGranted is false when only part of the list was granted, so the caller sees
				// false in that case too.
				override fun onGranted(granted: MutableList<String>, allGranted: Boolean) {
					block(allGranted)
				}

				override fun onDenied(denied: MutableList<String>, doNotAskAgain: Boolean) {
					// Runs the interface's default onDenied before reporting false.
					super.onDenied(denied, doNotAskAgain)
					block(false)
				}
			})
	}

	class PermissionInterceptor(
		val tips: String? = null,
		val block: (Boolean) -> Unit,
	) : IPermissionInterceptor {
		override fun launchPermissionRequest(
			activity: Activity,
			allPermissions: MutableList<String>,
			callback: OnPermissionCallback?,
		) {
			// Null or empty tips skip the rationale dialog and let the library request at once.
			if (tips.isNullOrEmpty()) {
				super.launchPermissionRequest(activity, allPermissions, callback)
			} else {
				// Explain why the permissions are needed before asking the system
				DialogHelp.tipsDialog(
					activity,
					R.string.permission_request_title.getString(),
					tips,
					R.string.dialog_cancel.getString(),
					R.string.dialog_confirm.getString(),
					setView = DialogTipsStyler,
					cancelClick = { block(false) },
					confirmClick = {
						super.launchPermissionRequest(activity, allPermissions, callback)
					}
				)
			}
		}

		override fun deniedPermissionRequest(
			activity: Activity,
			allPermissions: MutableList<String>,
			deniedPermissions: MutableList<String>,
			doNotAskAgain: Boolean,
			callback: OnPermissionCallback?,
		) {
			// Only a permanent denial takes the settings-page path; otherwise the library's
			// default handling runs.
			if (doNotAskAgain) {
				// Permanently denied: offer to open the permission settings page
				val deniedPerms = describePermissions(deniedPermissions)
				// The described names fill both arguments of the denial format string.
				DialogHelp.tipsDialog(
					activity,
					tips = ResourceHelper.getString(
						R.string.permission_denied_format,
						deniedPerms,
						deniedPerms
					),
					confirm = R.string.go_to_settings.getString(),
					setView = DialogTipsStyler,
					cancelClick = { block(false) },
					confirmClick = {
						XXPermissions.startPermissionActivity(activity, deniedPermissions,
							object : OnPermissionPageCallback {
								// Results from the settings page reach block here, not through the
								// onGranted in requestPermissions.
								override fun onGranted() {
									block(true)
								}

								override fun onDenied() {
									block(false)
								}
							})
					})
			} else {
				super.deniedPermissionRequest(
					activity,
					allPermissions,
					deniedPermissions,
					doNotAskAgain,
					callback
				)
			}

		}

		/**
		 * Passed as setView to both dialogs, so each gets start-aligned bold tips and a bold
		 * title.
		 */
		object DialogTipsStyler : (DialogTipsBinding) -> Unit {
			override fun invoke(binding: DialogTipsBinding) {
				binding.tvTips.gravity = Gravity.START
				binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
				binding.tvTips.typeface = Typeface.DEFAULT_BOLD
			}

		}
	}
}
