package com.velranex.youkuupload.sdk.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.velranex.youkuupload.sdk.handler.HandlerMessage;
import com.velranex.youkuupload.sdk.util.MessageUtil;
import com.velranex.youkuupload.sdk.util.SharedPreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Trades the refresh token given to execute for an access token, stores both, and sends
 * YOUKU_ACCESS_TOKEN_REFRESH_SUCCESS or YOUKU_ACCESS_TOKEN_REFRESH_FAILED to the handler.
 */
public class FetchYoukuAccessTokenTask extends AsyncTask<String, Void, Boolean>
{
	private static final String TAG = "FetchYoukuAccessToken";

	/** System property naming Youku's open API address; Youku's own when it is not set. */
	public static final String API_URL = "youku.apiUrl";
	/** System property holding the app's Youku client id. */
	public static final String CLIENT_ID = "youku.clientId";

	private Activity activity;
	private Handler handler;

	public FetchYoukuAccessTokenTask(Activity activity, Handler handler)
	{
		this.activity = activity;
		this.handler = handler;
	}

	public static String getApiUrl()
	{
		return System.getProperty(API_URL, "https://openapi.youku.com/v2/");
	}

	public static String getClientId()
	{
		return System.getProperty(CLIENT_ID, "");
	}

	/**
	 * Posts the grant to the token service and stores the tokens it answers with.
	 */
	public static void requestToken(Activity activity, String grant) throws IOException, JSONException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(getApiUrl() + "oauth2/token").openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write((grant + "&client_id=" + URLEncoder.encode(getClientId(), "UTF-8")).getBytes("UTF-8"));
		out.close();
		JSONObject tokens = readJson(connection);
		SharedPreferenceUtil.savePreferenceItemByName(activity, SharedPreferenceUtil.YoukuAccessToken, tokens.getString("access_token"));
		SharedPreferenceUtil.savePreferenceItemByName(activity, SharedPreferenceUtil.YoukuRefreshToken, tokens.getString("refresh_token"));
	}

	/**
	 * The answer of a service as JSON; an IOException when the service refused the request.
	 */
	public static JSONObject readJson(HttpURLConnection connection) throws IOException, JSONException
	{
		int code = connection.getResponseCode();
		InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while (in != null && (n = in.read(buffer)) > 0)
		{
			body.write(buffer, 0, n);
		}
		connection.disconnect();
		if (code >= 400)
		{
			throw new IOException("HTTP " + code + ": " + body.toString("UTF-8"));
		}
		return new JSONObject(body.toString("UTF-8"));
	}

	@Override
	protected Boolean doInBackground(String... params)
	{
		try
		{
			requestToken(activity, "grant_type=refresh_token&refresh_token=" + URLEncoder.encode(params[0], "UTF-8"));
			return true;
		}
		catch (Exception e)
		{
			Log.e(TAG, "refreshing the access token failed", e);
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean refreshed)
	{
		MessageUtil.sendHandlerMessage(handler, refreshed ? HandlerMessage.YOUKU_ACCESS_TOKEN_REFRESH_SUCCESS : HandlerMessage.YOUKU_ACCESS_TOKEN_REFRESH_FAILED);
	}
}
