package com.selbelor.modules.integration.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;

/**
 * Calls outside services through token-protected POST endpoints and wraps the reply in a Result.
 */
public interface CallInterfaceService {

	/**
	 * Returns null when the token cannot be obtained rather than throwing.
	 */
	String getToken(String account, String link, String id, String serect);

	/**
	 * @功能描述 集团接口调用 post方式
	 */
	Result<?> callInterfacePost(String interfaceCode, JSONObject realbody);

	/**
	 * 天眼查接口调用
	 * @param object
	 * @param consumAccount
	 * @param projectId
	 * @param projectKey
	 * @param consumSubAccount
	 * @param appId
	 * @param appSerect
	 * @return
	 */
	Result<?> callTianYanCommonPost(JSONObject object, String consumAccount, String projectId, String projectKey, String consumSubAccount, String appId,String appSerect);

	/**
	 * esign统一接口调用
	 * @param object
	 * @param consumAccount
	 * @param consumSubAccount
	 * @param appId
	 * @param appSerect
	 * @return
	 */
	Result<?> callEsignCommonPost(String interfaceCode, JSONObject object, String consumAccount, String consumSubAccount, String appId,String appSerect);
	
}
