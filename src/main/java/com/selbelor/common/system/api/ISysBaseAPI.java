package com.selbelor.common.system.api;

import com.selbelor.common.system.vo.LoginUser;

/**
 * 系统基础接口：登录用户查询与系统日志。
 */
public interface ISysBaseAPI {

    /**
     * 记录系统日志
     *
     * @param logContent  日志内容
     * @param logType     日志类型（1登录日志，2操作日志）
     * @param operateType 操作类型
     */
    void addLog(String logContent, Integer logType, Integer operateType);

    /**
     * 根据账号查询登录用户
     *
     * @param account 账号（ELS账号_子账号）
     * @return 登录用户，不存在时返回 null
     */
    LoginUser getUserByAccount(String account);
}
