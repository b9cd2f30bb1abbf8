package com.JalviRio.Util;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class HttpUtil
{
	public static final String AsyncHttpGet(final String baseurl)
	{
		String newurl=baseurl;
		if(!newurl.contains("http://")&&!newurl.contains("https://"))
			newurl="http://"+newurl;
		HttpClient httpClient=new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(newurl);
		// Only the connection timeout is set here, at 5000 ms.
		httpGet.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
		String fr ="";
		try
		{
			// The server may ignore this request for gzip, so the Content-Encoding header is
			// checked below instead of assuming compression.
			httpGet.setHeader("Accept-Encoding","gzip");
			HttpResponse httpResponse=httpClient.execute(httpGet);
           // 判断是否得到正确的响应
			if (httpResponse.getStatusLine().getStatusCode()== HttpStatus.SC_OK)
            {
				// 得到返回的内容
				HttpEntity entity = httpResponse.getEntity();
				// The null check guards the second getFirstHeader call. The match ignores case, so
				// "GZIP" and "x-gzip" both count.
				if(httpResponse.getFirstHeader("Content-Encoding")!=null&&
					httpResponse.getFirstHeader("Content-Encoding").
					getValue().
					toLowerCase()
					.contains("gzip"))
				{
					InputStream is=httpResponse.getEntity().getContent();
					GZIPInputStream gzin=new GZIPInputStream(is);
					InputStreamReader isr=new InputStreamReader(gzin,"utf-8");
					BufferedReader br=new BufferedReader(isr);
					String tempbf; 
                    StringBuffer tempstr = new StringBuffer(); 
                    // readLine drops line terminators, so every line, the last one included, gets
                    // CRLF added back. A body of "a\nb" comes back as "a\r\nb\r\n".
                    while ((tempbf = br.readLine()) != null) 
                    { 
                    	tempstr.append(tempbf); 
                    	tempstr.append("\r\n"); 
                    } 
                    isr.close(); 
                    gzin.close(); 
                    fr = tempstr.toString();  
				}
				else
					fr=EntityUtils.toString(entity, "utf-8");
			}
		}
			 catch (Exception e)
		     { 
		    	 // fr is assigned only as the last step of reading the body, so any exception here
		    	 // leaves it as the empty string that is returned.
		    	 e.printStackTrace();
		     }
			 finally
		     {
		    	 // Runs after success, failure or a non-200 status, releasing the connections of
		    	 // this call's own client.
		    	 httpClient.getConnectionManager().shutdown();
		     }
		return fr;
	}
	
	/**
	 * baseparam is sent unchanged as the request body. The caller must already have built a
	 * multipart body that uses the boundary declared below, and pos appears only in the first log
	 * line.
	 */
	public static final String AsyncHttpPostFile(final String baseurl,byte[] baseparam,int pos)
	{
		String fr="";
		// This is logged before the request is made, so fr is still empty here.
		Log.v("SDLJNI",baseurl+" fbr ="+fr+" fbp ="+pos);
		String newurl=baseurl;
		if(!newurl.contains("http://")&&!newurl.contains("https://"))
			newurl="http://"+newurl;
		HttpClient httpClient=new DefaultHttpClient();
		HttpPost httpPost=new HttpPost(newurl);
		 
		httpPost.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
		
		try
		{
			ByteArrayEntity et=new ByteArrayEntity(baseparam);
			httpPost.setEntity(et);
			httpPost.setHeader("Accept-Encoding","gzip");
			// The server splits parts on this boundary, so the separators inside baseparam must
			// use "pippo" too.
			httpPost.setHeader("Content-Type", 
			"multipart/form-data; boundary=pippo");
			HttpResponse httpResponse=httpClient.execute(httpPost);
           // 判断是否得到正确的响应
			if (httpResponse.getStatusLine().getStatusCode()== HttpStatus.SC_OK)
            {
				// 得到返回的内容
				HttpEntity entity = httpResponse.getEntity();
				if(httpResponse.getFirstHeader("Content-Encoding")!=null&&
					httpResponse.getFirstHeader("Content-Encoding").
					getValue().
					toLowerCase()
					.contains("gzip"))
				{
					InputStream is=httpResponse.getEntity().getContent();
					GZIPInputStream gzin=new GZIPInputStream(is);
					InputStreamReader isr=new InputStreamReader(gzin,"utf-8");
					BufferedReader br=new BufferedReader(isr);
					String tempbf; 
                    StringBuffer tempstr = new StringBuffer(); 
                    while ((tempbf = br.readLine()) != null) 
                    { 
                    	tempstr.append(tempbf); 
                    	tempstr.append("\r\n"); 
                    } 
                    isr.close(); 
                    gzin.close(); 
                    fr = tempstr.toString();  
				}
				else
					fr=EntityUtils.toString(entity, "utf-8");
          }
		}
			 catch (Exception e)
		     { 
		    	 e.printStackTrace();
		     } 
			 finally
		     {
		    	 httpClient.getConnectionManager().shutdown();
		     }
		
        // Logs the final URL and the response text, which is empty on failure.
        Log.v("SDLJNI",newurl+" fr ="+fr+"fp =");

		return fr;
	}
	
	/**
	 * Turns a query-style string into form fields and posts them URL-encoded in UTF-8, with a
	 * 10000 ms connection timeout. An example input is "a=1&b=x%20y".
	 */
	@SuppressWarnings("deprecation")
	public static final String AsyncHttpPost(final String baseurl,String baseparam) 
	{ 
		String newurl=baseurl;
		
		String fr ="";
		Log.v("SDLJNI",baseurl+" br ="+fr+" bp ="+baseparam);

		if(!newurl.contains("http://")&&!newurl.contains("https://"))
			newurl="http://"+newurl;
		
		// parse the query string through a dummy URL to get the parameter pairs
		String newParam="http://www.abc.com?" + baseparam;
		// Uri decodes each value, so b arrives as "x y", and UrlEncodedFormEntity then encodes it
		// again for the body.
		Uri uri = Uri.parse(newParam);

		HttpClient httpClient=new DefaultHttpClient();
		HttpPost httpPost=new HttpPost(newurl);
		httpPost.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// The names form a set, and getQueryParameter gives the first value for a name. So
		// "a=1&a=2" posts only a=1.
		for (String parame : uri.getQueryParameterNames()) {
			String value = uri.getQueryParameter(parame); 
			parameters.add(new BasicNameValuePair(parame, value));
		}

		try {
			UrlEncodedFormEntity et = new UrlEncodedFormEntity(parameters, "UTF-8");
			httpPost.setEntity(et);
			httpPost.setHeader("Accept-Encoding","gzip");
			HttpResponse httpResponse = httpClient.execute(httpPost);
			// 判断是否得到正确的响应
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 得到返回的内容
				HttpEntity entity = httpResponse.getEntity();
				if(httpResponse.getFirstHeader("Content-Encoding")!=null&&
						httpResponse.getFirstHeader("Content-Encoding").
						getValue().
						toLowerCase()
						.contains("gzip"))
				{
					InputStream is=httpResponse.getEntity().getContent();
					GZIPInputStream gzin=new GZIPInputStream(is);
					InputStreamReader isr=new InputStreamReader(gzin,"utf-8");
					BufferedReader br=new BufferedReader(isr);
					String tempbf; 
					StringBuffer tempstr = new StringBuffer(); 
					while ((tempbf = br.readLine()) != null) 
					{ 
						tempstr.append(tempbf); 
						tempstr.append("\r\n"); 
					} 
					isr.close(); 
					gzin.close(); 
					fr = tempstr.toString();  
					Log.v("SDLJNI", "response1 ="+fr);
				}
				else
				{
					fr=EntityUtils.toString(entity, "utf-8");
					Log.v("SDLJNI", "response2 ="+fr);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Adds the exception message to the log, and fr stays empty.
			Log.v("SDLJNI", "Exception ="+e.getMessage());
		} finally {
			httpClient.getConnectionManager().shutdown();
		}

		// Runs on every outcome, logging the URL, the response and the raw parameter string.
		Log.v("SDLJNI",newurl+" r ="+fr+"p ="+baseparam);

		return fr;
	}
}
