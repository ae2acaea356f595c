package app.mqtt;

/**
 * onMessage gets the payload decoded as text; onError gets connect failures and exceptions thrown
 * while building the connection.
 */
public interface MqttListener {

    /**
     * 收到订阅消息时回调
     * @param topic 主题
     * @param message 消息内容
     */
    void onMessage(String topic, String message);

    /**
     * 失败时回调
     */
    void onError(Throwable exception);
}
