/*
 * Displays a fixed template card: an optional left icon, an optional right icon, a title and a
 * description, all taken from XML attributes at construction. Nothing in the class changes them
 * later. Instead, callers can reach the views through the public binding.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.mitetro.common.android.R
import com.mitetro.common.android.databinding.MessageTemplateViewBinding

class MessageTemplateView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: MessageTemplateViewBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.message_template_view,
            this,
            true
        )

        context.obtainStyledAttributes(attrs, R.styleable.MessageTemplateView)
            .run {
                // An unset icon attribute gives 0, which hides that icon with GONE, so it takes no
                // space.
                getResourceId(R.styleable.MessageTemplateView_iconLeft, 0)
                    .let {
                        if (it == 0) {
                            binding.messageTemplateImgLeftIcon.visibility = View.GONE
                        } else {
                            binding.messageTemplateImgLeftIcon.setImageResource(it)
                        }
                    }

                getResourceId(R.styleable.MessageTemplateView_iconRight, 0)
                    .let {
                        if (it == 0) {
                            binding.messageTemplateImgRightIcon.visibility = View.GONE
                        } else {
                            binding.messageTemplateImgRightIcon.setImageResource(it)
                        }
                    }

                // getString returns null for an unset attribute, and a TextView shows empty text
                // for null.
                getString(R.styleable.MessageTemplateView_templateTitle)
                    .let(binding.messageTemplateLblTitle::setText)

                getString(R.styleable.MessageTemplateView_templateDescription)
                    .let(binding.messageTemplateLblDescription::setText)

                recycle()
            }
    }
}
