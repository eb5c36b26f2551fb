/*
 * Builds a chat input bar from an inflated layout: a text field, a send button that trades places
 * with an attachment button, and an optional left container of extra controls that a chevron can
 * stand in for. XML attributes give the left content and the expanded line limit at construction.
 * Focus and the chevron drive the layout. Gaining focus expands the field and may swap the left
 * container for the chevron. Tapping the chevron clears focus, shrinks the field to one line and
 * brings the container back.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import com.mitetro.common.android.R
import com.mitetro.common.android.databinding.MessageInputViewBinding
import com.mitetro.common.android.utils.ViewUtils

class MessageInputView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public, so callers can reach every inner view of the inflated layout directly.
     */
    val binding: MessageInputViewBinding

    /**
     * Line limit used while the field is expanded. It is read once from the maxLines attribute and
     * is 5 when the attribute is absent.
     */
    private var myMaxLines = DEFAULT_MAX_LINES

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    init {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout to this FrameLayout, and every view the other methods touch
        // comes from this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.message_input_view, this, true)
        context.obtainStyledAttributes(attrs, R.styleable.MessageInputView)
            .run {
                // A resource id of 0 means the attribute was not set, so the container is hidden.
                // setLeftView returns Unit, never null, so the elvis branch runs only in the unset
                // case.
                getResourceId(R.styleable.MessageInputView_leftView, 0)
                    .takeIf { it != 0 }
                    ?.let { setLeftView(it) }
                    ?: binding.messageInputVgLeft.setVisibility(View.GONE)
                myMaxLines = getInt(R.styleable.MessageInputView_maxLines, DEFAULT_MAX_LINES)
                binding.messageInputTxbMessage.setMaxLines(myMaxLines)
                recycle()
            }

        binding.messageInputTxbMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do Nothing
            }

            // Runs on every edit. Null or empty text shows the attachment button and hides send,
            // and any other text does the reverse. INVISIBLE keeps each button's space, so the bar
            // does not shift.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                (s == null || s.isEmpty())
                    .let { isEmpty ->
                        when {
                            isEmpty -> {
                                binding.messageInputBtnSend.visibility = View.INVISIBLE
                                binding.messageInputBtnAttachment.visibility = View.VISIBLE
                            }
                            else -> {
                                binding.messageInputBtnSend.visibility = View.VISIBLE
                                binding.messageInputBtnAttachment.visibility = View.INVISIBLE
                            }
                        }
                    }
            }

            override fun afterTextChanged(s: Editable?) {
                // Do Nothing
            }
        })

        // On focus the field expands, and the left container stays only when it holds exactly one
        // item; with two or more it is hidden behind the chevron. Losing focus shows the container
        // again but does not collapse the field; only the chevron does that.
        binding.messageInputTxbMessage.setOnFocusChangeListener { v, hasFocus ->
            hasFocus.let {
                when {
                    it -> {
                        collapseInputView(false)
                        showLeftView(leftViewItemCount == 1)
                    }
                    else -> {
                        showLeftView(true)
                    }
                }
            }
        }
        binding.messageInputImgChevron.setOnClickListener {
            // clearFocus fires the focus listener, which already calls showLeftView(true).
            binding.messageInputTxbMessage.clearFocus()
            collapseInputView(true)
            showLeftView(true)
        }
    }

    fun setLeftView(view: View) {
        binding.messageInputVgLeft.visibility = View.VISIBLE
        binding.messageInputVgLeft.removeAllViews()
        binding.messageInputVgLeft.addView(view)
    }

    /**
     * Inflated without attaching, then added as the only child of the left container, replacing
     * whatever it held.
     */
    fun setLeftView(@LayoutRes layout: Int) {
        binding.messageInputVgLeft.visibility = View.VISIBLE
        binding.messageInputVgLeft.removeAllViews()
        LayoutInflater.from(context)
            .inflate(layout, this, false)
            .let(binding.messageInputVgLeft::addView)
    }

    /**
     * Requesting focus first fires the focus listener, so the field expands before the keyboard is
     * asked to appear.
     */
    fun openSoftKeyboard() {
        binding.messageInputTxbMessage.requestFocus()
        context.getSystemService(Context.INPUT_METHOD_SERVICE)
            .let { it as InputMethodManager }
            .showSoftInput(binding.messageInputTxbMessage, InputMethodManager.SHOW_FORCED)
    }

    private fun collapseInputView(isCollapsed: Boolean) {
        binding.messageInputTxbMessage.setMaxLines(if (isCollapsed) 1 else myMaxLines)
    }

    private fun showLeftView(show: Boolean) {
        // If ViewUtils.hasVisibleDescendantView reports nothing visible in the left container,
        // neither it nor the chevron changes.
        if (!ViewUtils.hasVisibleDescendantView(binding.messageInputVgLeft)) {
            return
        }

        when {
            show -> {
                binding.messageInputImgChevron.visibility = View.GONE
                binding.messageInputVgLeft.visibility = View.VISIBLE
            }
            else -> {
                binding.messageInputImgChevron.visibility = View.VISIBLE
                binding.messageInputVgLeft.visibility = View.GONE
            }
        }
    }

    /**
     * Counts the items in the left container. It is 0 when the container is empty, the child count
     * of the first child when that child is a ViewGroup, and 1 otherwise. For example, a root
     * holding two buttons gives 2, so focus swaps them for the chevron, while a lone ImageView
     * gives 1 and stays visible.
     */
    private val leftViewItemCount: Int
        get() = binding.messageInputVgLeft.childCount
            .takeIf { it > 0 }
            ?.let {
                when (val child = binding.messageInputVgLeft.getChildAt(0)) {
                    is ViewGroup -> child.childCount
                    else -> 1
                }
            }
            ?: 0
}
