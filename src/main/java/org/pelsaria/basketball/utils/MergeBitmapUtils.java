/*
 * Builds one bitmap from two ImageViews. merge takes each view's drawable, turns it into a bitmap
 * with drawableToBitmap, and passes both to crop. crop draws the background scaled to 40x51 dp,
 * then draws the head unscaled on top, on a canvas the size of the head. scaleBitmap turns the dp
 * target into pixels through DensityUtil and returns the scale matrix crop uses.
 */
package org.pelsaria.basketball.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

public class MergeBitmapUtils {

    /**
     * 合并两个视图
     * @return
     */
    public static Bitmap merge(Context context, ImageView bg, ImageView head){
        // Each view must already show a drawable with a positive intrinsic size.
        // Bitmap.createBitmap rejects a width or height of zero or less.
        Drawable bgDrawable = bg.getDrawable();
        Drawable headDrawable = head.getDrawable();

        Bitmap bgBitmap = drawableToBitmap(bgDrawable);
        Bitmap headBitmap = drawableToBitmap(headDrawable);

        return crop(context, bgBitmap, headBitmap);
    }

    /**
     * 裁剪bitmap
     * @return
     */
    public static Bitmap crop(Context context, Bitmap bgBitmap,Bitmap headBitmap){

        // The result takes the head bitmap's size but the background's pixel config. Any part of
        // the scaled background past those bounds is clipped.
        Bitmap bitmap = Bitmap.createBitmap(headBitmap.getWidth(), headBitmap.getHeight(), bgBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Matrix mBgMatrix = scaleBitmap(context, bgBitmap, 40, 51);
        Matrix mHeadMatrix = new Matrix();
        // The order matters: the background goes first, and the head is then drawn over it at the
        // origin with an identity matrix.
        canvas.drawBitmap(bgBitmap, mBgMatrix, null);
        canvas.drawBitmap(headBitmap, mHeadMatrix, null);


        return bitmap;
    }


    /**
     * Drawable转化为bitmap
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   // 去 drawable 的宽
        int height = drawable.getIntrinsicHeight();
        // ARGB_8888 is used for any drawable that isn't opaque, so its alpha is kept. Only opaque
        // drawables get the smaller RGB_565.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);     // 建立对应 bitmap 的画布
        // A drawable paints into its bounds, so without this the canvas could stay blank.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      // 把 drawable 内容画到画布中
        return bitmap;
    }


    /**
     * 计算把bitmap缩放到 dipW x dipH (dp) 所需的矩阵
     */
    public static Matrix scaleBitmap(Context context, Bitmap bgBitmap, int dipW, int dipH) {

        int width = bgBitmap.getWidth();
        int height = bgBitmap.getHeight();


//        等比例算出px
        int dip2pxW = DensityUtil.dip2px(context, dipW);
        int dip2pxH = DensityUtil.dip2px(context, dipH);

        Log.e("dipW="+dipW, "dipH="+dipH);

        Log.e("dip2pxW="+dip2pxW, "dip2pxH="+dip2pxH);

        // Each axis is scaled on its own, so the aspect ratio is not kept. For example, if dip2px
        // returns 120 and 153 for a 60x76 bitmap, the scales are 2.0 and about 2.01.
        float scaleWidth = (float) dip2pxW / width;
        float scaleHeight = (float) dip2pxH / height;

        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleHeight);

        return matrix;
    }
}
