package com.selbelor.modules.amateur.api.service;

/**
 * @description 接口统计rpc接口
 **/
public interface ApiCallCountRpcService {

    /**
     * 保存访问记录
     */
    void saveApiCallRecord(String userId,String apiName,String apiUrl,String ip);

    /**
     * 检测是否访问受限
     * @param userId
     */
    void checkApiLimit(String userId);

    /**
     * 删除缓存
     * @param prefix
     * @param type
     * @param userId
     */
    void removeRedisCache(String prefix, String type, String userId);
}
