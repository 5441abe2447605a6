/*
 * Implements the SMS facade as a Spring bean that forwards sendSms to an injected SmsRpcService.
 */
package com.selbelor.modules.system.rpc.service.impl;

import com.selbelor.modules.sms.api.dto.SmsDto;
import com.selbelor.modules.sms.api.dto.SmsResult;
import com.selbelor.modules.sms.api.service.SmsRpcService;
import com.selbelor.modules.system.rpc.service.InvokeSmsRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvokeSmsBeanServiceImpl implements InvokeSmsRpcService {
    /**
     * With required = false the context can start without an SmsRpcService bean; the field is then
     * left null.
     */
    @Autowired(required = false)
    private SmsRpcService smsRpcService;


    @Override
    public SmsResult sendSms(SmsDto smsDto) {
        return smsRpcService.sendSms(smsDto);
    }
}
