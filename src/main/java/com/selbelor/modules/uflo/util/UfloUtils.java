/*
 * Static helpers that read the servlet request bound to the current thread by Spring. They pull
 * the tenant number out of a token carried in that request's Referer header. getTenant relies on
 * getRequest, and both return null rather than throwing when the data is missing.
 */
package com.selbelor.modules.uflo.util;

import com.selbelor.common.system.util.JwtUtil;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * uflo工具类
 */
public abstract class UfloUtils {
	
	private static final Logger logger = LoggerFactory.getLogger(UfloUtils.class);
	
	/**
	 * 获取当前请求的HttpServletRequest对象，获取失败时返回null
	 */
	public static final HttpServletRequest getRequest() {
		try {
			
			// With no request bound to the thread, getRequestAttributes returns null. The cast
			// call then throws, and the catch below logs it and returns null.
			return ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
			
		} catch (Exception e) {
			
			logger.error("获取HttpServletRequest对象失败", e);
			return null;
			
		}
	}
	
	/**
	 * 从Referer中的token解析租户号，解析不到时返回null
	 */
	public static final String getTenant() {
		
		HttpServletRequest request = getRequest();
		
		if (request != null) {
			
			String referer = request.getHeader("Referer");

			if (StringUtils.isNotBlank(referer)) {
				int idx = referer.indexOf("token=");
				if (idx != -1) {
					// Adds 6 to skip the length of "token=" itself.
					String token = referer.substring(idx + 6);
					// The token ends at the first "&" or "#", e.g. "token=abc&x=1" gives "abc".
					int end = StringUtils.indexOfAny(token, "&#");
					if (end != -1) {
						token = token.substring(0, end);
					}
					String account = JwtUtil.getAccount(token);
					if (StringUtils.isNotBlank(account)) {
						// The tenant is the part before the first underscore, e.g. "t1_u2" gives
						// "t1". An account with no underscore is returned whole.
						return account.split("_")[0];
					}
				}
			}
		
		}
		
		return null;
	}
	
}
