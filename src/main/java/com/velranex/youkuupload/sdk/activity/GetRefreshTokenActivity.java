/*
 * Runs the OAuth authorization-code flow in an embedded WebView. onCreate loads the authorize page
 * with the client id and redirect URI, the WebViewClient catches the redirect, and
 * FetchRefreshTokenTask posts the code to the token service off the main thread. On success the
 * activity finishes; on failure it stays open and shows the relogin message.
 */
package com.velranex.youkuupload.sdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.velranex.youkuupload.sdk.task.FetchYoukuAccessTokenTask;
import com.velranex.youkuupload.sdk.util.ResourceUtil;

import java.net.URLEncoder;

/**
 * Youku's authorization page in a WebView. When the page sends the browser back to REDIRECT_URI
 * with a code, the code is traded for tokens, which are stored, and the screen returns to the
 * upload screen.
 */
public class GetRefreshTokenActivity extends Activity
{
	private static final String TAG = "GetRefreshTokenActivity";
	/**
	 * The same value goes into the authorize URL and again into the code exchange, as OAuth
	 * requires the two to match.
	 */
	public static final String REDIRECT_URI = "http://localhost/youku/callback";

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(this, "youku_login"));
		WebView webView = (WebView) findViewById(ResourceUtil.getId(this, "webViewYouku"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Any other address loads normally in the WebView.
				if (!url.startsWith(REDIRECT_URI))
				{
					return false;
				}
				String code = Uri.parse(url).getQueryParameter("code");
				// A redirect without a code, such as one reporting a refusal, is swallowed and the
				// page stays as it is.
				if (code != null)
				{
					new FetchRefreshTokenTask().execute(code);
				}
				// true keeps the WebView from loading the redirect address.
				return true;
			}
		});
		try
		{
			webView.loadUrl(FetchYoukuAccessTokenTask.getApiUrl() + "oauth2/authorize?response_type=code&client_id="
					+ URLEncoder.encode(FetchYoukuAccessTokenTask.getClientId(), "UTF-8")
					+ "&redirect_uri=" + URLEncoder.encode(REDIRECT_URI, "UTF-8"));
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			Log.e(TAG, "UTF-8 missing", e);
		}
	}

	private class FetchRefreshTokenTask extends AsyncTask<String, Void, Boolean>
	{
		@Override
		protected Boolean doInBackground(String... params)
		{
			try
			{
				// params[0] is the code from the redirect; requestToken adds the client id and
				// stores both tokens it gets back.
				FetchYoukuAccessTokenTask.requestToken(GetRefreshTokenActivity.this, "grant_type=authorization_code&code="
						+ URLEncoder.encode(params[0], "UTF-8") + "&redirect_uri=" + URLEncoder.encode(REDIRECT_URI, "UTF-8"));
				return true;
			}
			catch (Exception e)
			{
				Log.e(TAG, "trading the code failed", e);
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean stored)
		{
			// A failed exchange keeps the screen open so the user can sign in again.
			if (stored)
			{
				finish();
			}
			else
			{
				Toast.makeText(GetRefreshTokenActivity.this, getString(ResourceUtil.getStringId(GetRefreshTokenActivity.this, "relogin")), Toast.LENGTH_LONG).show();
			}
		}
	}
}
