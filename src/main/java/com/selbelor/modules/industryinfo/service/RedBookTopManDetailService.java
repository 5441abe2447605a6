package com.selbelor.modules.industryinfo.service;

/**
 * <p>
 * 小红书达人信息库 服务类
 * </p>
 *
 */
public interface RedBookTopManDetailService {
}
