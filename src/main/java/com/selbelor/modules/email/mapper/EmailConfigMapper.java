package com.selbelor.modules.email.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.email.entity.EmailConfig;

/**
 * 邮件配置表
 */
public interface EmailConfigMapper extends ElsBaseMapper<EmailConfig> {

}
