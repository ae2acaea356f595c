/*
 * Wraps a Paho Android MQTT client for one broker. The constructor fixes the server URI, a random
 * client id and the topic and QoS arrays. connect() builds the client with MqttMessageHandler as
 * callback and MqttSubscribeListener as connect listener, whose success calls resubscribe. Message
 * ids queued by MqttMessageHandler as what=1 Messages are acknowledged on a lazily started
 * HandlerThread through the shared client field, which disconnect() nulls so later resubscribes
 * and acknowledgements do nothing.
 */
package app.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttClientManager {

    public Context context;
    public boolean cleanSession;
    public MqttAndroidClient client;
    public String[] topics;
    public int[] qosLevels;
    public String clientId;
    public String serverUri;
    public int qos;
    public HandlerThread handlerThread;
    public Handler handler;
    public String userName;
    public MqttListener listener;
    public MqttConnectOptions connectOptions;
    public String password;

    /**
     * 构建MQTT连接实体类: the broker at host:port (ssl:// when enableTls), logged in with userName and
     * password
     *
     * @param topics    需要订阅的主题
     * @param qoss      各主题的订阅质量，顺序与topics对应
     * @param listener  订阅消息的监听器，可为null
     */
    public MqttClientManager(Context context, boolean enableTls, String host, int port, String userName, String password, String[] topics, int[] qoss, MqttListener listener) {
        this.context = context;
        this.cleanSession = true;
        // A fresh random id per instance; with clean session on, the broker keeps no subscriptions
        // between connections, so topics are subscribed again after every connect.
        this.clientId = MqttClient.generateClientId();
        this.serverUri = (enableTls ? "ssl://" : "tcp://") + host + ":" + port;
        this.userName = userName;
        this.password = password;
        this.topics = topics;
        this.qosLevels = qoss;
        this.listener = listener;
    }

    /** Connects; once connected, MqttSubscribeListener subscribes the topics. */
    public void connect() {
        try {
            client = new MqttAndroidClient(context, serverUri, clientId);
            // Set before connecting so messages and reconnect notices from the first session on
            // reach the handler.
            client.setCallback(new MqttMessageHandler(this));
            connectOptions = new MqttConnectOptions();
            connectOptions.setCleanSession(cleanSession);
            // After an automatic reconnect, MqttMessageHandler.connectComplete sees reconnect=true
            // and resubscribes.
            connectOptions.setAutomaticReconnect(true);
            connectOptions.setUserName(userName);
            // With a null password only the user name is sent.
            if (password != null) {
                connectOptions.setPassword(password.toCharArray());
            }
            if (serverUri.startsWith("ssl://")) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // No key managers, so no client certificate is offered; a null SecureRandom lets
                // the provider pick its default. Server chains go through TrustAllManager.
                sslContext.init(null, new TrustManager[]{new TrustAllManager()}, null);
                connectOptions.setSocketFactory(sslContext.getSocketFactory());
            }
            // MqttSubscribeListener subscribes on success and reports failure to the listener.
            client.connect(connectOptions, null, new MqttSubscribeListener(this));
        } catch (Exception e) {
            // Setup failures, such as an unavailable TLS context or a connect exception, go to the
            // listener; with no listener they are dropped.
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    /**
     * Used after the first connect and after reconnects: unsubscribes all topics, then subscribes
     * them again, pairing topics[i] with qosLevels[i].
     */
    public static void resubscribe(MqttClientManager mqttClientManager) {
        try {
            // Null before connect() or after disconnect(), in which case nothing is sent.
            if (mqttClientManager.client != null) {
                mqttClientManager.client.unsubscribe(mqttClientManager.topics);
                mqttClientManager.client.subscribe(mqttClientManager.topics, mqttClientManager.qosLevels);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the Android service registrations, then disconnects; the field is cleared only when
     * both calls return, so a throwing disconnect leaves the old client set.
     */
    public void disconnect() {
        try {
            if (this.client != null) {
                this.client.unregisterResources();
                this.client.disconnect();
                this.client = null;
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public final void startMessageThread() {
        if (this.handlerThread == null || !this.handlerThread.isAlive()) {
            if (this.handler != null) {
                try {
                    // Drops acknowledgements still queued on the previous handler before it is
                    // replaced.
                    this.handler.removeMessages(1);
                } catch (Exception ignored) {
                }
            }

            this.handlerThread = new HandlerThread("Message Delete");
            this.handlerThread.start();
            this.handler = new Handler(this.handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Only what=1 is handled; its obj is the message id posted by
                    // MqttMessageHandler.
                    if (msg.what == 1) {
                        try {
                            String e = (String) msg.obj;
                            // Acknowledgements handled after disconnect() find a null client and
                            // are skipped.
                            if (e != null && MqttClientManager.this.client != null) {
                                MqttClientManager.this.client.acknowledgeMessage(e);
                            }
                        } catch (Exception ignored) {
                        }
                    }

                }
            };
        }
    }

    /**
     * Reports no accepted issuers and passes server chain checks to the platform's default X509
     * trust manager.
     */
    public static class TrustAllManager implements TrustManager, X509TrustManager {

        public X509Certificate[] getAcceptedIssuers() {
            return MqttClientManager.EMPTY_CERTS;
        }

        public void checkClientTrusted(X509Certificate[] certs, String s) throws CertificateException {
        }

        public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            // delegate to the platform's default trust store
            X509TrustManager platform = null;
            try {
                // Looked up on every check; init with a null KeyStore loads the system's default
                // trust anchors.
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        platform = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                // Lookup failures become certificate errors, so the handshake fails rather than
                // continuing.
                throw new CertificateException(e);
            }
            if (platform == null) {
                throw new CertificateException("no default X509TrustManager");
            }
            // Throws CertificateException for a chain the platform does not trust, which aborts
            // the TLS handshake.
            platform.checkServerTrusted(certs, authType);
        }
    }

    /**
     * Shared zero-length array, so getAcceptedIssuers returns an empty array rather than null.
     */
    public static final X509Certificate[] EMPTY_CERTS = new X509Certificate[0];
}
