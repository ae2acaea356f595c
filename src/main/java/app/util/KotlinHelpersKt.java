/*
 * Static Java counterparts of Kotlin standard-library helpers, plus app utilities for RSA, hex,
 * network addresses and HTTP error handling. Many helpers check required arguments with
 * Intrinsics, which throws for null. A coroutine starts in startCoroutine, which builds a
 * continuation with createCoroutineWithReceiver, wraps it with intercepted and resumes it with
 * Unit. Errors travel as Result.Failure objects made by failure and are rethrown by
 * throwOnFailure, which, like closeFinally, uses rethrow to pass checked throwables. The Base64
 * key strings from generateRsaKeyPair feed encryptRsaPublic and decryptRsaPrivate;
 * throwForErrorCode reads the global AppGlobals.mAppContext, and GsonHolder holds one shared Gson.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Base64;

import app.core.AppGlobals;
import net.NetworkException;
import app.util.strings.StringUtil;

import com.talberel.mptcore.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Closeable;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

public class KotlinHelpersKt {
    /**
     * Delegates to the stdlib lazy(initializer), whose default mode synchronizes the first
     * evaluation, so the initializer runs once even across threads.
     */
    public static final <T> Lazy<T> createLazy(Function0<? extends T> initializer) {
        if (initializer != null) {
            return kotlin.LazyKt.lazy(initializer);
        }
        // With a null value checkParameterIsNotNull throws, so the throw null after it is never
        // reached; the other helpers use the same pattern for their required arguments.
        Intrinsics.checkParameterIsNotNull(null, "initializer");
        throw null;
    }

    public static final <T> List<T> singletonListOf(T element) {
        // Returns an immutable one-element list; the element itself may be null.
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkExpressionValueIsNotNull(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }

    public static final <T, R> Sequence<R> mapSequence(Sequence<? extends T> $this$mapSequence, Function1<? super T, ? extends R> transform) {
        if (transform != null) {
            // No work happens here: transform runs on each element only as the returned sequence
            // is iterated.
            return new TransformingSequence($this$mapSequence, transform);
        }
        Intrinsics.checkParameterIsNotNull(null, "transform");
        throw null;
    }

    public static final int mod(int $this$mod, int other) {
        // Java % keeps the sign of the dividend, so a negative remainder is shifted up by other;
        // e.g. mod(-7, 3): -7 % 3 = -1, then -1 + 3 = 2.
        int i = $this$mod % other;
        return i >= 0 ? i : i + other;
    }

    public static CoroutineContext plusContext(CoroutineContext $this$plus, CoroutineContext context) {
        if (context != null) {
            // Adding EmptyCoroutineContext would change nothing, so the plus call is skipped and
            // the receiver is returned as is.
            return context != EmptyCoroutineContext.INSTANCE ? $this$plus.plus(context) : $this$plus;
        }
        Intrinsics.checkParameterIsNotNull(null, "context");
        throw null;
    }

    public static String decryptRsaPrivate(String value, String privateKey) {
        try {
            // The key string must be Base64 of PKCS#8-encoded bytes, the format generateRsaKeyPair
            // produces for its privateKey entry.
            byte[] keyBytes = Base64.decode(privateKey, 0);
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPrivateKey privateK = (RSAPrivateKey) keyFactory.generatePrivate(pkcs8KeySpec);
            return decryptRsa(value, privateK);
        } catch (Exception e) {
            // Any failure, such as bad Base64, a bad key or a decryption error, becomes a
            // RuntimeException whose message includes the input value, with the cause attached.
            throw new RuntimeException(StringUtil.concatTriple("解密字符串[", value, "]时遇到异常"), e);
        }
    }

    public static String decryptRsa(String value, RSAPrivateKey privateKey) {
        try {
            // Requests the provider named BC; if it is not registered, getInstance throws and the
            // catch below turns that into a RuntimeException.
            Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding", "BC");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, (Key) privateKey);
            byte[] inputBytes = Base64.decode(value, 0);
            // The plaintext bytes become a String in the platform default charset, matching
            // value.getBytes() in encryptRsaPublic.
            return new String(cipher.doFinal(inputBytes));
        } catch (Exception e) {
            throw new RuntimeException(StringUtil.concatTriple("解密字符串[", value, "]时遇到异常"), e);
        }
    }

    public static String encryptRsaPublic(String value, String publicKey) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] keyBytes = Base64.decode(publicKey, 0);
            // The public key string must be Base64 of X.509-encoded bytes, as in the publicKey
            // entry of generateRsaKeyPair.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            PublicKey publicK = keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding", "BC");
            // Mode 1 is Cipher.ENCRYPT_MODE; with PKCS#1 padding a single doFinal accepts at most
            // the key size in bytes minus 11, so longer input fails and yields null.
            cipher.init(1, publicK);
            byte[] encryptedBytes = cipher.doFinal(value.getBytes());
            // Flag 3 is Base64.NO_PADDING | Base64.NO_WRAP: the result is one line without
            // trailing '=' characters.
            return Base64.encodeToString(encryptedBytes, 3);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the decrypt helpers, a failure is only printed and signalled by a null
            // result, so callers must check for null.
            return null;
        }
    }

    public static final <T> Sequence<T> sortedSequence(Sequence<? extends T> $this$sorted, Comparator<? super T> comparator) {
        // Nothing is sorted until iteration, when all elements are buffered and ordered by
        // comparator.
        return kotlin.sequences.SequencesKt.sortedWith($this$sorted, comparator);
    }

    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        if (block == null) {
            Intrinsics.checkParameterIsNotNull(null, "$this$startCoroutine");
            throw null;
        } else if (completion == null) {
            Intrinsics.checkParameterIsNotNull(null, "completion");
            throw null;
        } else {
            // Builds the continuation for block bound to receiver, wraps it with the context's
            // interceptor, and resumes it with Unit to run the body up to its first suspension;
            // the final result goes to completion.
            intercepted(createCoroutineWithReceiver(block, receiver, completion)).resumeWith(Unit.INSTANCE);
        }
    }

    public static final void throwOnFailure(Object $this$throwOnFailure) {
        try {
            // Result values are passed around unboxed as Object; only a Result.Failure instance
            // signals an error, and any other value, including null, returns normally.
            if ($this$throwOnFailure instanceof Result.Failure) {
                throw ((Result.Failure) $this$throwOnFailure).exception;
            }
        } catch (Throwable thrown) {
            // rethrow lets the stored Throwable, even a checked one, leave this method without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    public static final <T, C extends Collection<? super T>> C toCollection(Sequence<? extends T> $this$toCollection, C destination) {
        // Drains the iterator into destination and returns that same collection; a once-only
        // sequence can be drained like this only once.
        Iterator<? extends T> iterator = $this$toCollection.iterator();
        while (iterator.hasNext()) {
            destination.add(iterator.next());
        }
        return destination;
    }

    public static final <T> List<T> toList(Sequence<? extends T> $this$toList) {
        // Collects into a fresh ArrayList first, then hands it to the stdlib toList, which returns
        // a read-only result.
        return kotlin.collections.CollectionsKt.toList(toMutableList($this$toList));
    }

    public static final <T> List<T> toMutableList(Sequence<? extends T> $this$toMutableList) {
        if ($this$toMutableList != null) {
            // The ArrayList built here is returned itself, so callers may modify it.
            List<T> $this$toCollection$iv = new ArrayList<>();
            toCollection($this$toMutableList, $this$toCollection$iv);
            return (List) $this$toCollection$iv;
        }
        Intrinsics.checkParameterIsNotNull(null, "$this$toMutableList");
        throw null;
    }

    public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
        if ($this$addSuppressed == null) {
            Intrinsics.checkParameterIsNotNull(null, "$this$addSuppressed");
            throw null;
        } else if (exception != null) {
            // Delegates to the stdlib platform implementation, which attaches exception to the
            // receiver's suppressed list.
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed($this$addSuppressed, exception);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "exception");
            throw null;
        }
    }

    public static final <T> List<T> asList(T[] $this$asList) {
        if ($this$asList == null) {
            Intrinsics.checkParameterIsNotNull(null, "$this$asList");
            throw null;
        }
        // Arrays.asList is a fixed-size view backed by the array: set writes through to the array,
        // and add or remove throw.
        List<T> asList = Arrays.asList($this$asList);
        Intrinsics.checkExpressionValueIsNotNull(asList, "ArraysUtilJVM.asList(this)");
        return asList;
    }

    public static final <T> Sequence<T> asSequence(Iterator<? extends T> $this$asSequence) {
        if ($this$asSequence != null) {
            Sequence $this$constrainOnce$iv = kotlin.sequences.SequencesKt.asSequence($this$asSequence);
            // ConstrainedOnceSequence makes a second iterator() call throw IllegalStateException,
            // because the underlying Iterator can be consumed only once; a sequence that is
            // already constrained is not wrapped again.
            return $this$constrainOnce$iv instanceof ConstrainedOnceSequence ? $this$constrainOnce$iv : new ConstrainedOnceSequence($this$constrainOnce$iv);
        }
        Intrinsics.checkParameterIsNotNull(null, "$this$asSequence");
        throw null;
    }

    /**
     * Emits two lowercase hex digits per byte and returns null, not an empty string, for null or
     * empty input; e.g. {0x0A, (byte) 0xFF} gives "0aff".
     */
    public static String bytesToHex(byte[] bat) {
        StringBuilder ret = new StringBuilder();
        if (bat != null && bat.length > 0) {
            for (int i = 0; i < bat.length; i++) {
                // Masking with 255 turns the signed byte into 0..255, so (byte) 0xFF becomes 255
                // rather than -1.
                int v = bat[i] & 255;
                String hv = Integer.toHexString(v);
                if (v < 16) {
                    // Values below 16 give a single digit from toHexString, so a '0' is prepended
                    // to keep each byte two characters wide.
                    ret.append(0);
                }
                ret.append(hv);
            }
            return ret.toString();
        }
        return null;
    }

    public static final int checkRadix(int radix) {
        // Accepts only 2 through 36 inclusive, the radix range Java's digit conversions support.
        if (2 > radix || 36 < radix) {
            throw new IllegalArgumentException(StringUtil.concatWithInt("radix ", radix, " was not in valid range ").append(new IntRange(2, 36)).toString());
        }
        return radix;
    }

    public static final void closeFinally(Closeable $this$closeFinally, Throwable exception) {
        try {
            // With no pending exception, a failure from close propagates normally.
            if (exception == null) {
                $this$closeFinally.close();
                return;
            }
            try {
                $this$closeFinally.close();
            } catch (Throwable closeException) {
                // With a pending exception, a close failure is attached to it as suppressed, so
                // the original exception stays the primary one.
                addSuppressed(exception, closeException);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final int coerceIn(int $this$coerceIn, int minimumValue, int maximumValue) {
        if (minimumValue <= maximumValue) {
            // Clamps into [minimumValue, maximumValue]; e.g. coerceIn(15, 0, 10) returns 10 and
            // coerceIn(-3, 0, 10) returns 0.
            return $this$coerceIn < minimumValue ? minimumValue : $this$coerceIn > maximumValue ? maximumValue : $this$coerceIn;
        }
        // Equal bounds are allowed; only a maximum below the minimum reaches this error.
        StringBuilder sb = new StringBuilder();
        sb.append("Cannot coerce value to an empty range: maximum ");
        sb.append(maximumValue);
        sb.append(" is less than minimum ");
        sb.append(minimumValue);
        sb.append('.');
        throw new IllegalArgumentException(sb.toString());
    }

    public static final <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int $this$collectionSizeOrDefault) {
        if (iterable != null) {
            // Gives the real size only for a Collection; any other Iterable gets the int argument
            // instead.
            return iterable instanceof Collection ? ((Collection) iterable).size() : $this$collectionSizeOrDefault;
        }
        Intrinsics.checkParameterIsNotNull(null, "$this$collectionSizeOrDefault");
        throw null;
    }

    public static final <T extends Comparable<?>> int compareValues(T a, T b) {
        // The identity check comes first: the same object, or two nulls, compare equal without
        // calling compareTo.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            // null orders before any non-null value.
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    // Bits of defaultsMask mark the arguments that take their default values.
    public static Object[] copyArrayRange(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int defaultsMask) {
        // Bit 2 resets destinationOffset to 0, bit 4 resets startIndex to 0 and bit 8 sets
        // endIndex to source.length; e.g. mask 14 copies all of source to the front of
        // destination.
        if ((defaultsMask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((defaultsMask & 4) != 0) {
            startIndex = 0;
        }
        if ((defaultsMask & 8) != 0) {
            endIndex = source.length;
        }
        if (source != null) {
            // Copies endIndex - startIndex elements; System.arraycopy throws if the range falls
            // outside either array or the element types don't fit.
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
            return destination;
        }
        Intrinsics.checkParameterIsNotNull(null, "$this$copyInto");
        throw null;
    }

    public static final <T> Continuation<Unit> createCoroutineUnintercepted(Function1<? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> completion) {
        if (block == null) {
            Intrinsics.checkParameterIsNotNull(null, "$this$createCoroutineUnintercepted");
            throw null;
        } else if (completion != null) {
            // A block that is already a BaseContinuationImpl builds its own continuation; other
            // blocks are wrapped by the stdlib's createCoroutineUnintercepted.
            if (block instanceof BaseContinuationImpl) {
                return ((BaseContinuationImpl) block).create(completion);
            }
            return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, completion);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "completion");
            throw null;
        }
    }

    public static final <R, T> Continuation<Unit> createCoroutineWithReceiver(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        if (block == null) {
            Intrinsics.checkParameterIsNotNull(null, "$this$createCoroutineUnintercepted");
            throw null;
        } else if (completion != null) {
            if (block instanceof BaseContinuationImpl) {
                // Same split as createCoroutineUnintercepted, but receiver is passed to the block
                // as its first argument.
                return ((BaseContinuationImpl) block).create(receiver, completion);
            }
            return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "completion");
            throw null;
        }
    }

    public static final Object failure(Throwable e) {
        if (e != null) {
            // Boxes the exception in Result.Failure, the form throwOnFailure recognizes and
            // rethrows.
            return new Result.Failure(e);
        }
        Intrinsics.checkParameterIsNotNull(null, "exception");
        throw null;
    }

    public static Map<String, String> generateRsaKeyPair(int keyLengthBits) {
        KeyPairGenerator keyPairGen;
        try {
            keyPairGen = KeyPairGenerator.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            // The checked NoSuchAlgorithmException is replaced by an unchecked one, and the cause
            // is not kept.
            throw new IllegalArgumentException("No such algorithm-->[RSA]");
        }
        // keyLengthBits sets the RSA modulus size; a size the provider rejects makes initialize
        // throw InvalidParameterException.
        keyPairGen.initialize(keyLengthBits);
        KeyPair keyPair = keyPairGen.generateKeyPair();
        Key publicKey = keyPair.getPublic();
        // getEncoded gives X.509 bytes for the public key and PKCS#8 bytes for the private key,
        // the specs encryptRsaPublic and decryptRsaPrivate parse; flag 3 yields single-line Base64
        // without padding.
        String publicKeyString = new String(Base64.encode(publicKey.getEncoded(), 3));
        Key privateKey = keyPair.getPrivate();
        String privateKeyString = new String(Base64.encode(privateKey.getEncoded(), 3));
        Map<String, String> keyPairMap = new HashMap<>();
        // Callers read the two strings back under the keys publicKey and privateKey.
        keyPairMap.put("publicKey", publicKeyString);
        keyPairMap.put("privateKey", privateKeyString);
        return keyPairMap;
    }

    public static final boolean charsEqualIgnoreCase(char $this$equals, char other, boolean ignoreCase) {
        if ($this$equals == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Both upper- and lower-case forms are compared, because some characters share an
        // upper-case form but not a lower-case one, or the reverse.
        if (Character.toUpperCase($this$equals) != Character.toUpperCase(other)) {
            return Character.toLowerCase($this$equals) == Character.toLowerCase(other);
        }
        return true;
    }

    // Maps an HTTP status code to an internal error code and throws it; unknown codes use the generic message.
    public static void throwForErrorCode(int respCode, String errorMsg) throws NetworkException {
        int errorCode;
        // Each branch only picks errorCode, and the caller's errorMsg is kept for every listed
        // status; e.g. 404 throws NetworkException(5, errorMsg).
        if (respCode != 412) {
            if (respCode == 500) {
                errorCode = 7;
            } else if (respCode == 502) {
                errorCode = 9;
            } else if (respCode == 503) {
                errorCode = 8;
            } else if (respCode == 400) {
                errorCode = 2;
            } else if (respCode == 401 || respCode == 402) {
                errorCode = 3;
            } else if (respCode == 403) {
                errorCode = 4;
            } else if (respCode == 404) {
                errorCode = 5;
            } else if (respCode == 405) {
                errorCode = 11;
            } else if (respCode == 406) {
                errorCode = 10;
            } else {
                // Any other status, 2xx included, maps to code 1 and replaces errorMsg with the
                // localized unknown-error string.
                errorCode = 1;
                int id = R.string.mpt_unknown_error;
                Application application = AppGlobals.mAppContext;
                if (application != null) {
                    errorMsg = application.getString(id);
                    Intrinsics.checkExpressionValueIsNotNull(errorMsg, "AppGlobals.mAppContext.getString(id)");
                } else {
                    // Codes outside the table need AppGlobals.mAppContext to be set; otherwise this
                    // throws before any NetworkException.
                    Intrinsics.throwUninitializedPropertyAccessException("mAppContext");
                    throw null;
                }
            }
        } else {
            errorCode = 6;
        }
        // The method never returns normally: every path ends in a throw.
        throw new NetworkException(errorCode, errorMsg);
    }

    public static String getLocalIpAddress(Context context) {
        // Returns "" for a null context, no active connection, another network type, a mobile
        // lookup with no IPv4 address, or an exception; returns null when a system service is
        // missing or no interfaces exist.
        if (context == null) {
            return "";
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return null;
            }
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                // Type 0 is ConnectivityManager.TYPE_MOBILE and type 1 is TYPE_WIFI.
                if (networkInfo.getType() == 0) {
                    try {
                        Enumeration<NetworkInterface> NetworkInterfaceEnum = NetworkInterface.getNetworkInterfaces();
                        if (NetworkInterfaceEnum == null || !NetworkInterfaceEnum.hasMoreElements()) {
                            return null;
                        }
                        while (NetworkInterfaceEnum.hasMoreElements()) {
                            NetworkInterface networkInterface = NetworkInterfaceEnum.nextElement();
                            // The loop advances by the nextElement call in its body.
                            for (Enumeration<InetAddress> EnumIpAddress = networkInterface.getInetAddresses(); EnumIpAddress != null && EnumIpAddress.hasMoreElements(); EnumIpAddress = EnumIpAddress) {
                                InetAddress mInetAddress = EnumIpAddress.nextElement();
                                // The first non-loopback IPv4 address of any interface is
                                // returned; IPv6 addresses are skipped.
                                if (!mInetAddress.isLoopbackAddress() && (mInetAddress instanceof Inet4Address)) {
                                    return mInetAddress.getHostAddress();
                                }
                            }
                        }
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                } else if (networkInfo.getType() == 1) {
                    WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    if (mWifiManager == null) {
                        return null;
                    }
                    WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        int ipAddress = wifiInfo.getIpAddress();
                        // getIpAddress holds the first octet in the low byte, so bytes are read
                        // from low to high; e.g. 0x0101A8C0 gives 192.168.1.1.
                        return (ipAddress & 255) + "." + ((ipAddress >> 8) & 255) + "." + ((ipAddress >> 16) & 255) + "." + ((ipAddress >> 24) & 255);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static final <T> Class<T> javaObjectType(KClass<T> $this$javaObjectType) {
        if ($this$javaObjectType != null) {
            // The cast to ClassBasedDeclarationContainer reaches the Java class; a KClass of
            // another type makes it throw ClassCastException.
            Class cls = ((ClassBasedDeclarationContainer) $this$javaObjectType).getJClass();
            if (!cls.isPrimitive()) {
                return cls;
            }
            // Primitive classes are swapped for their wrappers by name, e.g. int.class becomes
            // Integer.class and void becomes Void.class.
            switch (cls.getName()) {
                case "double":
                    cls = Double.class;
                    break;
                case "int":
                    cls = Integer.class;
                    break;
                case "byte":
                    cls = Byte.class;
                    break;
                case "char":
                    cls = Character.class;
                    break;
                case "long":
                    cls = Long.class;
                    break;
                case "void":
                    cls = Void.class;
                    break;
                case "boolean":
                    cls = Boolean.class;
                    break;
                case "float":
                    cls = Float.class;
                    break;
                case "short":
                    cls = Short.class;
                    break;
                default:
                    break;
            }
            return cls;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "$this$javaObjectType");
            throw null;
        }
    }

    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            PackageInfo pinfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            // versionCode stays 0 when the package lookup fails, so 0 also means unknown.
            versionCode = pinfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static byte[] hexToBytes(String hexString) {
        // Reads characters in pairs; an odd final character is dropped because len rounds down.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        char[] achar = hexString.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // Each pair is a high nibble then a low nibble, looked up in an uppercase table; e.g.
            // "1F": 1 << 4 = 16, then 16 | 15 = 31. Lowercase digits are not in the table, so
            // bytesToHex output must be uppercased first.
            result[i] = (byte) ("0123456789ABCDEF".indexOf(achar[pos + 1]) | ((byte) (("0123456789ABCDEF".indexOf(achar[pos]) << 4) | 0)));
        }
        return result;
    }

    public static final <T> Continuation<T> intercepted(Continuation<? super T> $this$intercepted) {
        Continuation interceptedContinuation;
        if ($this$intercepted != null) {
            // Only a ContinuationImpl can supply an interceptor-wrapped version; any other
            // continuation, or a null from intercepted(), comes back unchanged.
            ContinuationImpl continuationImpl = (ContinuationImpl) (!($this$intercepted instanceof ContinuationImpl) ? null : $this$intercepted);
            return (continuationImpl == null || (interceptedContinuation = continuationImpl.intercepted()) == null) ? (Continuation) $this$intercepted : interceptedContinuation;
        }
        Intrinsics.checkParameterIsNotNull(null, "$this$intercepted");
        throw null;
    }

    public static boolean isChineseLocale() {
        // getLanguage yields just the language code, which is compared with the string forms of
        // the four Chinese Locale constants.
        String nowLocale = Locale.getDefault().getLanguage().toString();
        return nowLocale.equals(Locale.CHINESE.toString()) || nowLocale.equals(Locale.CHINA.toString()) || nowLocale.equals(Locale.SIMPLIFIED_CHINESE.toString()) || nowLocale.equals(Locale.TRADITIONAL_CHINESE.toString());
    }

    public static boolean matchesRegex(String regex, CharSequence input) {
        // Null or empty input gives false even if the regex would match empty text; otherwise the
        // whole input must match, not just a part of it.
        return (input == null || input.length() <= 0 || !Pattern.matches(regex, input)) ? false : true;
    }

    public static final boolean isBlankChar(char $this$isWhitespace) {
        // isSpaceChar adds Unicode space separators such as the no-break space, which isWhitespace
        // excludes.
        return Character.isWhitespace($this$isWhitespace) || Character.isSpaceChar($this$isWhitespace);
    }

    public static final int calculateHashCapacity(int expectedElements) {
        if (expectedElements >= 0) {
            // Sizes a hash table so expectedElements fit under the 0.75 load factor: e.g. 12 gives
            // (int)(16 + 1) = 17 and 2 gives 3; from 2^30 up the result is Integer.MAX_VALUE, and
            // negative input is returned unchanged.
            return expectedElements < 3 ? expectedElements + 1 : expectedElements < 1073741824 ? (int) ((expectedElements / 0.75f) + 1.0f) : Integer.MAX_VALUE;
        }
        return expectedElements;
    }

    public static final long maxLong(long val1, long val2) {
        // On a tie val1 is returned; minLong below does the same.
        return val1 < val2 ? val2 : val1;
    }

    public static final long minLong(long val1, long val2) {
        return val1 > val2 ? val2 : val1;
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class GsonHolder {
        /**
         * One instance is shared, created when GsonHolder is first initialized; HTML escaping is
         * off, so characters such as <, > and & are written literally instead of as Unicode
         * escapes.
         */
        public static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    }
}
