package com.selbelor.common.system.api;

import com.selbelor.common.system.vo.LoginUser;

/**
 * 系统公共接口：日志与登录用户信息
 */
public interface CommonAPI {

    /**
     * 写一条系统日志
     *
     * @param logContent  日志内容
     * @param logType     日志类型：1 登录日志，2 操作日志
     * @param operateType 操作类型，可为 null
     */
    void addLog(String logContent, Integer logType, Integer operateType);

    /**
     * 按账号（"ELS账号_子账号"）取登录用户信息，账号不存在时返回 null
     */
    LoginUser getUserByAccount(String account);
}
