/*
 * Sends GET and POST requests and turns each reply into a CyberHttpResponse holding the status
 * line, content type and encoding, cookies and the fully read body. The public doGet and doPost
 * methods add a missing scheme and call doHttp. doHttp either hands https-over-proxy requests to
 * HttpsConnOnCmwap or drives an HttpURLConnection itself, wrapping the result as an Apache
 * HttpResponse. processHttpResponse then merges Set-Cookie values into the per-host store, reads
 * the body while reporting progress, and closes the connection. Cookies persist across calls in
 * cookieMap, and the connection objects and entity stream are kept in fields so that close() can
 * release them.
 */
package com.nornetro.androidapp.network;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;

@SuppressLint("DefaultLocale")
public class CyberHttpConnection {
	//默认是direct连接模式
	private boolean isCmwap = false;	
	
	private Map cookieMap = new HashMap();
	private String ua = null;
	
	private HttpURLConnection httpUrlConn = null;
	private HttpsConnOnCmwap httpsConn = null;
	
	/**
	 * Extra request headers, applied only on the HttpURLConnection path; entries with null or
	 * empty values are skipped.
	 */
	private Map header = new HashMap();
	
	private NotifyHttpProgress notifyProgress = null;
	/**
	 * Set by cancel() and checked by processHttpResponse before and while the body is read.
	 */
	private boolean isCancelled = false;
	
	private String userSpecAccept = "application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5";
	private InputStream entityInputStream = null;
	
	public CyberHttpConnection() {
	   this(false);
	}
	
	public CyberHttpConnection(boolean isCmwap) {
		this.isCmwap = isCmwap;
	}
	
	/**
	 * Performs one request and returns processHttpResponse's result, which is null unless the
	 * status is 200. Any exception, checked or not, is rethrown unchanged through sneakyThrow. The
	 * post argument is the raw body for POST.
	 */
	private CyberHttpResponse doHttp(String method, String URL, byte[] post) {
		CyberHttpResponse response = null;
		
		HttpResponse httpResp = null;
		
		try {
			String rootPath = getRootPath(URL);

			CookieStore cookieStore = (CookieStore) cookieMap.get(rootPath);
			
			String cookieStr = getCookieStr(rootPath);
			
			// In proxy mode, https requests go through HttpsConnOnCmwap, which receives the cookie
			// store itself rather than a Cookie header string.
			if (isCmwap && URL.startsWith("https://")) {
				System.out.println("######https in CMWAP #####");
				
				httpsConn = new HttpsConnOnCmwap();

				if (method.equalsIgnoreCase("GET")) {
					httpResp = httpsConn.doGet(this.ua, URL, getRootPath(URL), null, cookieStore);
				} else {
					httpResp = httpsConn.doPost(this.ua, URL, getRootPath(URL), post, cookieStore);
				}
				
			} else {
				URL url = new URL(URL);
				
				// In proxy mode, plain requests are routed through a fixed HTTP proxy on port 80.
				if (isCmwap) {
					httpUrlConn = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80)));
				} else {
					httpUrlConn = (HttpURLConnection) url.openConnection();
				}

				if (this.ua != null) {
					httpUrlConn.setRequestProperty("User-Agent", this.ua);
				}
				
				if (userSpecAccept != null) {
					httpUrlConn.setRequestProperty("Accept", this.userSpecAccept);
				}
				
				httpUrlConn.setRequestProperty("Accept-Charset", "utf-8, iso-8859-1, utf-16, *;q=0.7");
				
				// HttpURLConnection method names are case sensitive, so "post" must become "POST".
				httpUrlConn.setRequestMethod(method.toUpperCase(Locale.getDefault()));
				
				// 对于部分http、https的请求，需要添加一部分自定义头
				if (header != null && header.size() > 0) {
					Iterator it = header.keySet().iterator();
					String headerName = null;
					String headerValue = null;
					
					while (it.hasNext()) {
						headerName = (String) it.next();
						headerValue = (String) header.get(headerName);
						
						if (headerValue != null && !headerValue.equals("")) {
						    httpUrlConn.setRequestProperty(headerName, headerValue);
						}
					}
				}
				
				// Stored cookies are sent as name=value pairs, each followed by ';', for example
				// "sid=1;lang=en;".
				if (cookieStr != null) {
					httpUrlConn.setRequestProperty("Cookie", cookieStr);
				}
				
				httpUrlConn.setDoInput(true);
				// Output must be enabled before connect() for getOutputStream() to accept the POST
				// body.
				httpUrlConn.setDoOutput(method.equalsIgnoreCase("post"));
				httpUrlConn.setConnectTimeout(15000);
				httpUrlConn.setReadTimeout(30000);
				
				httpUrlConn.connect();
				
				if (method.equalsIgnoreCase("post")) {
					DataOutputStream out = new DataOutputStream(httpUrlConn.getOutputStream());
					out.write(post);						
					out.flush();
					out.close();
				}
				
				int respCode = httpUrlConn.getResponseCode();
				httpResp = new BasicHttpResponse(HttpVersion.HTTP_1_1, respCode, httpUrlConn.getResponseMessage());
				
				if (httpUrlConn.getHeaderFields() != null) {
					String tmpKey = null;
					// Field index 0 of HttpURLConnection is usually the status line, whose key is
					// null, so the key check drops it; the loop stops at the first index with no
					// value.
					for (int index=0; httpUrlConn.getHeaderField(index) != null; ++index) {
						tmpKey = httpUrlConn.getHeaderFieldKey(index);
						
						if (tmpKey != null && !tmpKey.equals("")) {
						    httpResp.addHeader(new BasicHeader(httpUrlConn.getHeaderFieldKey(index), httpUrlConn.getHeaderField(index)));
						}
					}
				}
				
				BasicHttpEntity httpEntity = new BasicHttpEntity();
				// Only a 200 reply is read through getInputStream; other codes use getErrorStream,
				// and processHttpResponse does not read the body of non-200 replies.
				if (respCode == 200) {
					httpEntity.setContent(httpUrlConn.getInputStream());
					
					String contentEncoding = httpUrlConn.getHeaderField("Transfer-Encoding");

					if (contentEncoding != null && contentEncoding.toLowerCase().indexOf("chunked") >= 0) {
						httpEntity.setChunked(true);
					} else {
						httpEntity.setChunked(false);
					}
					httpEntity.setContentEncoding(httpUrlConn.getContentEncoding());
					httpEntity.setContentType(httpUrlConn.getContentType());
					// getContentLength returns -1 when the length is unknown, which selects the
					// unknown-length read loop in processHttpResponse.
					httpEntity.setContentLength(httpUrlConn.getContentLength());
				} else {
					httpEntity.setContent(httpUrlConn.getErrorStream());
				}
				httpResp.setEntity(httpEntity);
			}
			
			response = processHttpResponse(URL, httpResp);
			
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
		
		return response;
	}
	
	/**
	 * 取得URL的基础路径, 即 协议://最后一个'/'之前的部分
	 */
	private String getBasePath(String URL) {
		String subPath = URL;
		
		int pos = -1;
		if (URL.startsWith("http://")) {
			subPath = subPath.replaceFirst("http://", "");				
		} else if (URL.startsWith("https://")) {
			subPath = subPath.replaceFirst("https://", "");
		}
				
        pos = subPath.lastIndexOf('/');		
		if (pos >= 0) {
			if (URL.startsWith("http://")) {
				URL = "http://" + subPath.substring(0, pos);
			} else if (URL.startsWith("https://")) {
				URL = "https://" + subPath.substring(0, pos);
			}
		}
		
		return URL;		
	}
	
	/**
	 * 取得URL对应的Cookie字符串,设置到请求头中
	 */
	private String getCookieStr(String rootPath) {
		// Builds "name=value;" for each cookie in the host's store; a host with no store yields
		// "".
		StringBuffer retBuf = new StringBuffer();
		
		CookieStore cookieStore = (CookieStore) cookieMap.get(rootPath);
		if (cookieStore != null) {
			List cookies = cookieStore.getCookies();

			Cookie cookie = null;
			for (Iterator i = cookies.iterator(); i.hasNext();) {
				cookie = (Cookie) i.next();
				
			    retBuf.append(cookie.getName() + "=" + cookie.getValue() + ";");
			}
		}
		
		return retBuf.toString();
	}
	
	/**
	 * 取得URL的根路径, 根路径即 协议://域名
	 */
	private String getRootPath(String URL) {
		String subPath = URL;
		
		int pos = -1;
		if (URL.startsWith("http://")) {
			subPath = subPath.replaceFirst("http://", "");
				
			pos = subPath.indexOf('/');
			if (pos >= 0) {
			    URL = "http://" + subPath.substring(0, pos);
			} else {
				URL = "http://" + subPath;
			}
		} else if (URL.startsWith("https://")) {
			subPath = subPath.replaceFirst("https://", "");
			
			pos = subPath.indexOf('/');
			if (pos >= 0) {
			    URL = "https://" + subPath.substring(0, pos);
			} else {
				URL = "https://" + subPath;
			}
		}
		
		return URL;		
	}
	
	/**
	 * Records cookies from the reply and, for a 200 reply, reads the whole body into a
	 * CyberHttpResponse. It returns null for other statuses or when cancelled, and closes the
	 * connection before each normal return.
	 */
	private CyberHttpResponse processHttpResponse(String sURL, HttpResponse httpResp) throws IOException {
		CyberHttpResponse response = null;
		
		String URL = getRootPath(sURL);
		
		CookieStore cookieStore = (CookieStore) cookieMap.get(URL);

		// 取得 Cookie 字符串
		String cookieStr = null;
		// Only the name=value part before the first ';' of each Set-Cookie is kept, so attributes
		// such as Path are dropped; "sid=1; Path=/" and "lang=en" give "sid=1;lang=en".
		Header[] cookieHeaders = httpResp.getHeaders("Set-Cookie");
		for (int i = 0; i < cookieHeaders.length; i++) {
			String nameValue = cookieHeaders[i].getValue();
			if (nameValue == null) {
				continue;
			}
			int semi = nameValue.indexOf(';');
			if (semi >= 0) {
				nameValue = nameValue.substring(0, semi);
			}
			cookieStr = (cookieStr == null) ? nameValue : cookieStr + ";" + nameValue;
		}
		if (cookieStr == null) {
			cookieStr = (httpResp.getFirstHeader("set-cookie") == null) ? null : httpResp.getFirstHeader("set-cookie").getValue();
		}
		
		//返回了Cookie,生成新的CookieStore
		if (cookieStr != null) {
			// A token becomes a cookie only with a non-empty name before '=' and a non-empty value
			// after it; "a=" and "=b" yield nothing, while "a=b=c" gives name a and value "b=c".
			StringTokenizer st = new StringTokenizer(cookieStr, ";");
			CookieStore tmpCookieStore = new BasicCookieStore();

			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				String name = "";
				String value = "";
				int pos = token.indexOf('=');
				if (token.indexOf('=') > 0) {
					name = token.substring(0, pos);
					if (pos >= token.length() - 1) {
						value = "";
					} else {
						value = token.substring(pos + 1);
					}
				}

				name = name.trim();
				value = value.trim();

				if (!name.equals("") && !value.equals("")) {
					BasicClientCookie cookie = new BasicClientCookie(name, value);
					tmpCookieStore.addCookie(cookie);
				}
			}

			//合并的方式是，将新请求到的Cookie加入Map中，没有的新增，有的根据name重新设置value。
			if (cookieStore == null) {
				cookieStore = tmpCookieStore;
				cookieMap.put(URL, cookieStore);
			} else {
				List cookies = tmpCookieStore.getCookies();
				
				Cookie cookie = null;
				for (Iterator i = cookies.iterator(); i.hasNext();) {
					cookie = (Cookie) i.next();
					
					cookieStore.addCookie(cookie);
				}
			}
		}
		
		if (this.notifyProgress != null) {
			this.notifyProgress.notifyHttpProgress(sURL, 1, "连接服务器成功");
		}
		
		// A cancel that arrives before the body is read returns null after closing.
		if (isCancelled) {
			close();			
			return response;
		}

		if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			HttpEntity resEntity = httpResp.getEntity();
			
			response = new CyberHttpResponse();
		    
		    if (resEntity.getContentEncoding() != null) {
		    	response.setContentEncoding(resEntity.getContentEncoding().getValue());
		    }
		    
		    if (resEntity.getContentType() != null) {
		    	response.setContentType(resEntity.getContentType().getValue());
		    }
		    
		    // The response holds the same store object that cookieMap holds for the host, so later
		    // requests on this instance change what it contains.
		    response.setCookie(cookieStore);
		    response.setRespCode(httpResp.getStatusLine().getStatusCode());
		    response.setRespMessage(httpResp.getStatusLine().getReasonPhrase());
		    response.setHttpVer(httpResp.getStatusLine().getProtocolVersion().toString());
		    
		    ByteArrayOutputStream out = new ByteArrayOutputStream();
		    
		    // 初始最小进度为1%
		    int progress = 1;
			int contentLen = (int) resEntity.getContentLength();
			int totalLen = 0;
			
			int tmpProgress = 0;

			// Content-Length 最大值不应该超过1073741824 bytes
		    if (contentLen > 0 && contentLen < 1073741824) {
		    	Log.d("CyberHttpConnection", "Content-Length=" + contentLen);
		    	
			    int len = 0;

			    byte[] data = new byte[512];

			    entityInputStream = resEntity.getContent();
			    while ((len = entityInputStream.read(data)) >= 0) {
			    	if (len > 0) {
			    		out.write(data, 0, len);
			    		totalLen = totalLen + len;
			    		tmpProgress = (int) (((long) totalLen * 100) / contentLen);
			    		
			    		// Progress is reported, and cancel checked, only when the percentage rises
			    		// above the last reported value.
			    		if (tmpProgress > progress) {
			    			if (this.notifyProgress != null) {
					    		this.notifyProgress.notifyHttpProgress(sURL, tmpProgress, "正在接收数据(" + totalLen/1000 + "/" + contentLen/1000 + ")KB");
					    		progress = tmpProgress;
					    	}
			    			
			    			if (isCancelled) {
				    			close();
				    			
				    			return null;
				    		}
			    		}
		    		}
			    }
			    
			    // consumeContent closes the entity stream once it has been fully read.
			    resEntity.consumeContent();
			    
		    } else if (contentLen < 0) {
		    	Log.d("CyberHttpConnection", "没有Content-Length");
		    
		    	boolean isEnd = false;
		    	int len = 0;
		    	int interval = 1;
			    byte[] data = new byte[512];
			    
			    entityInputStream = resEntity.getContent();
			    while (!isEnd) {
			    	len = entityInputStream.read(data);
			    	
			    	if (len < 0) {
			    		isEnd = true;
			    		break;
			    	}
			    	
			    	if (len > 0) {
			    		out.write(data, 0, len);
			    		totalLen = totalLen + len;
			    		
			    		if (totalLen/(1024*10) > interval) {
			    			if (progress + 3 < 100) {
			    				progress = progress + 3;
			    			}
			    		
			    			if (isCancelled) {
			    				close();
			    				
			    				return null;
			    			}
			    		
			    		    if (this.notifyProgress != null) {
					    		this.notifyProgress.notifyHttpProgress(sURL, progress, "正在接收数据(" + totalLen + ")Bytes");
					    	}
			    		    
			    		    interval = interval + 1;
			    		}
		    		}
			    }
		    }
		    
		    // 记录返回的内容
		    response.setContent(out.toByteArray());
		    
		    out.close();		    
		}
		
		//返回前关闭http链接
		close();
		
		return response;
	}
	
	/**
	 * Only sets a flag. A running request notices it at the next check in processHttpResponse,
	 * then closes and returns null.
	 */
	public void cancel() {
		Log.d("CyberHttpConnection", "尝试取消操作...");
		isCancelled = true;
	}
	
	/**
	 * Releases whichever of the entity stream, the https helper and the HttpURLConnection have
	 * been set; errors from closing the stream are ignored.
	 */
	public void close() {
		if (entityInputStream != null) {
			try {
				entityInputStream.close();
			} catch (Exception ex) {
			}
		}
		
		if (httpsConn != null) {
			httpsConn.close();
		}
		
		if (httpUrlConn != null) {
			httpUrlConn.disconnect();			
		}
	}
	
	/**
	 * get获取url对应的响应字节码
	 */
	@SuppressLint("DefaultLocale")
	public CyberHttpResponse doGet(String sURL) {
		if (!sURL.startsWith("http://") && !sURL.startsWith("https://")) {
			sURL = "http://" + sURL;
		}
		
		System.out.println("try to get url : " + sURL);
		
		return doHttp("GET", sURL, null);
	}
	
	/**
	 * post表单 
     */
	public CyberHttpResponse doPost(String sURL, FormManager form) {
		System.out.println("### try to POST ### " + (form == null ? "null" : form.getAction()));
		
		if (form.getAction() != null && form.getAction().trim().equals("")) {
			
		}
		
		String formAction = ((form.getAction().toLowerCase().startsWith("http://")) ? form.getAction() 
				  : ((form.getAction().toLowerCase().startsWith("https://")) ? form.getAction() 
				    : ((form.getAction().startsWith("/")) ? getRootPath(sURL) + form.getAction()
				      : ((sURL.endsWith("/") || form.getAction().trim().equals("")) ? sURL + form.getAction()
				    		  : getBasePath(sURL) + '/' + form.getAction()))));
		
		
		formAction = formAction.trim();
		
		if (!formAction.startsWith("http")) {
			formAction = "http://" + formAction;
		}
		
		System.out.println("### post action is : " + formAction);
		
	    // The form pairs are serialized as an application/x-www-form-urlencoded body, for example
	    // "a=1&b=2", and posted as raw bytes.
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
		    // The pairs are encoded as UTF-8, so Chinese values (names, remarks) reach the server intact.
		    UrlEncodedFormEntity entry = new UrlEncodedFormEntity(form.getElements(), "UTF-8"); 
		 	
		 	entry.writeTo(out);
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
		
		return doPost(formAction, out.toByteArray());
	}
	
	public CyberHttpResponse doPost(String sURL, byte[] formData) {
		String url = sURL;
		
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		
		System.out.println("try to post url : " + url);
		
		return doHttp("POST", url, formData);
	}
	
	/**
	 * Returns the map itself, so callers share and can change this connection's cookies.
	 */
	public Map getCookieMap() {
		return cookieMap;
	}
	
	/**
	 * Returns the map itself; entries put into it are added as headers on later HttpURLConnection
	 * requests.
	 */
	public Map getHeader() {
		return header;
	}
	
	public NotifyHttpProgress getNotifyProgress() {
		return notifyProgress;
	}
	
	public String getUa() {
		return this.ua;
	}	
	
	/**
	 * Merges cookieStore into the store for the host of domainPath, or adopts the given store
	 * itself when that host has none yet; a null store is ignored.
	 */
	public void setCookie(String domainPath, CookieStore cookieStore) {
		if (cookieStore != null) {
			String rootPath = getRootPath(domainPath);
			
			CookieStore tmpCookieStore = (CookieStore) cookieMap.get(rootPath);
			
			if (tmpCookieStore == null) {
				cookieMap.put(rootPath, cookieStore);
			} else {
				List cookies = cookieStore.getCookies();
				Cookie cookie = null;
				for (Iterator i = cookies.iterator(); i.hasNext();) {
					cookie = (Cookie) i.next();
					
					tmpCookieStore.addCookie(cookie);
				}
			}
		}
	}
	
	/**
	 * Replaces the whole host-to-store map; the casts elsewhere expect root-path String keys and
	 * CookieStore values.
	 */
	public void setCookieMap(Map cookieMap) {
		this.cookieMap = cookieMap;
	}
	
	public void setNotifyProgress(NotifyHttpProgress notifyProgress) {
		this.notifyProgress = notifyProgress;
	}
	
	public void setUa(String ua) {
		this.ua = ua;
	}
	
	// 不声明地重新抛出受检异常
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable propagates as it is.
		// The RuntimeException return type lets callers write throw sneakyThrow(e), so the
		// compiler sees that the branch ends.
		throw (T) thrown;
	}
}
