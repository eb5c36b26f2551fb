/*
 * Draws a bank card: a card image stretched to the padded content area, then a logo, a chip, a
 * card-type logo and up to three lines of text, all positioned from padding, attribute values and
 * dimension resources. Each setter stores its value, then calls invalidateTextPaintAndMeasurements
 * to refresh the paint and the cached sizes, then calls invalidate to redraw. setImageDrawable
 * also requests a new layout when the image's intrinsic size changes, because onMeasure sizes the
 * view from that image. As a Picasso Target, placeholder, loaded and error images all go through
 * setImageDrawable. init must run before any refresh, because it creates the TextPaint that the
 * refresh uses.
 */
package com.mitetro.common.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.mitetro.common.android.R;
import com.mitetro.common.android.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * View drawing a bank card image with its chip, logos, number, expiry date and holder name.
 */
public class BankCardView extends View implements Target {

    /**
     * One paint shared by the number, expiry and holder text; it is created in init and its size
     * and colour are reapplied on every refresh.
     */
    private TextPaint mTextPaint;
    /**
     * Width of the card number in the current paint, or 0 when the number is null or empty.
     */
    private float mTextWidth;
    /**
     * Distance below the baseline from the font metrics, used to place the text baselines
     * vertically.
     */
    private float mTextHeight;

    // UI State
    private Context myContext;
    private String myCardNumber;
    private String myCardHolder;
    private String myCardExpiryMonth;
    private String myCardExpiryYear;
    private CardType myCardType;
    /**
     * Opaque white in ARGB; kept when the cardTextColor attribute is absent.
     */
    private int myTextColor = 0xffffffff;
    /**
     * Offset from the padded top-left corner that the logo and chip get on both axes, and that the
     * card-type logo gets from the top.
     */
    private float myLogoPadding = 0;
    private float myCardNumberPadding = 0;
    /**
     * Offset of the holder-name baseline below the card-number baseline, read from a dimension
     * resource in init.
     */
    private float myCardHolderMarginTop;
    private float myCardExpiryMarginTop;
    private float myCardTypeLogoMarginTop;
    private float myCardTypeLogoMarginRight;
    /**
     * Vertical gap between the logo's top offset and the chip's top edge.
     */
    private float myCardLogoMarginTop;
    /**
     * Left x of the card-type logo for the width at the last refresh; onDraw works this position
     * out again from the width at draw time.
     */
    private float myCardTypeLogoLeftEdge;
    /**
     * Text size in pixels from the cardTextSize attribute; it stays 0 if the attribute is absent.
     */
    private int myTextSize = 0;
    private Drawable myCardImage;
    private Drawable myCardLogoDrawable;
    private VectorDrawableCompat myCardChip;
    private VectorDrawableCompat myCardTypeLogo;

    /**
     * Padding is cached at each refresh, so onDraw uses the padding from the last setter call or
     * init, not the padding at draw time.
     */
    private int myPaddingLeft;
    private int myPaddingTop;
    private int myPaddingRight;
    private int myPaddingBottom;

    /**
     * Intrinsic size of the card image, which is the size onMeasure asks for. It is updated only
     * while an image is set, so clearing the image keeps the old size.
     */
    private int myImageWidth;
    private int myImageHeight;
    private int myCardChipHeight;
    private int myCardChipWidth;
    private int myCardTypeLogoHeight;
    private int myCardTypeLogoWidth;
    private int myCardLogoDrawableWidth;
    private int myCardLogoDrawableHeight;

    /**
     * Enum holding various forms of credit card types.
     */
    public enum CardType {
        VISA("Visa"),
        MASTERCARD("Mastercard"),
        AMERICAN_EXPRESS("American Express"),
        NONE("None");

        private String myCardTypeName;

        CardType(String cardType) {
            myCardTypeName = cardType;
        }

        public String getCardTypeName() {
            return myCardTypeName;
        }

        /**
         * Matches the display name, ignoring case, not the constant name. For example, "american
         * express" gives AMERICAN_EXPRESS, while "AMERICAN_EXPRESS" or a null value matches
         * nothing and gives NONE.
         */
        public static CardType getCardTypeFromValue(String value) {
            for(CardType cardType : values()) {
                if (cardType.getCardTypeName().equalsIgnoreCase(value)) {
                    return cardType;
                }
            }
            return NONE;
        }
    }

    /**
     * Each constructor stores the context before init, because init reads dimension resources
     * through myContext.
     */
    public BankCardView(Context context) {
        super(context);
        myContext = context;
        init(null, 0);
    }

    public BankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        myContext = context;
        init(attrs, 0);
    }

    public BankCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        myContext = context;
        init(attrs, defStyle);
    }

    /**
     * A null cardType or NONE draws no type logo. No layout is requested, because the measured
     * size depends only on the card image.
     */
    public void setCardDetails(String cardNumber, String cardHolder, String expiryMonth, String expiryYear, CardType cardType) {
        myCardNumber = cardNumber;
        myCardHolder = cardHolder;
        myCardExpiryMonth = expiryMonth;
        myCardExpiryYear = expiryYear;
        myCardType = cardType;
        invalidateTextPaintAndMeasurements();
        invalidate();
    }

    /**
     * Gets the text color.
     *
     * @return The text color.
     */
    public int getTextColor() {
        return myTextColor;
    }

    /**
     * Sets the view's text color.
     *
     * @param exampleColor The text color value.
     */
    public void setTextColor(int exampleColor) {
        myTextColor = exampleColor;
        invalidateTextPaintAndMeasurements();
        invalidate();
    }

    /**
     * The image size is captured before the refresh and compared after it. For example, a 300x190
     * placeholder replaced by a 600x380 bitmap triggers requestLayout, while a same-sized
     * replacement only redraws.
     */
    public void setImageDrawable(Drawable cardImage) {
        myCardImage = cardImage;
        int previousHeight = myImageHeight;
        int previousWidth = myImageWidth;
        invalidateTextPaintAndMeasurements();
        if (previousHeight != myImageHeight || previousWidth != myImageWidth) {
            requestLayout();
        }
        invalidate();
    }

    public Drawable getLogo() {
        return myCardLogoDrawable;
    }

    public void setLogo(Drawable logoDrawable) {
        // The logo's size is read by the measurement refresh below.
        myCardLogoDrawable = logoDrawable;
        invalidateTextPaintAndMeasurements();
        invalidate();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Building the BitmapDrawable with the resources makes its intrinsic size follow the
        // screen density, which in turn drives measurement.
        setImageDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // If errorDrawable is null, no image is drawn, but the previous image size stays cached
        // for measurement.
        setImageDrawable(errorDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        setImageDrawable(placeHolderDrawable);
    }

    /**
     * Reads the XML attributes, builds the paint, loads the margins and the chip, and ends with a
     * refresh so that the cached sizes exist before the first measure and draw.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.BankCardView, defStyle, 0);

        myCardNumber = a.getString(R.styleable.BankCardView_cardNumber);
        myTextColor = a.getColor(R.styleable.BankCardView_cardTextColor, myTextColor);
        myLogoPadding = a.getDimension(R.styleable.BankCardView_cardLogoPadding, myLogoPadding);
        myCardNumberPadding = a.getDimension(R.styleable.BankCardView_cardNumberPadding, myCardNumberPadding);

        // Use getDimensionPixelSize or getDimensionPixelOffset when dealing with
        // values that should fall on pixel boundaries.
        myTextSize = a.getDimensionPixelSize(R.styleable.BankCardView_cardTextSize, myTextSize);

        // Load the optional card logo drawable
        int drawableResource = R.styleable.BankCardView_cardLogoDrawable;
        if (a.hasValue(drawableResource)) {
            myCardLogoDrawable = a.getDrawable(drawableResource);
            // The callback lets the drawable ask this view to redraw when the drawable changes.
            myCardLogoDrawable.setCallback(this);
        }

        // The TypedArray is recycled only after every attribute read, because reads after recycle
        // are not allowed.
        a.recycle();

        // Set up a default TextPaint object
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        // Credit card margins
        myCardHolderMarginTop = myContext.getResources().getDimension(R.dimen.credit_card_holder_margin_top);
        myCardLogoMarginTop = myContext.getResources().getDimension(R.dimen.credit_card_logo_margin_top);
        myCardExpiryMarginTop = myContext.getResources().getDimension(R.dimen.credit_card_expiry_margin_top);
        myCardTypeLogoMarginTop = myContext.getResources().getDimension(R.dimen.credit_card_type_logo_margin_top);
        myCardTypeLogoMarginRight = myContext.getResources().getDimension(R.dimen.credit_card_type_logo_margin_right);

        // Retrieve default card chip drawable
        myCardChip = getCardChip();

        // Update TextPaint and text measurements from attributes
        invalidateTextPaintAndMeasurements();
    }

    /**
     * Recomputes the paint settings and every cached size from the current state; init and every
     * setter call it.
     */
    private void invalidateTextPaintAndMeasurements() {
        mTextPaint.setTextSize(myTextSize);
        mTextPaint.setColor(myTextColor);
        mTextWidth = TextUtils.isEmpty(myCardNumber) ? 0 : mTextPaint.measureText(myCardNumber);

        myPaddingLeft = getPaddingLeft();
        myPaddingTop = getPaddingTop();
        myPaddingRight = getPaddingRight();
        myPaddingBottom = getPaddingBottom();

        if (myCardImage != null) {
            myImageHeight = myCardImage.getIntrinsicHeight();
            myImageWidth = myCardImage.getIntrinsicWidth();
        }

        if (myCardChip != null) {
            myCardChipWidth = myCardChip.getIntrinsicWidth();
            myCardChipHeight = myCardChip.getIntrinsicHeight();
        }

        // The logo is cleared first, so switching to a null or NONE type removes a logo drawn
        // before.
        myCardTypeLogo = null;
        if (myCardType != null) {
            myCardTypeLogo = getCardTypeLogo();
            if (myCardTypeLogo != null) {
                myCardTypeLogoWidth = myCardTypeLogo.getIntrinsicWidth();
                myCardTypeLogoHeight = myCardTypeLogo.getIntrinsicHeight();
                // For example, a width of 1000 with right padding 20, margin 30 and a logo 120
                // wide gives a left edge of 830.
                myCardTypeLogoLeftEdge = getWidth() - myPaddingRight - myCardTypeLogoMarginRight - myCardTypeLogoWidth;
            }
        }

        if (myCardLogoDrawable != null) {
            myCardLogoDrawableWidth = myCardLogoDrawable.getIntrinsicWidth();
            myCardLogoDrawableHeight = myCardLogoDrawable.getIntrinsicHeight();
        }

        // Text height below the baseline
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // The bottom metric is positive, so adding it moves the text baseline down.
        mTextHeight = fontMetrics.bottom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With no image yet, both desired sizes are 0, so an UNSPECIFIED spec measures to zero.
        int desiredWidth = myImageWidth;
        int desiredHeight = myImageHeight;
        int width;
        int height;


        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //If the width differs from the image, scale the desired height to keep the image's aspect ratio
        if (heightMode != MeasureSpec.EXACTLY) {
            // The zero checks avoid dividing by zero. For example, a 400x200 image under an
            // AT_MOST width of 300 gets width 300, and the height is scaled to 300 / (400 / 200) =
            // 150 so the aspect ratio stays the same.
            if (width != desiredWidth && desiredWidth != 0 && desiredHeight != 0) {
                desiredHeight = (int) (width / ((double) desiredWidth / desiredHeight));
            }
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        // setMeasuredDimension is required; onMeasure must call it before returning.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The content area is the view size minus the cached padding; the card image fills it
        // exactly, stretched without keeping its aspect ratio.
        int contentWidth = getWidth() - myPaddingLeft - myPaddingRight;
        int contentHeight = getHeight() - myPaddingTop - myPaddingBottom;

        // Draw card image and resize accordingly
        if (myCardImage != null) {

            // Modify card image based on whether the view is enabled or not.
            // If the view is enabled then clear any colour filter from image.
            // Else if the view is disabled, colour filter it to make it greyscale
            if (!this.isEnabled()) {
                ColorMatrix matrix = new ColorMatrix();
                // Saturation 0 removes all colour, so the card turns grey while the view is
                // disabled.
                matrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                myCardImage.setColorFilter(filter);
            } else {
                // The filter is cleared when the view is enabled, so re-enabling it brings the
                // colours back.
                myCardImage.clearColorFilter();
            }

            myCardImage.setBounds(myPaddingLeft, myPaddingTop, myPaddingLeft + contentWidth, myPaddingTop + contentHeight);
            myCardImage.draw(canvas);
        }

        // Draw card logo and resize accordingly
        if (myCardLogoDrawable != null) {
            int logoWidth = myCardLogoDrawableWidth;
            int logoHeight = myCardLogoDrawableHeight;
            // The logo is drawn at its intrinsic size, with its top-left corner offset by
            // myLogoPadding from the padded corner.
            myCardLogoDrawable.setBounds((int) (myPaddingLeft + myLogoPadding),
                                        (int) (myPaddingTop + myLogoPadding),
                                        (int) (myPaddingLeft + myLogoPadding + logoWidth),
                                        (int) (myPaddingTop + myLogoPadding + logoHeight));
            myCardLogoDrawable.draw(canvas);
        }

        // Draw card chip
        if (myCardChip != null) {
            // For example, top padding 16, logo padding 24 and logo margin 40 place the chip's top
            // edge at 80 and its left edge at 40 when the left padding is also 16.
            myCardChip.setBounds((int) (myPaddingLeft + myLogoPadding),
                                (int) (myPaddingTop + myLogoPadding + myCardLogoMarginTop),
                                (int) (myPaddingLeft + myLogoPadding + myCardChipWidth),
                                (int) (myPaddingTop + myLogoPadding + myCardChipHeight + myCardLogoMarginTop));
            myCardChip.draw(canvas);
        }

        // Draw credit card type logo, if any
        VectorDrawableCompat logo = myCardTypeLogo;
        if (logo != null) {
            int logoWidth = logo.getIntrinsicWidth();
            int logoHeight = logo.getIntrinsicHeight();
            // Right-aligned from the current width, matching the calculation in the refresh.
            float logoStartX = getWidth() - myPaddingRight - myCardTypeLogoMarginRight - logoWidth;

            logo.setBounds((int) logoStartX,
                    (int) (myPaddingTop + myLogoPadding + myCardTypeLogoMarginTop),
                    (int) (logoStartX + logoWidth),
                    (int) (myPaddingTop + myLogoPadding + logoHeight + myCardTypeLogoMarginTop));

            logo.draw(canvas);
        }

        // Draw card number
        if (!TextUtils.isEmpty(myCardNumber)) {
            // The baseline sits at the top padding plus half of contentHeight plus the bottom
            // metric. For example, 400 and 10 give 205 below the top padding. The expiry and
            // holder lines use the same base, moved down by their own margins.
            canvas.drawText(
                    myCardNumber,
                    myPaddingLeft,
                    myPaddingTop + ((contentHeight + mTextHeight) / 2),
                    mTextPaint);
        }

        // Draw expiry date
        if (!TextUtils.isEmpty(myCardExpiryMonth) && !TextUtils.isEmpty(myCardExpiryYear)) {
            // Drawn only when both the month and the year are non-empty.
            canvas.drawText(
                    "Expiry " + myCardExpiryMonth + "/" + myCardExpiryYear,
                    myPaddingLeft,
                    myPaddingTop + ((contentHeight + mTextHeight) / 2) + myCardExpiryMarginTop,
                    mTextPaint
            );
        }

        // Draw card holder name in camel case
        if (!TextUtils.isEmpty(myCardHolder)) {
            canvas.drawText(
                    StringUtils.INSTANCE.toCamelCase(myCardHolder),
                    myPaddingLeft,
                    myPaddingTop + ((contentHeight + mTextHeight) / 2) + myCardHolderMarginTop,
                    mTextPaint
            );
        }
    }

    /**
     * Builds the chip vector from its drawable resource each time it is called; init stores the
     * result once.
     */
    private VectorDrawableCompat getCardChip() {
        return VectorDrawableCompat.create(getContext().getResources(), R.drawable.credit_card_chip, null);
    }

    /**
     * Callers check myCardType for null first, because a switch on a null enum throws a
     * NullPointerException. NONE falls to the default case and returns null.
     */
    private VectorDrawableCompat getCardTypeLogo() {
        switch (myCardType) {
            case VISA: return VectorDrawableCompat.create(getContext().getResources(), R.drawable.visa_logo, null);
            case MASTERCARD: return VectorDrawableCompat.create(getContext().getResources(), R.drawable.mastercard_logo, null);
            case AMERICAN_EXPRESS: return VectorDrawableCompat.create(getContext().getResources(), R.drawable.amex_logo, null);
            default: return null;
        }
    }

}
