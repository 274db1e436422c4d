package com.pgyersdk.feedback.a;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.pgyersdk.PgyerProvider;
import com.pgyersdk.feedback.FeedbackActivity;
import com.pgyersdk.misc.StringLookup;
import com.pgyersdk.util.DeviceParams;
import com.pgyersdk.util.MultipartRequest;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class r
  extends AsyncTask
{
  public Context a;
  public String i;
  public File f;
  public String c;
  public Handler b_3;
  public List<String> e;
  public String d;
  public ProgressDialog g;
  public boolean h;
  public String j;
  
  public r(Context context, String mail, String url, String content, List<String> imagePaths, File attachment, Handler handler, String moreParams)
  {
    this.a = context;
    this.c = url;
    this.d = content;
    this.e = imagePaths;
    this.f = attachment;
    this.b_3 = handler;
    this.h = true;
    this.i = mail;
    this.j = moreParams;
    if (context != null) {
      PgyerProvider.context = context.getApplicationContext();
    }
  }
  
  @Override
  public Object doInBackground(Object[] params)
  {
    HashMap<String, String> result = new HashMap<>();
    HttpURLConnection connection = null;
    try
    {
      Map<String, String> requestParams = DeviceParams.get();
      HashMap<String, String> requestMap = (HashMap)requestParams;
      requestMap.put("content", this.d);
      requestMap.put("mail", this.i);
      requestMap.put("moreParams", this.j);
      ArrayList<Uri> imageUris = new ArrayList<>();
      for (String path : this.e)
      {
        imageUris.add(Uri.fromFile(new File(path)));
      }
      MultipartRequest request = new MultipartRequest(this.c);
      request.method = "POST";
      request.setFields(requestParams, this.a, this.f, imageUris);
      connection = request.open();
      connection.connect();
      result.put("status", String.valueOf(connection.getResponseCode()));
      result.put("response", ConvertUtils.inputStream2String(connection.getInputStream(), "UTF-8"));
      return result;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      return result;
    }
    finally
    {
      if (connection != null)
      {
        connection.disconnect();
      }
    }
  }
  
  @Override
  public void onPostExecute(Object rlt)
  {
    HashMap result = (HashMap)rlt;
    ProgressDialog dialog = this.g;
    if (dialog != null)
    {
      try
      {
        dialog.dismiss();
        this.g = null;
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    Context context = this.a;
    if (context instanceof FeedbackActivity) {
      ((Activity)context).finish();
    }
    try
    {
      String response = (String)result.get("response");
      Message message = new Message();
      // 20001 reports a successful upload, 20002 a failed one
      if (!TextUtils.isEmpty(response))
      {
        if (new JSONObject(response).getInt("code") == 0) {
          message.what = 20001;
        } else {
          message.what = 20002;
        }
      }
      else
      {
        message.what = 20002;
      }
      this.b_3.sendMessage(message);
    }
    catch (Exception exception)
    {
      Message message = new Message();
      message.what = 20002;
      this.b_3.sendMessage(message);
    }
  }
  
  @Override
  public void onPreExecute()
  {
    String text = StringLookup.get(1061);
    ProgressDialog dialog = this.g;
    if ((dialog == null || !dialog.isShowing()) && this.h)
    {
      this.g = ProgressDialog.show(this.a, "", text, true, false);
    }
  }
}
