/*
 * Avatar view for a person or group: an image view and a single-letter text view stacked in a
 * frame from profile_view, with only one shown at a time. setImage loads a drawable resource or
 * URL with Picasso, resized and cropped to the base profile dimensions, and rounded or made
 * circular by the current Shape. setText shows the upper-cased first letter on a shaped background
 * whose colour ImageUtils derives from that letter. As a Picasso Target it switches to the image
 * on success and to the letter while loading or after failure.
 */
package com.mitetro.common.android.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.mitetro.common.android.R;
import com.mitetro.common.android.utils.ImageUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

/**
 * A view to show the picture of a person or a group.
 * can show default text also if the image could not be loaded.
 * take the following attributes
 * Attribute definitions
 * <ul>
 * <li><code>backgroundColor</code>
 * <li><code>shape</code>
 * </ul>
 */
public class ProfileView extends FrameLayout implements Target {
    /**
     * Maps the shape attribute: 0 is RECTANGLE, 1 is CIRCLE, and any other value gives null.
     */
    public enum Shape {
        RECTANGLE,
        CIRCLE;

        public static Shape getValue(int key) {
            switch (key) {
                case 0:
                    return RECTANGLE;
                case 1:
                    return CIRCLE;
            }
            return null;
        }
    }

    private ImageView myImageView;
    private TextView myTextView;
    private GradientDrawable myCircleShape;
    private GradientDrawable myRectangleShape;
    /**
     * Set at inflation and replaced by the two-argument setText and setImage overloads; null
     * behaves like RECTANGLE, since only CIRCLE is checked.
     */
    private Shape myShape;

    public ProfileView(Context context) {
        this(context, null);
    }


    public ProfileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileView);
        init(context, typedArray);
        typedArray.recycle();
    }

    private void init(Context context, TypedArray typedArray) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        LayoutInflater.from(context).inflate(R.layout.profile_view, this, true);
        myImageView = findViewById(R.id.profileView_imgImage);
        myTextView = findViewById(R.id.profileView_lblText);


        // Starting colour for both shapes; setText later overwrites it based on the letter.
        int backgroundColor = typedArray.getColor(R.styleable.ProfileView_backgroundColor, Color.TRANSPARENT);
        myShape = Shape.getValue(typedArray.getInt(R.styleable.ProfileView_shape, 0));
        // newDrawable().mutate() gives this view its own copy, so changing its colour does not
        // recolour other views using the same drawable resource.
        myCircleShape = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.profile_view_oval).getConstantState().newDrawable().mutate();
        myRectangleShape = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.profile_view_rectangle).getConstantState().newDrawable().mutate();
        myCircleShape.setColor(backgroundColor);
        myRectangleShape.setColor(backgroundColor);
        // Both shapes are kept so their colours stay in step; the text view shows the one chosen
        // here.
        GradientDrawable gradientDrawable = myShape == Shape.CIRCLE ? myCircleShape : myRectangleShape;
        myTextView.setBackground(gradientDrawable);

    }

    /**
     * Called when a Picasso request targets this view itself rather than the inner image view.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        myImageView.setImageBitmap(bitmap);
        showImage();
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        showText();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        showText();
    }


    public void setText(String text) {
        // Keeps only the first character, upper-cased: "anna" shows "A"; null or empty clears the
        // text.
        text = TextUtils.isEmpty(text) ? "" : text.toUpperCase().substring(0, 1);
        myTextView.setText(text);
        updateTextviewBackground();
    }

    public void setText(String text, Shape shape) {
        myShape = shape;
        setText(text);
    }

    public void setImage(@DrawableRes int resId) {
        setImage(Picasso.get().load(resId));
    }

    public void setImage(@DrawableRes int resId, Shape shape) {
        myShape = shape;
        setImage(resId);
    }

    public void setImage(String url) {
        setImage(Picasso.get().load(url));
    }

    public void setImage(String url, Shape shape) {
        myShape = shape;
        setImage(url);
    }

    /**
     * Alpha ranges from 0 to 255. The image view takes it as a fraction, so 128 becomes about 0.5,
     * while the frame's background takes the raw value.
     */
    public void setImageAlpha(int alpha) {
        myImageView.setAlpha((float) alpha / 255);
        Drawable background = this.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
    }

    public void showText() {
        myImageView.setVisibility(GONE);
        myTextView.setVisibility(VISIBLE);
    }

    public void showImage() {
        myImageView.setVisibility(VISIBLE);
        myTextView.setVisibility(GONE);
        // Also clears the frame's own background so it does not show around the loaded image.
        super.setBackground(null);
    }

    private void setImage(RequestCreator requestCreator) {
        int radius = getDimensionPixel(R.dimen.profile_pic_radius_base);
        int width = getDimensionPixel(R.dimen.profile_pic_width_base);
        int height = getDimensionPixel(R.dimen.profile_pic_height_base);
        // By default the corners are rounded with profile_pic_radius_base and zero margin; the
        // circle shape crops to a circle instead.
        Transformation transformation = new RoundedCornersTransformation(radius, 0);
        if(myShape == Shape.CIRCLE){
            transformation = new CropCircleTransformation();
        }

        // centerCrop needs the resize before it: the image fills the width by height box and the
        // overflow is cut.
        requestCreator.resize(width, height).centerCrop().transform(transformation).into(myImageView);
    }

    private void updateTextviewBackground() {
        String s = myTextView.getText().toString();
        // The colour is recomputed on every setText and applied to both shapes, whichever one is
        // shown.
        int backgroundColor = ImageUtils.getDefaultBackgroundColor(getContext(), s);
        myCircleShape.setColor(backgroundColor);
        myRectangleShape.setColor(backgroundColor);
    }

    private int getDimensionPixel(int dimenId) {
        return getResources().getDimensionPixelSize(dimenId);
    }

}
