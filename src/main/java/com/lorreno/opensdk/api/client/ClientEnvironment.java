/*
 * Holds the SDK client's process-wide settings in static fields with no instances: app
 * credentials, version strings, client identity values, the API URI prefix, CA settings and proxy
 * settings. Every getter returns whatever the last setter or init() stored, or else the field's
 * initial value. init() fills the Application context, the device version string and a safe code
 * built from the package name and the SHA-1 of the first signing certificate. Calling
 * setClientSafeCode after init() replaces that computed code, and calling init() again recomputes
 * it.
 */
package com.lorreno.opensdk.api.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * 环境类
 */
public abstract class ClientEnvironment
{
    /**
     * Stays null until init() gets past its reflective lookup, so getContext() returns null before
     * that.
     */
    private static Context       context        = null;
    
    private static String        cosAuth        = "";
    
    private static String        apiVersion     = "";
    
    private static String        sdkVersion     = "";
    
    private static String        proVersion     = "";
    
    private static String        openUserId     = "";
    
    private static String        appId          = "";
    
    private static String        appSecret      = "";
    
    private static String        appSource      = "";
    
    /**
     * getClientMac returns this placeholder until setClientMac is called.
     */
    private static String  		 clientMac      = "ff:ff:ff:ff:ff:ff";
    
    private static String        clientVersion  = "";
    
    private static String        clientSafeCode = "";
    
    private static String        clientUaInfo   = "";
    
    /**
     * No setter assigns this field, so getClientType always returns "0".
     */
    private static String        clientType     = "0";
    
    private static String        dcloudUser = "";
    
    private static String        dclouPwd = "";
    
    private static String        prefixUri      = "/openapi/";
       
    /**
     * Set only together with sCaPath through setCaInfo.
     */
    private static int           iSwitch        = 1;   
     
    private static String        sCaPath        = "";
     
    @SuppressLint("MissingPermission")
    public static void init() 
    {
    	// Any exception from the lookup, hashing or encoding is caught and printed. Fields
    	// assigned before the failure keep their new values, so context and clientVersion can be
    	// set while clientSafeCode still holds the bare package name.
    	try {
    		// 通过反射获取当前 Application 上下文
    		Class<?> activityThreadClass = Class.forName( "android.app.ActivityThread" );
            Method method = activityThreadClass.getMethod("currentApplication");
            context= (Context) method.invoke(null, (Object[]) null);    

    		// Joins device model and OS release with a dash; for example model "ABC" and release
    		// "12" give "ABC-12".
    		clientVersion=Build.MODEL+"-"+Build.VERSION.RELEASE;    	
			clientSafeCode=context.getPackageName();
			
			// 安全码 = 包名 + 签名的 SHA1 十六进制串
			@SuppressLint("PackageManagerGetSignatures") Signature[] signs = context.getPackageManager().getPackageInfo(clientSafeCode, PackageManager.GET_SIGNATURES).signatures;
	        // Only the first signing certificate feeds the digest.
	        Signature sign = signs[0];
	     
			MessageDigest md = MessageDigest.getInstance("SHA1");
	        // A SHA-1 digest is always 20 bytes, so the hex string below is 40 characters.
	        byte[] publicKey = md.digest(sign.toByteArray());
	        final String hexDigits = "0123456789ABCDEF";
		    StringBuilder sb = new StringBuilder(2 * publicKey.length);
		    for (int i = 0; i < publicKey.length; i++) {
		        // Each byte becomes two uppercase hex digits, high nibble first; masking first
		        // keeps negative bytes in range, so byte 0x3A gives "3" then "A".
		        sb.append(hexDigits.charAt((publicKey[i] & 0xF0) >> 4));
		        sb.append(hexDigits.charAt((publicKey[i] & 0xF)));
		    }
		    String result = sb.toString();	   
		    
			// The result is the package name followed directly by the hex digest. URLEncoder
			// leaves letters, digits, '.' and '_' unchanged, so a typical package name plus hex
			// passes through as is.
			clientSafeCode=URLEncoder.encode((clientSafeCode + result), "UTF-8");	
		} catch (Exception e) {			
			e.printStackTrace();
		}  	
    }
   
    /**
     * Stores the switch value and the CA path together, overwriting both.
     */
    public static void setCaInfo(int iSwitch, String path) {
		ClientEnvironment.iSwitch=iSwitch;
		ClientEnvironment.sCaPath=path;	
	}
    
    /**
     * 获取 CaPath
     * @return
     */
    public static String getCaPath() {
		return sCaPath;
	}
    
    /**
     * 获取 CaSwitch
     * @return
     */
    public static int getCaSwitch() {
		return iSwitch;
	}

	/**
     * 获取上下文
     * 
     * @return
     */
    public static Context getContext()
    {
        return context;
    }

    /**
     * The third argument is what getSysVersion returns.
     */
    public static void setLCVersion(String strApiVersion, String strSdkVersion, String strVersion)
    {
    	apiVersion = strApiVersion;
    	sdkVersion = strSdkVersion;
    	proVersion = strVersion;
    }
    
    public static void setOpenUserId(String strOpenUserId)
    {
        openUserId = strOpenUserId;
    }
    
    public static void setSystem(String strAppId, String strSecretKey)
    {
        appId = strAppId;
        appSecret = strSecretKey;
    }
    
    public static void setClientMac(String next)
    {
    	clientMac=next;
    }
    
    public static void setClientSafeCode(String next)
    {
    	clientSafeCode=next;
    }
    
    public static void setClientUaInfo(String next)
    {
    	clientUaInfo=next;
    }
    
    public static void setAppSource(String next)
    {
    	appSource=next;
    }
    
    public static void setDcloudUser(String next)
    {
    	dcloudUser=next;
    }
    
    public static void setCosAuth(String next)
    {
    	cosAuth=next;
    }
    
    public static void setDclouPwd(String next)
    {
    	dclouPwd=next;;
    }
    
    public static void setPrefixUri(String next)
    {
    	prefixUri=next;
    }
    
    public static String getCosAuth()
    {
    	return cosAuth;
    }
    
    public static String getDclouPwd()
    {
    	return dclouPwd;
    }
    
    public static String getDcloudUser()
    {
    	return dcloudUser;
    }
    
    public static String getApiVersion()
    {
    	return apiVersion;
    }
        
    public static String getSdkVersion()
    {
    	return sdkVersion;
    }
    
    /**
     * Returns the third argument given to setLCVersion.
     */
    public static String getSysVersion()
    {
    	return proVersion;
    }
    
    public static String getOpenUserId()
    {
        return openUserId;
    }
    
    public static String getAppId()
    {
        return appId;
    }
    
    public static String getAppSecret()
    {
        return appSecret;
    }
       
    public static String getClientMac()
    {
    	return clientMac;
    }
    
    public static String getClientSafeCode()
    {
    	return clientSafeCode;
    }
    
    public static String getClientUaInfo()
    {
    	return clientUaInfo;
    }
    
    public static String getAppSource()
    {
    	return appSource;
    }
    
    public static String getClientVersion()
    {
    	return clientVersion;
    }

    public static String getClientType()
    {
    	return clientType;
    }
    
    public static String getPrefixUri()
    {
    	return prefixUri;
    }
    
	/**
	 * The proxy fields start null, and each getter returns null until a setter assigns it.
	 */
	private static String                proxyHost        = null;
    private static Integer               proxyPort        = null;
    private static String                proxyUser        = null;
    private static String                proxyPassword    = null;
    
	public static void setProxyUser(String proxyUser) {
		ClientEnvironment.proxyUser = proxyUser;
	}
	
	public static void setProxyPassword(String proxyPassword) {
		ClientEnvironment.proxyPassword = proxyPassword;
	}	
	
	public static String getproxyHost()
	{
		return proxyHost;
	}
	
	public static void setproxyHost(String host)
	{
		proxyHost=host;
	}
		
	public static String getProxyUser()
	{
		return proxyUser;
	}
	
	public static String getProxyPassword()
	{
		return proxyPassword;
	}
	
    /**
     * Overwrites all four proxy fields at once, including with null for any argument passed as
     * null.
     */
    public static void setProxy(String host, Integer port, String user, String password){
        ClientEnvironment.proxyHost		 = host;
        ClientEnvironment.proxyPort		 = port;
        ClientEnvironment.proxyUser      = user;
        ClientEnvironment.proxyPassword  = password;
    }

    public static Integer getProxyPort() {
        return proxyPort;
    }
    
	public static void setProxyPort(Integer proxyPort) {
		ClientEnvironment.proxyPort = proxyPort;
	}

}
