package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.example.start.Phone;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
	private final Phone phone = Phone.start();
	private String reply;
	private HttpException failure;
	private boolean onMainThread;

	private String send(HttpMethod method, String url, RequestParams params) {
		reply = null;
		new HttpUtils().send(method, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> info) {
				onMainThread = Looper.myLooper() == Looper.getMainLooper();
				reply = info.result;
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				onMainThread = Looper.myLooper() == Looper.getMainLooper();
				failure = error;
			}
		});
		phone.settle();
		assertTrue(onMainThread);
		return reply;
	}

	private JsonObject post(String path, String token, String... fields) {
		RequestParams params = new RequestParams();
		if (token != null) params.addHeader("token", token);
		for (int i = 0; i < fields.length; i += 2) params.addBodyParameter(fields[i], fields[i + 1]);
		return new Gson().fromJson(send(HttpMethod.POST, "http://gomall.example" + path, params), JsonObject.class);
	}

	@Test
	public void formPostsAndAMultipartUploadReachTheServerWithTheirFieldsAndHeaders() throws Exception {
		String token = post("/api/person/login", null, "mobile", "13800000001", "passwd", "123456")
				.get("token").getAsString();
		assertEquals("1001", post("/api/users/set_user", token, "user_id", "1", "signature", "今天 a&b=c").get("ret").getAsString());
		assertEquals("今天 a&b=c", post("/api/users/details", token, "user_id", "1")
				.getAsJsonObject("user").get("signature").getAsString());

		File video = File.createTempFile("clip", ".mp4");
		Files.write(video.toPath(), "clip bytes".getBytes(StandardCharsets.UTF_8));
		RequestParams upload = new RequestParams();
		upload.addHeader("token", token);
		upload.addBodyParameter("r_id", "0");
		upload.addBodyParameter("user_id", "1");
		upload.addBodyParameter("content", "我的第一段");
		upload.addBodyParameter("upload", video);
		assertEquals("1001", new Gson().fromJson(send(HttpMethod.POST, "http://media.example/api/attachment/upload", upload),
				JsonObject.class).get("ret").getAsString());
		JsonObject mine = post("/api/homepage/video_list", null, "user_id", "1", "f_id", "1", "page", "1", "size", "1")
				.getAsJsonArray("data").get(0).getAsJsonObject();
		assertEquals("我的第一段", mine.get("content").getAsString());
		assertEquals("clip bytes", send(HttpMethod.GET, "http://media.example" + mine.get("video_path").getAsString(), null));
	}

	@Test
	public void anUnreachableHostGoesToOnFailure() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		Phone.server().stop(); // the proxy is closed too
		send(HttpMethod.POST, "http://127.0.0.1:" + port + "/api/person/login", new RequestParams());
		assertNotNull(failure);
		assertEquals(null, reply);
	}
}
