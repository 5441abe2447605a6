/*
 * Calls external platforms over HTTP with Hutool and turns their JSON replies into Result objects.
 * Each of the three post methods first fetches a fresh access token through getToken and sends it
 * in the accessToken header with the account. It then posts and checks a success field specific to
 * that platform. Token fetching also writes the token, start time and expiry to fixed Redis keys
 * that every platform shares. The bean is created only when the interfaceNew.appId property is
 * set, and the URLs and credentials come from configuration.
 */
package com.selbelor.modules.integration.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.integration.service.CallInterfaceNewService;

import io.micrometer.core.instrument.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Service;

/**
 * 新接口平台的一些通用调用
 */
@ConditionalOnProperty(prefix = "interfaceNew",name = "appId")
@Service
@SuppressWarnings("all")
public class CallInterfaceNewServiceImpl implements CallInterfaceNewService {

	private Logger logger = LoggerFactory.getLogger(CallInterfaceNewServiceImpl.class);
	
	@Value(value = "${interfaceNew.url}")
	private String url;

	@Value(value = "${interfaceNew.tokenUrl}")
	private String tokenUrl;

	@Value(value = "${interfaceNew.elsAccount}")
	private String elsAccount;


	@Value(value = "${interfaceNew.appId}")
	private String appId;

	@Value(value = "${interfaceNew.appSerect}")
	private String appSerect;

	@Value(value = "${interface.tianyan.common-url}")
	private String tianYan_common_url;

	@Value(value = "${interface.tianyan.token-url}")
	private String tianYan_common_tokenUrl;

	@Value(value = "${interface.esign.common-url}")
	private String esign_common_url;

	@Value(value = "${interface.esign.token-url}")
	private String esign_common_tokenUrl;

	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Redis keys written on each successful token fetch; each fetch overwrites the previous
	 * values, whatever platform it came from.
	 */
	private static final String INTERFACE_TOKEN ="INTERFACE_TOKEN";
	private static final String INTERFACE_START_TIME="INTERFACE_START_TIME";
	private static final String EFFECT_TIME="EFFECT_TIME";

	/**
	 * Success markers: the token reply's statusCode, the envelope status of the generic and e-sign
	 * replies, and the inner code of the e-sign payload.
	 */
	private static final String TOKEN_SUCCESS = "200";
	private static final String SUCCES="S";
	private static final String ESIGN_SUCCESS="0";
	
	/**
	 * 获取token
	 * @param account  elsAccount(使用外部平台的账号)
	 * @param link   token的接口地址
	 * @param id   appid
	 * @param serect   密钥
	 * @return
	 */
	@Override
	public String getToken(String account,String link,String id,String serect) {
		// No cached token is read; every call goes to the token endpoint.
		return refuashToken(account, link, id, serect);
	}

	public String refuashToken(String account,String link,String id,String serect) {
		String url = null;
		if (link.endsWith("/")) {
			url = link + account + "/" + id + "/" + serect;
		} else {
			url = link + "/" + account + "/" + id + "/" + serect;
		}
		try {
			String reponse = HttpRequest.get(url).execute().body();
			JSONObject jsonObject = JSONObject.parseObject(reponse);
			// Only statusCode "200" stores and returns the token; any other code or a thrown
			// exception is logged and falls through to null, which then goes into the caller's
			// accessToken header.
			if (TOKEN_SUCCESS.equals(jsonObject.getString("statusCode"))) {
				redisUtil.set(INTERFACE_TOKEN, jsonObject.getString("accessToken"));
				redisUtil.set(INTERFACE_START_TIME, jsonObject.get("startTime"));
				redisUtil.set(EFFECT_TIME, jsonObject.getString("expires"));
				return jsonObject.getString("accessToken");
			} else {
				logger.error("token获取失败：" + jsonObject.getString("message"));
			}
		} catch (Exception e) {
			logger.error("token获取接口调用失败：", e);
		}
		return null;
	}

	@Override
	public Result<?> callInterfacePost(String interfaceCode, JSONObject realbody) {
		Map<String,String> headers = new HashMap<>();
		headers.put("elsAccount",elsAccount);
		headers.put("accessToken",getToken(elsAccount,tokenUrl,appId,appSerect));
		// The caller's body is wrapped in an envelope naming the account, the interface code and
		// the json type.
		JSONObject bodyMet = new JSONObject();
		bodyMet.put("account",elsAccount);
		bodyMet.put("code",interfaceCode);
		bodyMet.put("type","json");
		bodyMet.put("data",realbody);
		try {
			String reponse = HttpRequest.post(url)
					.addHeaders(headers)
					.body(bodyMet.toString())
					.execute()
					.body();
			JSONObject jsonObject = JSONObject.parseObject(reponse);
			if (SUCCES.equals(jsonObject.getString("status"))){
				// A successful reply carries its payload in data or, if that is absent, in array;
				// the payload is returned as a string.
				if (jsonObject.getString("data")!=null) {
					return Result.ok(jsonObject.getString("data"));
				}else{
					return Result.ok(jsonObject.getString("array"));
				}
			}else{
				return Result.error(jsonObject.getString("message"));
			}
		} catch (Exception e) {
			logger.error("接口调用失败",e);
			// Network, parse and other runtime errors all turn into an error Result carrying the
			// exception message.
			return Result.error(e.getMessage());
		}
	}

	@Override
	public Result<?> callTianYanCommonPost(JSONObject object, String consumAccount, String projectId,
										   String projectKey, String consumSubAccount, String appId, String appSerect) {
		Map<String,String> headers = new HashMap<>();
		headers.put("elsAccount",consumAccount);
		headers.put("accessToken",getToken(consumAccount,tianYan_common_tokenUrl,appId,appSerect));
		headers.put("projectId",projectId);
		headers.put("projectKey",projectKey);
		headers.put("subAccount",consumSubAccount);
		try {
			// Unlike the generic call, the body is posted as given, and project id, key and
			// sub-account are sent only as headers.
			String reponse = HttpRequest.post(tianYan_common_url)
					.addHeaders(headers)
					.body(object.toString())
					.execute()
					.body();
			JSONObject jsonObject = JSONObject.parseObject(reponse);
			if ("200".equals(jsonObject.getString("code"))){
				// Here a blank data string, not only a missing one, falls back to datas.
				if (StringUtils.isNotBlank(jsonObject.getString("data"))) {
					return Result.ok(jsonObject.getString("data"));
				}else{
					return Result.ok(jsonObject.getString("datas"));
				}
			}else{
				return Result.error(jsonObject.getString("message"));
			}
		} catch (Exception e) {
			logger.error("接口调用失败",e);
			return Result.error(e.getMessage());
		}
	}

	@Override
	public Result<?> callEsignCommonPost(String interfaceCode,JSONObject object, String consumAccount,
										 String consumSubAccount,String appId,String appSerect) {
		Map<String,String> headers = new HashMap<>();
		headers.put("elsAccount",consumAccount);
		headers.put("accessToken",getToken(consumAccount,esign_common_tokenUrl,appId,appSerect));
		headers.put("subAccount",consumSubAccount);
		JSONObject bodyMet = new JSONObject();
		bodyMet.put("elsAccount",consumAccount);
		bodyMet.put("businessType",interfaceCode);
		// data holds the caller's JSON as a string, so the platform receives it serialised twice.
		bodyMet.put("data",object.toString());
		try {
			String reponse = HttpRequest.post(esign_common_url)
					.addHeaders(headers)
					.body(bodyMet.toString())
					.execute()
					.body();
			JSONObject jsonObject = JSONObject.parseObject(reponse);
			// Success needs two checks: envelope status "S", then the data string parsed again as
			// JSON with code "0"; either failure returns its own message.
			if (SUCCES.equals(jsonObject.getString("status"))){
				JSONObject returnData = JSONObject.parseObject(jsonObject.getString("data"));
				if (ESIGN_SUCCESS.equals(returnData.getString("code"))) {
					return Result.ok(returnData.getString("data"));
				}else{
					return Result.error(returnData.getString("message"));
				}
			}else{
				return Result.error(jsonObject.getString("message"));
			}
		} catch (Exception e) {
			logger.error("接口调用失败",e);
			return Result.error(e.getMessage());
		}
	}

}
