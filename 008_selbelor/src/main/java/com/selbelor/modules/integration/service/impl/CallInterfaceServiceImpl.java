/*
 * Sends JSON POST requests to three remote gateways: a general interface endpoint, a TianYan
 * endpoint and an esign endpoint, each configured through interface.* properties. Every call first
 * gets an access token through getToken, which does an HTTP GET, stores the token and its timing
 * in Redis, and returns it for the accessToken header. Each response is parsed as JSON and turned
 * into Result.ok with a data string or Result.error with a message. Any exception, including a
 * failed parse, is logged and returned as Result.error carrying the exception message.
 */
package com.selbelor.modules.integration.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.integration.service.CallInterfaceService;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Service;

@Service
@ConditionalOnProperty(prefix="interface", name = "appId")
  public class CallInterfaceServiceImpl implements CallInterfaceService {

	
	private Logger logger = LoggerFactory.getLogger(CallInterfaceServiceImpl.class);

	@Value("${interface.url}")
	private String url;

	@Value("${interface.tokenUrl}")
	private String tokenUrl;
	
	@Value("${interface.elsAccount}")
	private String elsAccount;
	
	@Value("${interface.appId}")
	private String appId;
	
	@Value("${interface.appSerect}")
	private String appSerect;

	@Value("${interface.tianyan.common-url}")
	private String tianYan_common_url;

	@Value("${interface.tianyan.token-url}")
	private String tianYan_common_tokenUrl;

	@Value("${interface.esign.common-url}")
	private String esign_common_url;

	@Value("${interface.esign.token-url}")
	private String esign_common_tokenUrl;


	@Autowired
	private RedisUtil redisUtil;
	
	
	/**
	 * Fixed Redis keys shared by every account and token URL, so each successful token fetch
	 * overwrites the values stored by the previous one.
	 */
	private static final String INTERFACE_TOKEN = "INTERFACE_TOKEN";
	private static final String INTERFACE_START_TIME = "INTERFACE_START_TIME";
	private static final String EFFECT_TIME = "EFFECT_TIME";
	private static final String TOKEN_SUCCESS = "200";
	private static final String SUCCES = "S";
	private static final String ESIGN_SUCCESS = "0";

	@Override
	public String getToken(String account,String link,String id,String serect) {
		return refuashToken(account,link,id,serect);
	}

	
	/**
	 * Builds the token URL as link/account/id/serect, adding a slash only when link lacks a
	 * trailing one: link "tok" or "tok/" with account "A", id "B" and secret "C" both give
	 * "tok/A/B/C". It always calls the remote service instead of reading the cached Redis values.
	 * It returns null when statusCode is not "200" or when the request or parse throws.
	 */
	public String refuashToken(String account,String link,String id,String serect) {

		String url = null;
		if (link.endsWith("/")){
			url=link+account+"/"+id+"/"+serect;
		}else {
			url=link+"/"+account+"/"+id+"/"+serect;
		}
		try {
			String reponse = HttpRequest.get(url).execute().body();
			JSONObject jsonObject = JSONObject.parseObject(reponse);

			String tokenstatus = jsonObject.getString("statusCode");//200

			if (TOKEN_SUCCESS.equals(tokenstatus)) {
				redisUtil.set(INTERFACE_TOKEN, jsonObject.getString("accessToken"));
				// startTime is stored as the raw parsed value, while the token and expiry are
				// stored as strings.
				redisUtil.set(INTERFACE_START_TIME, jsonObject.get("startTime"));
				redisUtil.set(EFFECT_TIME, jsonObject.getString("expires"));
				return jsonObject.getString("accessToken");
			} else {
				logger.error("token获取失败："+jsonObject.getString("message"));
			}
		} catch (Exception e) {
			logger.error("token获取接口调用失败：",e);
		}
		return null;
	}

	/**
	 * Wraps realbody in an envelope with the account, interface code, type "json" and the data,
	 * and uses the configured default account and app credentials for both the header and the
	 * token. On status "S" the result is the data field as a string, falling back to "array" only
	 * when data is absent; an empty data string is still returned as is.
	 */
	@Override
	public Result<?> callInterfacePost(String interfaceCode, JSONObject realbody){
		Map<String,String> headers = new HashMap<>();
		headers.put("elsAccount",elsAccount);
		headers.put("accessToken",getToken(elsAccount,tokenUrl,appId, appSerect));


		JSONObject request=new JSONObject();
		request.put("account",elsAccount);
		request.put("code",interfaceCode);
		request.put("type","json");
		request.put("data",realbody);
		try {
			String reponse = HttpRequest.post(url).addHeaders(headers).body(request.toString()).execute().body();
			JSONObject jsonObject = JSONObject.parseObject(reponse);
			if(SUCCES.equals(jsonObject.getString("status"))){
				if (jsonObject.getString("data")!=null){
					return Result.ok(jsonObject.getString("data"));
				}else {
					return Result.ok(jsonObject.getString("array"));
				}
			}else {
				return Result.error(jsonObject.getString("message"));
			}
		} catch (Exception e) {
			logger.error("接口调用失败",e);
			return Result.error(e.getMessage());
		}
	}

	/**
	 * Unlike callInterfacePost, the caller's object is posted as the body with no envelope, and
	 * the token comes from the TianYan token URL using the caller's credentials. Success is a code
	 * of "200"; a blank data field (null, empty or whitespace) falls back to "datas".
	 */
	@Override
	public Result<?> callTianYanCommonPost(JSONObject object, String consumAccount, String projectId, String projectKey, String consumSubAccount, String appId, String appSerect) {
		Map<String,String> headers = new HashMap<>();
		headers.put("elsAccount",consumAccount);
		headers.put("accessToken",getToken(consumAccount,tianYan_common_tokenUrl,appId, appSerect));
		headers.put("projectId",projectId);
		headers.put("projectKey",projectKey);
		headers.put("subAccount",consumSubAccount);

		try {
			String reponse = HttpRequest.post(tianYan_common_url).addHeaders(headers).body(object.toString()).execute().body();
			JSONObject jsonObject = JSONObject.parseObject(reponse);
			if("200".equals(jsonObject.getString("code"))){
				if (StringUtils.isNotBlank(jsonObject.getString("data"))){
					return Result.ok(jsonObject.getString("data"));
				}else {
					return Result.ok(jsonObject.getString("datas"));
				}
			}else {
				return Result.error(jsonObject.getString("message"));
			}
		} catch (Exception e) {
			logger.error("接口调用失败",e);
			return Result.error(e.getMessage());
		}
	}

	/**
	 * Sends the payload as a JSON string inside the data field, not as a nested object. Success
	 * needs two levels: an outer status of "S", then the data field parsed again as JSON with its
	 * own code of "0". An inner failure returns the inner message.
	 */
	@Override
	public Result<?> callEsignCommonPost(String interfaceCode, JSONObject object, String consumAccount, String consumSubAccount, String appId, String appSerect) {
		Map<String,String> headers = new HashMap<>();
		headers.put("elsAccount",consumAccount);
		headers.put("accessToken",getToken(consumAccount,esign_common_tokenUrl,appId, appSerect));
		headers.put("subAccount",consumSubAccount);

		JSONObject request=new JSONObject();
		request.put("elsAccount",consumAccount);
		request.put("businessType",interfaceCode);
		request.put("data",object.toString());
		try {
			String reponse = HttpRequest.post(esign_common_url).addHeaders(headers).body(request.toString()).execute().body();
			JSONObject jsonObject = JSONObject.parseObject(reponse);
			if(SUCCES.equals(jsonObject.getString("status"))){
				JSONObject returnData = JSONObject.parseObject(jsonObject.getString("data"));
				if(ESIGN_SUCCESS.equals(returnData.getString("code"))){
					return Result.ok(returnData.getString("data"));
				}else {
					return Result.error(returnData.getString("message"));
				}
			}else {
				return Result.error(jsonObject.getString("message"));
			}
		} catch (Exception e) {
			logger.error("接口调用失败",e);
			return Result.error(e.getMessage());
		}
	}
}
