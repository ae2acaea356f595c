// Stand-in for the device's native SIP stack (libSipStackComponent behind SipComponent; a device
// engine that can't be had here) together with the talk server it registers at: this machine's
// loopback on PORT, whose accounts and talk groups the platform stand-in gives it. A stack keeps the
// proxy info, listener and state its calls give it and answers through its listener from its own
// thread, the way SipMobileModuleImp reads it: register → onRegisterResult(200) and
// onRegisterStatus(0) when account and password match and the server is this one (403 or 408
// otherwise); a call → trying (100), ringing (180), then OK (200) with the talk's LiveStreamInfo
// when the called account, or for "groupCall" someone else of the caller's group, is registered,
// busy (486) otherwise; hang-up ends the call (BYE, told back as onCallingByecallback), as reject
// does. A test offers an incoming call with incoming().
package com.mm.sipStack;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SipComponent.class)
public class ShadowSipComponent {
    /** The talk server's SIP port. */
    public static final int PORT = 5060;
    /** Account → password, and account → talk group, as the platform gives them. */
    public static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();
    public static final Map<String, String> GROUPS = new ConcurrentHashMap<>();
    /** The registered accounts and their stacks. */
    public static final Map<String, Stack> REGISTERED = new ConcurrentHashMap<>();
    /** The calls going on, by call id. */
    public static final Map<Integer, Call> CALLS = new ConcurrentHashMap<>();
    /** Where the talk server takes a call's audio (RTP/UDP on this machine). */
    public static volatile int mediaPort = PORT + 2;

    public static class Stack {
        JsonObject proxy = new JsonObject();
        ISipListener listener;
        boolean started;

        String account() {
            return proxy.has("account") ? proxy.get("account").getAsString() : "";
        }
    }

    public static class Call {
        public final String account;
        public final String number;
        public boolean answered;

        Call(String account, String number, boolean answered) {
            this.account = account;
            this.number = number;
            this.answered = answered;
        }
    }

    private static final Map<Long, Stack> STACKS = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final AtomicInteger nextCid = new AtomicInteger(1);
    private static final ExecutorService THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sip-stack");
        thread.setDaemon(true);
        return thread;
    });

    private static void tell(Stack stack, Consumer<ISipListener> event) {
        THREAD.execute(() -> {
            if (stack.listener != null) event.accept(stack.listener);
        });
    }

    @Implementation
    protected static long CreateObject() {
        long handle = nextHandle.getAndIncrement();
        STACKS.put(handle, new Stack());
        return handle;
    }

    @Implementation
    protected static void DestroyObject(long handle) {
        STACKS.remove(handle);
    }

    @Implementation
    protected static boolean SetSipProxyInfo(String proxyInfo, long handle) {
        STACKS.get(handle).proxy = JsonParser.parseString(proxyInfo).getAsJsonObject();
        return true;
    }

    @Implementation
    protected static void SetSipListener(Object listener, long handle) {
        STACKS.get(handle).listener = (ISipListener) listener;
    }

    @Implementation
    protected static int Start(long handle) {
        STACKS.get(handle).started = true;
        return 0;
    }

    @Implementation
    protected static int Stop(long handle) {
        Stack stack = STACKS.get(handle);
        stack.started = false;
        REGISTERED.remove(stack.account(), stack);
        return 0;
    }

    @Implementation
    protected static void StartRegister(long handle) {
        Stack stack = STACKS.get(handle);
        String account = stack.account();
        boolean ours;
        try {
            ours = stack.started && InetAddress.getByName(stack.proxy.get("primarySipServer").getAsString()).isLoopbackAddress()
                    && stack.proxy.get("serverSipPort").getAsInt() == PORT;
        } catch (Exception e) {
            ours = false;
        }
        int status = !ours ? 408 : stack.proxy.get("password").getAsString().equals(ACCOUNTS.get(account)) ? 200 : 403;
        if (status == 200) REGISTERED.put(account, stack);
        tell(stack, listener -> {
            listener.onRegisterResult(status, account, 0);
            if (status == 200) listener.onRegisterStatus(0, 0);
        });
    }

    @Implementation
    protected static void UnRegister(long handle) {
        Stack stack = STACKS.get(handle);
        REGISTERED.remove(stack.account(), stack);
    }

    @Implementation
    protected static void CallingWithPhoneNumber(String number, long handle) {
        Stack stack = STACKS.get(handle);
        String account = stack.account();
        int cid = nextCid.getAndIncrement();
        boolean reached = REGISTERED.containsKey(number);
        for (String other : REGISTERED.keySet()) {
            reached |= "groupCall".equals(number) && !other.equals(account) && GROUPS.get(other) != null
                    && GROUPS.get(other).equals(GROUPS.get(account));
        }
        boolean answered = reached && REGISTERED.get(account) == stack;
        if (answered) CALLS.put(cid, new Call(account, number, true));
        String streamInfo = liveStreamInfo(stack, number, cid).toString();
        tell(stack, listener -> {
            listener.onCallingOutcallback(100, cid, null, 0);
            listener.onCallingOutcallback(180, cid, null, 0);
            listener.onCallingOutcallback(answered ? 200 : 486, cid, answered ? streamInfo : null, 0);
        });
    }

    @Implementation
    protected static void AcceptCallingWithCid(int cid, long handle) {
        Call call = CALLS.get(cid);
        if (call != null && call.account.equals(STACKS.get(handle).account())) call.answered = true;
    }

    @Implementation
    protected static void HangUpCallingWithCid(int cid, long handle) {
        if (CALLS.remove(cid) != null) tell(STACKS.get(handle), listener -> listener.onCallingByecallback(0, cid, null, 0));
    }

    @Implementation
    protected static void RejectDisturbWithCid(int cid, long handle) {
        CALLS.remove(cid);
    }

    @Implementation
    protected static void RejectNoAuthWithCid(int cid, long handle) {
        CALLS.remove(cid);
    }

    /** Offers the registered account a call from caller, whose audio goes to mediaPort; its call id. */
    public static int incoming(String account, String caller) {
        Stack stack = REGISTERED.get(account);
        int cid = nextCid.getAndIncrement();
        CALLS.put(cid, new Call(account, caller, false));
        String streamInfo = liveStreamInfo(stack, caller, cid).toString();
        tell(stack, listener -> listener.onCallingIncallback(0, cid, streamInfo, 0));
        return cid;
    }

    private static JsonObject liveStreamInfo(Stack stack, String peer, int cid) {
        JsonObject info = new JsonObject();
        info.addProperty("deviceID", peer);
        info.addProperty("sendStreamIP", stack.proxy.has("primarySipServer") ? stack.proxy.get("primarySipServer").getAsString() : "");
        info.addProperty("sendAudioStreamPort", mediaPort);
        info.addProperty("sendVideoStreamPort", mediaPort + 2);
        info.addProperty("cid", cid);
        info.addProperty("did", cid);
        return info;
    }
}
