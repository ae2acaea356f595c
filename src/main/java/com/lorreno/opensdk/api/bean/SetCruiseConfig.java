/*
 * Sends a "setCruiseConfig" operation that carries a nested cruise plan. Callers fill data,
 * including the collection and cruises lists inside cruisePlan. Then build(cmdId) serializes the
 * whole tree with Utils.toJSONByBean and passes it to buildApi as "pass" with flag "F", and
 * createResponse yields the Response that maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SetCruiseConfig extends BaseRequest {
	public static class Response extends BaseResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject data) {
			this.data = (ResponseData) Utils.toBeanByJSON(data,
					ResponseData.class);
		}
	}

	public static class ResponseData {
		public int _nouse;
	}

	public SetCruiseConfig.RequestData data = new RequestData();

	public static class RequestData {

		public String token = "";
		public static class CruisePlan {
			public String cruisePath = "";
			/**
			 * Starts as an empty list rather than null, so callers can add elements directly.
			 */
			public List<CollectionElement> collection = new ArrayList<CollectionElement>();
			public String mode = "";
			public List<CruisesElement> cruises = new ArrayList<CruisesElement>();
			public String cruiseName = "";
			public static class CollectionElement {
				public String name = "";
				public String stayTime = "";
			}
			public static class CruisesElement {
				public String endTime = "";
				public String beginTime = "";
				public String period = "";
			}
		}

		/**
		 * Created eagerly, so callers can set its fields without allocating a plan first.
		 */
		public CruisePlan cruisePlan = new CruisePlan();
		public String channelId = "";
		public final String method = "setCruiseConfig";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("pass", Utils.toJSONByBean(data), cmdId, "F");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetCruiseConfig.Response();
	}

}
