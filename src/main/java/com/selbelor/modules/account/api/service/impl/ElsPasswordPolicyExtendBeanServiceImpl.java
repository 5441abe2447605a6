/*
 * Provides password complexity and length checking through the extension service interface by
 * passing each call unchanged to the system password policy service, adding no rules of its own.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.modules.extend.api.account.service.ElsPasswordPolicyExtendService;
import com.selbelor.modules.system.service.ElsPasswordPolicyService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class ElsPasswordPolicyExtendBeanServiceImpl implements ElsPasswordPolicyExtendService {

    @Resource
    private ElsPasswordPolicyService elsPasswordPolicyService;

    @Override
    public void pwComplexityAndLenVerify(String elsAccount, String pwString) {
        // This method returns nothing, so the result of the check reaches callers only through the
        // delegate's own behaviour.
        elsPasswordPolicyService.pwComplexityAndLenVerify(elsAccount, pwString);
    }
}
