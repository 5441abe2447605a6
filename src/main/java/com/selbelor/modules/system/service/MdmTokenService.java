package com.selbelor.modules.system.service;

/**
 * Supplies the access token used for calls to the MDM service.
 */
public interface MdmTokenService {

    /**
     * 获取token值
     *
     * @return accessToken accessToken
     */
    String getToken();

}
