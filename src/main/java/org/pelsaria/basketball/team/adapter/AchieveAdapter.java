/*
 * Binds achievement rows and lets the user claim a finished achievement. getView reads the static
 * AchieveOverActivity.index to choose between a progress view and a finished view. In progress
 * mode, a row whose count has reached its target gets a clickable claim button. A click runs
 * receiveTask, which sends the claim through UserApi and then calls refeshEnergy. That method
 * reloads home data, removes the row from the shared list, stores the new energy value and redraws
 * the list.
 */
package org.pelsaria.basketball.team.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.Achievement;
import org.pelsaria.basketball.bean.HomeData;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.user.AchieveOverActivity;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.ViewHolder;

/**
 * 成就适配器
 */
public class AchieveAdapter extends BaseAdapter {
	private Context context;
	private List<Achievement> listTask;

	

	/**
	 * The list is kept by reference, so rows removed in refeshEnergy also leave the caller's list.
	 */
	public AchieveAdapter(Context context, List<Achievement> listTask) {
		super();
		this.context = context;
		this.listTask = listTask;
	}

	@Override
	public int getCount() {

		return listTask.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// ViewHolder.get reuses convertView when one is given, so each branch below must set every
		// view it changes.
		ViewHolder viewHolder = ViewHolder.get(context, convertView,
				R.layout.adapter_achieve_listview_item);
		TextView tvTask = viewHolder
				.getView(R.id.achieveOver_adapter_task);
		TextView tvEnergy = viewHolder
				.getView(R.id.achieveOver_adapter_energy);
		TextView tvProgress = viewHolder
				.getView(R.id.achieveOver_adapter_progress);
		TextView tvComplete = viewHolder
				.getView(R.id.achieveOver_tv_complete);
		ProgressBar progressBar = viewHolder
				.getView(R.id.achieveOver_pb_scoreBar);
		tvTask.setText(listTask.get(position).getRemark());
		tvEnergy.setText(listTask.get(position).getTask_award());

		// AchieveOverActivity.index picks the mode: "0" shows computed progress, "1" shows a
		// finished, disabled row. Any other value leaves the recycled row's views unchanged.
		if (AchieveOverActivity.index.equals("0")) {
			// Example: times 3 and task_times 5 give 0.6, so the bar shows 60.
			double ratio = Double.valueOf(listTask.get(position).getTimes())
					/ Double.valueOf(listTask.get(position).getTask_times());
			// The cast truncates, so 199/200 becomes 99 and a row counts as complete only when
			// times reaches task_times.
			int progress = (int) (ratio * 100);
			progressBar.setProgress(progress);
			tvProgress.setText(listTask.get(position).getTimes() + "/"
					+ listTask.get(position).getTask_times());
			if (progress == 0) {
				// A disabled view does not fire its click listener, so a listener left on a
				// recycled row cannot claim this item.
				tvComplete.setEnabled(false);
				tvComplete.setText("未开始");
				tvComplete.setTextColor(context.getResources().getColor(
						R.color.text_green));
				tvComplete
						.setBackgroundResource(R.drawable.btn_processing);
			} else if (progress >= 100) {
				tvComplete.setText("完成");
				tvComplete.setEnabled(true);
				tvComplete.setTextColor(context.getResources().getColor(
						R.color.text_white));
				tvComplete
						.setBackgroundResource(R.drawable.btn_complete);
				// The listener captures this row's position, which receiveTask and refeshEnergy
				// use to find the item and then remove it.
				tvComplete
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								receiveTask(position);
							}
						});
			} else {
				tvComplete.setEnabled(false);
				tvComplete.setText("进行中");
				tvComplete.setTextColor(context.getResources().getColor(
						R.color.text_green));
				tvComplete
						.setBackgroundResource(R.drawable.btn_processing);
			}

		} else if (AchieveOverActivity.index.equals("1")) {
			progressBar.setProgress(100);
			tvComplete.setEnabled(false);
			tvComplete.setText("已完成");
			tvComplete.setTextColor(context.getResources().getColor(
					R.color.text_green));
			tvComplete.setBackgroundResource(R.drawable.btn_processing);
		}
		return viewHolder.getConvertView();
	}

	/**
	 * Runs after a claim. The energy of the first integral entry is parsed as a double and
	 * truncated, so "12.5" becomes 12, which is then stored as the string "12" under "energe".
	 */
	private void refeshEnergy(final int position) {
		String token = (String) SPUtils.get(context, "token", "");
		UserApi.getInstance(context).getHomeData(token, new CallBackResponse() {

			@Override
			public void result(String text) {
				LogUtils.e("refresh", text);
				try {
					JSONObject jsonObject = new JSONObject(text)
							.getJSONObject("data");
					HomeData homeData = GsonUtils.parseJSON(
							jsonObject.toString(), HomeData.class);
					listTask.remove(position);
					double energe = Double.valueOf(homeData.getIntegral().get(
							0).getEnergy());
					int energes = (int) energe;
					AchieveOverActivity.isFinish = true;
					SPUtils.put(context, "energe", String.valueOf(energes));
					ToastUtil.getInstance().showToast(context, "领取成功");
					notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.getInstance().showToast(context, "刷新失败");
				}
			}
		});
	}

	private void receiveTask(final int position) {
		// The context is cast to Activity for the loading dialog, so this adapter must be built
		// with an Activity.
		LoadingDialogShow.loading((Activity) context, R.string.receiving);
		String token = (String) SPUtils.get(context, "token", "");
		UserApi.getInstance(context).receiveTask(token,
				listTask.get(position).getId(), new CallBackResponse() {

					@Override
					public void result(String text) {
						LogUtils.e("message", text);
						// The reply body is only logged; the energy refresh runs whatever it
						// contains.
						refeshEnergy(position);
					}
				});
	}

}
