package com.selbelor.modules.extend.api.service;

/**
 * @description: 子账号扩充
 */
public interface ElsSubAccountExtendRpcService {
}
