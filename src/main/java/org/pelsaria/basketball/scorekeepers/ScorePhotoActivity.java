/*
 * Shows one match passed in the "match" extra and lets the user gather photos from the album or
 * the camera into a grid. After a confirmation dialog it uploads them to a fixed URL, one
 * multipart POST at a time. photoInfos mirrors the static SelectPhotoActivity.hasList and is
 * reloaded from it when the album or delete screens return. Each upload runs on its own thread and
 * starts the next index only after the server accepts the current one. The last success closes the
 * screen, and any failure hides the loading dialog and shows a message.
 */
package org.pelsaria.basketball.scorekeepers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.ConstantUrl;
import org.pelsaria.basketball.bean.ScoreMatch;
import org.pelsaria.basketball.http.AndroidMultiPartEntity;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.view.MyDialog;
import org.pelsaria.basketbll.localphoto.PictureDeleteActivity;
import org.pelsaria.basketbll.localphoto.SelectPhotoActivity;
import org.pelsaria.basketbll.localphoto.adapter.GridImageAdapter;
import org.pelsaria.basketbll.localphoto.bean.PhotoInfo;
import org.pelsaria.basketbll.localphoto.util.CameraUtil;
import org.pelsaria.basketbll.photo.SelectPhoto;

public class ScorePhotoActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

	private Context context;
	// 图片区域
	private GridView gridView;
	private GridImageAdapter gridImageAdapter;
	// 图片列表
	private ArrayList<PhotoInfo> photoInfos;
	// 比赛实体对象
	private ScoreMatch matchPlan;
	/**
	 * Static flag, reset to false in onCreate and set true as soon as any one photo is accepted by
	 * the server.
	 */
	public static boolean isUpload;
	/**
	 * A single client and one HttpPost are reused by every upload thread. Each thread puts a new
	 * entity on the same request before executing it.
	 */
	private HttpClient httpclient = new DefaultHttpClient();
	private HttpPost httppost = new HttpPost(ConstantUrl.UPLOAD_SCRORE_PHOTO);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_photo);
		isUpload = false;
		context = this;
		// The match must be read before initView, which dereferences its teams, address and start
		// time.
		matchPlan = (ScoreMatch)getIntent().getSerializableExtra("match");
		initView();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		gridView = (GridView)findViewById(R.id.scorePhoto_gv_picture);
		// 清除之前的选择图片
		SelectPhotoActivity.hasList.clear();
		photoInfos = new ArrayList<PhotoInfo>();
		gridImageAdapter = new GridImageAdapter(this,photoInfos);
		gridView.setAdapter(gridImageAdapter);
		gridView.setOnItemClickListener(this);
		ImageView titleLeft = (ImageView)findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView)findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.game_score));
		ImageView ivTeam01 = (ImageView)findViewById(R.id.scorePhoto_team01_iv);
		ImageView ivTeam02 = (ImageView)findViewById(R.id.scorePhoto_team02_iv);
		TextView tvTeam01Name = (TextView)findViewById(R.id.scorePhoto_tv_team01Name);
		TextView tvTeam02Name = (TextView)findViewById(R.id.scorePhoto_tv_team02Name);
		TextView tvTime = (TextView)findViewById(R.id.scorePhoto_tv_time);
		TextView tvAddress = (TextView)findViewById(R.id.scorePhoto_tv_adress);
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC + matchPlan.getTeam01().getTeam_logo(), ivTeam01, R.drawable.default_team);
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC + matchPlan.getTeam02().getTeam_logo(), ivTeam02, R.drawable.default_team);
		tvTeam01Name.setText(matchPlan.getTeam01().getTeam_name());
		tvTeam02Name.setText(matchPlan.getTeam02().getTeam_name());
		tvAddress.setText(matchPlan.getAddress());
		// An empty start time shows as blank. Otherwise it is parsed as a long and formatted by
		// TimeUtil.
		if (matchPlan.getStarttime().equals("")) {
			tvTime.setText("");
		} else {
			tvTime.setText(TimeUtil.getStringdatas(Long.valueOf(matchPlan
					.getStarttime())));
		}
		findViewById(R.id.scorePhoto_btn_apply).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.commonsTitle_iv_left:// 返回
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
			break;
		case R.id.scorePhoto_btn_apply:// 提交
			// Submitting needs at least one photo. With none, only a toast is shown.
			if(photoInfos.size() > 0)
				submitDialog();
			else 
				ToastUtil.getInstance().showToast(this,"请先选择图片");
			break;
		}		
	}
	
	/**
	 * 提交面板
	 */
	private void submitDialog(){
		MyDialog.MyBuilder dialog = new MyDialog.MyBuilder(context);
		dialog.setTitle(getResources().getString(R.string.tip));
		dialog.setMessage(getResources().getString(R.string.score_tip_content));
		dialog.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The loading dialog opened here is closed either after the last upload succeeds
				// or by uploadFailed.
				LoadingDialogShow.loading(ScorePhotoActivity.this, R.string.submiting);
				submitPhoto(0);
			}
		});
		dialog.setNagetiveButton(R.string.cancel,	new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.creatDialog().show();
	}
	
	/**
	 * 提交图片
	 */
	private void submitPhoto(final int index){
		// 提交post表单
		new Thread() {
			private String responseString = null;
			@Override
			public void run() {
				
				// Uploads one photo per thread and starts the next index only when the server
				// answers status 200 with Code "2000". For 3 photos it sends index 0, then 1, then
				// 2, and after index 2 it hides the loading dialog and finishes the activity. Any
				// other status, Code or exception stops the chain at that photo and says why.
				try {
					AndroidMultiPartEntity entity = new AndroidMultiPartEntity();

					File sourceFile = new File(photoInfos.get(index).getPath_absolute());
					String token = (String) SPUtils.get(ScorePhotoActivity.this,"token", "");
					// The form carries three parts: the stored token as OAuthKey, the match id,
					// and the image under "filename".
					entity.addPart("OAuthKey", new StringBody(token));
					entity.addPart("match_id", new StringBody(matchPlan.getMatch_id()));
					entity.addPart("filename", new FileBody(sourceFile));
					LogUtils.e("file",new FileBody(sourceFile)+"");
					httppost.setEntity(entity);
					// Making server call
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity r_entity = response.getEntity();
					int statusCode = response.getStatusLine().getStatusCode();
					if (statusCode == 200) {
						// Server response
						responseString = EntityUtils.toString(r_entity);
						LogUtils.e("responseString",responseString);
						try {
							JSONObject obj = new JSONObject(responseString);
							if(obj.getString("Code").equals("2000")){
								isUpload = true;
								// 如果图片没有上传完
								if(index < photoInfos.size() -1)
									submitPhoto(index + 1);
								// 图片上传完毕关闭提示框
								else{	
									LoadingDialogShow.hideLoading();
									finish();
								}
								
							} else
								uploadFailed(obj.optString("Message"));
						} catch (JSONException e) {
							e.printStackTrace();
							uploadFailed(getString(R.string.netreques_error));
						}
					} else {
						responseString = "Error occurred! Http Status Code: " + statusCode;
						uploadFailed(getString(R.string.netreques_error));
					}
				} catch (ClientProtocolException e) {
					responseString = e.toString();
					uploadFailed(getString(R.string.netreques_error));
				} catch (IOException e) {
					responseString = e.toString();
					uploadFailed(getString(R.string.netreques_error));
				}
			};
		}.start();
	}

	/**
	 * 上传失败: the upload runs on its own thread, so the loading dialog is hidden and the reason
	 * shown on the UI thread.
	 */
	private void uploadFailed(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LoadingDialogShow.hideLoading();
				ToastUtil.getInstance().showToast(context, message);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// 按下添加
		if(position == photoInfos.size()){
			// The picker is told whether an SD card is present.
			SelectPhoto.getInstance(this).selectPictureStyle(this,CameraUtil.sdCardIsExit());
		}
		// 查看大图（可删除）
		else{
			 ArrayList<String>  imageUrls =new ArrayList<String>();
					//将列表赋值给新的列表供查看大图使用
					for(int i=0;i<photoInfos.size();i++) {
						imageUrls.add(photoInfos.get(i).getPath_file());
					}
					Intent intent = new Intent(context, PictureDeleteActivity.class);
					intent.putStringArrayListExtra("imageUrls", imageUrls);
					intent.putExtra("currentIndex", position);
					startActivityForResult(intent, 30);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 相册返回
		if(resultCode == 20){
			photoInfos.clear();
			photoInfos.addAll(SelectPhotoActivity.hasList);
			gridImageAdapter = new GridImageAdapter(context,photoInfos);
			gridView.setAdapter(gridImageAdapter);
		}
		// 拍照返回
		else if (resultCode == Activity.RESULT_OK && requestCode == 21) {
			// 获取文件路径
			String fileName = CameraUtil.getRealFilePath();
			if(new File(fileName).exists()){
				PhotoInfo photoInfo = new PhotoInfo();
				photoInfo.setPath_file("file://" + fileName);
				photoInfo.setPath_absolute(fileName);
				photoInfos.add(photoInfo);
				// It is added to hasList as well, so a later album or delete return, which reloads
				// from hasList, keeps this photo.
				SelectPhotoActivity.hasList.add(photoInfo);
				gridImageAdapter = new GridImageAdapter(context, photoInfos);
				gridView.setAdapter(gridImageAdapter);
			}	
		}
		// 删除
		if(requestCode == 30) {
			photoInfos.clear();
			photoInfos.addAll(SelectPhotoActivity.hasList);
			gridImageAdapter.notifyDataSetChanged();
			PictureDeleteActivity.isChange = false;
		}
	}
}
