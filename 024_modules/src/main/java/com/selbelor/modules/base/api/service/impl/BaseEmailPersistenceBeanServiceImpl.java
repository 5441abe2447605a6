/*
 * Records the outcome of an email send by passing the mail config, success flag and exception
 * message straight to ElsEmailSendLogService.saveOrUpdate. The bean is registered as
 * "emailPersistenceRpcServiceImpl", so lookup by name must use that name.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.modules.base.api.service.BaseEmailRpcPersistence;
import com.selbelor.modules.system.service.ElsEmailSendLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "emailPersistenceRpcServiceImpl")
public class BaseEmailPersistenceBeanServiceImpl implements BaseEmailRpcPersistence {

    @Autowired
    private ElsEmailSendLogService elsEmailSendLogService;
    @Override
    public void logger(ElsEmailConfigDTO emailConfig, boolean success, String exceptionMsg) {
        elsEmailSendLogService.saveOrUpdate(emailConfig,success,exceptionMsg);
    }

}
