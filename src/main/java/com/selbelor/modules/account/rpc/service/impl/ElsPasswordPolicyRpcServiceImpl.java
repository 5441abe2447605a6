/*
 * Exposes the password complexity and length check as a remote service by passing each call to the
 * system module's password policy implementation.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.extend.api.service.ElsPasswordPolicyRpcService;
import com.selbelor.modules.system.service.impl.ElsPasswordPolicyServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class ElsPasswordPolicyRpcServiceImpl implements ElsPasswordPolicyRpcService {

    public  void pwComplexityAndLenVerify(String elsAccount, String pwString){
        // The implementation is looked up from the application context on each call instead of
        // being injected.
        ElsPasswordPolicyServiceImpl elsPasswordPolicyService= SpringContextUtils.getBean(ElsPasswordPolicyServiceImpl.class);
        elsPasswordPolicyService.pwComplexityAndLenVerify(elsAccount,pwString);
    }
}
