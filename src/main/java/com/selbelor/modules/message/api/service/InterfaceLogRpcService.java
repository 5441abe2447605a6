package com.selbelor.modules.message.api.service;

import com.selbelor.modules.message.api.dto.InterfaceLogInfoDTO;

/**
 * Remote contract for interface call logs: saving, lookup by log id, re-triggering a logged call,
 * fetching resend parameters and clearing old entries.
 */
public interface InterfaceLogRpcService {
    /**
     * 异步处理日志记录
     *
     * @param logInfoDTO
     */
    void asyncSave(InterfaceLogInfoDTO logInfoDTO);

    /**
     *查询 接口调用日志
     * @param logId
     */
    InterfaceLogInfoDTO queryLogInfo(String logId);

    /**
     * 重新触发接口调用
     * @param logId
     */
    void solveLogInfo(String logId);

    /**
     * 获取接口调试需要的参数
     * @param id
     * @return
     */
    String getInterfaceResendParameter(String id);

    /**
     * 清理日志
     * @param days
     * @param interfaceCode
     * @param tenantAccount
     * @param excludeAccount
     */
    void clearLog(int days, String interfaceCode, String tenantAccount, String excludeAccount);

    /**
     * 根据指定日期清理日志
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param interfaceCode 日志接口编码，为空时不限
     * @param tenantAccount 租户账号，为空时不限
     */
    void LogClearByDateTimeJob(String startTime, String endTime, String interfaceCode, String tenantAccount);
}
