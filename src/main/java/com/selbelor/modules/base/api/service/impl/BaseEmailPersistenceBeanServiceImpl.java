/*
 * Records each outgoing email's configuration by passing it to the send-log service, and is
 * registered as the RPC bean named emailPersistenceRpcServiceImpl.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.BaseEmailRpcPersistence;
import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.service.EmailSendLogService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 邮件发送持久化接口,当前实现类用于在同一项目里注册邮件发送持久化业务实现
 */
@RpcService("emailPersistenceRpcServiceImpl")
public class BaseEmailPersistenceBeanServiceImpl implements BaseEmailRpcPersistence {
	
	@Autowired
	private EmailSendLogService emailSendLogService;

	/**
	 * Whether a call adds a new send record or updates an existing one is decided inside
	 * saveOrUpdateEmailSendRecord, not here.
	 */
	public void logger(EmailConfigDTO config) {
		emailSendLogService.saveOrUpdateEmailSendRecord(config);
	}

}
