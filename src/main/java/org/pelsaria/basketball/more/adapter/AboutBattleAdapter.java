/*
 * Shows the user's own team's match invitations in a list that uses two row layouts. A row uses
 * the strip layout when its opponent id is "0" and it has at least one responding team in
 * getBattle(). That layout lays out one logo-and-name cell for each responding team. Every other
 * row uses the plain layout, whose phone button only managers see. The team name and logo on each
 * row come from SPUtils, not from the item. Tapping a responding team's logo opens a dialog. There
 * the user can accept it through checkWar, view the team or cancel. A successful accept stores
 * that team in team02_id and rebinds, which moves the row back to the plain layout.
 */
package org.pelsaria.basketball.more.adapter;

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

/**
 * 请别人比赛的邀请列表
 * @Filename: AboutBattleAdapter
 *
 */
public class AboutBattleAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Held by reference, not copied: checkWar changes items in this list in place.
	 */
	private List<BattleInfo> listBattle;
	/**
	 * Must equal the number of distinct values getItemViewType returns (0 and 1), so that ListView
	 * keeps recycled views of each layout apart.
	 */
	private final int VIEW_TYPE = 2;
	private final int TYPE_LEFT = 0;
	private final int TYPE_RIGHT = 1;
	
	public AboutBattleAdapter(Context context,List<BattleInfo> matchAgreements){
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
		// Example: team02_id "0" with 3 battle entries gives TYPE_RIGHT; team02_id "0" with none
		// gives TYPE_LEFT; any other team02_id gives TYPE_LEFT.
		return listBattle.get(position).getTeam02_id().equals("0") ? (listBattle.get(position).getBattle().size()<1 ? TYPE_LEFT : TYPE_RIGHT) : TYPE_LEFT;
	}
	
	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Because the view type is declared, any recycled convertView that ListView hands over was
		// built from this same layout, so ViewHolder.get can reuse it.
		final int type = getItemViewType(position);
		switch (type) {
		case TYPE_LEFT:
			viewHolder = ViewHolder.get(context, convertView, R.layout.adapter_battle_listview_item);
			TextView tvBattle = viewHolder.getView(R.id.arrange_game_tv_sure);
			// The confirm button is never used in this layout, so it stays hidden but keeps its
			// space.
			tvBattle.setVisibility(View.INVISIBLE);
			TextView tvPhone = viewHolder.getView(R.id.arrange_game_tv_phone);
			// The phone button appears only when an opponent is set (team02_id is not "0") and the
			// stored "is_manager" flag is true.
			if(listBattle.get(position).getTeam02_id().equals("0")){
				tvPhone.setVisibility(View.INVISIBLE);
			}else{
				//判断是不是经理人
				if((Boolean) SPUtils.get(context, "is_manager", false)){
					tvPhone.setVisibility(View.VISIBLE);
				}else{
					tvPhone.setVisibility(View.INVISIBLE);
				}
			}
			// The listener is set again on every bind, so a recycled row reads the item at its
			// current position when clicked.
			tvPhone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//直接拨打电话
					String phone = listBattle.get(position).getTeam02_manager_mobile();
					if(TextUtils.isEmpty(phone)||"".equals(phone)){
						Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone));
						context.startActivity(intent);
					}else{
						Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone));
						context.startActivity(intent);
					}
				}
			});
			
			ImageView ivLogo = viewHolder.getView(R.id.arrange_game_adapter_iv);
			TextView tvTime = viewHolder.getView(R.id.arrange_game_adapter_tv_time);
			TextView tvAdress = viewHolder.getView(R.id.arrange_game_adapter_tv_adress);
			TextView tvReferee = viewHolder.getView(R.id.arrange_game_adapter_tv_referee);
			TextView tvCost = viewHolder.getView(R.id.arrange_game_adapter_tv_cost);
			
			TextView tvName = viewHolder.getView(R.id.arrange_game_tv_name);
			// Every row shows the logged-in team's name from preferences, whatever the item holds.
			tvName.setText((String) SPUtils.get(context, "team_name", ""));
			
			BattleInfo battleInfo = listBattle.get(position);
			String starttime = battleInfo.getStarttime();
			// A non-empty starttime must be a decimal number for Long.valueOf, which otherwise
			// throws NumberFormatException.
			if(!TextUtils.isEmpty(starttime)){
				tvTime.setText(TimeUtil.getStringdatas(Long.valueOf(starttime)));
			}else{
				tvTime.setText("");
			}
			tvAdress.setText(battleInfo.getAddress());
			tvCost.setText(battleInfo.getTeam01_amount());
			tvReferee.setText(battleInfo.getReferee());
			String logourl = (String) SPUtils.get(context, "team_logo", "");
			// The stored logo path is appended to ConstantUrl.BASIC, and default_team is passed as
			// the fallback image.
			UniversalImageLoadTool.disPlayRoundTrue(ConstantUrl.BASIC+logourl, ivLogo, R.drawable.default_team);
			break;
		case TYPE_RIGHT:
			viewHolder = ViewHolder.get(context, convertView, R.layout.adapter_aboutwar_listview_item);
			ImageView ivLogos = viewHolder.getView(R.id.arrange_game_adapter_iv);
			TextView tvTimes = viewHolder.getView(R.id.arrange_game_adapter_tv_time);
			TextView tvAdresss = viewHolder.getView(R.id.arrange_game_adapter_tv_adress);
			TextView tvReferees = viewHolder.getView(R.id.arrange_game_adapter_tv_referee);
			TextView tvCosts = viewHolder.getView(R.id.arrange_game_adapter_tv_cost);
			
			ImageView ivArrow = viewHolder.getView(R.id.battle_iv_arrow);
			
			TextView tvNames = viewHolder.getView(R.id.arrange_game_tv_name);
			tvNames.setText((String) SPUtils.get(context, "team_name", ""));
			
			// Final so that the click listeners created in the loop below can capture it.
			final BattleInfo battleInfos = listBattle.get(position);
			String starttimes = battleInfos.getStarttime();
			if(!TextUtils.isEmpty(starttimes)){
				tvTimes.setText(TimeUtil.getStringdatas(Long.valueOf(starttimes)));
			}else{
				tvTimes.setText("");
			}
			// The arrow is shown only for more than four teams, which matches the four cells per
			// row width sized below.
			if(battleInfos.getBattle().size()>4){
				ivArrow.setVisibility(View.VISIBLE);
			}else{
				ivArrow.setVisibility(View.INVISIBLE);
			}
			
			tvAdresss.setText(battleInfos.getAddress());
			tvCosts.setText(battleInfos.getTeam01_amount());
			tvReferees.setText(battleInfos.getReferee());
			String logourls = (String) SPUtils.get(context, "team_logo", "");
			UniversalImageLoadTool.disPlayRoundTrue(ConstantUrl.BASIC+logourls, ivLogos, R.drawable.default_team);
			LinearLayout llWar = viewHolder.getView(R.id.about_war_ll);
			// A recycled row still holds the cells from its previous item, so the strip is emptied
			// before it is refilled.
			llWar.removeAllViews();
			for (int i = 0; i < battleInfos.getBattle().size(); i++) {
				final BattleInfo.BattleEntity battleEntity = battleInfos.getBattle().get(i);
				// The cast requires the adapter's context to be an Activity, or a
				// ClassCastException is thrown.
				View layout = ((Activity) context).getLayoutInflater().inflate(R.layout.view_linearlayout, null);
				//获取屏幕的宽度
				int screenWidth = ScreenUtils.getScreenWidth(context);
				//左边 20dp+右边 16dp + 矩形宽度 65dp
				int left = DensityUtil.dip2px(context, 20);
				int right = DensityUtil.dip2px(context, 16);
				int width = DensityUtil.dip2px(context, 65);
				
				// The usable width is the screen minus 20dp on the left and 16dp on the right. A
				// quarter of it minus the 65dp cell becomes each cell's right margin. Example: if
				// dip2px gives 60, 48 and 195 on a 1080px screen, total is 972 and the margin is
				// 243 - 195 = 48px.
				int totalLenth = screenWidth - left - right;
				int perLenth = totalLenth / 4 - width;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
				params.setMargins(0, 0, perLenth, 0);
				layout.setLayoutParams(params);
				ImageView circleImageView = (ImageView) layout.findViewById(R.id.view_iv);
				TextView tvTeamName = (TextView) layout.findViewById(R.id.view_tv);
				UniversalImageLoadTool.disPlayRoundTrue(ConstantUrl.BASIC+battleInfos.getBattle().get(i).getTeam_logo(), circleImageView, R.drawable.ic_launcher);
				tvTeamName.setText(battleInfos.getBattle().get(i).getTeam_name());
				llWar.addView(layout);
				// Copies the loop index into a final local so the anonymous listener can use it.
				final int pos = i;
				circleImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//弹出弹框
						MyDialog.MyBuilder dialog = new MyDialog.MyBuilder(context);
						dialog.setTitle(context.getResources().getString(R.string.tip));
						dialog.setMessage(context.getResources().getString(R.string.content_war)+battleInfos.getBattle().get(pos).getTeam_name()+"队吗？");
						dialog.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
							
							//接受请求
							@Override
							public void onClick(DialogInterface dialog, int which) {
								//判断是不是经理人
								if(!(Boolean) SPUtils.get(context, "is_manager", false)){
									ToastUtil.getInstance().showToast(context, "请联系球队经理人");
								}else{
									// The dialog is passed along so checkWar can close it once the
									// request succeeds.
									checkWar(position,battleEntity,dialog);
								}
							}
						});
						dialog.setNeutralButton(R.string.look, new DialogInterface.OnClickListener() {
							
							//查看
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(context, FindTeamDetailActivity.class);
								// The detail screen gets an empty "type" and the responding team's
								// id.
								intent.putExtra("type", "");
								intent.putExtra("id", battleEntity.getTeam_id());
								context.startActivity(intent);
							}
						});
						dialog.setNagetiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
							
							//取消
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						dialog.creatDialog().show();
					}
				});
			}
			break;
		default:
			break;
		}
		return viewHolder.getConvertView();
	}
	
	/**
	 * 请别人比赛，别人可以请我赛
	 * @param position
	 */
	private void checkWar(final int position,final BattleInfo.BattleEntity battleEntity,final DialogInterface dialog) {
		String token = (String) SPUtils.get(context, "token", "");
		// If no team id is stored, 1 is used; it is sent as a string.
		int team_id = (Integer) SPUtils.get(context, "team_id", 1);
		// The loading indicator is hidden only inside the result callback below.
		LoadingDialogShow.loading((Activity) context, R.string.submiting);
		AboutWarApi.getInstence(context).checkWar(token,String.valueOf(team_id),battleEntity.getAgreeid(),battleEntity.getId(), new CallBackResponse() {
			
			@Override
			public void result(String text) {
				ToastUtil.getInstance().showToast(context, R.string.sucess_aboutWar);
				// Setting team02_id to the accepted team makes getItemViewType return TYPE_LEFT
				// for this row, and notifyDataSetChanged then redraws it in the plain layout.
				listBattle.get(position).setTeam02_id(battleEntity.getTeam_id());
				notifyDataSetChanged();
				LoadingDialogShow.hideLoading();
				//移除弹框
				dialog.dismiss();
			}
		});
	
	}
	
}
