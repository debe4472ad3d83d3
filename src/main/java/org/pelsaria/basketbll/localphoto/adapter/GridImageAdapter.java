/*
 * Feeds a grid from the caller's photo list, which the adapter keeps by reference rather than
 * copying, so photos added to or removed from that list show after notifyDataSetChanged. getCount
 * reserves one cell past the photos, and both getItem and getView test the position against the
 * list size to decide between a photo and the add image.
 */
package org.pelsaria.basketbll.localphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketbll.localphoto.bean.PhotoInfo;

/**
 * The chosen photos in a grid, followed by one "add" cell at position photoInfos.size().
 */
public class GridImageAdapter extends BaseAdapter {
	private Context context;
	private List<PhotoInfo> photoInfos;

	public GridImageAdapter(Context context, List<PhotoInfo> photoInfos) {
		this.context = context;
		this.photoInfos = photoInfos;
	}

	@Override
	public int getCount() {
		// The extra cell is the add image, e.g. 3 photos give 4 cells (0 to 2 photos, 3 the add);
		// an empty list still gives 1 cell.
		return photoInfos.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no item, so callers get null there and must check.
		return position < photoInfos.size() ? photoInfos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent, without attaching, so the item layout's own sizes
			// apply.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_img, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.row_gridview_imageview);
		if (position < photoInfos.size()) {
			UniversalImageLoadTool.disPlayTrue(photoInfos.get(position).getPath_file(), imageView, R.drawable.game_default);
		} else {
			// A recycled cell may still be loading a photo, which would cover the add image.
			if (ImageLoader.getInstance().isInited()) {
				ImageLoader.getInstance().cancelDisplayTask(imageView);
			}
			imageView.setImageResource(R.drawable.icon_add);
		}
		return convertView;
	}
}
