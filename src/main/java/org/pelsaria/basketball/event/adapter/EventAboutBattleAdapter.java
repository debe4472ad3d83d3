/*
 * Renders a list of BattleInfo challenges in two row layouts and lets a team manager accept one of
 * the teams that answered. getItemViewType picks the layout: a row whose team02_id is "0" and that
 * has at least one battle entry uses the answer layout, and every other row uses the plain layout.
 * In the answer layout each entry becomes a logo and name in a horizontal strip, and tapping a
 * logo opens a dialog whose confirm button leads to checkWar. checkWar sends the choice through
 * AboutWarApi and, on a result, writes the chosen team into the row and calls
 * notifyDataSetChanged, so the row redraws with the plain layout.
 */
package org.pelsaria.basketball.event.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.AboutWarApi;
import org.pelsaria.basketball.bean.BattleInfo;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.more.FindTeamDetailActivity;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ScreenUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.utils.ViewHolder;
import org.pelsaria.basketball.view.MyDialog;
import org.pelsaria.basketball.api.ConstantUrl;

public class EventAboutBattleAdapter extends BaseAdapter {

	private Context context;
	private List<BattleInfo> listBattle;
	/**
	 * Count of layouts reported by getViewTypeCount; it must stay above the largest TYPE_ value so
	 * ListView keeps separate recycle pools for the two layouts.
	 */
	private final int VIEW_TYPE = 2;
	private final int TYPE_LEFT = 0;
	private final int TYPE_RIGHT = 1;

	public EventAboutBattleAdapter(Context context,
			List<BattleInfo> matchAgreements) {
		this.context = context;
		this.listBattle = matchAgreements;

	}

	@Override
	public int getCount() {
		return listBattle.size();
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
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: team02_id "0" with three battle entries gives TYPE_RIGHT. Team02_id "0" with no
		// entries, or any other id such as "15", gives TYPE_LEFT.
		if (listBattle.get(position).getTeam02_id().equals("0")) {
			if (listBattle.get(position).getBattle().size() < 1) {
				return TYPE_LEFT;
			}
			return TYPE_RIGHT;
		}
		return TYPE_LEFT;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		final int type = getItemViewType(position);
		switch (type) {
		case TYPE_LEFT:
			viewHolder = ViewHolder.get(context, convertView,
					R.layout.adapter_battle_listview_item);

			TextView tvBattle = viewHolder
					.getView(R.id.arrange_game_tv_sure);
			tvBattle.setVisibility(View.INVISIBLE);

			final TextView tvPhone = viewHolder
					.getView(R.id.arrange_game_tv_phone);
			// The call label shows only when team02_id is non-empty and the is_manager preference
			// is true. A row whose team02_id is "0" still counts as non-empty here.
			if (!TextUtils.isEmpty(listBattle.get(position).getTeam02_id())) {
				boolean isManager = (Boolean) SPUtils.get(context,
						"is_manager", false);
				if (isManager) {
					tvPhone.setVisibility(View.VISIBLE);
				} else {
					tvPhone.setVisibility(View.INVISIBLE);
				}
			} else {
				tvPhone.setVisibility(View.INVISIBLE);
			}

			// The phone is read through the captured position at tap time. A non-empty number
			// starts ACTION_CALL, which needs the CALL_PHONE permission, while an empty one opens
			// the dialer with a bare tel: URI.
			tvPhone.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String phone = listBattle.get(position)
							.getTeam02_manager_mobile();
					if (!TextUtils.isEmpty(phone) && !"".equals(phone)) {
						Intent intent = new Intent(Intent.ACTION_CALL, Uri
								.parse("tel:" + phone));
						context.startActivity(intent);
					} else {
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri
								.parse("tel:" + phone));
						context.startActivity(intent);
					}
				}
			});

			ImageView ivLogo = viewHolder
					.getView(R.id.arrange_game_adapter_iv);
			TextView tvTime = viewHolder
					.getView(R.id.arrange_game_adapter_tv_time);
			TextView tvAdress = viewHolder
					.getView(R.id.arrange_game_adapter_tv_adress);
			TextView tvReferee = viewHolder
					.getView(R.id.arrange_game_adapter_tv_referee);
			TextView tvCost = viewHolder
					.getView(R.id.arrange_game_adapter_tv_cost);

			TextView tvName = viewHolder.getView(R.id.arrange_game_tv_name);
			// Name and logo are the signed-in team's own, read from preferences, not taken from
			// the BattleInfo.
			tvName.setText((String) SPUtils.get(context, "team_name", ""));
			BattleInfo battleInfo = listBattle.get(position);
			String starttime = battleInfo.getStarttime();
			// A non-empty start time must parse as a long or Long.valueOf throws
			// NumberFormatException. An empty or null value clears the text so a recycled row
			// shows no stale time.
			if (!TextUtils.isEmpty(starttime)) {
				tvTime.setText(TimeUtil.getStringdatas(Long
						.valueOf(starttime)));
			}else{
				tvTime.setText("");
			}
			tvAdress.setText(battleInfo.getAddress());
			String paytype = battleInfo.getPaytype();
			// The four paytype codes append a label to team01_amount: AA means both sides pay, A
			// the challenger pays, B the responder pays, and A:B the loser pays.
			if (paytype.equals("AA")) {
				tvCost.setText(battleInfo.getTeam01_amount() + "(双方付)");
			}
			if (paytype.equals("A")) {
				tvCost.setText(battleInfo.getTeam01_amount() + "(约战方付)");
			}
			if (paytype.equals("B")) {
				tvCost.setText(battleInfo.getTeam01_amount() + "(应战方付)");
			}
			if (paytype.equals("A:B")) {
				tvCost.setText(battleInfo.getTeam01_amount() + "(输方付)");
			}
			tvReferee.setText(battleInfo.getReferee());
			String logourl = (String) SPUtils.get(context, "team_logo", "");
			UniversalImageLoadTool.disPlayRoundTrue(ConstantUrl.BASIC
					+ logourl, ivLogo, R.drawable.default_team);
			break;
		case TYPE_RIGHT:
			viewHolder = ViewHolder.get(context, convertView,
					R.layout.adapter_aboutwar_listview_item);
			ImageView ivLogos = viewHolder
					.getView(R.id.arrange_game_adapter_iv);
			TextView tvTimes = viewHolder
					.getView(R.id.arrange_game_adapter_tv_time);
			TextView tvAdresss = viewHolder
					.getView(R.id.arrange_game_adapter_tv_adress);
			TextView tvReferees = viewHolder
					.getView(R.id.arrange_game_adapter_tv_referee);
			TextView tvCosts = viewHolder
					.getView(R.id.arrange_game_adapter_tv_cost);
			ImageView ivArrow = viewHolder.getView(R.id.battle_iv_arrow);
			final TextView tvNames = viewHolder
					.getView(R.id.arrange_game_tv_name);
			tvNames.setText((String) SPUtils.get(context, "team_name", ""));
			final BattleInfo battleInfos = listBattle.get(position);
			String starttimes = battleInfos.getStarttime();
			if (!TextUtils.isEmpty(starttimes)) {
				tvTimes.setText(TimeUtil.getStringdatas(Long
						.valueOf(starttimes)));
			}else{
				tvTimes.setText("");
			}
			// The strip spaces four entries across the screen (see the margin arithmetic below),
			// so the arrow appears only when there are five or more.
			if(battleInfos.getBattle().size()>4){
				ivArrow.setVisibility(View.VISIBLE);
			}else{
				ivArrow.setVisibility(View.INVISIBLE);
			}
			tvAdresss.setText(battleInfos.getAddress());
			String paytypes = battleInfos.getPaytype();
			if (paytypes.equals("AA")) {
				tvCosts.setText(battleInfos.getTeam01_amount() + "(双方付)");
			}
			if (paytypes.equals("A")) {
				tvCosts.setText(battleInfos.getTeam01_amount() + "(约战方付)");
			}
			if (paytypes.equals("B")) {
				tvCosts.setText(battleInfos.getTeam01_amount() + "(应战方付)");
			}
			if (paytypes.equals("A:B")) {
				tvCosts.setText(battleInfos.getTeam01_amount() + "(输方付)");
			}
			tvReferees.setText(battleInfos.getReferee());
			String logourls = (String) SPUtils.get(context, "team_logo", "");
			UniversalImageLoadTool.disPlayRoundTrue(ConstantUrl.BASIC
					+ logourls, ivLogos, R.drawable.default_team);
			LinearLayout llWar = viewHolder.getView(R.id.about_war_ll);
			// A recycled convertView brings back this container with the previous row's entries,
			// so they are removed before this row's entries are added; otherwise they would pile
			// up.
			llWar.removeAllViews();
			for (int i = 0; i < battleInfos.getBattle().size(); i++) {
				final BattleInfo.BattleEntity battleEntity = battleInfos.getBattle().get(i);
				final int pos = i;
				// Inflated without a parent, so the LayoutParams are set explicitly below; the
				// cast needs context to be an Activity.
				View layout = ((Activity) context).getLayoutInflater().inflate(
						R.layout.view_linearlayout, null);
				int screenWidth = ScreenUtils.getScreenWidth(context);
				int left = DensityUtil.dip2px(context, 20);
				int right = DensityUtil.dip2px(context, 16);
				int width = DensityUtil.dip2px(context, 65);
				int totalLenth = screenWidth - left - right;
				// The right margin fits four 65dp entries into the width left after 20dp and 16dp
				// of padding. Example: a 1080px screen at 3px per dp gives left 60, right 48,
				// width 195 and totalLenth 972, so perLenth is 972/4 - 195 = 48px.
				int perLenth = totalLenth / 4 - width;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
				params.setMargins(0, 0, perLenth, 0);
				layout.setLayoutParams(params);
				ImageView circleImageView = (ImageView) layout
						.findViewById(R.id.view_iv);
				TextView tvTeamName = (TextView) layout
						.findViewById(R.id.view_tv);
				UniversalImageLoadTool.disPlayRoundTrue(
						ConstantUrl.BASIC
								+ listBattle.get(position).getBattle()
										.get(i).getTeam_logo(), circleImageView,
						R.drawable.ic_launcher);
				tvTeamName.setText(listBattle.get(position).getBattle().get(i)
						.getTeam_name());
				llWar.addView(layout);
				circleImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The message joins the content_war string with the entry's team name and
						// a Chinese "team?" suffix.
						MyDialog.MyBuilder dialog = new MyDialog.MyBuilder(context);
						dialog.setTitle(context.getResources().getString(
								R.string.tip));
						dialog.setMessage(context.getResources().getString(
								R.string.content_war)
								+ battleInfos.getBattle()
										.get(pos).getTeam_name() + "队吗？");
						dialog.setPositiveButton(R.string.sure,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Only a manager may accept; anyone else gets a toast
										// asking them to contact the team manager.
										boolean isManager=(Boolean)SPUtils.get(context, "is_manager", false);
										if(!isManager){
											ToastUtil.getInstance().showToast(context, "请联系球队经理人");
										}else{
											checkWar(position,battleEntity,dialog);
										}
									}
								});
						dialog.setNeutralButton(R.string.look,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Intent intent = new Intent(context,
												FindTeamDetailActivity.class);
										intent.putExtra("type", "");
										intent.putExtra("id", battleEntity
												.getTeam_id());
										context.startActivity(intent);
									}
								});
						dialog.setNagetiveButton(R.string.cancel,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
						dialog.creatDialog().show();
					}
				});
			}
			break;
		}

		return viewHolder.getConvertView();
	}

	
	
	
	/**
	 * Sends the acceptance with the stored token and team_id (1 when none is stored) plus the
	 * entry's agreeid and id. The loading indicator shown here is hidden inside result, together
	 * with dismissing the dialog passed in.
	 */
	private void checkWar(final int position,final BattleInfo.BattleEntity battleEntity,final DialogInterface dialog) {
		String token = (String) SPUtils.get(context, "token", "");
		int team_id = (Integer) SPUtils.get(context, "team_id", 1);
		LoadingDialogShow.loading((Activity) context, R.string.submiting);
		AboutWarApi.getInstence(context).checkWar(token, String.valueOf(team_id), battleEntity.getAgreeid(), battleEntity.getId(), new CallBackResponse() {
			
			@Override
			public void result(String text) {
				ToastUtil.getInstance().showToast(context, R.string.sucess_aboutWar);
				// Once team02_id holds the chosen team's id, getItemViewType returns TYPE_LEFT for
				// this row unless that id is "0", so notifyDataSetChanged redraws it in the plain
				// layout.
				listBattle.get(position).setTeam02_id(battleEntity.getTeam_id());
				notifyDataSetChanged();
				LoadingDialogShow.hideLoading();
				dialog.dismiss();
			}
		});
	}

}
