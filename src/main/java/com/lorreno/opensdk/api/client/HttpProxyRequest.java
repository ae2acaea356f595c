package com.lorreno.opensdk.api.client;

import com.lorreno.opensdk.api.utils.BaseLogger;

/**************************************************************************************************
 * HttpProxy 请求类
 *************************************************************************************************/
public class HttpProxyRequest {
    /**
     * Native connection handle; 0 means no connection, either not created yet or already closed.
     */
    private              long             mHandle     = 0;

    private static final String           TAG         = "LCOpenApiClient_HttpProxyRequest";

    static {
        try {
            System.loadLibrary("LCOpenApiClient");
            BaseLogger.d(TAG + " LCOpenApiClient 加载成功");
        } catch (Throwable e) {
            BaseLogger.e(TAG + " LCOpenApiClient 库加载异常 " + e.toString());
        }
    }

    /**
     * 请求端口
     */
    private              int              m_iPort     = 0;

    /**
     * 是否https
     */
    private              int              m_iHttps    = 1;
    
    /**
     * 请求地址
     */
    private              String           m_strHost   = "";
    

    /**
     * 构造方法
     *
     * @param host             请求地址，可带端口
     * @param https            是否是https
     */
    public              HttpProxyRequest(String host,int https) {
    	
        this.m_iHttps = https;   
     
        // Splits at the first colon only, so an IPv6 literal is not supported, and a non-numeric
        // port makes parseInt throw.
        if (host.contains(":"))   
        {        	
            this.m_strHost = host.substring(0,host.indexOf(":"));
            this.m_iPort = Integer.parseInt(host.substring(host.indexOf(":") + 1, host.length()));
        } 
        else
        {
            this.m_strHost = host;
            // Any positive https flag selects 443; zero or negative selects 80.
            this.m_iPort = https>0?443:80;
        }
        
        
        
    }

    /**
     * HTTP请求 依据http或是https请求
     * @param  url             url地址
     * @param  httpMethod      请求类型
     * @param  charset         编码
     * @param  strheader       请求的header
     * @param  body            请求的payload
     * @param  flag            请求标志
     * @param  iTimeout        请求的超时时间
     * @param  isKeepAlive     是否长连接
     * @return                都通过HttpProxyResponse返回
     */
    public HttpProxyResponse request(String url, String httpMethod, String charset, String strheader, String body, boolean flag, int iTimeout, int isKeepAlive) {
        // Headers and body are logged in full.
        BaseLogger.d(TAG+" url : "+ url+"\n method : "+ httpMethod+"\n contentType : "+charset+
                "\n  headers "+strheader+"\n body :　"+body+"\n iTimeout "+iTimeout+
                "\n mHandle :"+mHandle+"\n isKeepAlive :"+isKeepAlive);

                    // createConnection must succeed before a request is sent; otherwise null is
                    // returned and nothing is sent.
                    if (0 == mHandle) {
            BaseLogger.e(TAG+"request mHandle is null\n");
            return null;
        }

        /**
         * 变量返回类
         */
        HttpProxyResponse resp = new HttpProxyResponse();
        
        // The native call fills resp in place; a false return discards it and yields null.
        if (!request(mHandle, url, httpMethod, charset, strheader, body, flag, resp, iTimeout, isKeepAlive))
        {
            BaseLogger.e(TAG+"request failed,url["+url+"]\n");
            return null;
        }
        BaseLogger.d(TAG+"request resp : ["+resp.toString()+"]\n");
        
        return resp;
    }
    
    
    public void close() {
        BaseLogger.d(TAG+"request call  closed function \n");

        // Closing twice is harmless: the second call finds the handle at 0 and returns.
        if (0 == mHandle) {
            BaseLogger.e(TAG+"request mHandle already closed\n");
            return;
        }
        destroy(mHandle);
        // Reset so the same handle is never destroyed twice.
        mHandle = 0;
    }

    /**
     * Calling this again without close replaces the handle and leaves the earlier one undestroyed.
     */
    public boolean createConnection() {
        BaseLogger.d(TAG+" HttpProxyRequest createConnection host["+m_strHost+"],port["+m_iPort+"],https["+m_iHttps+"]\n");
        mHandle = createConnection(m_strHost,m_iPort,m_iHttps);
        BaseLogger.d(TAG+" HttpProxyRequest createConnection handle["+mHandle+"]");
        return (mHandle != 0);
    }

    /**
     * 设置URL前缀与日志级别
     */
    public static native void setUrlPrefix(String apiPrefix);
    public static native void setLogLevel(int iLevel);
    
    /**
     * 创建连接
     *
     * @param strHost           请求IP
     * @param port              请求端口
     * @param https             是否是https
     * @return                  连接句柄，失败为0
     */
    private static native long createConnection(String strHost, int port,int https);
    
    
    /**
     * 发送HTTP请求
     *
     * @param handle            请求句柄
     * @param url               请求url
     * @param httpMethod        请求类型
     * @param charset           请求编码
     * @param strheader         请求header
     * @param body              请求的payload
     * @param flag              请求标志
     * @param resp
     * @param iTimeout          请求超时时间
     * @param isKeepAlive       是否长连接
     * @return
     */
    private static native boolean request(long handle, String url, String httpMethod, String charset, String strheader, String body, boolean flag,  HttpProxyResponse resp, int iTimeout, int isKeepAlive);
    
    /**
     * 销毁HTTPS连接
     *
     * @param nHandle           请求句柄
     */
    private static native void destroy(long nHandle);
}
