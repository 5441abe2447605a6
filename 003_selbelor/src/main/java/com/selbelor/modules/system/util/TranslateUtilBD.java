package com.selbelor.modules.system.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.encryption.EncryptUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Value;

public class TranslateUtilBD {

	@Value("${baiduConfig.APP_ID}")
	private static String APP_ID="YOUR_APP_ID";
	
	@Value("${baiduConfig.PASSWD}")
	private static String PAS="YOUR_SECRET_KEY";
	
	@Value("${baiduConfig.REQUEST_URL}")
	private static String REQUEST_URL="http://api.fanyi.baidu.com/api/trans/vip/translate";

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
		if (!baiduParamsCheck()) {
			throw new RuntimeException("请在i18nInit.properties文件中添加正确的百度翻译账号信息");
		}
		Map<String, String> params = baiduParams(sourceStr, from, to);
		String responseStr = HttpGet.get(REQUEST_URL, params);
        JSONObject jsoo = JSONObject.parseObject(responseStr);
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
	private static Map<String, String> baiduParams(String query, String from, String to) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("q", query);
		params.put("from", from);
		params.put("to", to);
		params.put("appid", APP_ID);

		// 盐值（当前时间戳）
		String salt = String.valueOf(System.currentTimeMillis());
		params.put("salt", salt);

		// 签名
		String src = APP_ID + query + salt + PAS; 
		params.put("sign", EncryptUtil.md5(src));

		return params;
	}
	
	/**
	 *	【百度】翻译参数检查
	 * @return
	 */
	private static boolean baiduParamsCheck() {
		if (StringUtils.isBlank(APP_ID) || StringUtils.isBlank(PAS) ||
				StringUtils.isBlank(REQUEST_URL)) {
			return false;
		}
		return true;
	}
	
}
