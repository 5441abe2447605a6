/*
 * Declares two token getters returning strings, one named for user and group use.
 */
package com.selbelor.modules.extend.api.service;

public interface GetDaoYiTokenService {

	public String GetDaoYiToken();

	public String GetDaoYiTokenUseInUserAndGroup();
}
