/*
 * Starts an OpenApiServer from its data file and points LCOpenSDK_Api at the server's host with
 * app credentials. It then makes three calls in turn: list devices, set one channel's volume to 9
 * and read that volume back, printing each return code. Each request fills its bean's data fields
 * before request is called, and each answer is cast to that bean's Response type. The server is
 * stopped at the end.
 */
package openapi;

import com.lorreno.opensdk.LCOpenSDK_Api;
import com.lorreno.opensdk.api.bean.DeviceOpenList;
import com.lorreno.opensdk.api.bean.GetSoundVolumeSize;
import com.lorreno.opensdk.api.bean.SetSoundVolumeSize;

/** The README's example: a device list and a set/get pair through LCOpenSDK_Api. */
public class OpenApiExample {
    public static void main(String[] args) throws Exception {
        OpenApiServer platform = new OpenApiServer(OpenApiServer.DATA_FILE);
        // Host and credentials are set once before the first request, and every request below uses
        // them.
        LCOpenSDK_Api.setHost(platform.getHost());
        LCOpenSDK_Api.setSystem("demo-app", "demo-secret");

        DeviceOpenList list = new DeviceOpenList();
        list.data.token = "demo-token";
        // request returns a general response, so it is cast to the list bean's Response to reach
        // data.count and data.deviceList.
        DeviceOpenList.Response devices = (DeviceOpenList.Response) LCOpenSDK_Api.request(list, 5000);
        System.out.println("deviceOpenList: " + devices.getApiRetCode() + ", " + devices.data.count + " devices");
        for (DeviceOpenList.ResponseData.DeviceListElement device : devices.data.deviceList) {
            // Each device is printed with its id and the size of its channels list.
            System.out.println("  " + device.deviceId + ", " + device.channels.size() + " channel(s)");
        }

        SetSoundVolumeSize set = new SetSoundVolumeSize();
        set.data.token = "demo-token";
        set.data.deviceId = "DEMO0002";
        set.data.channelId = "1";
        set.data.value = "9";
        System.out.println("setSoundVolumeSize 9: " + LCOpenSDK_Api.request(set, 5000).getApiRetCode());

        // The get names the same device and channel as the set, so the printed value shows whether
        // the set was kept.
        GetSoundVolumeSize get = new GetSoundVolumeSize();
        get.data.token = "demo-token";
        get.data.deviceId = "DEMO0002";
        get.data.channelId = "1";
        GetSoundVolumeSize.Response volume = (GetSoundVolumeSize.Response) LCOpenSDK_Api.request(get, 5000);
        System.out.println("getSoundVolumeSize: " + volume.getApiRetCode() + " " + volume.getApiRetMsg() + ", value " + volume.data.value);
        platform.stop();
    }
}
