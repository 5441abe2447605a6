package com.selbelor.modules.integration.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;

/**
 * @Description: 供用外部接口调用
 */
public interface CallInterfaceNewService {
	/**
	 * 获取token
	 * @param account  elsAccount(使用外部平台的账号)
	 * @param link   token的接口地址
	 * @param id   appid
	 * @param serect   密钥
	 * @return
	 */
	String getToken(String account,String link,String id,String serect);

	/**
	 * 调用接口post请求
	 * @param interFaceCode
	 * @param realbody
	 * @return
	 */
	Result<?> callInterfacePost(String interFaceCode, JSONObject realbody);

	/**
	 * 天眼查平台通用调用
	 * @param object
	 * @param consumAccount
	 * @return
	 */
	Result<?> callTianYanCommonPost(JSONObject object, String consumAccount, String projectId,
									String projectKey, String subAccount, String appId, String appSerect);
	/**
	 * 电子签章平台通用调用
	 * @param object
	 * @param consumAccount
	 * @return
	 */
	Result<?> callEsignCommonPost(String interfaceCode, JSONObject object, String consumAccount,
								  String consumSubAccount, String appId, String appSerect);
}
