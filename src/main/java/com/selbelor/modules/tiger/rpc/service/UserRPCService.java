package com.selbelor.modules.tiger.rpc.service;

/**
 * User服务接口
 */
public interface UserRPCService {
}
