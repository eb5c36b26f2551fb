/*
 * Bottom sheet offering resend, delete and cancel for one chat message. newInstance serialises the
 * message and a caller-defined source code into the arguments, and onCreate rebuilds the message
 * from those bytes. onAttach finds the listener, either the host context or the parent fragment.
 * Each button reports the message and source to that listener and then dismisses the sheet.
 */
package com.mitetro.common.android.ui.messagecentrebird

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mitetro.common.android.R
import com.sendbird.android.message.BaseMessage

class MessageClickBottomSheet : BottomSheetDialogFragment() {
    private var myBaseMessage: BaseMessage? = null
    private var myListener: UserMessageClick? = null
    /**
     * Echoed back unchanged in every callback so the listener can tell where the sheet was opened
     * from; it is -1 when no source argument was given.
     */
    private var mySource = -1

    interface UserMessageClick {
        fun deleteMessage(baseMessage: BaseMessage, source: Int)
        fun resendMessage(baseMessage: BaseMessage, source: Int)
        fun cancelDialog(baseMessage: BaseMessage, source: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val baseMessageBytes = arguments?.getByteArray(ARG_BASE_MESSAGE)
        // Rebuilt from the bytes stored by newInstance; the arguments bundle is kept when the
        // fragment is recreated, so the message comes back too.
        myBaseMessage = BaseMessage.buildFromSerializedData(baseMessageBytes)
        mySource = arguments?.getInt(ARG_SOURCE, -1) ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.message_click_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.messageClick_lblResend).setOnClickListener {
            myListener?.resendMessage(myBaseMessage!!, mySource)
            dismiss()
        }

        view.findViewById<TextView>(R.id.messageClick_lblDelete).setOnClickListener {
            myListener?.deleteMessage(myBaseMessage!!, mySource)
            dismiss()
        }

        view.findViewById<TextView>(R.id.messageClick_lblCancel).setOnClickListener {
            myListener?.cancelDialog(myBaseMessage!!, mySource)
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host context is preferred; the parent fragment is checked only if the context does
        // not implement the callbacks.
        if (context is UserMessageClick) {
            myListener = context
        } else if ((this.parentFragment != null) && (parentFragment is UserMessageClick)) {
            myListener = parentFragment as UserMessageClick?
        }

        // Attaching without any listener fails at once with a RuntimeException, rather than
        // dropping button clicks later.
        if (myListener == null) {
            throw RuntimeException(context.toString() + " or a target fragment must implement MessagesFragment.OnCallback")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_BASE_MESSAGE = "ARG_BASE_MESSAGE"
        private const val ARG_SOURCE = "ARG_SOURCE"

        fun newInstance(baseMessage: BaseMessage, source: Int): MessageClickBottomSheet {
            val baseMessageBytes = baseMessage.serialize()
            val retValue = MessageClickBottomSheet()
            val args = Bundle()
            args.putByteArray(ARG_BASE_MESSAGE, baseMessageBytes)
            args.putInt(ARG_SOURCE, source)
            retValue.arguments = args
            return retValue
        }
    }
}

private const val INITIAL_VALUE = -1
