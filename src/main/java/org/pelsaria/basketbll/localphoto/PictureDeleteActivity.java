package org.pelsaria.basketbll.localphoto;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketbll.localphoto.bean.PhotoInfo;

/**
 * Shows the chosen photos full size, one page each, starting at extra "currentIndex", with
 * "n/total" on top. 删除 takes the shown photo out of SelectPhotoActivity.hasList and sets isChange;
 * when none is left the screen closes.
 * Extras: "imageUrls" (ArrayList of the photos' path_file), "currentIndex" (int).
 */
public class PictureDeleteActivity extends Activity implements View.OnClickListener {
	/**
	 * True once a photo was deleted here; the caller resets it.
	 */
	public static boolean isChange;
	private ViewPager viewPager;
	private TextView tvIndicate;
	private ArrayList<String> imageUrls;
	private PagerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_delete);
		imageUrls = getIntent().getStringArrayListExtra("imageUrls");
		if (imageUrls == null) {
			imageUrls = new ArrayList<String>();
		}
		findViewById(R.id.commonsTitle_iv_left).setOnClickListener(this);
		findViewById(R.id.commonsTitle_tv_right).setOnClickListener(this);
		tvIndicate = (TextView) findViewById(R.id.imageDel_tv_indicate);
		viewPager = (ViewPager) findViewById(R.id.imageDel_viewpage);
		adapter = new PagerAdapter() {

			@Override
			public int getCount() {
				return imageUrls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(PictureDeleteActivity.this);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				UniversalImageLoadTool.disPlayTrue(imageUrls.get(position), imageView, R.drawable.game_default);
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public int getItemPosition(Object object) {
				// Pages are rebuilt after a delete, so the ones after it move up.
				return POSITION_NONE;
			}
		};
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicate();
			}
		});
		viewPager.setCurrentItem(getIntent().getIntExtra("currentIndex", 0));
		showIndicate();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			finish();
			break;
		case R.id.commonsTitle_tv_right:
			deleteCurrent();
			break;
		default:
			break;
		}
	}

	private void deleteCurrent() {
		if (imageUrls.isEmpty()) {
			return;
		}
		String url = imageUrls.remove(viewPager.getCurrentItem());
		List<PhotoInfo> hasList = SelectPhotoActivity.hasList;
		for (int i = 0; i < hasList.size(); i++) {
			if (url.equals(hasList.get(i).getPath_file())) {
				hasList.remove(i);
				break;
			}
		}
		isChange = true;
		if (imageUrls.isEmpty()) {
			finish();
			return;
		}
		adapter.notifyDataSetChanged();
		showIndicate();
	}

	private void showIndicate() {
		tvIndicate.setText((viewPager.getCurrentItem() + 1) + "/" + imageUrls.size());
	}
}
