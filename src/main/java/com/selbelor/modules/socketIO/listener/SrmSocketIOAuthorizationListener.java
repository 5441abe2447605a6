/*
 * Decides whether a Socket.IO handshake is accepted. The token comes from the token URL parameter,
 * or from the X-Access-Token header when that is blank or "undefined". It must decode to an
 * account with elsAccount, and the Redis key built from the account, the sub-account and the token
 * must exist. Any failed check rejects the connection.
 */
package com.selbelor.modules.socketIO.listener;

import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.AuthorizationListener;
import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.HandshakeData;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;

import io.netty.handler.codec.http.HttpHeaders;

import org.apache.commons.lang3.StringUtils;

/**
 * 自定义websocket认证权限监听器
 * 获取srm系统token进行校验
 */
public class SrmSocketIOAuthorizationListener implements AuthorizationListener {

	@Override
	public AuthorizationResult getAuthorizationResult(HandshakeData data) {

		String token = data.getSingleUrlParam("token");
		if (StringUtils.isBlank(token) || "undefined".equals(token)) {
			HttpHeaders httpHeaders = data.getHttpHeaders();
			token = httpHeaders.getAsString("X-Access-Token");
		}

		// If the header is missing as well, the token is still blank and is rejected here before
		// decoding.
		if (StringUtils.isBlank(token) || "undefined".equals(token)) {
			return AuthorizationResult.FAILED_AUTHORIZATION;
		}

		JSONObject account = JwtUtil.getAccountObj(token);

		if (account == null || !account.containsKey("elsAccount")) {
			return AuthorizationResult.FAILED_AUTHORIZATION;
		}

		String elsAccount = account.getString("elsAccount");
		String subAccount = account.getString("subAccount");

		// A token that decodes but whose key is absent from Redis is rejected.
		String redisKey = JwtUtil.getTokenRedisKey(elsAccount, subAccount, token);

		// The class has no injected fields, so RedisUtil is fetched from the Spring context on
		// each handshake.
		RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);

		boolean hasRedisKey = redisUtil.hasKey(redisKey);
		if (!hasRedisKey) {
			return AuthorizationResult.FAILED_AUTHORIZATION;
		}

		return AuthorizationResult.SUCCESSFUL_AUTHORIZATION;
	}

}
