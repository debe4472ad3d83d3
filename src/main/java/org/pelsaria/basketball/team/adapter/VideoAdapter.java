/*
 * Fills one video row per TeamVideo through CommonAdapter, which calls convert with a row holder
 * and the item to show. Each row gets a title, a year-style time and a rounded thumbnail.
 */
package org.pelsaria.basketball.team.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.bean.TeamVideo;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.api.ConstantUrl;

public class VideoAdapter extends CommonAdapter<TeamVideo> {


	public VideoAdapter(Context context, List<TeamVideo> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, TeamVideo t) {
		TextView tvTitle = holder.getView(R.id.video_adapter_content);
		ImageView ivPhoto = holder.getView(R.id.video_adapter_iv);
		TextView tvTime = holder.getView(R.id.video_adapter_time);

		tvTitle.setText(t.getTitle());
		// An empty addtime clears the time text so recycled rows do not show a stale value. Any
		// other value must be numeric, because it is parsed as a long for TimeUtil.getStringYear.
		if (!t.getAddtime().equals("")) {
			tvTime.setText(TimeUtil.getStringYear(Long.valueOf(t.getAddtime())));
		} else {
			tvTime.setText("");	
		}
		// The thumbnail address is ConstantUrl.BASIC plus the attachment path, drawn rounded with
		// default_team as the placeholder.
		UniversalImageLoadTool.disPlayRoundTrue(ConstantUrl.BASIC + t.getAttach_file(),ivPhoto, R.drawable.default_team);
		
	}
}
