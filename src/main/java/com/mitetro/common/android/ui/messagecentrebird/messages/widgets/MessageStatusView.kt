/*
 * Shows a message's delivery state as either a static status icon or a sending animation, never
 * both after a draw call. Icon resources for error, read, sent and delivered, and the animation,
 * come from XML attributes once at construction. Each public draw method picks one state. An icon
 * draw shows the chosen icon and hides the sending layout, while drawSending shows the sending
 * layout and hides the icon.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.mitetro.common.android.R
import com.mitetro.common.android.databinding.MessageStatusViewBinding

class MessageStatusView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: MessageStatusViewBinding

    /**
     * These ids stay 0 when an attribute is missing, and setStatusIcon treats 0 as "no icon".
     */
    private var myIconError: Int = 0
    private var myIconRead: Int = 0
    private var myIconSent: Int = 0
    private var myIconDelivered: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.message_status_view,
            this,
            true
        )

        context.obtainStyledAttributes(attrs, R.styleable.MessageStatusView)
            .run {
                myIconError = getResourceId(R.styleable.MessageStatusView_iconError, 0)
                myIconRead = getResourceId(R.styleable.MessageStatusView_iconRead, 0)
                myIconSent = getResourceId(R.styleable.MessageStatusView_iconSent, 0)
                myIconDelivered = getResourceId(R.styleable.MessageStatusView_iconDelivered, 0)

                val animId = getResourceId(R.styleable.MessageStatusView_animSending, 0)
                binding.messageStatusAvSending.setAnimation(animId)
                recycle()
            }
    }

    fun drawError() = myIconError.let(this::setStatusIcon)
    fun drawRead() = myIconRead.let(this::setStatusIcon)
    fun drawSent() = myIconSent.let(this::setStatusIcon)
    fun drawDelivered() = myIconDelivered.let(this::setStatusIcon)
    fun drawSending() = setProgress(true)

    /**
     * The false branch only hides the sending layout; setStatusIcon has already set the icon's
     * visibility before calling it.
     */
    private fun setProgress(isSending: Boolean) {
        when {
            isSending -> {
                binding.messageStatusLayoutSending.visibility = View.VISIBLE
                binding.messageStatusIvStatus.visibility = View.GONE
            }
            else -> {
                binding.messageStatusLayoutSending.visibility = View.GONE
            }
        }
    }

    /**
     * A nonzero id shows and loads the icon, while 0 hides it. Either way the sending layout is
     * then hidden, so a state with no icon leaves the view empty.
     */
    private fun setStatusIcon(@DrawableRes iconRes: Int) {
        if (iconRes != 0) {
            binding.messageStatusIvStatus.visibility = View.VISIBLE
            binding.messageStatusIvStatus.setImageDrawable(AppCompatResources.getDrawable(context, iconRes))
        } else {
            binding.messageStatusIvStatus.visibility = View.GONE
        }

        setProgress(false)
    }
}
