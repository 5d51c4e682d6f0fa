/*
 * Builds and configures the app's Android dialogs: tip dialogs with an optional title or image, a
 * text-entry dialog with a character counter, a spinning load indicator, a list-selection dialog,
 * a generic binding-based dialog, and bottom option and date pickers from the pickerview library.
 * Each builder inflates a view binding, fills its texts, hides labels that are null or empty, and
 * wires buttons through ClickHelp.MyOnClickListener, which dismisses the dialog before calling the
 * caller's callback. tipsDialog, tipsImgDialog and editDialog show themselves. loadDialog,
 * seleteDialog, viewDialog and the two pickers return the built object for the caller to show.
 * seleteDialog is built on viewDialog, and both pickers pass through seleteDialogStyle to sit full
 * width at the bottom.
 */
package app.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.elbevex.baselib.R
import com.elbevex.baselib.databinding.DialogEditBinding
import com.elbevex.baselib.databinding.DialogSelecteBinding
import com.elbevex.baselib.databinding.DialogTipsBinding
import com.elbevex.baselib.databinding.DialogTipsImgBinding
import com.elbevex.baselib.util.dp
import com.elbevex.baselib.util.getColor
import com.elbevex.baselib.util.getString
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.BasePickerView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import me.drakeet.multitype.MultiTypeAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds no fields, so every call builds a fresh Dialog and calls share no state.
 */
object DialogHelp {

    // 普通弹窗
    fun tipsDialog(
        context: Context,
        title: String? = null,
        tips: CharSequence,
        cancel: String? = R.string.cancel.getString(),
        confirm: String = R.string.alert.getString(),
        isCance: Boolean = false,
        width: Int = 300.dp(),
        cancel1: String? = null,
        setView: ((DialogTipsBinding) -> Unit)? = null,
        cancelClick: (() -> Unit)? = null,
        confirmClick: (() -> Unit)? = null
    ) {
        // A new Dialog is made per call. A null or empty title or cancel hides that view, so
        // cancel = null gives a single-button dialog. The confirm button is always shown.
        val dialog = Dialog(context)
        val binding =
            DialogTipsBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_tips, null))
        if (title.isNullOrEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.text = title
        }
        binding.tvTips.text = tips
        // LinkMovementMethod lets any ClickableSpan in tips react to taps, and the transparent
        // highlight removes the pressed-link background.
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTips.highlightColor = Color.TRANSPARENT
        if (cancel.isNullOrEmpty()) {
            binding.tvCancel.visibility = View.GONE
        } else {
            binding.tvCancel.text = cancel
        }
        // The dialog is dismissed before cancelClick runs.
        binding.tvCancel.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            dialog.dismiss()
            cancelClick?.invoke()
        })
        if (cancel1.isNullOrEmpty()) {
            binding.tvCancel1.visibility = View.GONE
        } else {
            binding.tvCancel1.text = cancel1
        }
        // tvCancel1 calls the same cancelClick as tvCancel, so the callback cannot tell which of
        // the two buttons was pressed.
        binding.tvCancel1.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            dialog.dismiss()
            cancelClick?.invoke()
        })
        binding.tvConfirm.text = confirm
        binding.tvConfirm.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            dialog.dismiss()
            confirmClick?.invoke()
        })
        // setView runs after the defaults above and before setContentView, so anything it changes
        // in the binding, including texts, visibility or listeners, overrides those defaults.
        setView?.invoke(binding)

        dialog.setContentView(binding.root)
        // isCance drives both the back button and outside taps. With the default false, only the
        // buttons close the dialog.
        dialog.setCancelable(isCance)
        dialog.setCanceledOnTouchOutside(isCance)
        // The width is in pixels, set through the window attributes before show. The default is
        // 300.dp().
        dialog.window?.attributes?.width = width
        // Replaces the window's default background with a transparent one, so only what the
        // inflated layout draws is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    // 普通弹窗-带图片
    fun tipsImgDialog(
        context: Context,
        title: String? = null,
        tips: CharSequence,
        @DrawableRes resId: Int,
        resWidth: Int = 80,
        cancel: String? = R.string.cancel.getString(),
        confirm: String = R.string.alert.getString(),
        isCance: Boolean = false,
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        cancelClick: (() -> Unit)? = null,
        confirmClick: () -> Unit
    ) {
        // Works like tipsDialog but adds a square image. It has no setView or second cancel
        // button, confirmClick is required, and width defaults to MATCH_PARENT.
        val dialog = Dialog(context)
        val binding = DialogTipsImgBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_tips_img, null)
        )
        if (title.isNullOrEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.text = title
        }
        // resWidth is in dp and sets both sides, so the image is square. The default 80 becomes
        // 80.dp() pixels.
        binding.iv.layoutParams.width = resWidth.dp()
        binding.iv.layoutParams.height = resWidth.dp()
        binding.iv.setImageResource(resId)
        binding.tvTips.text = tips
        if (cancel.isNullOrEmpty()) {
            binding.tvCancel.visibility = View.GONE
        } else {
            binding.tvCancel.text = cancel
        }
        binding.tvCancel.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            dialog.dismiss()
            cancelClick?.invoke()
        })
        binding.tvConfirm.text = confirm
        binding.tvConfirm.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            dialog.dismiss()
            confirmClick.invoke()
        })

        dialog.setContentView(binding.root)
        dialog.setCancelable(isCance)
        dialog.setCanceledOnTouchOutside(isCance)
        dialog.window?.attributes?.width = width
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    // 编辑弹窗
    fun editDialog(
        context: Context,
        title: String? = null,
        hint: CharSequence,
        content: String = "",
        cancel: String? = R.string.cancel.getString(),
        confirm: String = R.string.alert.getString(),
        isCance: Boolean = false,
        maxLeng: Int = -1,
        cancelClick: (() -> Unit)? = null,
        confirmClick: (String) -> Unit,
    ) {
        // confirmClick receives the edited text once the user confirms non-blank input.
        val dialog = Dialog(context)
        val binding = DialogEditBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_edit, null)
        )

        if (title.isNullOrEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.text = title
        }
        // A negative maxLeng (the default -1) means no limit: the counter stays hidden, the field
        // loses its minimum height and its text is centred. Otherwise the counter is shown and a
        // length filter is installed.
        if (maxLeng < 0) {
            binding.tvTips.minHeight = 0
            binding.tvTips.gravity = Gravity.CENTER
        } else {
            binding.tvNum.visibility = View.VISIBLE
            binding.tvTips.filters = arrayOf(
                FilterBlankInputFilter(maxLeng) {
                    // Shows maxLeng minus the value the filter reports, next to maxLeng, through
                    // R.string.texts. For example, maxLeng 50 and a report of 12 shows 38 and 50.
                    binding.tvNum.text = ResourceHelper.getString(R.string.texts, maxLeng - it, maxLeng)
                }
            )
            // Seeds the counter from content before any typing. Content "abc" with maxLeng 20
            // gives 17 and 20. The filter is already in place when setText runs below, so content
            // also passes through it.
            binding.tvNum.text = ResourceHelper.getString(R.string.texts, maxLeng - content.length, maxLeng)
        }
        binding.tvTips.hint = hint
        binding.tvTips.setText(content)
        if (cancel.isNullOrEmpty()) {
            binding.tvCancel.visibility = View.GONE
        } else {
            binding.tvCancel.text = cancel
        }
        binding.tvCancel.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            dialog.dismiss()
            cancelClick?.invoke()
        })
        binding.tvConfirm.text = confirm
        binding.tvConfirm.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // Empty or whitespace-only input leaves the dialog open and skips confirmClick.
            if (binding.tvTips.text.trim().isEmpty()) {
                return@MyOnClickListener
            }
            dialog.dismiss()
            // Passes the untrimmed text with each space that sits directly before a newline
            // removed. "a \nb" becomes "a\nb", but "a  \n" becomes "a \n", because each match is
            // replaced only once.
            confirmClick.invoke(binding.tvTips.text.toString().replace(" \n", "\n"))
        })

        dialog.setContentView(binding.root)
        dialog.setCancelable(isCance)
        dialog.setCanceledOnTouchOutside(isCance)
        // Width is fixed to MATCH_PARENT here; there is no width parameter.
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    // 加载框
    fun loadDialog(context: Context): Dialog {
        // Returned unshown and not cancelable, so the caller must call show() and later dismiss().
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_load)
        // Pivots on the view's own centre (0.5 relative on both axes), so the icon spins in place.
        val rotate =
            RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // One full turn every 1200 ms, restarting endlessly. The linear interpolator keeps the
        // speed constant.
        rotate.duration = 1200
        rotate.repeatCount = RotateAnimation.INFINITE
        rotate.repeatMode = RotateAnimation.RESTART
        // START_ON_FIRST_FRAME makes the timing start when the view first draws, not when the
        // animation is created.
        rotate.startTime = RotateAnimation.START_ON_FIRST_FRAME.toLong()
        rotate.interpolator = LinearInterpolator()
        // The !! throws if dialog_load has no iv_load ImageView.
        dialog.findViewById<ImageView>(R.id.iv_load)!!.startAnimation(rotate)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // A dim amount of 0 leaves the screen behind the loader undarkened.
        dialog.window?.setDimAmount(0f)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    // 选择弹窗
    fun seleteDialog(
        context: Context,
        isCance: Boolean = true,
        isBottom: Boolean = false,
        isButtonCance: Boolean = false,
        dimamount: Float = 0f,
        block: (Dialog, MultiTypeAdapter) -> Unit
    ): Dialog {
        val binding = DialogSelecteBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_selecte, null)
        )
        // Takes its window setup from viewDialog: full width, transparent background, and optional
        // bottom gravity and slide animation.
        val dialog = viewDialog(context, binding, isCance, isBottom, dimamount)

        val rv = binding.rv
        val adapter = MultiTypeAdapter()
        // block runs before the adapter is attached to rv. It gets the dialog too, so it can
        // dismiss it from an item click.
        block.invoke(dialog, adapter)
        rv.adapter = adapter
        // The cancel button and its divider appear only when isButtonCance is true.
        if (isButtonCance) {
            binding.vLine.isVisible = true
            binding.tvCancel.isVisible = true
            binding.tvCancel.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                dialog.dismiss()
            })
        }


        // This replaces the root listener that viewDialog sets when isCance is true. Tapping the
        // root therefore dismisses even when isCance is false, while back and outside taps still
        // follow isCance.
        binding.root.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            dialog.dismiss()
        })

        return dialog
    }

    // 自定义弹窗
    fun viewDialog(
        context: Context,
        bind: ViewBinding,
        isCance: Boolean = false,
        isBottom: Boolean = false,
        dimamount: Float = 0f
    ): Dialog {
        // Returned unshown; the caller owns show() and dismiss().
        val dialog = Dialog(context)
        // Must precede setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(bind.root)
        dialog.setCancelable(isCance)
        dialog.setCanceledOnTouchOutside(isCance)
        // Full screen width, with height wrapping the content.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setDimAmount(dimamount)
        // When cancelable, a tap on the root view also dismisses.
        if (isCance) {
            bind.root.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                dialog.dismiss()
            })
        }
        // Clears the decor view's padding so MATCH_PARENT content reaches the screen edges.
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        // Bottom placement is paired with the BottomDialogAnim window animation.
        if (isBottom) {
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.BottomDialogAnim)
        }
        return dialog
    }

    // 底部选择
    fun seleteOptions(
        context: Context,
        textColorCenter: Int? = null,
        listener: OnOptionsSelectListener
    ): OptionsPickerView<Any> {
        // Replaces the library's default button texts and colours with app resources.
        // textColorCenter is a colour resource id, resolved through getColor only when given.
        val pickerView = OptionsPickerBuilder(context, listener)
            .setSubmitText(R.string.alert.getString())
            .setCancelText(R.string.cancel.getString())
            .isDialog(true)
            .setSubmitColor(R.color.f6.getColor())
            .setCancelColor(R.color.f4.getColor())
            .setTitleBgColor(R.color.f3.getColor())
            .apply {
                if (textColorCenter != null) {
                    setTextColorCenter(textColorCenter.getColor())
                }
            }
            .build<Any>()
        // The picker is styled but not shown; the caller shows it.
        seleteDialogStyle(pickerView)
        return pickerView
    }

    // 底部选择时间
    fun seleteTime(
        context: Context,
        time: String? = null,
        block: (String) -> Unit
    ): TimePickerView {
        // The selectable range runs from 100 years ago to 18 years ago, keeping today's month and
        // day for both ends.
        val startDate = Calendar.getInstance()
        startDate.set(Calendar.YEAR, startDate[Calendar.YEAR] - 100)
        val endDate = Calendar.getInstance()
        endDate.set(Calendar.YEAR, endDate[Calendar.YEAR] - 18)
        // time must match yyyy-MM-dd; a string that does not parse throws. Without time, the
        // picker starts at the latest allowed date.
        val dateDate = if (time == null) endDate else Calendar.getInstance().apply {
            this.time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time)!!
        }
        // Returns the picked date in the same yyyy-MM-dd pattern. setType shows only the year,
        // month and day columns.
        val pickerView = TimePickerBuilder(context) { date, v ->
            block.invoke(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date))
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(startDate, endDate)
            .setDate(dateDate)
            .setSubmitColor(R.color.f6.getColor())
            .setCancelColor(R.color.f4.getColor())
            .setTitleBgColor(R.color.f3.getColor())
            .isDialog(true)
            .build()
        seleteDialogStyle(pickerView)
        return pickerView
    }

    // 选择器从底部弹出，铺满宽度
    private fun seleteDialogStyle(pickerView: BasePickerView) {
        // Replaces the picker container's layout so it spans the full width with no side margins
        // and sits at the bottom.
        val flp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        flp.leftMargin = 0
        flp.rightMargin = 0
        pickerView.getDialogContainerLayout().layoutParams = flp
        pickerView.dialog.window?.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
        pickerView.dialog.window?.setGravity(Gravity.BOTTOM)
        // Dims the screen behind the picker to 0.3 and sizes the window to full width with wrapped
        // height.
        pickerView.dialog.window?.setDimAmount(0.3f)
        pickerView.dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
