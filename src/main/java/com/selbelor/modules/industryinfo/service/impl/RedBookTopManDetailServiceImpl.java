package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.modules.industryinfo.service.RedBookTopManDetailService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 小红书达人信息库 服务实现类
 * </p>
 *
 */
@Service
public class RedBookTopManDetailServiceImpl implements RedBookTopManDetailService {

}
