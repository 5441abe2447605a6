package com.selbelor.modules.log.api;

/**
 * rpc接口
 */
public interface LogRpcService {

    /**
     * 清理日志
     * @param maxDays 日志最大保存天数
     */
    void clearLog(int maxDays);
}
