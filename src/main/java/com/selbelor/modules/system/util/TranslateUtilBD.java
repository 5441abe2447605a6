/*
 * Sends a text to the Baidu translation endpoint configured in BaiduConfig and returns the
 * trans_result array as JSON text. baiduFY first checks the configuration, then builds the signed
 * query with baiduParams and issues the GET. If the response has no trans_result, it falls back to
 * the source string.
 */
package com.selbelor.modules.system.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.encryption.EncryptUtil;
import com.selbelor.config.BaiduConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class TranslateUtilBD {

	private TranslateUtilBD() {
	}
	
	/**
	 * 	【百度】翻译
	 * @param sourceStr		原语言字符串
	 * @param from			原语言种类
	 * @param to			目标语言种类
	 * @return
	 */
	public static String baiduFY (String sourceStr, String from, String to) {
		// 账号、密钥与接口地址取自配置 baiduConfig.APP_ID / PASSWD / REQUEST_URL
		BaiduConfig config = SpringContextUtils.getBean(BaiduConfig.class);
		if (!baiduParamsCheck(config)) {
			throw new RuntimeException("请在i18nInit.properties文件中添加正确的百度翻译账号信息");
		}
		Map<String, String> params = baiduParams(config, sourceStr, from, to);
		String responseStr = HttpGet.get(config.getRequestUrl(), params);
        JSONObject jsoo = JSONObject.parseObject(responseStr);
        // The whole trans_result array is returned as JSON, so the caller receives the array
        // rather than a plain translated string.
        if (jsoo.containsKey("trans_result")) {
        	JSONArray jsoa = jsoo.getJSONArray("trans_result");
        	try {
            	return jsoa.toJSONString();
        	}catch (Exception e) {
        		return sourceStr;
        	}
        }else {
        	return sourceStr;
        }
	}
	
	/**
	 * 	【百度】翻译参数拼串
	 * @param query		源语言字符串
	 * @param from		源语言种类
	 * @param to		目标语言种类
	 * @return
	 */
	private static Map<String, String> baiduParams(BaiduConfig config, String query, String from, String to) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("q", query);
		params.put("from", from);
		params.put("to", to);
		params.put("appid", config.getAppId());

		// 盐值（当前时间戳）
		String salt = String.valueOf(System.currentTimeMillis());
		params.put("salt", salt);

		// 签名
		String src = config.getAppId() + query + salt + config.getPas();
		// The signature is the MD5 of appid, query, salt and the configured pas, joined in that
		// order. A fresh timestamp salt makes each request's sign differ.
		params.put("sign", EncryptUtil.md5(src));

		return params;
	}
	
	/**
	 *	【百度】翻译参数检查
	 * @return
	 */
	private static boolean baiduParamsCheck(BaiduConfig config) {
		// All three settings must be non-blank, and a value made only of whitespace counts as
		// missing.
		if (StringUtils.isBlank(config.getAppId()) || StringUtils.isBlank(config.getPas()) ||
				StringUtils.isBlank(config.getRequestUrl())) {
			return false;
		}
		return true;
	}
	
}
