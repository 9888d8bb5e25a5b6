/*
 * Lets the signed-in user edit a profile: nickname, signature, sex and a head photo. onCreate
 * reads the DengLuCode passed under "login" and shows the stored picture. Tapping the photo area
 * starts the camera, and onActivityResult crops the returned thumbnail, saves it as a JPEG, shows
 * it and uploads it, keeping the returned link in the link field. Tapping the finish view checks
 * every input, including that both cutBmp_p and link are set, then posts the profile with that
 * link; a ret of 1001 ends the activity with result code 1.
 */
package com.example.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gongju.Alert;
import com.example.gongju.ImageLoaderUtils;
import com.example.gongju.MyMethod;
import com.example.kuaifang.R;
import com.example.vo.code.fujian.FuJian;
import com.example.vo.code.login.DengLuCode;
import com.example.vo.code.yonghu.YongHuSheRet;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/*
 * 个人设置
 */
public class GeRenSheActivity extends Activity implements View.OnClickListener {
	// 头像
	private RelativeLayout tou_xiu;
	// 头像图片
	private ImageView tou_im;
	// 昵称
	private EditText name;
	// 个性签名
	private EditText gexing;
	// 性别
	private RadioGroup xingbie;
	private RadioButton nan;
	private RadioButton nv;
	// 完成
	private TextView wan;
	// new一个bitmap用于上传图片
	private Bitmap bitmap;
	private DengLuCode login;
	/**
	 * Set only after the photo has been written to a file; together with link it shows that a
	 * photo was taken, which the finish check requires.
	 */
	private Bitmap cutBmp_p = null;
	private Bitmap bitmap1 = null;
	/**
	 * Stays null until the upload_picture response arrives, so pressing finish before then, or
	 * after a failed upload, shows the "take a photo" prompt again.
	 */
	private String link;//返回的图片连接

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉最顶上的头部（App icon等）
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.geren_she);
		// The caller must pass a DengLuCode under the key "login"; its token and user id are sent
		// with every request below.
		login = (DengLuCode) this.getIntent().getSerializableExtra("login");
		intiview();
	}

	/** 初始化控件 */
	private void intiview() {
		tou_xiu = (RelativeLayout) findViewById(R.id.geren_she_tou_xiu);
		tou_im = (ImageView) findViewById(R.id.geren_she_tou_im);
		name = (EditText) findViewById(R.id.geren_she_name);
		gexing = (EditText) findViewById(R.id.geren_she_gexing);
		nan = (RadioButton) findViewById(R.id.geren_she_nan);
		nv = (RadioButton) findViewById(R.id.geren_she_nv);
		xingbie = (RadioGroup) findViewById(R.id.geren_she_xingbie);
		wan = (TextView) findViewById(R.id.geren_she_wan);

		tou_xiu.setOnClickListener(this);
		wan.setOnClickListener(this);
		// The stored picture path must be non-null. An empty path means there is no photo yet, so
		// the image view keeps its layout default; otherwise the path is appended to the server
		// host to build the full URL.
		if (login.getData().getPicture().length() != 0) {
			// Configures the shared ImageLoader before it is asked to load the picture.
			ImageLoaderUtils.getImageLoaderConfiger(GeRenSheActivity.this);
			com.nostra13.universalimageloader.core.ImageLoader.getInstance()
					.displayImage(
							"http://app.example" + login.getData().getPicture(),
							tou_im,
							ImageLoaderUtils
									.getDisplayOptions(GeRenSheActivity.this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.geren_she_tou_xiu:// 头像
			// 利用系统自带的相机应用:拍照
			Intent getImageByCamera = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			// Request code 1 is the value onActivityResult checks to recognise the camera result.
			startActivityForResult(getImageByCamera, 1);
			break;
		case R.id.geren_she_wan:// 完成


			String namestr=name.getText().toString();
			String getxingstr=gexing.getText().toString();
			if (namestr.length()==0) {
				Toast.makeText(this, "请输入昵称", Toast.LENGTH_LONG).show();
			}else if (getxingstr.length()==0) {
				Toast.makeText(this, "请编辑个性签名", Toast.LENGTH_LONG).show();
			}else if (nan.isChecked()==false&&nv.isChecked()==false) {
				Toast.makeText(this, "请选择性别", Toast.LENGTH_LONG).show();
			}else if (cutBmp_p == null || link == null) {
				Toast.makeText(this, "请拍摄头像", Toast.LENGTH_LONG).show();
			}else {

				Alert.customDialog(this, "正在加载网络");
				HttpUtils httpUtils = new HttpUtils();
				RequestParams params = new RequestParams();
				params.addHeader("token", login.getToken());
				params.addBodyParameter("user_id", login.getData().getUser_id());
				System.out.println("用户id" + login.getData().getUser_id());
				params.addBodyParameter("upload", link);
				// The nan button sends sex "1". The else branch sends "2", which here can only
				// mean nv is checked, because the check above rejects the case where neither is.
				if (nan.isChecked()) {
					params.addBodyParameter("sex", "1");
				} else {
					params.addBodyParameter("sex", "2");
				}
				params.addBodyParameter("username",namestr);
				params.addBodyParameter("signature", getxingstr);
				httpUtils.send(HttpRequest.HttpMethod.POST,"http://app.example/api/users/set_user"
						, params, new RequestCallBack<String>() {

							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								System.out.println("ssdsd"+responseInfo.result);
								Gson g = new Gson();
								progresssDialogHide();
								YongHuSheRet	ret = g.fromJson(
										responseInfo.result, YongHuSheRet.class);
								// ret is parsed as an integer. Only 1001 closes the screen with
								// result code 1; any other value leaves the user on the form with
								// the dialog already hidden.
								if (Integer.parseInt(ret.getRet().toString()) == 1001) {
									setResult(1);

									finish();
								}
							}

							@Override
							public void onFailure(HttpException arg0,
									String arg1) {
								progresssDialogHide();
								Toast.makeText(GeRenSheActivity.this, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
							}
						});

			}
			break;
		default:
			break;
		}
	}

	// 重写onActivityResult，来获取相机返回的图片
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1 & resultCode == RESULT_OK) {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {

				// 当前系统时间作为照片的文件名称
				String DateTaken;
				DateFormat df = new DateFormat();
				// The capture time becomes the file name, in the pattern yyyyMMdd_hhmmss followed
				// by .jpeg; hh is the 12-hour hour field.
				DateTaken = df.format("yyyyMMdd_hhmmss",
						Calendar.getInstance(Locale.CHINA)) + ".jpeg";
				Toast.makeText(GeRenSheActivity.this, DateTaken,
						Toast.LENGTH_LONG).show();

				Toast.makeText(GeRenSheActivity.this,
						"241241412412",
						Toast.LENGTH_LONG).show();

				// 将bitmap写入文件中
				bitmap = (Bitmap) data.getExtras().get("data");

				// 裁剪成头像
				bitmap = MyMethod.cutBmp( bitmap);

				FileOutputStream b = null;
				// mkdirs also creates any missing parent folder. Its result is not checked, so a
				// failure shows up as a FileNotFoundException below.
				File file = new File("/sdcard/myImage/");
				file.mkdirs();// 创建文件夹
				String fileName = "/sdcard/myImage/" + DateTaken;

				try {
					b = new FileOutputStream(fileName);
					// Quality 100 is the highest JPEG quality setting.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
					// 设置头像
					cutBmp_p = MyMethod.cutBmp(bitmap);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					// If the file cannot be opened, the method returns after the finally block, so
					// no new image is shown and no upload starts.
					return;
				} finally {
					// Flush and close run whether or not compress succeeded; errors while closing
					// are only printed.
					try {
						if (b != null) {
							b.flush();
							b.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				tou_im.setImageBitmap(cutBmp_p);

				Alert.customDialog(this, "正在加载网络");
				HttpUtils httpUtils = new HttpUtils();
				RequestParams params = new RequestParams();
				params.addHeader("token", login.getToken());
				params.addBodyParameter("user_id", login.getData().getUser_id());
				// The same path the JPEG was just written to is sent as the multipart file field
				// "upload".
				params.addBodyParameter("upload", new File(
						"/sdcard/myImage/" + DateTaken));
				System.out.println("照片路径"
						+ new File("/sdcard/myImage/" + DateTaken));
				httpUtils.send(HttpRequest.HttpMethod.POST,"http://app.example/api/attachment/upload_picture", params,
						new RequestCallBack<String>() {
							@Override
							public void onFailure(HttpException arg0,
									String arg1) {
								progresssDialogHide();
								Toast.makeText(GeRenSheActivity.this, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
							}
							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								System.out.println("照片上传"
										+ responseInfo.result);
								Gson g = new Gson();
								progresssDialogHide();
								FuJian ret = g.fromJson(responseInfo.result,
										FuJian.class);
								// This link is the value the finish request later sends as
								// "upload".
								link = ret.getLink();
							}
						});
			}
			else {
				Log.i("TestFile",
						"SD card is not avaiable/writeable right now.");
			}
		}
	}
	/**
	 * Dismisses Alert.dialog when it is non-null; both request callbacks call this so the loading
	 * dialog closes on success and on failure.
	 */
	public void progresssDialogHide() {
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}
}
