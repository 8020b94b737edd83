/*
 * Wraps one HttpURLConnection per instance to send requests and read replies, going through the
 * NetConfig proxy when one is switched on. There are two flows. In the first, configureRequest
 * opens this.url with a header set chosen by type; callers may then switch to GET, upload a body
 * and read the reply with readBytes, getResponse or the header getters. In the second, postData
 * opens, sends and checks a POST in one call, and fetchBytes then reads its body. The connection
 * field is shared state: methods that use it need one of the opening calls first, and fetchBytes
 * or disconnect clears it.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.InflaterInputStream;

public final class HttpHelper {
	/**
	 * Chunk size for uploadWithProgress: the body is written, flushed and reported every 1024
	 * bytes.
	 */
	private final int bufferSize = 1 * 1024;// 1k
	private String url = null;
	private String requestTag = null;
	private String userAgent;
	private boolean acceptDeflate;
	/**
	 * True only when a reachability listener exists and Wi-Fi was on at construction; it is passed
	 * with every byte count reported to that listener.
	 */
	private boolean reportEnabled;
	/**
	 * GPRS连通性信息监听器
	 */
	private ReachabilityListener progressListener;
	
	/**
	 * Receives each sent body through sendUnreliable and each received body through sendPacket,
	 * tagged with requestTag; while null, nothing is reported.
	 */
	private NetworkSender responseListener;
	
	private Context context;
	
	/**
	 * Same as the two-argument constructor, then stores the url that configureRequest and
	 * appendParams work on.
	 */
	public HttpHelper(Context context , String url, String requestTag)
	{
		this(context, requestTag);
		setUrl(url);
	}
	
	public HttpHelper(Context context , String requestTag)
	{
		this.context=context;
		// init runs before requestTag is assigned and does not read it.
		init();
		this.requestTag=requestTag;
	}
	
	private void init()
	{
		
		userAgent = "qqphonebook android SDK";
		try
		{
			// Both lookups share one try, so if the first throws, the second is never attempted
			// and both listeners stay null.
			progressListener = (ReachabilityListener)TpfManager.getDataSource(1);
			responseListener = (NetworkSender)TpfManager.getDataSource(2);
		}
		catch(Exception e) 
		{
			Logger.error("gyz" , e);
		}
		// Wi-Fi state is sampled once here; later network changes do not update reportEnabled.
		if (progressListener != null)
		{
			reportEnabled = NetworkStateUtil.isWifiOn();
		}
	}
	
	
	/**
	 * Null until configureRequest or postData opens it, and set back to null by fetchBytes and
	 * disconnect.
	 */
	HttpURLConnection connection = null;
	/**
	 * postData sets this true only on HTTP 200, and fetchBytes reads the body only while it is
	 * true.
	 */
	protected boolean responseOk = false;
	
	
	
	
	private String errorMessage = "http network error";
	
	public HttpURLConnection getConnection()
	{
		return connection;
	}
	
	/**
	 * 将参数追加到url的查询串中
	 * @param params
	 */
	public void appendParams(Map params)
	{
		StringBuffer query = new StringBuffer();
		
		for(Object temp: params.entrySet())
		{
			Map.Entry<String,Object> val =(Map.Entry<String,Object>)temp;
			
			String paramName = val.getKey();
			Object paramValue = val.getValue();
			query.append("&");
			query.append(paramName);
			query.append("=");
			query.append(URLEncoder.encode(paramValue.toString()));
		}
		if(query.length()>0)
		{
			// With no url set the query is dropped; an empty map leaves the url unchanged.
			if(this.url!=null)
			{
				if(this.url.indexOf("?")<0)
				{
					String urlParam=query.toString();
					// Only the first '&', the leading one, becomes '?'; later separators stay '&'.
					urlParam=urlParam.toString().replaceFirst("&", "?");
					this.url=this.url+urlParam;
				}
				else
				{
					this.url=this.url+query.toString();
				}
			}
		}
		Logger.debug("gyz" ,"url="+this.url);
	}
	
	
	/**
	 * 保存url
	 * @param url
	 */
	public void setUrl(String url)
	{
		this.url=url;
	}
	
	/**
	 * 打开连接并按type设置请求头
	 * @param type
	 */
	public void configureRequest(int type)
	{
		// Any failure, including a malformed url, is only logged; connection may then be null or
		// still hold an earlier connection.
		try
		{	
			// Refreshing first makes the proxy decision below match the current network.
			NetConfig.refresh(context);
			URL u=new URL(this.url);
			
			if(NetConfig.useProxy)
			{
				Logger.warn("HttpUtil", "USE PROXY");
				Logger.warn("HttpUtil", "PROXY : "+NetConfig.proxyHost);
				String urlStr = u.toString();
				int hostStart = urlStr.indexOf("://") + 3;
				int pathStart = urlStr.indexOf('/', hostStart);
				String host = "";
				String file = "";
				if (pathStart < 0)
				{
					host = urlStr.substring(hostStart);
					file = "";
				}
				else
				{
					host = urlStr.substring(hostStart, pathStart);
					file = urlStr.substring(pathStart);
				}
				Logger.warn("HttpUtil", "Host : "+host);
				Logger.warn("HttpUtil", "Path : "+file);
				
				// Proxy type 1 sends the untouched url through an HTTP proxy on port 80. Any other
				// proxy type rewrites the url to the proxy host with the same path and carries the
				// real host in X-Online-Host.
				if(NetConfig.proxyType == 1){
					Logger.warn("HttpUtil", "PROXY_TYPE : CT");
					connection = (HttpURLConnection)u.openConnection(new Proxy(Proxy.Type.HTTP, 
							new InetSocketAddress( NetConfig.proxyHost, 80)));
				}
				else{												
					Logger.warn("HttpUtil", "PROXY_TYPE : CM");
					URL proxyUrl= new URL("http://"+NetConfig.proxyHost+file);
					connection = (HttpURLConnection)proxyUrl.openConnection();
					connection.setRequestProperty("X-Online-Host", host);
				}
			}
			else{
				connection=(HttpURLConnection)u.openConnection();
			}
			// Both timeouts are 15 seconds, given in milliseconds.
			int connectTimeout=15*1000;
			int readTimeout=15*1000;
			connection.setReadTimeout(readTimeout);
			connection.setConnectTimeout(connectTimeout);
			
			// Reset on every call, so only type 1 leaves readBytes inflating the reply
			// unconditionally.
			acceptDeflate = false;
	        // Type codes map to header sets: 1 deflate, 2 SyncML, 3 close only, 4 qzip, 5 accept
	        // headers, 6 redirects, 7 form; any other value gets the default set.
	        switch(type)
	        {
	        case 7: 
	            setFormHeaders();
	            break;

	        case 6: 
	            setRedirectHeaders();
	            break;

	        case 5: 
	            setAcceptHeaders();
	            break;

	        case 4: 
	            setQzipHeaders();
	            break;

	        case 1: 
	            acceptDeflate = true;
	            setDeflateHeaders();
	            break;
	        case 2: 
	            setSyncmlHeaders();
	            break;
	        case 3: 
	            setCloseHeaders();
	            break;
	        default:
	            setDefaultHeaders();
	            break;
	        }
		}
		catch(Exception e) {Logger.error("gyz" , e);}

	}
	
	/**
	 * 
	 * @param url 
	 * @param byteArray 要发送的数据
	 * @return 成功为0，失败为-1
	 */
	public int post(String url, byte[] byteArray) {
		// POSTs raw bytes and accepts any reply type; the return value is as for postData.
		return postData(url, byteArray, "*/*", "application/octet-stream");
	}
	
	/**
	 * Opens its own connection to the given url, not this.url, and writes the body in a single
	 * write. The connection is kept in the field, so getResponseCode, fetchBytes and the header
	 * getters work afterwards. Returns 0 only for HTTP 200; a null body, any other status or an
	 * exception gives -1.
	 */
	protected int postData(String url, byte[] byteArray, String requestHeader, String contentType)
	{
		int result=-1;
		
		if(byteArray == null)
		{
			return result;
		}
		
		responseOk=false;
		int dataLength = byteArray.length;
		try
		{
			URL u=new URL(url);
			if (progressListener != null)
			{
				// The outgoing size is reported before the connection opens, so it is counted even
				// if sending then fails.
				progressListener.markReachable(dataLength, reportEnabled);
			}
			
			int connectTimeout=15*1000;
			int readTimeout=15*1000;
			
			// Same host and path split and proxy choice as in configureRequest.
			if(NetConfig.useProxy)
			{
				Logger.debug("HttpUtil", "USE PROXY");
				Logger.debug("HttpUtil", "PROXY : "+NetConfig.proxyHost);
				String urlStr = u.toString();
				int hostStart = urlStr.indexOf("://") + 3;
				int pathStart = urlStr.indexOf('/', hostStart);
				String host = "";
				String file = "";
				if (pathStart < 0)
				{
					host = urlStr.substring(hostStart);
					file = "";
				}
				else
				{
					host = urlStr.substring(hostStart, pathStart);
					file = urlStr.substring(pathStart);
				}
				Logger.debug("HttpUtil", "Host : "+host);
				Logger.debug("HttpUtil", "Path : "+file);
				
				if(NetConfig.proxyType == 1){
					Logger.debug("HttpUtil", "PROXY_TYPE : CT");
					connection = (HttpURLConnection)u.openConnection(new Proxy(Proxy.Type.HTTP, 
							new InetSocketAddress( NetConfig.proxyHost, 80)));
				}
				else{												
					Logger.debug("HttpUtil", "PROXY_TYPE : CM");
					URL proxyUrl= new URL("http://"+NetConfig.proxyHost+file);
					connection = (HttpURLConnection)proxyUrl.openConnection();
					connection.setRequestProperty("X-Online-Host", host);
				}
			}
			else{
				connection=(HttpURLConnection)u.openConnection();
			}
			connection.setReadTimeout(readTimeout);
			connection.setConnectTimeout(connectTimeout);
			
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Accept", requestHeader);
			connection.setRequestProperty("Content-Type", contentType);
			connection.setRequestProperty("Content-length", ""+dataLength);
			// Sets its own User-Agent rather than the userAgent field used by configureRequest's
			// header sets.
			connection.setRequestProperty("User-Agent", "mBelnoNor");
			
			OutputStream out = connection.getOutputStream();
			
			out.write(byteArray);
			out.close();
			
			
			// Closing the output stream ends the body; getResponseCode then waits for the reply's
			// status line.
			int responseCode = connection.getResponseCode();
			Logger.debug("post"," responseCode=="+responseCode);
			
			if (HttpURLConnection.HTTP_OK == responseCode)
			{
				result=0;
				responseOk=true;
			}
			else
			{
				responseOk=false;
			}
			
			
			// The sender is told only when the exchange completes; an exception skips this call.
			if(responseListener != null)
			{
				responseListener.sendUnreliable(responseOk, 0, -1, byteArray, 0, requestTag);
			}
		}
		catch(Exception e)
		{
			String msg = e.getMessage();
			Logger.debug("post","HttpHelper::post exception: " +(msg == null?"":msg));
			e.printStackTrace();
			
			result=-1;
		}
		
	
		return result;
	}
	
	
	/**
	 * Same as uploadWithProgress, with no progress callbacks.
	 */
	public void upload(byte[] byteArray)
	{
		uploadWithProgress(byteArray, null);
	}
	
	/**
	 * Needs a connection from configureRequest, whose headers are kept. For 2500 bytes the writes
	 * are 1024, 1024 and 452, with progress at 1024, 2048 and 2500 of 2500. Success is reported
	 * once every byte is written, without reading the status. Null data returns with no report.
	 */
	public void uploadWithProgress(byte[] data, TransferProgressListener listener)
	{
		if(data==null)
		{
			return;
		}
		
		try
		{
			if (this.progressListener != null)
			{
				this.progressListener.markReachable(data.length, reportEnabled);
			}
			
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod("POST");
			connection.setUseCaches(true);
			
			OutputStream out = connection.getOutputStream();
			
			if (listener != null)
			{
				// This first callback reports 0 against bufferSize, before any chunk is written.
				listener.onProgress(false, 0, bufferSize);
			}
			
			for (int i = 0; i < data.length;)
			{
				int n=bufferSize;
				if(i+n>data.length)
				{
					n=data.length-i;
				}
				out.write(data, i, n);
				
				out.flush();
				
				i += n;
				
				if (listener != null)
				{
					listener.onProgress(false, i, data.length);
				}
			}
			out.close();
			
			if (this.responseListener != null)
			{
				this.responseListener.sendUnreliable(true, 0, -1, data, 0, requestTag);
			}
		}
		catch(Exception e)
		{
			Logger.error("HttpUtil" , e);
			if (this.responseListener != null)
			{
				this.responseListener.sendUnreliable(false, 0, -1, data, 0, requestTag);
			}
		}
	}
	
	
	/**
	 * Any Throwable, including no open connection, is logged and returned as 400.
	 */
	public int getResponseCode()
	{
		try
		{
			return this.connection.getResponseCode();
		}
		catch(Throwable e)
		{
			Logger.error("HttpUtil" , e);
			return 400; //Communitcation error
		}
	}
	
	/**
	 * 
	 * 
	 * 将连接改为GET
	 */
	public void useGetMethod()
	{
		// Takes effect only if called after configureRequest and before the body is written or the
		// reply is read; failures are only logged.
		try
		{
			connection.setRequestMethod("GET");
		}
		catch(Exception e)
		{
			Logger.error("HttpUtil" , e);
		}
	}
	
	/**
	 * Inflates only when the Transfer-Encoding header says deflate; unlike readBytes, it ignores
	 * acceptDeflate. Returns null on IOException. The logging line before the try already needs an
	 * open connection.
	 */
	public InputStream getResponse()
	{
		InputStream stream = null;
		Logger.debug("gyz","getResponse");
		Logger.debug("gyz", "encoding:" + connection.getHeaderField("Transfer-Encoding"));

		try
		{
			String encoding = connection.getHeaderField("Transfer-Encoding");
			if((encoding!=null)&&"deflate".equalsIgnoreCase(encoding)){
				Logger.debug("gyz","begin inflate");
				stream = new InflaterInputStream(connection.getInputStream());
			}else 
				stream = connection.getInputStream();
		}
		catch(IOException ex) 
		{
			Logger.error("HttpUtil" , "getResponse error:"+ex.getMessage());
		}
		//网络流量不在本处统计
		
		return stream;
	}
	
	/**
	 * Reads the whole body with no progress listener.
	 */
	public byte[] getResponseBytes()
	{
		return readBytes((TransferProgressListener)null);
	}

	
	/**
	 * Only after a successful postData: reads the body and reports its size and payload, then
	 * disconnects and clears connection, so a second call returns null.
	 */
	public byte[] fetchBytes()
	{
		byte[] result = null;
		
		if(connection!=null && responseOk)
		{
			try 
			{
				result=readStream(connection.getInputStream());
			}
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			
			if((result != null) && (this.progressListener != null))
			{
				this.progressListener.markUnreachable(result.length, reportEnabled);
			}
			
			if(this.responseListener != null)
			{
				this.responseListener.sendPacket(0, -1, result, 0, requestTag);
			}
			
			connection.disconnect();
			connection = null;
		}
		
		return result;
	}
	
	/**
	 * Reads one byte at a time until end of stream; an empty stream gives a zero-length array, and
	 * the stream is left open.
	 */
	public static byte[] readStream(InputStream is) throws IOException
	{
		byte[] result=null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
	    int ch;
		while ((ch = is.read()) != -1)
		{
			baos.write(ch);
		}
		result=baos.toByteArray();
		
    	return result;
	}
	
	/**
	 * Reads the current reply in 1024-byte reads, inflating when type 1 was configured or the
	 * server sends Transfer-Encoding deflate. Any failure is logged and gives null, and the sender
	 * still receives that null. The connection stays open.
	 */
	public byte[] readBytes(TransferProgressListener listener)
	{
		byte[] result=null;
		
		try
		{
			// HttpURLConnection gives -1 when the length is unknown, and that -1 is passed to the
			// listener as the total.
			int contentLen = connection.getContentLength();
			Map contentmap = connection.getHeaderFields();
			InputStream is= null;
			String encoding = connection.getHeaderField("Transfer-Encoding");
			if((acceptDeflate)||((encoding!=null)&&"deflate".equalsIgnoreCase(encoding))){
				Logger.info("gyz","begin inflate");
				is = new InflaterInputStream(connection.getInputStream());
			}else {
				Logger.info("gyz","not inflate");
				is = connection.getInputStream();
			}
			
			if (is!=null)
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();  
				DataOutputStream dos = new DataOutputStream(baos);
				
			    byte[] buff = new byte[1024];
			    int len;
			    
			    if (listener != null)
			    {
			    	listener.onProgress(false, 0, contentLen);
			    }
			    
			    int sum = 0;
				while ((len = is.read(buff, 0, buff.length)) != -1)
				{
					if (listener != null)
				    {
				    	// The count passed excludes the current read. For 2500 bytes read as 1024,
				    	// 1024 and 452, the loop reports 0, 1024 and 2048.
				    	listener.onProgress(false, sum, contentLen);
				    }
					
					dos.write(buff, 0, len);
					sum += len;
				}
				
				result=baos.toByteArray();
				
				baos.close();
				is.close();
			}
		}
		catch(Throwable t)
		{
			Logger.error("HttpUtil" , t);
		}
		
		// A size is reported only when a body was actually read.
		if((result != null) && (this.progressListener != null))
		{
			this.progressListener.markUnreachable(result.length, reportEnabled);
		}
		
		if(this.responseListener != null)
		{
			this.responseListener.sendPacket(0, -1, result, 0, requestTag);
		}
		
		return result;
	}
	
	
	/**
	 * 如果connection!=null，则释放connection
	 * 本类中其它方法，判断connection为空，将报exception导致调用本方法者异常
	 */
	public void disconnect()
	{
		// Does nothing when no connection is open, so it may be called more than once.
		if(connection!=null)
		{
			this.connection.disconnect();
			connection=null;
		}
	}
	
	/**
	 * Type 5; unlike most other sets, it does not ask for Connection: close.
	 */
	private void setAcceptHeaders()
	{
		connection.setRequestProperty("User-Agent", userAgent);
		connection.setRequestProperty("Accept", "*/*");
		connection.setRequestProperty("Accept-Charset", "utf-8");
		connection.setRequestProperty("Content-Type", "application/octet-stream");
    }
	
	/**
	 * Type 6: sends a blank cookie and follows redirects on this connection.
	 */
	private void setRedirectHeaders()
	{
		 connection.setRequestProperty("Cookie", "");
		 connection.setRequestProperty("Accept", "*/*");
		 connection.setRequestProperty("Accept-Charset", "utf-8");
		 connection.setRequestProperty("Content-Type", "application/octet-stream");
		 connection.setInstanceFollowRedirects(true);
		 
		 try
		 {
			// A system property is process-wide, so this turns off HTTP keep-alive for every later
			// connection in the app, not just this one.
			System.setProperty("http.keepAlive", "false");
		 }
		 catch(Exception e)
		 {
			Logger.error("gyz", e);
		 }
		 
	 }
	
	/**
	 * Type 7: form-encoded body, with the connection closed after the reply.
	 */
	private void setFormHeaders() {
		connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Connection", "close");
        connection.setRequestProperty("Cookie", "");
        connection.setRequestProperty("Accept-Charset", "utf-8");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    }
	
	 /**
	  * Needs an open connection, and must be called before the request is sent.
	  */
	 public void setRequestHeader(String name, String value) 
	{
		connection.setRequestProperty(name, value);
	}
	 

	/**
	 * Any exception, such as no open connection, yields null.
	 */
	public String getHeaderField(String key)
	{
		String result = null;
		try
		{
			result = connection.getHeaderField(key);
		}
		catch(Exception e)
		{}
		return result;
	}

	/**
	 * Parses the text after the last '/' of Content-Range: "bytes 0-99/1000" gives 1000. A missing
	 * header gives 0.
	 */
	public long getContentRangeTotal()
	{
		long result = 0;
		String contentRange = getHeaderField("Content-Range");
		if(contentRange == null)
		{
			return result;
		}
		result = ConvertUtil.parseLong(contentRange.substring(contentRange.lastIndexOf('/') + 1).trim());
		return result;
	}
	
	/**
	 * Returns 0 when the header is absent; otherwise returns ConvertUtil's parse of its text.
	 */
	public long getContentLength()
	{
		long result = 0;
		String contentLength = getHeaderField("content-length");
		if(contentLength == null)
		{
			return result;
		}
		result = ConvertUtil.parseLong(contentLength);
		return result;
	}
	
	/**
	 * Returns the Location header, which is null when absent; the stored url comes back only if
	 * reading the header throws.
	 */
	public String getRedirectLocation()
	 {
		 String result = url;
		 try
		 {
			 result = connection.getHeaderField("Location");
		 }
		 catch(Exception e)
		 {}
		 return result;
	 }
	 
	
	
	/**
	 * Used for any type code without a case of its own.
	 */
	private void setDefaultHeaders()
	{
		connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        connection.setRequestProperty("Connection", "close");
	}
		
	/**
	 * Type 1; acceptDeflate, set alongside it, makes readBytes inflate the reply.
	 */
	private void setDeflateHeaders()
	{
		connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Accept-Encoding", "deflate");
        connection.setRequestProperty("Accept-Charset", "utf-8");
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        connection.setRequestProperty("Connection", "close");
	}
	
	/**
	 * Type 3: only User-Agent and Connection: close.
	 */
	private void setCloseHeaders()
	{
		connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Connection", "close");
	}

	/**
	 * Type 4: asks for qzip encoding; readBytes does not decode this.
	 */
	private void setQzipHeaders()
	{
		connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Accept-Encoding", "qzip");
        connection.setRequestProperty("Connection", "close");
	}
	
	/**
	 * Type 2: WBXML SyncML body, with the connection closed after the reply.
	 */
	private void setSyncmlHeaders()
	{
		connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Accept-Charset", "utf-8");
        connection.setRequestProperty("Content-Type", "application/vnd.syncml+wbxml");
        connection.setRequestProperty("Connection", "close");
	}

}
