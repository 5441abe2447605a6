package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsEmailSendLog;

/**
 * @Description: els_email_send_log
 */
public interface ElsEmailSendLogMapper extends ElsBaseMapper<ElsEmailSendLog> {

}
