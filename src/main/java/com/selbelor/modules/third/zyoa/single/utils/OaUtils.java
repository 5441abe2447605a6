/*
 * Returns an OA token object, cached in Redis under one key so callers reuse it until it expires.
 * On a cache miss it logs in through InterfaceUtil with the oa.username and oa.password
 * properties, then caches {"token": id} from a "200" reply with a non-blank result.id. A null or
 * non-"200" reply throws ELSBootException, and a "200" reply without a usable id returns null.
 */
package com.selbelor.modules.third.zyoa.single.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 获取token,redis
 *
 */
@Component
public class OaUtils {
	private static final Logger log = LoggerFactory.getLogger(OaUtils.class);
	@Resource
	private InterfaceUtil interfaceUtil;
	@Resource
	private Environment env ;
	@Resource
	private RedisUtil redisUtil;

	/**
	 * Redis key under which the token object is cached.
	 */
	private String OATOKEN = "oa_token_expire";

	/** 过期时长*/
	private final long EXPIRE_TIME = 600L ;
	public  JSONObject getToken()  {
		JSONObject jsonObject = new JSONObject();
		JSONObject url =new JSONObject();
		log.info("获取token");
		if(redisUtil.get(OATOKEN)==null) {
			jsonObject.put("userName", env.getProperty("oa.username"));
			jsonObject.put("password", env.getProperty("oa.password"));
			String elsaccount = env.getProperty("sapinterface.elsaccout");
			String tokeninterfacecode = env.getProperty("oa.tokeninterfacecode");
			JSONObject getOaToken = interfaceUtil.callInterface(elsaccount, null, tokeninterfacecode, null, null, jsonObject, null);
			if (getOaToken != null) {
				log.info(getOaToken.getString("code"));
				if ("200".equals(getOaToken.getString("code"))) {
					JSONObject result = getOaToken.getJSONObject("result");
					if (result != null) {
						String id = result.getString("id");
						if (StringUtils.isNotBlank(id)) {
							url.put("token",id);
							//设置失效时间
							redisUtil.set(OATOKEN,url);
							// Expiry is set after the value, using EXPIRE_TIME (600); once it
							// lapses, the get check above misses and a new login is made.
							redisUtil.expire(OATOKEN, EXPIRE_TIME);
							return url;
						}
					}
				} else {
					throw new ELSBootException("获取token失败");
				}
			} else {
				throw new ELSBootException("获取token失败");
			}
		}else {
			return  (JSONObject)redisUtil.get(OATOKEN);
		}
		// Reached only for a "200" reply with no result or a blank id; nothing is cached, so the
		// next call logs in again.
		return null;
	}
}
