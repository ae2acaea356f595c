/*
 * Wraps a native SIP stack library for Java callers. A static initializer loads the native
 * libraries, the constructor asks the native side for an object and keeps its handle in mHandle,
 * and each public method forwards to a static native function together with that handle. Each
 * public instance method except destroyObject first checks that mHandle is nonzero; if it is zero,
 * the method logs an error and returns a fallback (-1, an empty string, false or nothing) instead
 * of calling native code. destroyObject resets the handle to 0, so after it every guarded method
 * takes that fallback path.
 */
package com.mm.sipStack;

import android.util.Log;

public class SipComponent {
    
    private static final String TAG = "SipComponent";
    
    /**
     * The libraries load in a fixed order, with the gnustl_shared C++ runtime loading before
     * SipStackComponent.
     */
    static
    {
        try
        {
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("SipStackComponent");

        }
        catch(UnsatisfiedLinkError e)
        {
            // A load failure is only logged, so the class still initializes; the first native call
            // afterwards then throws UnsatisfiedLinkError instead of failing here.
            Log.d(TAG, "loadLibrary failed:" + e.getMessage());
        }
    }
    
    /**
     * The native functions are static and take the handle as an argument, so one set of native
     * entry points serves every instance, and the handle picks which native object is used.
     */
    private static native int Start(long handle);
    
    private static native int Stop(long handle);
    private static native void DestroyObject(long handle);
    
    private static native long CreateObject();
    private static native void SipServerInfoChanged(long handle);
    private static native String GetSipServerInfo(long handle);
    private static native void SetDisableRsp100(boolean disable,long handle);
    private static native void SetSipIndex(int index,long handle);
    private static native void SetSipListener(Object listener,long handle);
    private static native int GetSipIndex(long handle);
    private static native int SetOptionListener(Object listener,long handle);
    private static native int SendOption(String addr,String callID,long handle);
    private static native void RejectCallingWithCid(int cid,long handle);
    private static native void RejectDisturbWithCid(int cid,long handle);
    private static native void RejectNoAuthWithCid(int cid,long handle);
    private static native int StopVideo(int cid,long handle);
    private static native void AcceptCallingWithCid(int cid,long handle);
    private static native void RecallingWithCid(int cid,long handle);
    private static native void HangUpCallingWithCid(int cid,long handle);
    private static native void OpenDoorWithCid(int cid,String passwd,long handle);
    private static native void CallingWithPhoneNumber(String phoneNum,long handle);
    private static native void StartRegister(long handle);
    private static native void UnRegister(long handle);
    private static native void SetToUri(String uri,long handle);
    private static native void SetPAI(String uri,long handle);
    private static native boolean SetSipProxyInfo(String proxyInfo,long handle);
    private static native void SetMobileLogLevel(int level,String path,long handle);
    private static native void RemoveAllHeaders(long handle);
    private static native boolean SetHeader(String xHeaders,long handle);
    private static native void AddHeader(String name,String value,long handle);
    private static native String GetHeader(String name,long handle); 
    private static native boolean SetCallInfo(String callInfo,long handle); 
    /**
     * The only native function that takes no handle, so it can be called without creating an
     * instance.
     */
    private static native int GetMinAvailableLocalPort(int port);
    private static native void RemoveHeader(String name,long handle);
    private static native void SetDisableLearnPort(boolean disable,long handle); 

    /**
     * Zero means there is no native object: it is zero before CreateObject returns and again after
     * destroyObject.
     */
    private long mHandle = 0;
    
    /**
     * Same as creating the object with index 0.
     */
    public SipComponent()
    {
    	this(0);
    }
    
    /**
     * Static, with no handle check, because the native call needs no object; it returns whatever
     * port the native side reports for the given one.
     */
    public static int GetMinAvailableLocalPort1(int port)
    {
    	Log.d(TAG, "RemoveAllHeaders");
    	return GetMinAvailableLocalPort(port);
    }
    
    /**
     * Creates the native object and passes the index to it straight away through the native
     * function, without the zero-handle check that setSipIndex applies.
     */
    public SipComponent(int index)
    {
    	Log.d(TAG, "create SipComponent object with index:" + index);
    	mHandle = CreateObject();
    	SetSipIndex(index,mHandle);
    }
    
    /**
     * Frees the native object and then zeroes mHandle, so later calls on this instance hit the
     * guard and return their fallback instead of using the freed handle.
     */
    public void destroyObject()
    {
        Log.d(TAG, "destroyObject");
        DestroyObject(mHandle);
        mHandle = 0;
    }
    
    /**
     * Returns -1 without a handle; otherwise it returns the native result unchanged.
     */
    public int start()
    {
        
        Log.d(TAG, "start");
        if (mHandle == 0)
        {
            Log.e(TAG, "mHandle is null!");
            return -1;
        }
        
        return Start(mHandle);
        
    }
    
    public int stop()
    {
        Log.d(TAG, "stop");
        if (mHandle == 0)
        {
            Log.e(TAG, "mHandle is null!");
            return -1;
        }
        
        return Stop(mHandle);
        
    }
    
    public void sipServerInfoChanged()
    {
        Log.d(TAG, "sipServerInfoChanged");
        if (mHandle == 0)
        {
            Log.e(TAG, "mHandle is null!");
            return;
        }
        
        SipServerInfoChanged(mHandle);

    }
    
    /**
     * An empty string is returned when there is no handle, and the native side may also return
     * one, so "" alone does not show which case occurred.
     */
    public String getSipServerInfo()
    {
    	Log.d(TAG, "getSipServerInfo");
    	if(mHandle == 0)
    	{
    		Log.e(TAG, "mHandle is null!");
    		return "";
    	}
    	return GetSipServerInfo(mHandle);
    }
    
    /**
     * Stores the flag on the native object; it has no effect without a handle.
     */
    public void setDisableRsp100(boolean disable)
    {
    	Log.d(TAG, "setDisableRsp100 disabled: " + disable);
    	
    	if(mHandle == 0)
        {
            Log.e(TAG, "mHandle is null!");
            return;
        }
    	SetDisableRsp100(disable,mHandle);
    }
    
    public void setSipIndex(int index)
    {
    	 Log.d(TAG, "setSipIndex index:" + index);
         if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
         
         SetSipIndex(index,mHandle);
    }
    
    /**
     * Returns -1 when there is no handle; otherwise it returns the index the native object holds.
     */
    public int getSipIndex()
    {
    	Log.d(TAG, "getSipIndex");
        if (mHandle == 0)
        {
            Log.e(TAG, "mHandle is null!");
            return -1;
        }
        
        return GetSipIndex(mHandle);
    }
    
    /**
     * The listener goes to native code as a plain Object, so the native side alone decides which
     * of its methods are called back.
     */
    public void setSipListener(ISipListener listener)
    {
    	Log.d(TAG, "setSipListener");
        if (mHandle == 0)
        {
            Log.e(TAG, "mHandle is null!");
            return;
        }
        
        SetSipListener(listener,mHandle);
    }  
    
    /**
     * The int returned by the native call is dropped, so callers cannot see whether the listener
     * was accepted.
     */
    public void setOptionListener(ISipListener listener)
    {
    	Log.d(TAG, "setOptionListener");
    	if (mHandle == 0)
        {
            Log.e(TAG, "mHandle is null!");
            return;
        }
        
        SetOptionListener(listener,mHandle);
    }
    
    /**
     * The int result of the native send is dropped as well.
     */
    public void sendOption(String addr,String callID)
    {
    	Log.d(TAG, "sendOption uri:" + addr + ",callInfo:" + callID);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 SendOption(addr,callID,mHandle);
    }
    
    /**
     * Each cid method passes the call id unchanged to the matching native action; with no handle
     * it only logs.
     */
    public void rejectCallingWithCid(int cid)
    {
    	Log.d(TAG, "rejectCallingWithCid cid:" + cid);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 RejectCallingWithCid(cid,mHandle);
    }
    
    public void rejectDisturbWithCid(int cid)
    {
    	Log.d(TAG, "rejectDisturbWithCid cid:" + cid);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 RejectDisturbWithCid(cid,mHandle);
    }
    
    public void rejectNoAuthWithCid(int cid)
    {
    	Log.d(TAG, "rejectNoAuthWithCid cid:" + cid);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 RejectNoAuthWithCid(cid,mHandle);
    }
    
    /**
     * The native int result is not returned, so this method has no success signal.
     */
    public void stopVideo(int cid)
    {
    	Log.d(TAG, "stopVideo cid:" + cid);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 StopVideo(cid,mHandle);
    }
    
    public void acceptCallingWithCid(int cid)
    {
    	Log.d(TAG, "acceptCallingWithCid cid:" + cid);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 AcceptCallingWithCid(cid,mHandle);
    }
    
    public void recallingWithCid(int cid)
    {
    	Log.d(TAG, "recallingWithCid cid:" + cid);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 RecallingWithCid(cid,mHandle);
    }
    
    public void hangUpCallingWithCid(int cid)
    {
    	Log.d(TAG, "hangUpCallingWithCid cid:" + cid);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 HangUpCallingWithCid(cid,mHandle);
    }
    
    /**
     * The password is handed to native code along with the cid, and only the cid is logged.
     */
    public void openDoorWithCid(int cid,String passwd)
    {
    	Log.d(TAG, "openDoorWithCid cid:" + cid);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 OpenDoorWithCid(cid,passwd,mHandle);
    }
    
    public void callingWithPhoneNumber(String phoneNum)
    {
    	Log.d(TAG, "callingWithPhoneNumber phoneNum:" + phoneNum);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 CallingWithPhoneNumber(phoneNum,mHandle);
    }
    
    /**
     * Together with unRegister, this starts and ends registration on the native object; neither
     * returns a status.
     */
    public void startRegister()
    {
    	Log.d(TAG, "startRegister");
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 StartRegister(mHandle);
    }
    
    public void unRegister()
    {
    	Log.d(TAG, "unRegister");
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 UnRegister(mHandle);
    }
    
    public void setToUri(String uri)
    {
    	Log.d(TAG, "setToUri uri:" + uri);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 SetToUri(uri,mHandle);
    }
    
    public void setPAI(String pai)
    {
    	Log.d(TAG, "setToUri pai:" + pai);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 SetPAI(pai,mHandle);
    }
    
    /**
     * Returns false either when there is no handle or when the native side rejects the proxy text.
     */
    public boolean setSipProxyInfo(String uri)
    {
    	Log.d(TAG, "setSipProxyInfo info:" + uri);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return false;
         }
    	 return SetSipProxyInfo(uri,mHandle);
    }
    
    /**
     * Both the log level and the path are passed through; only the level is logged.
     */
    public void setMobileLogLevel(int level,String path)
    {
    	Log.d(TAG, "setMobileLogLevel logLevel:" + level);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 SetMobileLogLevel(level,path,mHandle);
    }
    
    public void removeAllHeaders()
    {
    	Log.d(TAG, "RemoveAllHeaders");
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 RemoveAllHeaders(mHandle);
    }
    
    /**
     * Takes one combined string and reports the native result, whereas addHeader takes a separate
     * name and value and returns nothing.
     */
    public boolean setHeader(String header)
    {
    	Log.d(TAG, "setHeader header:" + header);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return false;
         }
    	 return SetHeader(header,mHandle);
    }
    
    public void removeHeader(String name)
    {
    	Log.d(TAG, "RemoveHeader key: " + name);
    	if (mHandle == 0)
        {
            Log.e(TAG, "mHandle is null!");
            return;
        }
    	RemoveHeader(name, mHandle);
    }
    
    public void addHeader(String name,String value)
    {
    	Log.d(TAG, "AddHeader key: " + name + "value: " + value);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return;
         }
    	 AddHeader(name, value, mHandle);
    }
    
    /**
     * Returns "" when there is no handle; otherwise it returns the native value for that name.
     */
    public String getHeader(String name)
    {
    	Log.d(TAG, "GetHeader key: " + name);
    	if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return "";
         }
    	 return GetHeader(name,mHandle);
    }
    
    /**
     * Returns false without a handle; otherwise it returns the native answer.
     */
    public boolean setCallInfo(String callInfo)
    {
    	Log.d(TAG, "setCallInfo callInfo:" + callInfo);
    	 if (mHandle == 0)
         {
             Log.e(TAG, "mHandle is null!");
             return false;
         }
    	 return SetCallInfo(callInfo,mHandle);
    }
    
    /**
     * Forwards the flag to the native object; without a handle it only logs.
     */
    public void setDisableLearnPort(boolean disabled) 
    {
    	Log.d(TAG, "setDisableLearnPort disabled: " + disabled);
    	if(mHandle == 0)
        {
            Log.e(TAG, "mHandle is null!");
            return;
        }
    	SetDisableLearnPort(disabled, mHandle);
    }
    
}
