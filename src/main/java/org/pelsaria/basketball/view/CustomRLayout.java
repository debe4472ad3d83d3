/*
 * Lays out three masked image views side by side, left, centre and right, and loads a remote
 * picture into each. The views are created at construction but added only on the first size
 * change. At that point their widths are known, and each gets a mask bitmap drawn from its own
 * drawable at that size. Callers set the URLs with the add methods and then call initAllImageView;
 * a slot whose URL was never set is left unloaded.
 */
package org.pelsaria.basketball.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;

public class CustomRLayout extends RelativeLayout {
  public  XfermodeView left;
  public  XfermodeView center;
  public  XfermodeView  right;
  /**
   * False until the first onSizeChanged has added the three views, so later size changes neither
   * add them again nor redraw the masks at the new size.
   */
  private boolean  isFirst;
  private String  left_url,center_url,right_url;
  public CustomRLayout(Context context) {
	super(context);
	init(context);
}
public CustomRLayout(Context context, AttributeSet attrs) {
	super(context, attrs);
	init(context);
}    
private void init(Context context){
	left  = new  XfermodeView(context);
	left.setScaleType(ImageView.ScaleType.CENTER_CROP);
	center = new  XfermodeView(context);
	center.setScaleType(ImageView.ScaleType.CENTER_CROP);
	right = new  XfermodeView(context);
	right.setScaleType(ImageView.ScaleType.CENTER_CROP);
}
public  void  initAllImageView(){
	 if (left_url!= null){
	 left.setScaleType(ImageView.ScaleType.CENTER_CROP);
	 // Each slot passes its own drawable resource along with its URL and view.
	 UniversalImageLoadTool.disPlayTrue(left_url, left,R.drawable.trainer);
		}
	 if (center_url != null){
	 center.setScaleType(ImageView.ScaleType.CENTER_CROP);
	 UniversalImageLoadTool.disPlayTrue(center_url, center,R.drawable.boss);
		}
	 if (right_url!= null){
	 right.setScaleType(ImageView.ScaleType.CENTER_CROP);
	 UniversalImageLoadTool.disPlayTrue(right_url, right,R.drawable.manager);
		}
}
	

	@Override
protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	// 首次获得尺寸时按比例添加三张遮罩图片
	if (!isFirst){
		// For w = 1000 the side views are 320 wide and the centre 380, so together they span 1020
		// and overlap slightly; all three take the full height.
		RelativeLayout.LayoutParams  left_layoutParams  =  new  RelativeLayout.LayoutParams(32*w/100,h);
		left_layoutParams.addRule(ALIGN_PARENT_START);
		addView(left, left_layoutParams);
		left.setMaskBitmap(drawableToBitmap(getResources().getDrawable(R.drawable.ic_left),32*w/100,h));
	
		RelativeLayout.LayoutParams  center_layoutParams  =  new  RelativeLayout.LayoutParams(38*w/100,h);
		center_layoutParams.addRule(CENTER_IN_PARENT);
		addView(center, center_layoutParams);
		center.setMaskBitmap(drawableToBitmap(getResources().getDrawable(R.drawable.ic_center), 38*w/100,h));
	
		RelativeLayout.LayoutParams  right_layoutParams  =  new  RelativeLayout.LayoutParams(32*w/100,h);
		right_layoutParams.addRule(ALIGN_PARENT_END);
		addView(right, right_layoutParams);
		right.setMaskBitmap(drawableToBitmap(getResources().getDrawable(R.drawable.ic_right),32*w/100, h));
		
	
		isFirst  =true;
		
	}

}

	private static Bitmap drawableToBitmap(Drawable drawable,int width,int height)
	{
	// Renders the drawable at exactly the view's size. ARGB_8888 keeps transparency for non-opaque
	// drawables, while opaque ones use the smaller RGB_565.
	Bitmap bitmap = Bitmap
	.createBitmap(
	width,height,
	drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
	: Bitmap.Config.RGB_565);
	
	
	Canvas canvas = new Canvas(bitmap);
	drawable.setBounds(0, 0, width, height);
	drawable.draw(canvas);
	return bitmap;
	}
	public  void  addLeftImageUrl(String url){
		this.left_url=url;
	}

	public  void  addCenterImageUrl(String url){
		this.center_url=url;
	}

	public  void  addRightImageUrl(String url){
		this.right_url=url;
	}

}
