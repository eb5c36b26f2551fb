/*
 * Renders one payment message in the message centre, switching between failed, loading and content
 * states and styling the content from a theme style chosen per payment. A bind reads the payment
 * uuid from the message metadata and calls update() only when that uuid changes. refreshUi() then
 * asks the subclass for a UI mapping and a style resource, loads that style's payment_messages
 * attributes into a TypedArray and fills the header, status and action button from it. The stored
 * TypedArray is later read again by the API loader callbacks to decide whether the action button
 * or the progress view is shown.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments

import android.animation.Animator
import android.content.Context
import android.content.res.TypedArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.mitetro.common.android.R
import com.mitetro.common.android.getLifecycleOwner
import com.mitetro.common.android.ui.messagecentrebird.getMetaData
import com.mitetro.common.android.ui.messagecentrebird.base.consts.MessageGroupType
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.BaseMessageCentreViewHolder
import com.sendbird.android.channel.BaseChannel

/**
 * Subclasses supply the mapping, style, click handling and data loading through the abstract
 * methods at the end; the three interfaces add theming, API loader and data retrieval behaviour
 * that this class calls into.
 */
abstract class BasePaymentMessageViewHolder(
    view: View,
    messagePresenter: MessagesPresenter
) : BaseMessageCentreViewHolder(view, messagePresenter),
    PaymentMessageCentreThemer,
    PaymentApiLoaderInteractor,
    PaymentDataRetriever {

    /**
     * Every view lookup is nullable, so layouts that omit a view are tolerated, and each use goes
     * through a safe call.
     */
    protected val myImgTitleState: ImageView? = view.findViewById(R.id.invoice_imgState)
    protected val myViewImageState: View? = view.findViewById(R.id.invoice_vgState)

    protected val myTxbTitle: TextView? = view.findViewById(R.id.messageList_txbTitle)

    protected val myTxbCompany: TextView? = view.findViewById(R.id.messageList_txbCompany)
    protected val myTxbAbn: TextView? = view.findViewById(R.id.messageList_txbAbn)
    protected val myTxbPayableTitle: TextView? = view.findViewById(R.id.messageList_txbPayableTitle)

    protected val myTxbPayableAmount: TextView? = view.findViewById(R.id.messageList_txbPayableAmount)
    protected val myTxbStatus: TextView? = view.findViewById(R.id.messageList_txbStatus)

    protected val myTxbAction: TextView? = view.findViewById(R.id.invoice_txbAction)
    protected val myBtnAction: LottieAnimationView? = view.findViewById(R.id.invoice_btnAction)

    protected val myLoaderView: View? = view.findViewById(R.id.messageList_txbPaymentLoader)
    protected val myFailedLoadView: View? = view.findViewById(R.id.messageList_txbPaymentLoadFailed)
    protected val myContentView: View? = view.findViewById(R.id.messageList_txbContent)

    protected val myProgressLoader: View? = view.findViewById(R.id.payment_progress)

    /**
     * Set only by refreshUi() when a UI mapping exists; stays null until then, which makes
     * showApiLoader() and hideApiLoader() do nothing.
     */
    private var myStyledAttributesArray: TypedArray? = null

    /**
     * Null until the first bind; after that it holds the metadata uuid, or an empty string when
     * the message has none.
     */
    protected var myUuid: String? = null

    init {
        // Both values are force-unwrapped, so a tap before bind and a successful refreshUi() have
        // set them throws instead of being ignored.
        myBtnAction?.setOnClickListener { onActionButtonClicked(myUuid!!, currentPaymentUiMapper!!) }

        // Runs once per holder at construction, so each holder adds one observer for its whole
        // lifetime, not one per bind.
        observeTradieCompanyDetails()
    }

    /**
     * Passes straight to the PaymentApiLoaderInteractor implementation, named with a qualified
     * super call.
     */
    override fun setupApiLoader(
        data: MutableLiveData<Set<String>>,
        owner: LifecycleOwner
    ) {
        super<PaymentApiLoaderInteractor>.setupApiLoader(data, owner)
    }

    override fun updateApiLoadingState() {
        super<PaymentApiLoaderInteractor>.updateApiLoadingState()
    }

    /**
     * Exposes the bound uuid to the interface implementations through their currentUuid property.
     */
    override val currentUuid: String?
        get() = myUuid

    override fun bind(
        channel: BaseChannel?,
        message: OverridableBaseMessage,
        type: MessageGroupType?
    ) {
        // A missing message or missing metadata both give "". On the first bind myUuid is null, so
        // even "" differs and update() runs.
        val metaDataUuid = message.sendbirdMessage?.getMetaData(uuidMetadataKey) ?: ""

        // Only reload the payment when the message points at a different one
        if (myUuid != metaDataUuid) {
            myUuid = metaDataUuid
            update()
        }

        // The base bind runs on every call, including when the uuid is unchanged and update() was
        // skipped.
        super.bind(channel, message, type)
    }

    fun refreshUi() {
        // Requires a prior bind, since myUuid is force-unwrapped. The result is stored so the
        // action button click can use it later.
        currentPaymentUiMapper = getUiMapper(myUuid!!)

        // A null mapping means the payment data is not available yet, so the loader view is shown
        // instead of content.
        if (currentPaymentUiMapper == null) {
            showContentAsLoading()
        } else {
            showContent()

            // Resolves the payment_messages attributes against the style the subclass picks for
            // this mapping, so each payment state can carry its own texts, icons and colours.
            val styleToUse = itemView.context.obtainStyledAttributes(
                getStyleForUuid(currentPaymentUiMapper!!),
                R.styleable.payment_messages
            )

            // Kept so the loader callbacks and setActionButtonAnimation() read the same attributes
            // later.
            myStyledAttributesArray = styleToUse

            updatePaymentDetails(styleToUse)

            updateActionButton(myStyledAttributesArray!!)

            updatePaymentData(myUuid!!)
        }

        // Runs on both branches, so the API loader state is refreshed even while the payment is
        // still loading.
        updateApiLoadingState()
    }

    /**
     * Hides the action views as well, because showContent() leaves their visibility to
     * updateActionButton().
     */
    fun showFailedLoad() {
        myFailedLoadView?.visibility = View.VISIBLE
        myLoaderView?.visibility = View.GONE
        myContentView?.visibility = View.GONE

        myTxbAction?.visibility = View.GONE
        myBtnAction?.visibility = View.GONE
    }

    private fun showContentAsLoading() {
        myFailedLoadView?.visibility = View.GONE
        myLoaderView?.visibility = View.VISIBLE
        myContentView?.visibility = View.GONE

        myTxbAction?.visibility = View.GONE
        myBtnAction?.visibility = View.GONE
    }

    fun showContent() {
        myFailedLoadView?.visibility = View.GONE
        myLoaderView?.visibility = View.GONE
        myContentView?.visibility = View.VISIBLE
    }

    /**
     * Shows progress only when the current style enables the action button. The button's own
     * visibility is left unchanged here.
     */
    override fun showApiLoader() {
        if (myStyledAttributesArray?.getBoolean(
                R.styleable.payment_messages_payment_show_action_button,
                false
            ) == true
        ) {
            myProgressLoader?.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the button to what the style allows and hides the progress view. Before any style
     * is loaded this does nothing.
     */
    override fun hideApiLoader() {
        if (myStyledAttributesArray != null) {
            myBtnAction?.visibility =
                if (myStyledAttributesArray?.getBoolean(
                        R.styleable.payment_messages_payment_show_action_button,
                        false
                    ) == true
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            myProgressLoader?.visibility = View.GONE
        }
    }

    /**
     * The wrapper listener removes itself on end or cancel, so repeated calls do not pile up
     * listeners on the same button. The caller's listener is optional and only receives forwarded
     * events.
     */
    fun animateApiLoaderComplete(listener: Animator.AnimatorListener? = null) {
        myBtnAction?.playAnimation()
        myBtnAction?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                listener?.onAnimationRepeat(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                listener?.onAnimationEnd(animation)
                myBtnAction?.removeAnimatorListener(this)
            }

            override fun onAnimationCancel(animation: Animator) {
                listener?.onAnimationCancel(animation)
                myBtnAction?.removeAnimatorListener(this)
            }

            override fun onAnimationStart(animation: Animator) {
                listener?.onAnimationStart(animation)
            }

        })
    }

    /**
     * A resource id of 0 means the style defines no animation, so the button is hidden even when
     * the style asks for it to be shown.
     */
    private fun setActionButtonAnimation(styledAttributes: TypedArray) {
        val anim = styledAttributes.getResourceId(
            R.styleable.payment_messages_payment_action_button_anim_res,
            0
        )

        if (anim > 0) {
            myBtnAction?.setAnimation(anim)
        } else {
            myBtnAction?.visibility = View.GONE
        }

        // Reads the stored array, not the parameter. refreshUi() passes the same object, so both
        // give the same text. A missing description gives "".
        myTxbAction?.text = myStyledAttributesArray?.getString(R.styleable.payment_messages_payment_action_button_description_text) ?: ""
    }

    /**
     * The show_action_button attribute defaults to false, so a style that omits it hides both the
     * label and the button.
     */
    private fun updateActionButton(styledAttributes: TypedArray) {
        if (styledAttributes.getBoolean(R.styleable.payment_messages_payment_show_action_button,
                false
            )
        ) {
            myTxbAction?.visibility = View.VISIBLE
            myBtnAction?.visibility = View.VISIBLE
            setActionButtonAnimation(styledAttributes)
        } else {
            myTxbAction?.visibility = View.GONE
            myBtnAction?.visibility = View.GONE
        }
    }

    fun initUI() {
        updateTextColour()
    }

    /**
     * The status colour set here is later replaced by updatePaymentDetails(), which uses this same
     * colour only when the style gives no status colour.
     */
    private fun updateTextColour() {
        val textColorRes = getTextColorRes()
        val colour = ContextCompat.getColor(itemView.context, textColorRes)

        myTxbTitle?.setTextColor(colour)
        myTxbCompany?.setTextColor(colour)
        myTxbAbn?.setTextColor(colour)
        myTxbPayableTitle?.setTextColor(colour)
        myTxbPayableAmount?.setTextColor(colour)
        myTxbStatus?.apply {
            setTextColor(colour)
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ContextCompat.getColorStateList(itemView.context, textColorRes)
            )
        }
    }

    private fun updatePaymentDetails(styledAttributes: TypedArray) {
        val context = itemView.context

        // Missing attributes fall back to "" here and to null for the title and status texts; both
        // leave the view empty.
        myTxbPayableTitle?.text =
            styledAttributes.getString(R.styleable.payment_messages_payment_payable_text) ?: ""

        val titleIcon = styledAttributes.getDrawable(
            R.styleable.payment_messages_payment_title_icon
        )
        myImgTitleState?.setImageDrawable(titleIcon)
        val titleIconTint = ContextCompat.getColorStateList(
            context,
            styledAttributes.getResourceId(
                R.styleable.payment_messages_payment_title_icon_tint_color,
                0
            )
        )
        myImgTitleState?.imageTintList = titleIconTint
        // The style must supply a title icon background; a style without one throws here.
        val titleIconBackground = styledAttributes.getDrawable(
            R.styleable.payment_messages_payment_title_icon_background
        )!!
        myViewImageState?.background = titleIconBackground
        myTxbTitle?.text = styledAttributes.getString(R.styleable.payment_messages_payment_title_text)

        updateCompanyDetails(context)

        myTxbStatus?.apply {
            text = styledAttributes.getString(R.styleable.payment_messages_payment_status_text)

            var statusTextColor = styledAttributes.getResourceId(
                R.styleable.payment_messages_payment_status_text_color,
                0
            )
            val icon = styledAttributes.getDrawable(R.styleable.payment_messages_payment_status_icon)
            this.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

            // A status colour of 0 falls back to the themer colour. For example, a style with a
            // status colour but no icon tint tints the icon with the status colour, and a style
            // with neither uses getTextColorRes() for both.
            if (statusTextColor == 0) {
                statusTextColor = getTextColorRes()
            }

            this.setTextColor(ContextCompat.getColor(context, statusTextColor))

            // Icon tint falls back to the status text colour
            val iconColor = styledAttributes.getResourceId(R.styleable.payment_messages_payment_status_icon_tint_color, 0)
            TextViewCompat.setCompoundDrawableTintList(this, ContextCompat.getColorStateList(context, if(iconColor == 0) statusTextColor else iconColor))
        }

        // The content background always comes from the themer default, whatever style is in use.
        myContentView?.setBackgroundResource(getDefaultBackgroundRes())
    }

    private fun observeTradieCompanyDetails() {
        val context = itemView.context
        // The view's context must resolve to a lifecycle owner, or construction throws. The
        // observer then lives as long as that owner, not as long as this holder.
        val lifecycleOwner = context.getLifecycleOwner()!!

        messagePresenter.getTradieCompanyDetailsLiveData().observe(lifecycleOwner) {
            // The emitted value is ignored; the presenter's current details are read again
            // instead.
            updateCompanyDetails(context)
        }
    }

    private fun updateCompanyDetails(context: Context) {
        // Null details leave the company blank and format the ABN string with an empty value.
        val tradieCompanyDetails = messagePresenter.getTradieCompanyDetails()

        myTxbCompany?.text = tradieCompanyDetails?.companyName ?: ""
        myTxbAbn?.text = context.getString(R.string.abn, tradieCompanyDetails?.abn ?: "")
    }

    /**
     * Must return a style resource that the payment_messages styleable can read for the given
     * mapping.
     */
    @StyleRes
    abstract fun getStyleForUuid(currentlySelected: PaymentUiMapping): Int

    /**
     * Returning null keeps the holder in its loading state until a later refreshUi() call finds a
     * mapping.
     */
    abstract fun getUiMapper(uuid: String): PaymentUiMapping?

    abstract fun onActionButtonClicked(uuid: String, currentlySelected: PaymentUiMapping)

    /**
     * Called from bind only when the uuid changes, so the subclass can load or look up the new
     * payment.
     */
    abstract fun update()

    /**
     * Called as the last content step of refreshUi(), with the same uuid used to pick the mapping.
     */
    abstract fun updatePaymentData(uuid: String)
}
