/*
 * Paints a toolbar background: a white fill with two colored, shadowed polygons on top, whose
 * shapes follow the toolbar height between the collapsed and expanded heights. onBoundsChange
 * rebuilds both paths and paints from the new bounds, and draw only replays them, so bounds must
 * be set before anything appears. Colors depend on the pink or green theme preference and on the
 * type constant. The two paints are exposed so a host view can use them as layer paints.
 */
package com.caldavik.upack.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.caldavik.upack.R;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ToolBarDrawable extends Drawable {


  private final int point_11 = 115;
  private final int point_12 = 31;
  private final int point_21 = 60;
  private final int point_22 = 105;

  public static final int TYPE_FORM = 0;
  public static final int TYPE_PACK = 1;
  public static final int TYPE_SHOP = 2;

  @IntDef({TYPE_FORM, TYPE_PACK, TYPE_SHOP})
  @Retention(RetentionPolicy.SOURCE)
  public @interface TypeColor{}

  /**
   * Seven dp of blur and a one dp offset, converted with the system density; for example, density
   * 2 gives a radius of 14 px and an offset of 2 px.
   */
  private final static float SHADOW_RADIUS =
      1f * Resources.getSystem().getDisplayMetrics().density * 7;
  private final static int SHADOW_LENGTH = (int)
      (1f * Resources.getSystem().getDisplayMetrics().density * 1);

  private final static int point_max = 115;
  private final static int point_min = 60;

  /**
   * Collapsed and expanded toolbar heights in pixels: 60 dp and 115 dp.
   */
  public final static int MIN_HEIGHT_TOOLBAR_PX = Utility.dpToPx(point_min);
  public final static int MAX_HEIGHT_TOOLBAR_PX = Utility.dpToPx(point_max);

  /**
   * White background paint shared by all instances; setAlpha and setColorFilter leave it
   * unchanged.
   */
  private final static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private final Paint paintUpperLayer = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path pathUpperLayer = new Path();

  private final Paint paintBottomLayer = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path pathBottomLayer = new Path();

  private Context context;
  @TypeColor
  private int typeColor;

  static {
    paint.setColor(Color.WHITE);
  }

  public ToolBarDrawable(Context context) {
    this.context = context;
    this.typeColor = TYPE_FORM;
  }

  public ToolBarDrawable(Context context, @TypeColor int typeColor) {
    this.context = context;
    this.typeColor = typeColor;
  }

  @Override
  public void draw(Canvas canvas) {
    // Drawing order puts the bottom layer over the white fill and the upper layer over both.
    canvas.drawPaint(paint);
    canvas.drawPath(pathBottomLayer, paintBottomLayer);
    canvas.drawPath(pathUpperLayer, paintUpperLayer);
  }

  @Override
  public void setAlpha(int alpha) {
    paintUpperLayer.setAlpha(alpha);
    paintBottomLayer.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    paintUpperLayer.setColorFilter(cf);
    paintBottomLayer.setColorFilter(cf);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);

    final int width = bounds.width();
    final int height = bounds.height();
    final float heightValue = Float.parseFloat(Integer.toString(height));

    //Bottom Layer
    {
      pathBottomLayer.reset();
      paintBottomLayer.setStyle(Paint.Style.FILL);
      paintBottomLayer.setColor(getColorSecond());
      paintBottomLayer.setShadowLayer(SHADOW_RADIUS, 0, SHADOW_LENGTH,
          ContextCompat.getColor(context, R.color.colorShadow));

      // 0 at the collapsed height and 1 at the expanded one; at density 1 a height of 87.5 px
      // gives 0.5. Heights outside that range push it below 0 or above 1.
      float coeff = (heightValue - MIN_HEIGHT_TOOLBAR_PX) /
          (MAX_HEIGHT_TOOLBAR_PX - MIN_HEIGHT_TOOLBAR_PX);

      pathBottomLayer.moveTo(0, 0);
      pathBottomLayer.lineTo(0, Utility.dpToPx(point_21) - coeff * SHADOW_RADIUS);

      // The right edge of the bottom layer grows linearly with height. At density 1 and 115 px it
      // is 125/125·105 = 105; at 60 px, 70/125·105 = 58.8 truncates to 58 and is raised to 60.
      int result = (int) ((Utility.dpToPx(10) + heightValue) / Utility.dpToPx(125)
          * Utility.dpToPx(point_22));
      if (result < MIN_HEIGHT_TOOLBAR_PX) {
        result = MIN_HEIGHT_TOOLBAR_PX;
      }
      pathBottomLayer.lineTo(width, result - coeff * SHADOW_RADIUS);
      pathBottomLayer.lineTo(width, 0);
    }
    {
      //Upper layer
      pathUpperLayer.reset();

      // At exactly the collapsed height the upper layer stays empty, and the early return skips
      // the close of pathBottomLayer below; a FILL paint fills the open contour anyway.
      if (height == MIN_HEIGHT_TOOLBAR_PX) {
        pathUpperLayer.close();
        return;
      }

      paintUpperLayer.setStyle(Paint.Style.FILL);
      paintUpperLayer.setColor(getColorFirst());
      paintUpperLayer.setShadowLayer(SHADOW_RADIUS, 0, SHADOW_LENGTH,
          ContextCompat.getColor(context, R.color.colorShadow));

      // Also runs from 0 at 60 dp to 1 at 115 dp. At density 1 and 87.5 px it is 0.5, so the left
      // edge is (int)43.75 − 7 = 36 and the right edge is (int)15.5 − 7 = 8.
      final float coeff = (heightValue - Utility.dpToPx(point_21))
          / Utility.dpToPx(point_max - point_min);

      pathUpperLayer.moveTo(0, 0);
      pathUpperLayer.lineTo(0, (int)(coeff * heightValue) - SHADOW_RADIUS);

      int point3 = (int) (Utility.dpToPx(point_12) * coeff);
      pathUpperLayer.lineTo(width, point3 - SHADOW_RADIUS);
      pathUpperLayer.lineTo(width, 0);
      pathUpperLayer.close();
    }


    pathBottomLayer.close();
  }

  /**
   * SyncFragment passes these paints to setLayerType with a software layer, which is needed for
   * their shadow layers to render on paths.
   */
  public Paint getUpperLayer() {
    return paintUpperLayer;
  }

  public Paint getBottomLayer() {
    return paintBottomLayer;
  }

  /**
   * The first color fills the upper layer and the second fills the bottom one. FORM uses first
   * over second, PACK swaps them, and SHOP uses the same color for both: second pink or first
   * green. The theme is read on each bounds change.
   */
  private int getColorFirst() {
    return ContextCompat.getColor(context, Lookup.getPrefSetting().isPinkTheme() ?
        getTypeColorFirstPink() : getTypeColorFirstGreen());
  }

  private int getColorSecond() {
    return ContextCompat.getColor(context, Lookup.getPrefSetting().isPinkTheme() ?
        getTypeColorSecondPink() : getTypeColorSecondGreen());
  }

  private int getTypeColorFirstPink() {
    return typeColor == TYPE_FORM ? R.color.colorFirstPink : R.color.colorSecondPink;
  }

  private int getTypeColorSecondPink() {
    if (typeColor == TYPE_FORM) {
      return R.color.colorSecondPink;
    } else if (typeColor == TYPE_PACK) {
      return R.color.colorFirstPink;
    } else {
      return R.color.colorSecondPink;
    }
  }

  private int getTypeColorFirstGreen() {
    if (typeColor == TYPE_FORM) {
      return R.color.colorFirstGreen;
    } else if (typeColor == TYPE_PACK) {
      return R.color.colorSecondGreen;
    } else {
      return R.color.colorFirstGreen;
    }
  }

  private int getTypeColorSecondGreen() {
    return typeColor == TYPE_FORM ? R.color.colorSecondGreen : R.color.colorFirstGreen;
  }
}
