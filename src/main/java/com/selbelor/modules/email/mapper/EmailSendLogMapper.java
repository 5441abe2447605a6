package com.selbelor.modules.email.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.email.entity.EmailSendLog;

/**
 * @desc 邮件发送记录表
 */
public interface EmailSendLogMapper extends ElsBaseMapper<EmailSendLog> {

}
