package com.selbelor.modules.account.api.service;

/**
 * 接口调用计数：记录调用、按租户参数配置校验调用上限、扣减次数
 */
public interface ApiCallCountRpcService {

    /**
     * 清除某账号（及子账号）某接口的调用计数缓存
     */
    void removeRedisCache(String apiCode, String elsAccount, String subAccount);

    /**
     * 记录一次接口调用并累加计数
     */
    void saveApiCallRecord(String apiCode, String id, String elsAccount, String subAccount);

    /**
     * 校验当前租户该接口的调用是否已达上限，达到时抛出
     */
    void checkApiLimit(String apiCode);

    /**
     * 按配置编码扣减剩余次数
     */
    void deductionCount(String configCode, int count, String relatedId);

    /**
     * 按配置编码取剩余次数
     */
    int getCount(String configCode);
}
