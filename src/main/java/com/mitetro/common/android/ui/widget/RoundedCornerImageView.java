/*
 * Image view that draws its drawable through a bitmap shader filled into a rounded rectangle path,
 * with its own radius for each corner. Radii and shape are read from styled attributes at
 * construction, and each corner falls back to the common radius, which itself defaults to 0.
 * onDraw turns the drawable into a bitmap and applies the image matrix before filling the path. In
 * circle shape the rectangle becomes a square whose side is the smaller layout dimension.
 */
package com.mitetro.common.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.mitetro.common.android.R;

public class RoundedCornerImageView extends AppCompatImageView {
  /**
   * Values for myShape, matching the shape attribute. Any value other than SHAPE_CIRCLE draws the
   * full bitmap rectangle.
   */
  public static final int SHAPE_RECTANGLE = 0;
  public static final int SHAPE_CIRCLE = 1;
  private float myRadius;
  private float myTopLeftradius;
  private float myTopRightradius;
  private float myBottomLeftradius;
  private float myBottomRightradius;
  private int myShape;

  public RoundedCornerImageView(Context context) {
    this(context, null);
  }

  public RoundedCornerImageView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.roundedCornerImageViewStyle);
  }

  public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Attributes are resolved with defStyleAttr as the default style. The TypedArray is recycled
    // only after init has copied every value out of it.
    TypedArray imageViewAttrs =
        context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView, defStyleAttr, 0);
    init(imageViewAttrs);
    imageViewAttrs.recycle();
  }

  public float getRadius() {
    return myRadius;
  }

  public void setRadius(float radius) {
    this.myRadius = radius;
  }

  public int getShape() {
    return myShape;
  }

  public void setShape(int shape) {
    this.myShape = shape;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Drawable b = getDrawable();
    // With no drawable set, nothing is drawn.
    if (b == null) {
      return;
    }
    // Drawables that are not bitmaps are rendered into a bitmap first.
    Bitmap bitmap = drawableToBitmap(b);

    ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // A non-negative layout size is a fixed size. MATCH_PARENT and WRAP_CONTENT are negative
    // constants, so they fall back to the bitmap size. For example, a 200 by 150 layout with
    // SHAPE_CIRCLE gives a 150 by 150 square.
    int layoutWidth = layoutParams.width >= 0 ? layoutParams.width : width;
    int layoutHeight = layoutParams.height >= 0 ? layoutParams.height : height;

    // CLAMP repeats the bitmap's edge pixels wherever the path extends past the bitmap.
    BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setShader(shader);

    // This branch only squares the rectangle. The result is round only when the corner radii are
    // at least half the side.
    if (myShape == SHAPE_CIRCLE) {
      width = Math.min(layoutWidth, layoutHeight);
      height = Math.min(layoutWidth, layoutHeight);
    }

    // Drawing in image matrix space lines the rect and path up with the scaling and translation
    // the scale type applies to the bitmap.
    canvas.concat(getImageMatrix());

    RectF rect = new RectF(0.0f, 0.0f, width, height);
    // addRoundRect takes x and y radius pairs clockwise, starting at the top left. Each corner
    // therefore uses one radius for both axes.
    float[] radii = new float[8];
    radii[0] = radii[1] = myTopLeftradius;
    radii[2] = radii[3] = myTopRightradius;
    radii[4] = radii[5] = myBottomRightradius;
    radii[6] = radii[7] = myBottomLeftradius;

    Path path = new Path();
    path.addRoundRect(rect, radii, Path.Direction.CW);
    canvas.drawPath(path, paint);
  }

  /**
   * Cuts an x by y region centred in the bitmap. The offsets are clamped at 0 when the requested
   * size is larger than the bitmap.
   */
  private Bitmap centerCropBitmap(Bitmap bm, int bmWidth, int bmHeight, int x, int y) {
    return Bitmap.createBitmap(
        bm, Math.max(0, bmWidth / 2 - x / 2), Math.max(0, bmHeight / 2 - y / 2), x, y);
  }

  private void init(TypedArray imageViewAttrs) {
    myRadius = imageViewAttrs.getDimension(R.styleable.RoundedCornerImageView_radius, 0.f);
    // Each corner attribute falls back to the common radius, so setting only radius rounds all
    // four corners equally.
    myTopLeftradius =
        imageViewAttrs.getDimension(R.styleable.RoundedCornerImageView_topLeftradius, myRadius);
    myTopRightradius =
        imageViewAttrs.getDimension(R.styleable.RoundedCornerImageView_topRightradius, myRadius);
    myBottomLeftradius =
        imageViewAttrs.getDimension(R.styleable.RoundedCornerImageView_bottomLeftradius, myRadius);
    myBottomRightradius =
        imageViewAttrs.getDimension(R.styleable.RoundedCornerImageView_bottomRightradius, myRadius);
    myShape = imageViewAttrs.getInt(R.styleable.RoundedCornerImageView_shape, SHAPE_RECTANGLE);
  }

  private static Bitmap drawableToBitmap(Drawable drawable) {
    Bitmap bitmap = null;
    // A BitmapDrawable that holds a bitmap is used directly. Any other drawable is rasterized.
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      if (bitmapDrawable.getBitmap() != null) {
        return bitmapDrawable.getBitmap();
      }
    }
    // Drawables without an intrinsic size, such as colour drawables, report -1 and are rendered
    // into a 1 by 1 bitmap.
    if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
      bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    } else {
      bitmap =
          Bitmap.createBitmap(
              drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    }
    Canvas canvas = new Canvas(bitmap);
    // The bounds match the new bitmap, so the drawable fills it exactly.
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }
}
