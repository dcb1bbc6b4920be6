/*
 * Drives a settings screen. On load it shows the app version, shows the logout button only when a
 * token is held, displays the size of the image-loader disk cache, and requests the seller's
 * agreement texts. Every click goes through onClick, which can clear the cache, open an agreement
 * screen with the fetched text, confirm and post a logout, or start a version check. A newer
 * server version opens a dialog whose confirm button downloads the package with OkHttp into
 * app-specific external storage and then launches the installer. Repeated taps on the title are
 * counted by HideClick threads, and a count of five opens SetIP.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.ui.home.bean.JsonDropOut;
import com.example.nzkjcdz.ui.home.event.DropOutEvent;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.kf.bean.JsonsellerBaseConfig;
import com.example.nzkjcdz.ui.personal.activity.SetIP;
import com.example.nzkjcdz.ui.personal.bean.UpdateVersionInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EasyPermissions;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.HorizontalProgressBarWithNumber;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SetFragment extends BaseFragment
{
	
	@BindView(R.id.btn_set_login_out)
	Button login_out;
	@BindView(R.id.titleBar)
	TitleBarLayout titleBar;
	@BindView(R.id.rl_versions)
	RelativeLayout rl_versions;
	@BindView(R.id.tv_cache)
	TextView tv_cache;
	@BindView(R.id.tv_versions)
	TextView tv_versions;
	@BindView(R.id.dynamic_chart1)
	LineChart mChart1;
	@BindView(R.id.dynamic_chart2)
	LineChart mChart2;
	@BindView(R.id.button)
	Button button;
	@BindView(R.id.rl_yhxy)
	RelativeLayout rl_yhxy;
	@BindView(R.id.rl_yxxy)
	RelativeLayout rl_yxxy;
	
	/**
	 * Agreement texts handed to AgreeActivity. getsellerBaseConfigResult sets them only when the
	 * response's failReason is 0; otherwise they keep their previous values.
	 */
	private String Protocol;
	private String Privacy;
	/**
	 * Request code passed to EasyPermissions when the storage permission is missing at the moment
	 * the version row is tapped.
	 */
	private final int RC_WRITE_EXTERNAL_STORAGE = 111;
	/**
	 * A new client is created on each download. withNumber and bt_install point into the most
	 * recently opened download dialog.
	 */
	private OkHttpClient okHttpClient;
	private HorizontalProgressBarWithNumber withNumber;
	private Button bt_install;
	
	@Override
	protected int getLayoutResource()
	{
		return R.layout.fragment_set;
	}
	
	@Override
	protected void initData()
	{
		//初始化标题栏
		titleBar.setTitle("设置");
		titleBar.setBackVisibility(View.VISIBLE);
		titleBar.setBackOnClick(this);
		titleBar.setTitleOnClick(this);
		//获取版本号
		tv_versions.setText(Utils.getVersionName(App.getInstance()));
		// Whether a token is present decides if the logout button is offered.
		if (App.getInstance().getToken() != null)
		{
			login_out.setVisibility(View.VISIBLE);
		}
		else
		{
			login_out.setVisibility(View.GONE);
		}

		//计算缓存大小
		File fileDir = ImageLoader.getInstance().getDiskCache().getDirectory();
		try
		{

			long folderSize = getFolderSize(fileDir);
			tv_cache.setText(getFormatSize(folderSize));
			Utils.out("folderSize",""+getFormatSize(folderSize));

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		//获取商家配置
		getsellerBaseConfigResult();

	}
	/**
	 * 获取商家配置
	 */
	private void getsellerBaseConfigResult()
	{
		// The request body is {"sellerNo": Constants.SELLERNO}. star(httpSocket) sends it
		// asynchronously, so the protocol fields are filled only after the response arrives.
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("sellerNo", Constants.SELLERNO);
		HttpSocket httpSocket = new HttpSocket();
		httpSocket.setInterfaceName(RequestURL.sellerBaseConfigResult)
				.setContentJson(jsonObject.toString())
				.setPostCallback(new HttpSocket.SocketPostCallback()
				{
					@Override
					public void onPostFailure()
					{
						try
						{
							LoadUtils.dissmissWaitProgress();
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					@Override
					public void onPostResponse(String response)
					{
						Utils.out("获取商家配置",response);
						LoadUtils.dissmissWaitProgress();
						if (!TextUtils.isEmpty(response))
						{
							Gson gson = new Gson();
							// The response is trimmed before Gson parses it into the config
							// wrapper.
							JsonsellerBaseConfig jsonsellerBaseConfig= gson.fromJson(response.trim(),
									new TypeToken<JsonsellerBaseConfig>()
									{
									}.getType());
							if (jsonsellerBaseConfig.getFailReason()==0)
							{
								Protocol = jsonsellerBaseConfig.getSellerBaseConfigDto().getLogOnProtocol();
								Privacy = jsonsellerBaseConfig.getSellerBaseConfigDto().privacyProtocol;
							}
						}
						
					}
				}).star(httpSocket);
	}
	@OnClick({R.id.btn_set_login_out, R.id.rl_versions, R.id.rl_cache, R.id.rl_yhxy, R.id.rl_yxxy})
	@Override
	public void onClick(View v)
	{
		// iv_back and tv_title arrive through the titleBar listeners registered in initData. The
		// other ids arrive through the bound @OnClick listeners.
		switch (v.getId())
		{
			case R.id.iv_back:
				getActivity().finish();
				break;
			//连续点击标题五次
			case R.id.tv_title:
				// A new thread is made on every tap, but sClickCount is static, so all taps share
				// one counter. Each thread removes its tap after three seconds. Five taps 0.5 s
				// apart reach 5 on the fifth tap and open SetIP; a pause longer than three seconds
				// lets the earlier taps expire.
				HideClick hide = new HideClick();
				// Counted here: the thread may not have run yet when the count is checked below.
				hide.sClickCount++;
				hide.start();
				//点击次数大于等于五
				if (hide.sClickCount >= 5)
				{
					Intent intent = new Intent();
					intent.setClass(getActivity(), SetIP.class);
					startActivity(intent);
				}
				break;
			//清除缓存
			case R.id.rl_cache:
				// Both caches are cleared before the same directory is measured again, so tv_cache
				// shows whatever remains afterwards.
				ImageLoader.getInstance().clearDiskCache();
				ImageLoader.getInstance().clearMemoryCache();
				File fileDir = ImageLoader.getInstance().getDiskCache().getDirectory();
				try
				{

					long folderSize = getFolderSize(fileDir);
					tv_cache.setText(getFormatSize(folderSize));
					Utils.out("folderSize",""+getFormatSize(folderSize));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			//更新版本
			case R.id.rl_versions:
				//权限
				String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
				// With the permission already granted, the check runs immediately. Otherwise this
				// click only asks for the permission and does not start the check.
				if (EasyPermissions.hasPermissions(App.getInstance(), perms))
				{
					updateVersion();
				}
				else
				{
					// Do not have permissions, request them now
					EasyPermissions.requestPermissions(this, "应用更新需要读写SDCard的权限",
							RC_WRITE_EXTERNAL_STORAGE, perms);
				}
				break;
			//用户协议
			case R.id.rl_yhxy:
				Intent intent = new Intent(getActivity(), AgreeActivity.class);
				// Both agreement rows open the same activity and send the text under the same
				// "Protocol" key. Only the "type" extra, "1" or "2", tells them apart.
				intent.putExtra("Protocol", "" + Protocol);
				intent.putExtra("type", "1");
				startActivity(intent);
				break;
			//隐私协议
			case R.id.rl_yxxy:
				Intent intent2 = new Intent(getActivity(), AgreeActivity.class);
				intent2.putExtra("Protocol", "" + Privacy);
				intent2.putExtra("type", "2");
				startActivity(intent2);
				break;
			//退出登录
			case R.id.btn_set_login_out:
				showDialog();
				break;
			default:
				break;
		}
		
	}
	//获取文件目录的大小
	public static long getFolderSize(File file) throws Exception
	{
		long size = 0;
		try
		{
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++)
			{
				// 如果下面还有文件
				if (fileList[i].isDirectory())
				{
					size = size + getFolderSize(fileList[i]);
				}
				else
				{
					size = size + fileList[i].length();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return size;
	}
	// 格式化单位,B等
	public static String getFormatSize(double size)
	{
		double kiloByte = size / 1024;
		if (kiloByte < 1)
		{

			return size + " B";
		}
		double megaByte = kiloByte / 1024;
		if (megaByte < 1)
		{
			// Double.toString gives the short decimal form, so setScale rounds that form rather
			// than the double's full binary expansion.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
		}
		double gigaByte = megaByte / 1024;
		if (gigaByte < 1)
		{
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
		}
		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1)
		{
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));

			return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " TB";
	}
	//退出登录确认框
	private void showDialog()
	{
		DialogUtils dialogUtils = new DialogUtils();
		// Only the confirm button leads to exitLogin. Cancel does nothing.
		dialogUtils.showDialog(getActivity(),"退出当前账号","你的账号已经登录,是否确定退出该账号","立即退出","取消");
		dialogUtils.setListener(new DialogUtils.OnDialogClickListener()
		{

			@Override
			public void onSave()
			{
				exitLogin();
			}

			@Override
			public void onCancel()
			{

			}
		});
	}

	//退出登录
	private void exitLogin()
	{
		JsonObject jsonObject = new JsonObject();
		// The current token is posted to the logout endpoint.
		jsonObject.addProperty("token", App.getInstance().getToken());
		HttpSocket httpSocket = new HttpSocket();
		httpSocket.setInterfaceName(RequestURL.logout)
				.setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback()
		{
			@Override
			public void onPostFailure()
			{
				Utils.out("退出失败","");
				showToast("退出失败,请稍后再试!");
			}
			@Override
			public void onPostResponse(String response)
			{
				Utils.out("退出成功",response);
				Gson gson = new Gson();
				JsonDropOut jsonDropOut = gson.fromJson(response.trim(),
						new TypeToken<JsonDropOut>() {}.getType());
				// Only failReason 0 is acted on; any other value is ignored without feedback. On
				// success, IsCharing("2") is posted first and user status is cleared. The hosting
				// activity is then finished, or the parent fragment's activity when this fragment
				// has none. DropOutEvent(true) is posted last.
				switch (jsonDropOut.getFailReason())
				{
					case 0:
						EventBus.getDefault().post(new IsCharing("2"));
						showToast("退出成功");
						//清空登录信息
						UserUtils.clearUserStatus();
						if (getActivity()!=null)
						{
							getActivity().finish();
						}else if (getParentFragment() != null) {
							getParentFragment().getActivity().finish();
						}

						EventBus.getDefault().post(new DropOutEvent(true));
						break;
					default:
						break;
				}
			}
		}).star(httpSocket);
	}
	
	/**
	 * 版本更新
	 */
	private String version;
	/**
	 * Hold the part after the first three digits of the dot-stripped server and installed version
	 * strings. They are 0 when nothing follows those three digits.
	 */
	int son_version;
	int son_versionName;
	private void updateVersion()
	{
				HttpSocket httpSocket = new HttpSocket();
				JsonObject jsonObject = new JsonObject();
				// The request asks for the newest "Android" version record.
				jsonObject.addProperty("appVersionType", "Android");
				httpSocket.setContentJson(jsonObject.toString())
						.setInterfaceName(RequestURL.getNewAppAppVersion).setPostCallback(new HttpSocket.SocketPostCallback()
				{
					@Override
					public void onPostFailure()
					{
						Utils.out("版本更新","");
					}
					
					@Override
					public void onPostResponse(String response)
					{
						Utils.out("版本更新json",response);
						if (response!=null)
						{
							try
							{
								UpdateVersionInfo info = new Gson().fromJson(response, UpdateVersionInfo.class);
								if (info!=null&&info.versionMap!=null)
								{
									final UpdateVersionInfo.AppVersion versionMap = info.versionMap;
									version = versionMap.version;
									if (version!=null)
									{
										version=version.replaceAll("\\.","");
										if (version.length()<=3) {
											son_version = 0;
										}else {
											son_version  =  Integer.parseInt(version.substring(3));
										}
										int newMain = Integer.parseInt(version.substring(0, 3));
										String packageName = getActivity().getPackageName();
										String versionName = getActivity().getPackageManager().getPackageInfo(packageName, 0).versionName;
										String replace = versionName.replaceAll("\\.", "");
										if (replace.length() <= 3){
											son_versionName = 0;
										}else {
											son_versionName  =	Integer.parseInt(replace.substring(3));
										}
										int currentMain = Integer.parseInt(replace.substring(0,3));
										// A larger main number always offers the update. An equal
										// main number falls back to comparing sub numbers.
										// Anything else shows the up-to-date toast.
										if (newMain > currentMain)
										{
											showUpdateVersion(versionMap.toupdate, versionMap.depict,
													versionMap.url);
										}
										else if (newMain == currentMain){
											if (son_version>son_versionName){
												showUpdateVersion(versionMap.toupdate, versionMap.depict,
														versionMap.url);
											}else {
												showToast("当前已是最新版本!");
											}
										}
										else
										{
											showToast("当前已是最新版本!");
										}
									}
								}
							}
							catch (Exception e)
							{
								showToast("检查更新失败,请稍后再试!");
								e.printStackTrace();
							}
						}
						
					}
				}).star(httpSocket);
	}



	/**
	 * When toupdate is true, null is passed in place of the cancel label. A null description falls
	 * back to a default text. Confirming starts downloadAPK with the server url.
	 */
	private void showUpdateVersion(boolean toupdate, String depict, final String url)
	{
		DialogUtils dialogUtils  = new DialogUtils();
		dialogUtils.showUpdateVersion(getActivity(),""+Utils.getVersionName(App.getInstance()),depict==null?"修复已知bug":depict,"立即更新",toupdate?null:"取消");
		dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
			@Override
			public void onSave() {
				downloadAPK(url);
			}
			@Override
			public void onCancel() {

			}
		});
	}
	
	private void downloadAPK(String url)
	{
		okHttpClient = new OkHttpClient();
		//保存到本地的安装包文件
		final File file = new File(getActivity().getExternalFilesDir(null), "nzkj.apk");
		DialogUtils dialogUtils = new DialogUtils();
		View view = dialogUtils.showUpdateDialog(getActivity());
		withNumber = view.findViewById(R.id.horizontalProgressBar);
		bt_install = view.findViewById(R.id.bt_install);
		withNumber.setMax(100);
		// The install button starts the installer again for the same file once it has been
		// written.
		bt_install.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				installApk(file);
			}
		});
		Request request = new Request.Builder().url(url).build();
		okHttpClient.newCall(request).enqueue(new Callback()
		{
			@Override
			public void onFailure(Call call, IOException e)
			{
				// A request that fails before any response sends message 2. Exceptions while
				// reading the body send message 1 instead.
				mHandler.sendEmptyMessage(2);
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException
			{
				
				InputStream inputStream = null;
				byte[] buf = new byte[2048];
				int len = 0;
				FileOutputStream fos = null;
				try
				{
					
					inputStream = response.body().byteStream();
					// Progress is the ratio of bytes received to contentLength, scaled to 0–100.
					// For example, 512 KB of 2048 KB gives 25.
					final long total = response.body().contentLength();
					fos = new FileOutputStream(file);
					long sum = 0;
					while ((len = inputStream.read(buf)) != -1)
					{
						fos.write(buf, 0, len);
						sum += len;
						int progress = (int) (sum * 1.0f / total * 100);
						Utils.out("下载进度", "" + progress);
						//更新进度条
						withNumber.setProgress(progress);
					}
					// After flushing, message 3 is sent and the installer is started at once,
					// without waiting for the install button.
					fos.flush();
					//下载完成，展示安装按钮
					mHandler.sendEmptyMessage(3);
					//安装应用
					installApk(file);
					
				}
				catch (Exception e){
					//下载失败
					mHandler.sendEmptyMessage(1);
				}
				finally
				{
					// The two streams are closed in separate try blocks, so a failure closing one
					// does not skip the other. Errors while closing are ignored.
					try
					{
						if (inputStream != null)
						{
							inputStream.close();
						}
					}
					catch (IOException e){
					
					}
					try
					{
						if (fos != null)
						{
							fos.close();
						}
					}
					catch (IOException e){}
				}
			}
		});
	}
	
	//安装Apk
	private void installApk(File file){
		// NEW_TASK is set because the intent is also started from the download callback. On N and
		// above the file is shared through the FileProvider authority packageName + ".provider"
		// with a read grant. Older versions pass a plain file Uri.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		//判断是否是AndroidN以及更高的版本
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri apkUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file);
			//添加这一句表示对目标应用临时授权该Uri所代表的文件
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		}
		startActivity(intent);
	}
	
	
	/**
	 * 点击五次类
	 */
	static class HideClick extends Thread
	{
		public volatile static int sClickCount = 0;
		
		@Override
		public void run()
		{
			Log.i("wxc", "点了    " + sClickCount);
			
			try
			{
				Thread.sleep(3000);
			}
			catch (InterruptedException exception)
			{
				exception.printStackTrace();
			}
			//延时3秒后点击计数减一
			if (sClickCount > 0)
			{
				sClickCount--;
			}
			super.run();
		}
	}
}
