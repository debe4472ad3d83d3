/*
 * Shows one match's teams, time, place and starting five, and lets a trainer edit the five
 * positions when the intent's type is "0". onCreate reads the trainer flag and intent extras, then
 * getMatchMember loads the match roster into matchMembers and the bottom row. Only after that
 * parses does getStart load the match detail and the saved starters, which seed matchFirstDatas
 * and sumChoose. memberDialog changes one position at a time and keeps those two collections in
 * step. setStart turns sumChoose into five ChooseInfos and submits them.
 */
package org.pelsaria.basketball.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.RankingActivity;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.ChooseInfos;
import org.pelsaria.basketball.bean.MatchFirst;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.more.FindTeamDetailActivity;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.HelpUtil;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ScreenUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.view.CircleImageView;
import org.pelsaria.basketball.view.GameDialog;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * 编辑首发阵容
 * 
 */
public class ArrangeStartNewActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Log tag used by getStart and getMatchMember; setStart and the member callbacks log without
	 * it.
	 */
	private String TAG="ArrangeStartActivity";
	
	/**
	 * initTitle always makes this visible; initView then keeps it visible and clickable only for a
	 * trainer with type "0", and hides it otherwise.
	 */
	private TextView titleRight;
	
	private ImageView ivTeam01;
	private ImageView ivTeam02;
	private TextView tvTeam01;
	private TextView tvTeam02;
	private TextView tvTime;
	private TextView tvAdress;
	private TextView tvScore;
	
	/**
	 * Five avatar and name pairs, one per position; onClick maps them to the place codes SF, PF,
	 * C, SG and PG.
	 */
	private CircleImageView ivSmall;
	private TextView tvSmall;
	private CircleImageView ivBig;
	private TextView tvBig;
	private CircleImageView ivCenter;
	private TextView tvCenter;
	private CircleImageView ivPoint;
	private TextView tvPoint;
	private CircleImageView ivBallPoint;
	private TextView tvBallPoint;
	
	
	/**
	 * Read from the launching intent in onCreate and sent with the roster, detail and submit
	 * requests.
	 */
	private String match_id;
	/**
	 * Filled by getStart from team01 and team02; they stay null until that response parses, and
	 * the logo clicks pass them as the "id" extra.
	 */
	private String team01Id;
	private String team02Id;
	/**
	 * Intent extra; with a trainer, "0" enables editing and any other value shows the lineup
	 * read-only.
	 */
	private String type;
	/**
	 * One Intent field, reused by the logo clicks and the roster avatar clicks.
	 */
	private Intent intent;

	private boolean isTrainer;
	private LinearLayout llBottom;
	private ImageView ivArrow;
	private LinearLayout loading;
	private Dialog dialogCode;
	/**
	 * Every player returned by getMatchMember, in response order; memberDialog copies from it and
	 * never changes it.
	 */
	private List<MatchFirst> matchMembers=new ArrayList<>();
	//首发
	private List<MatchFirst> matchFirstDatas=new ArrayList<>();
	/**
	 * Filtered copy rebuilt by each memberDialog call; the adapter and the item click both index
	 * into it, so it must not change while the dialog is open.
	 */
	private List<MatchFirst> members=new ArrayList<>();
	private CommonAdapter<MatchFirst> adapter;
	/**
	 * Reassigned for each roster row in getMatchMember, so after the loop they point at the last
	 * row's views.
	 */
	private ImageView ivHead;
	private TextView tvName;
	/**
	 * Written by getMatchMember with default 0 and by setStart with default -1; the roster avatar
	 * click reads whatever value it holds when tapped.
	 */
	private int team_id;

	/**
	 * Cleared and refilled with exactly five entries on every setStart call.
	 */
	private List<ChooseInfos> chooseInfos=new ArrayList<>();
	//存储选中人的uid
	private Map<String,String> sumChoose=new HashMap<>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// isTrainer and type must be read before initView, which uses both to decide whether the
		// positions are editable.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_arrange_start);
		
		isTrainer=(boolean) SPUtils.get(this, "is_trainer", false);
		match_id = getIntent().getStringExtra("match_id");
		type = getIntent().getStringExtra("type");
		initView();
		initData();
	}

	/**
	 *初始化视图控件
	 */
	private void initView() {
		
		TextView title = initTitle();
		ImageView ivbg=(ImageView)findViewById(R.id.common_iv_pic);
		// Background image path under external storage; the same file is decoded on every
		// onCreate.
		String path=Environment.getExternalStorageDirectory().toString()+File.separator+
						"basketball"+File.separator;
		String mPhotoName=path+"picture.png";
		BitmapFactory.Options opt=new BitmapFactory.Options();
        opt.inSampleSize = 1;    
        // An inSampleSize of 1 decodes at full size; decodeFile returns null when the file is
        // missing or unreadable, leaving the layout's own image.
        Bitmap bm = BitmapFactory.decodeFile(mPhotoName, opt);
        if(bm!=null){
        	ivbg.setImageBitmap(bm);
        }
        
		loading = (LinearLayout)findViewById(R.id.linear_load);
		// This stays visible until getStart has parsed the match detail and starters, or until a
		// response fails to parse.
		loading.setVisibility(View.VISIBLE);
		
		tvScore = (TextView) findViewById(R.id.arrange_start_score);
		ivTeam01 = (ImageView) findViewById(R.id.arrange_start_iv_team01);
		ivTeam02 = (ImageView) findViewById(R.id.arrange_start_iv_team02);
		tvTime = (TextView) findViewById(R.id.arrange_start_tv_time);
		tvAdress = (TextView) findViewById(R.id.arrange_start_tv_adress);
		tvTeam01 = (TextView) findViewById(R.id.arrange_start_tv_team01);
		tvTeam02 = (TextView) findViewById(R.id.arrange_start_tv_team02);
		ivTeam01.setOnClickListener(this);
		ivTeam02.setOnClickListener(this);
		
		ivSmall = (CircleImageView) findViewById(R.id.iv_small_forward);
		tvSmall = (TextView) findViewById(R.id.arrangeStart_tv_small);
		ivBig = (CircleImageView) findViewById(R.id.iv_big_forward);
		tvBig = (TextView) findViewById(R.id.arrangeStart_tv_big);
		ivCenter = (CircleImageView) findViewById(R.id.iv_center_forward);
		tvCenter = (TextView) findViewById(R.id.arrangeStart_tv_center);
		ivPoint = (CircleImageView) findViewById(R.id.iv_point_guard);
		tvPoint = (TextView) findViewById(R.id.arrangeStart_tv_point);
		ivBallPoint = (CircleImageView) findViewById(R.id.iv_ball_point_guard);
		tvBallPoint = (TextView) findViewById(R.id.arrangeStart_tv_ballPoint);
		
		title.setText(getResources().getString(R.string.arrange_start_title));
		
		// Editing needs both a trainer flag in SPUtils and type "0"; when isTrainer is true, type
		// must be present in the intent because equals is called on it.
		if(isTrainer){
			if(type.equals("0")){
				titleRight.setVisibility(View.VISIBLE);
				titleRight.setOnClickListener(this);
				ivSmall.setOnClickListener(this);
				ivBig.setOnClickListener(this);
				ivCenter.setOnClickListener(this);
				ivPoint.setOnClickListener(this);
				ivBallPoint.setOnClickListener(this);
			}else{
				titleRight.setVisibility(View.GONE);
			}
		}else{
			titleRight.setVisibility(View.GONE);
		}
		
		llBottom = (LinearLayout)findViewById(R.id.arrange_start_botom_ll);
		ivArrow = (ImageView)findViewById(R.id.arrange_start_iv_arrow);
		 
	}

	/**
	 * 初始化头部组件
	 */
	private TextView initTitle() {

		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		titleRight = (TextView) findViewById(R.id.commonsTitle_tv_right);
		titleRight.setText(R.string.finish);
		// Set visible here as a default; initView overrides this right after initTitle returns.
		titleRight.setVisibility(View.VISIBLE);
		return title;
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		
		// Only the roster is requested here; getStart is chained from its callback.
		getMatchMember();
		
	}
	
	

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.commonsTitle_iv_left:
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
			break;
		case R.id.commonsTitle_tv_right:
			// matchFirstDatas holds one entry per filled position, so a size of five means every
			// place has a player picked.
			if(matchFirstDatas.size()==5){
				setStart();
			}else{
				ToastUtil.getInstance().showToast(this, "请排满所有场上位置人员");
			}
			
			break;
		case R.id.arrange_start_iv_team01:
			
			// Before getStart has parsed, team01Id is null and that is what gets passed.
			intent = new Intent(this, FindTeamDetailActivity.class);
			intent.putExtra("type", "");
			intent.putExtra("id", team01Id);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			break;
		case R.id.arrange_start_iv_team02:
			intent=new Intent(this,FindTeamDetailActivity.class);
			intent.putExtra("type", "");
			intent.putExtra("id", team02Id);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			break;
		case R.id.iv_small_forward:
			// These codes are also the keys of sumChoose and the places sent in setStart, so all
			// three uses must match.
			memberDialog("SF");
			break;
		case R.id.iv_big_forward:
			memberDialog("PF");
			break;
		case R.id.iv_center_forward:
			memberDialog("C");
			break;
		case R.id.iv_point_guard:
			memberDialog("SG");
			break;
		case R.id.iv_ball_point_guard:
			memberDialog("PG");
			break;

		}
	}
	
	/**
	 * 确定设置首发阵容
	 */
	private void setStart() {  
		// The loading dialog is hidden only in the success callback.
		LoadingDialogShow.loading(this, R.string.submiting);
		chooseInfos.clear();
		// Entries go in SF, PF, C, SG, PG order with each place's user id from sumChoose; the size
		// check in onClick counts matchFirstDatas, not the keys of sumChoose.
		ChooseInfos chooseInfo1=new ChooseInfos(sumChoose.get("SF"), "SF", "1");
		chooseInfos.add(chooseInfo1 );
		
		ChooseInfos chooseInfo2=new ChooseInfos(sumChoose.get("PF"), "PF", "1");
		chooseInfos.add(chooseInfo2);
		
		ChooseInfos chooseInfo3=new ChooseInfos(sumChoose.get("C"), "C", "1");
		chooseInfos.add(chooseInfo3);
		
		ChooseInfos chooseInfo4=new ChooseInfos(sumChoose.get("SG"), "SG", "1");
		chooseInfos.add(chooseInfo4);
		
		
		
		ChooseInfos chooseInfo5=new ChooseInfos(sumChoose.get("PG"), "PG", "1");
		chooseInfos.add(chooseInfo5);
		
		LogUtils.e("被安排人员信息："+chooseInfos.toString());
		
		String token=(String)SPUtils.get(this, "token", "");
		// Reads team_id with default -1, while getMatchMember uses 0, so a missing value sends
		// different ids to the two requests.
		team_id = (Integer) SPUtils.get(this, "team_id", -1);
		UserApi.getInstance(this).setStart(token, match_id,
				String.valueOf(team_id), chooseInfos, new CallBackResponse() {
					
					@Override
					public void result(String text) {
						// The response is only logged and not parsed; any callback closes the
						// screen with the success toast.
						LogUtils.e("setfisrt",text);
						LoadingDialogShow.hideLoading();
						finish();
						ToastUtil.getInstance().showToast(ArrangeStartNewActivity.this, "设置首发成功");
					}
				});
	}

	/**
	 * 获取该比赛的首发阵容
	 */
	private void getStart() {
		String token=(String)SPUtils.get(this, "token", "");
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		LogUtils.e("match_id="+match_id,"");
		UserApi.getInstance(this).getMatchDetail(token, match_id,String.valueOf(team_id),new CallBackResponse() {
			
			@Override
			public void result(String text) {
				LogUtils.e( TAG,"首发阵容text="+text);
				try {
					// Everything below is read from data.MatchPlan, and the starters from
					// data.matchfirst.
					JSONObject jsonObjects = new JSONObject(text).getJSONObject("data");
					JSONObject matchDatas = jsonObjects.getJSONObject("MatchPlan");
					String startTime = matchDatas.getString("starttime");
					// starttime is read as a string and parsed with Long.valueOf, so it must hold
					// digits; an empty value blanks the time.
					if(!TextUtils.isEmpty(startTime)){
						tvTime.setText(TimeUtil.getStringdatas(Long.valueOf(startTime)));
					}else{
						tvTime.setText("");
					}
					String address = matchDatas.getString("address");
					
					if(!TextUtils.isEmpty(address)){
						tvAdress.setText(address);
					}else{
						tvAdress.setText("");
					}
					JSONObject teamObj = matchDatas.getJSONObject("team01");
					JSONObject teamObj2 = matchDatas.getJSONObject("team02");
					String team01Url = teamObj.getString("team_logo");
					String team02Url = teamObj2.getString("team_logo");
					
					tvTeam01.setText(teamObj.getString("team_name"));
					tvTeam02.setText(teamObj2.getString("team_name"));
					
					team01Id = teamObj.getString("team_id");
					team02Id = teamObj2.getString("team_id");
					
					// team_logo is a path appended to ConstantUrl.BASIC; default_team is shown
					// while loading or when it fails.
					UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC+team01Url, ivTeam01, R.drawable.default_team);
					UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC+team02Url, ivTeam02, R.drawable.default_team);
					
					tvScore.setText("VS");
					
					// A JSONException from the starters array skips the line below; the catch hides the loading view.
					setDefaultMember(jsonObjects);
					
					loading.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
					loading.setVisibility(View.GONE);
					ToastUtil.getInstance().showToast(ArrangeStartNewActivity.this, "获取数据失败");
				}
			}
		});
	}
	
	/**
	 * 展示球员选择对话框
	 * 
	 * @param place
	 */
	@SuppressLint("InflateParams")
	private void memberDialog(final String place) {

		// Rebuilt from the full roster on every call so earlier removals do not carry over.
		members.clear();
		members.addAll(matchMembers);
		
		//去除已经选上的人
		for(int j=0;j<matchFirstDatas.size();j++){
			for(int k=0;k<members.size();k++){
				if(matchFirstDatas.get(j).getUser_id().equals(members.get(k).getUser_id())){
					members.remove(k);
				}
			}
		}
		
		// A new dialog and adapter are made on each call; dialogCode keeps the latest so the item
		// click can dismiss it.
		GameDialog.MyBuilder dialog=new GameDialog.MyBuilder(this);
		dialogCode=dialog.creatDialog();
		dialogCode.show();
		
		GridView gridView=dialog.getGridView();
		adapter=new CommonAdapter<MatchFirst>(this, members, R.layout.adapter_signlist_items) {
			
			@Override
			public void convert(ViewHolder holder, MatchFirst msgMemberInfo) {
				// Shows each candidate's real name and photo, with the launcher icon while the
				// photo loads.
				TextView tvName=holder.getView(R.id.signListItem_tv_name);
				ImageView ivPhoto=holder.getView(R.id.signListItem_iv_photo);
				tvName.setText(msgMemberInfo.getRealname());
				UniversalImageLoadTool.disPlayTrue(HelpUtil.getUserUrl(msgMemberInfo), ivPhoto, R.drawable.ic_launcher);
			}
		};
		gridView.setAdapter(adapter);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				
				// Removes the player who currently holds this place; for an empty place
				// sumChoose.get returns null, nothing matches and the lineup grows by one.
				// Example: SF held by user 7, picking user 9 removes 7, adds 9 and the size stays
				// the same.
				for(int i=0;i<matchFirstDatas.size();i++){
					if(matchFirstDatas.get(i).getUser_id().equals(sumChoose.get(place))){
						matchFirstDatas.remove(i);
					}
				}
				
				matchFirstDatas.add(members.get(position));
				// sumChoose is updated after the removal above, which looks up the old holder
				// through it.
				sumChoose.put(place, members.get(position).getUser_id());
				
				// Only the avatar for the chosen place is redrawn, with the yellow border marking
				// a filled position.
				if(place.equals("SF")){
					UniversalImageLoadTool.disPlayTrue(HelpUtil.getUserUrl(members.get(position)), ivSmall, R.drawable.ic_launcher);
					tvSmall.setText(members.get(position).getRealname());
					ivSmall.setBorderColor(getResources().getColor(R.color.text_yell));
				}
				
				if(place.equals("PF")){
					UniversalImageLoadTool.disPlayTrue(HelpUtil.getUserUrl(members.get(position)), ivBig, R.drawable.ic_launcher);
					tvBig.setText(members.get(position).getRealname());
					ivBig.setBorderColor(getResources().getColor(R.color.text_yell));
				}
				
				if(place.equals("C")){
					UniversalImageLoadTool.disPlayTrue(HelpUtil.getUserUrl(members.get(position)), ivCenter, R.drawable.ic_launcher);
					tvCenter.setText(members.get(position).getRealname());
					ivCenter.setBorderColor(getResources().getColor(R.color.text_yell));
				}
				
				if(place.equals("SG")){
					UniversalImageLoadTool.disPlayTrue(HelpUtil.getUserUrl(members.get(position)), ivPoint, R.drawable.ic_launcher);
					tvPoint.setText(members.get(position).getRealname());
					ivPoint.setBorderColor(getResources().getColor(R.color.text_yell));
				}
				
				if(place.equals("PG")){
					UniversalImageLoadTool.disPlayTrue(HelpUtil.getUserUrl(members.get(position)), ivBallPoint, R.drawable.ic_launcher);
					tvBallPoint.setText(members.get(position).getRealname());
					ivBallPoint.setBorderColor(getResources().getColor(R.color.text_yell));
				}
				
				dialogCode.dismiss();
			}
		});
	}
	
	/**
	 * 设置默认首发球员
	 * @throws JSONException 
	 */
	private void setDefaultMember(JSONObject jsonObjects) throws JSONException {

		JSONArray firstDatas = jsonObjects.getJSONArray("matchfirst");

		// An empty array resets all five avatars; a non-empty one fills only the places it names
		// and leaves the rest as laid out.
		if(firstDatas.length()>0){
			for (int i = 0; i < firstDatas.length(); i++) {

				JSONObject firstObj = (JSONObject) firstDatas.get(i);
				// Each entry is parsed with Gson and added to matchFirstDatas before its place is
				// checked, so an entry whose place is none of the five codes still counts toward
				// the size of five.
				MatchFirst matchFirst=GsonUtils.parseJSON(firstObj.toString(), MatchFirst.class);
				matchFirstDatas.add(matchFirst);
				// Same drawing as the dialog click, plus recording the user id so later picks can
				// replace it.
				if(matchFirst.getPlace().equals("SF")){
					UniversalImageLoadTool.disPlayTrue(HelpUtil.getUserUrl(matchFirst), ivSmall, R.drawable.ic_launcher);
					tvSmall.setText(matchFirst.getRealname());
					ivSmall.setBorderColor(getResources().getColor(R.color.text_yell));
					sumChoose.put("SF", matchFirst.getUser_id());
				}
				
				if(matchFirst.getPlace().equals("PF")){
					UniversalImageLoadTool.disPlayTrue(HelpUtil.getUserUrl(matchFirst), ivBig, R.drawable.ic_launcher);
					tvBig.setText(matchFirst.getRealname());
					ivBig.setBorderColor(getResources().getColor(R.color.text_yell));
					sumChoose.put("PF", matchFirst.getUser_id());
				}
				
				if(matchFirst.getPlace().equals("C")){
					UniversalImageLoadTool.disPlayTrue(HelpUtil.getUserUrl(matchFirst), ivCenter, R.drawable.ic_launcher);
					tvCenter.setText(matchFirst.getRealname());
					ivCenter.setBorderColor(getResources().getColor(R.color.text_yell));
					sumChoose.put("C", matchFirst.getUser_id());
					
				}
				
				if(matchFirst.getPlace().equals("SG")){
					UniversalImageLoadTool.disPlayTrue(HelpUtil.getUserUrl(matchFirst), ivPoint, R.drawable.ic_launcher);
					tvPoint.setText(matchFirst.getRealname());
					ivPoint.setBorderColor(getResources().getColor(R.color.text_yell));
					sumChoose.put("SG", matchFirst.getUser_id());
					
				}
				
				if(matchFirst.getPlace().equals("PG")){
					UniversalImageLoadTool.disPlayTrue(HelpUtil.getUserUrl(matchFirst), ivBallPoint, R.drawable.ic_launcher);
					tvBallPoint.setText(matchFirst.getRealname());
					ivBallPoint.setBorderColor(getResources().getColor(R.color.text_yell));
					sumChoose.put("PG", matchFirst.getUser_id());
						
				}
					
			}
		}else{
			// The launcher icon and a blank name stand for an empty position.
			ivSmall.setImageResource(R.drawable.ic_launcher);
			tvSmall.setText("");
			ivBig.setImageResource(R.drawable.ic_launcher);
			tvBig.setText("");
			ivCenter.setImageResource(R.drawable.ic_launcher);
			tvCenter.setText("");
			ivPoint.setImageResource(R.drawable.ic_launcher);
			tvPoint.setText("");
			ivBallPoint.setImageResource(R.drawable.ic_launcher);
			tvBallPoint.setText("");
		}
	}

	/**
	 * 获取参加比赛的球员
	 */
	@SuppressLint("InflateParams")
	public void getMatchMember() {
		String token=(String)SPUtils.get(this, "token", "");
		team_id = (Integer) SPUtils.get(this, "team_id", 0);
		UserApi.getInstance(this).getMatchMember(token, match_id, team_id+"", null, new CallBackResponse() {
			
			@SuppressLint("NewApi")
			@Override
			public void result(String text) {
				LogUtils.e(TAG,"比赛人员text="+text);
				JSONArray jsonArray;
				try {
					// Roster path is data.MatchMember; each element is parsed into MatchFirst, the
					// same type the starters use.
					jsonArray = new JSONObject(text).getJSONObject("data").getJSONArray("MatchMember");
					for(int i=0;i<jsonArray.length();i++){
						
						JSONObject obj = (JSONObject) jsonArray.get(i);
						MatchFirst matchMember=GsonUtils.parseJSON(obj.toString(), MatchFirst.class);
						
						matchMembers.add(matchMember);
						
						// Inflated with no parent, so the layout params are set explicitly below.
						View layout=getLayoutInflater().inflate(R.layout.view_linearlayouts, null);
						int screenWidth = ScreenUtils.getScreenWidth(ArrangeStartNewActivity.this);
						int left=DensityUtil.dip2px(ArrangeStartNewActivity.this, 20);
						int right=DensityUtil.dip2px(ArrangeStartNewActivity.this, 16);
						int width=DensityUtil.dip2px(ArrangeStartNewActivity.this, 70);
						// The right margin spreads four items across the row. For example, with a
						// screen width of 1080 and dip2px giving 60, 48 and 210: (1080 - 60 - 48)
						// / 4 - 210 = 33.
						int totalLenth=screenWidth-left-right;
						int perLenth=totalLenth/4 -width;
						
						LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
						params.setMargins(0, 0, perLenth, 0);
					
						layout.setLayoutParams(params);
						
						ivHead = (ImageView) layout.findViewById(R.id.view_iv);
						tvName = (TextView) layout.findViewById(R.id.view_tv);
						
						UniversalImageLoadTool.disPlayRoundTrue(HelpUtil.getUserUrl(matchMember), ivHead, R.drawable.ic_launcher);
						
						// Opens the ranking screen for this player; matchMember is captured per
						// iteration, and team_id is read at tap time.
						ivHead.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								intent = new Intent(ArrangeStartNewActivity.this, RankingActivity.class);
								intent.putExtra("uid", matchMember.getUser_id());
								intent.putExtra("headurl", HelpUtil.getUserUrl(matchMember));
								intent.putExtra("team_id", team_id);
								startActivity(intent);
								overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
							}
						});
						
						if(!TextUtils.isEmpty(matchMember.getRealname())){
							tvName.setText(matchMember.getRealname());
						}else{
							tvName.setText("");
						}
						
						// Inserting at index i keeps roster order; any children already in
						// llBottom end up after the roster items.
						llBottom.addView(layout, i);
					}
					
					// More than four players overflow the four-wide spacing above, so the arrow is
					// shown as a hint.
					if(jsonArray.length()>4){
	            		ivArrow.setVisibility(View.VISIBLE);
	            	}else{
	            		ivArrow.setVisibility(View.INVISIBLE);
	            	}
					
					// Called only after the roster parses; if parsing fails, the catch hides the
					// loading view and the match detail is never requested.
					getStart();
				} catch (JSONException e) {
					e.printStackTrace();
					loading.setVisibility(View.GONE);
					ToastUtil.getInstance().showToast(ArrangeStartNewActivity.this, "获取数据失败");
				}
			}
		});
	}
	
}
