/*
 * Binds task rows using the achievement row layout and lets the user claim a finished task.
 * getView reads the static TaskActivity.index to pick a progress view or a finished view. In
 * progress mode, a task whose complete_time has reached time gets a clickable claim button. A
 * click runs receiveTask, which sends the task's wid through UserApi.receiveMyTask and then calls
 * refeshEnergy. That method reloads home data, removes the row, stores the energy value and sets
 * TaskActivity.isFinish.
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
import org.pelsaria.basketball.bean.HomeData;
import org.pelsaria.basketball.bean.Task;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.user.TaskActivity;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.ViewHolder;

/**
 * 任务适配器
 */
public class TaskAdapter extends BaseAdapter {
	private Context context;
	private List<Task> listTask;

	

	/**
	 * Keeps the caller's list by reference, so removals in refeshEnergy change it too.
	 */
	public TaskAdapter(Context context, List<Task> listTask) {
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
		tvEnergy.setText(listTask.get(position).getEnergy());
		// The count text is set before the mode check, so both modes show complete_time/time.
		tvProgress.setText(listTask.get(position).getComplete_time() + "/"
				+ listTask.get(position).getTime());
		
		// Values of index other than "0" and "1" leave the bar and button as a recycled row had
		// them.
		if (TaskActivity.index.equals("0")) {
			// Example: complete_time 2 and time 4 give 0.5, so the bar shows 50; truncation makes
			// 9/10 show 90, which keeps the row in progress.
			double ratio = Double.valueOf(listTask.get(position)
					.getComplete_time())
					/ Double.valueOf(listTask.get(position).getTime());
			int progress = (int) (ratio * 100);
			progressBar.setProgress(progress);
			if (progress == 0) {
				tvComplete.setText("未开始");
				// Disabling the button also stops a listener left from a recycled complete row
				// from firing.
				tvComplete.setEnabled(false);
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
				tvComplete
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// position is captured for each row and later used both to claim
								// the item and to remove it.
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

		} else if (TaskActivity.index.equals("1")) {
			progressBar.setProgress(100);
			tvComplete.setText("已完成");
			tvComplete.setEnabled(false);
			tvComplete.setTextColor(context.getResources().getColor(
					R.color.text_green));
			tvComplete.setBackgroundResource(R.drawable.btn_processing);
		}
		return viewHolder.getConvertView();
	}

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
					// Removes the claimed row; the energy of the first integral entry is then
					// truncated to an int and saved as a string under "energe".
					listTask.remove(position);
					double energe = Double.valueOf(homeData.getIntegral().get(
							0).getEnergy());
					int energes = (int) energe;
					TaskActivity.isFinish = true;
					SPUtils.put(context, "energe", String.valueOf(energes));
					ToastUtil.getInstance().showToast(context, "领取成功");
					notifyDataSetChanged();
				} catch (JSONException e) {
					// A JSONException is only logged here, with no toast shown.
					e.printStackTrace();
				}
			}
		});
	}

	private void receiveTask(final int position) {
		// The context must be an Activity because the loading dialog needs one.
		LoadingDialogShow.loading((Activity) context, R.string.receiving);
		String token = (String) SPUtils.get(context, "token", "");
		UserApi.getInstance(context).receiveMyTask(token,
				listTask.get(position).getWid() /* 任务id */,
				new CallBackResponse() {

					@Override
					public void result(String text) {
						LogUtils.e("message", text);
						// The claim reply is only logged; the refresh runs whatever it contains.
						refeshEnergy(position);
					}
				});
	}

}
