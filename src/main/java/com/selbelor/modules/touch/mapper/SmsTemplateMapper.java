package com.selbelor.modules.touch.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.touch.entity.SmsTemplate;

/**
 * 触达App短信平台模板配置
 */
public interface SmsTemplateMapper extends ElsBaseMapper<SmsTemplate> {
}
