/*
 * Contract for obtaining a K3 token, returned as a plain string.
 */
package com.selbelor.modules.erp.service;

public interface GetK3TokenService {
    /**
     * K3 获取TOKEN方法
     */
    String getToke();
}
