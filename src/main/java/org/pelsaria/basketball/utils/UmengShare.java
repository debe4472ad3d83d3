/*
 * Wraps the Umeng social SDK to share a title, text, link and image to WeChat, WeChat Moments, QQ,
 * QZone and Sina Weibo. The constructor registers each platform's handler. Each share call then
 * picks the platform list, opens the share panel and builds one content object per platform from
 * the same inputs. Every instance uses the one static controller, so platform lists and share
 * media set by one call stay in place for the next. An empty text switches to image-only mode,
 * which drops QZone and leaves the text out of the other platforms' content.
 */
package org.pelsaria.basketball.utils;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.File;

import org.pelsaria.basketball.R;

public   class   UmengShare {
/**
 * Set while the share panel is visible, through the board listener registered in setShareContent.
 */
protected boolean isShow;
private Activity  activity;
private Context context;
public final static String APPID_QQ="YOUR_QQ_APP_ID";
public final static String APPKEY_QQ="YOUR_QQ_APP_KEY";
/**
 * True when the latest share call had null or empty text; setShareContent reads it to decide
 * whether text and the QZone content are added.
 */
private boolean pureImage;
/**
 * Passing this exact value as the image argument makes fileOrImageUrl use the launcher icon
 * drawable instead of a URL or file.
 */
public  static String defalut_UMImage="defalut_UMImage";
public  UmengShare(Context context,Activity activity){
	this.context=context;
	this.activity=activity;
	configPlatforms();
}
    /**
     * One controller for every instance and call; its config holds the handlers and the platform
     * list, so settings carry over from one share to the next.
     */
    final public  static  UMSocialService controller= UMServiceFactory.getUMSocialService("com.umeng.share");
	/**
	 * Empty text gives the four-platform image-only panel; otherwise QZone is added as a fifth. An
	 * empty Sina text is passed on, so Sina gets the generated text plus link.
	 */
	public  void  share(String title,String shareContent,String targetUrl,String imageUrl){
		 if  (shareContent==null  ||  shareContent.equals("")){
			 pureImage=true;
			 controller.getConfig().setPlatforms( SHARE_MEDIA.WEIXIN,
					SHARE_MEDIA.WEIXIN_CIRCLE,  SHARE_MEDIA.QQ,    SHARE_MEDIA.SINA);
			 controller.openShare(activity,false);
		 }   
		 else{     
			 pureImage=false;
			 controller.getConfig().setPlatforms( SHARE_MEDIA.WEIXIN,
					SHARE_MEDIA.WEIXIN_CIRCLE,  SHARE_MEDIA.QQ,    SHARE_MEDIA.QZONE,    SHARE_MEDIA.SINA);
			
			 controller.openShare(activity,false);
		 }
		 	setShareContent(title, shareContent, targetUrl, imageUrl, "");
	}
	/**
	 * Same platform choice as the four-argument form, but opens the panel with true and lets the
	 * caller supply the Sina text verbatim.
	 */
	public  void  share(String title,String shareContent,String targetUrl,String imageUrl,String sinaDetails){
		 if  (shareContent==null  ||  shareContent.equals("")){
			 pureImage=true;
			 controller.getConfig().setPlatforms( SHARE_MEDIA.WEIXIN,
					SHARE_MEDIA.WEIXIN_CIRCLE,  SHARE_MEDIA.QQ,    SHARE_MEDIA.SINA);
		 }   
		 else{     
			 pureImage=false;
			 controller.getConfig().setPlatforms( SHARE_MEDIA.WEIXIN,
					SHARE_MEDIA.WEIXIN_CIRCLE,  SHARE_MEDIA.QQ,    SHARE_MEDIA.QZONE,    SHARE_MEDIA.SINA);
		 }
		 controller.openShare(activity,true);
		 	setShareContent(title, shareContent, targetUrl, imageUrl, sinaDetails);
	}
	private  void  addQQQZonePlatform() {//添加QQ,QZone两个平台
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, APPID_QQ, APPKEY_QQ);
		qqSsoHandler.setTargetUrl("http://www.umeng.com/social");
		qqSsoHandler.addToSocialSDK();

		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, APPID_QQ, APPKEY_QQ);
		qZoneSsoHandler.addToSocialSDK();
	}
	private void addWXPlatform () {//添加微信,微信朋友圈平台
		  String appId = "YOUR_WEIXIN_APP_ID";
		  String appSecret = "YOUR_WEIXIN_APP_SECRET"; 
		  UMWXHandler wxHandler = new UMWXHandler(context,appId,appSecret);
		  wxHandler.addToSocialSDK();
		  UMWXHandler wxCircleHandler = new UMWXHandler(context,appId,appSecret);
		  // The second handler is flagged for Moments, so both WeChat targets are registered with
		  // the same credentials.
		  wxCircleHandler.setToCircle(true);
		  wxCircleHandler.addToSocialSDK(); 
		}
	/**
	 * Runs from the constructor so the QQ, QZone, WeChat and Sina handlers are registered before
	 * any share call.
	 */
	private void  configPlatforms () {//添加平台
		controller.getConfig().setSsoHandler(new SinaSsoHandler());
		addQQQZonePlatform();
		addWXPlatform();
	}
	private void   setShareContent(String title,String shareContent,String targetUrl,String imageUrl,String sinaDetails){
		controller.getConfig().setSsoHandler(new SinaSsoHandler());
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, APPID_QQ, APPKEY_QQ);
		qZoneSsoHandler.addToSocialSDK();
		  controller.setShareContent(shareContent);
		//设置分享内容  
		  UMImage  urlImage = new UMImage(context, imageUrl);
		  WeiXinShareContent weixinContent = new WeiXinShareContent(); 
		  if  (!pureImage ) { //判断内容是否为空
			  weixinContent.setShareContent(shareContent);
			
		}
		  weixinContent.setShareMedia(fileOrImageUrl(imageUrl));
		  weixinContent.setTitle(title);
		  weixinContent.setTargetUrl(targetUrl);
		  controller.setShareMedia(weixinContent); 
		 // 监听分享面板的显示与隐藏
		  controller.setShareBoardListener(new SocializeListeners.UMShareBoardListener(){
			@Override
			public void onShow() {
			    isShow=true;
			}
			@Override
			public void onDismiss() {
			    isShow=false;
			}
			  
		  });
		  CircleShareContent  circleMedia  = new  CircleShareContent();
		  if  (!pureImage ){
			  circleMedia.setShareContent(shareContent);
		}
		  circleMedia.setTitle(title);
		  circleMedia.setShareMedia(fileOrImageUrl(imageUrl));
		  circleMedia.setTargetUrl(targetUrl);
		//设置朋友圈分享的内容
		  controller.setShareMedia(circleMedia);
	//qzone分享内容
		  UMImage  qzoneImage = new UMImage(context,imageUrl);
		  qzoneImage.setTargetUrl(imageUrl);
		  // QZone content is set only when there is text, matching QZone's absence from the
		  // image-only platform list.
		  if  (!pureImage ) {
		  QZoneShareContent qzone = new QZoneShareContent();
		  qzone.setShareContent(shareContent);
		  qzone.setTargetUrl(targetUrl);
		  qzone.setTitle(title);
		  qzone.setShareMedia(urlImage);

		  controller.setShareMedia(qzone);
		}
		  QQShareContent qqShareContent = new QQShareContent();
		//设置分享标题
		  qqShareContent.setTitle(title);
		//设置点击消息的跳转URL
		  qqShareContent.setTargetUrl(targetUrl);
		//设置分享内容
		  if  (!pureImage ) {
			  qqShareContent.setShareContent(shareContent);
		}
		//设置分享图片
		  qqShareContent.setShareImage(fileOrImageUrl(imageUrl));
		  controller.setShareMedia(qqShareContent); 
		  SinaShareContent   sinaContent  = new  SinaShareContent();
		  sinaContent.setShareImage(fileOrImageUrl(imageUrl));
		  // Without caller text, Sina gets the share text followed by the link, trimmed to 140
		  // characters. A 30-character link and 150-character text sum to 180, so the text is cut
		  // to its first 110 characters and the result is exactly 140. With a link of 100 or more
		  // characters no trimming happens.
		  if  (sinaDetails==null  ||  sinaDetails.equals("")){
			  int targetUrlLength = targetUrl.length();
			  // Null text counts as length 0 and as an empty string. The trim branch can't run for
			  // it, since that would need a link longer than 140 yet shorter than 100.
			  int shareContenLength = shareContent == null ? 0 : shareContent.length();
			  String s  =          shareContent == null ? "" : shareContent;
			  if (targetUrlLength+shareContenLength > 140  &&  targetUrlLength <100){
				   s =  shareContent.substring(0,140 - targetUrlLength);
			  } 
			  sinaContent.setShareContent(s+targetUrl);
		}
		else{
			sinaContent.setShareContent(sinaDetails);
		}
		  sinaContent.setTargetUrl(targetUrl);
		  controller.setShareMedia(sinaContent);
		
	}
	//参数为"/"开头的是用本地图片
	private  UMImage fileOrImageUrl(String imageUrl){
		// Picks the image source by prefix. "http" loads a remote image, the defalut_UMImage
		// marker uses the launcher icon, and a leading "/" reads a local file. Null, empty or any
		// other value yields null, so that platform gets no image.
		UMImage  uMImage = null;
		if (imageUrl!=null  &&  !imageUrl.equals("")){
			if (imageUrl.startsWith("http")){
			 uMImage = new UMImage(context, imageUrl);
			}else if (imageUrl.equals(defalut_UMImage))  {
				uMImage = new UMImage(context,R.drawable.ic_launcher);
			}else if (imageUrl.startsWith("/")){
				uMImage = new UMImage(context, new File(imageUrl));
			}
		}
		return  uMImage;
	}
}
