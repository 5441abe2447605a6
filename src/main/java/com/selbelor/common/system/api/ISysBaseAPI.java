package com.selbelor.common.system.api;

/**
 * 系统基础接口：登录用户查询与系统日志，即 {@link CommonAPI}。
 */
public interface ISysBaseAPI extends CommonAPI {
}
