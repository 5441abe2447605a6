/*
 * Gives the message module the email configurations of an account by delegating to
 * ElsEmailConfigRpcService, so the module depends only on MessageInvokeBaseService for them.
 */
package com.selbelor.modules.message.rpc.service.impl;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.modules.base.api.service.ElsEmailConfigRpcService;
import com.selbelor.modules.message.rpc.service.MessageInvokeBaseService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class MessageInvokeBaseBeanServiceImpl implements MessageInvokeBaseService {

    @Resource
    private ElsEmailConfigRpcService elsEmailConfigRpcService;

    @Override
    public List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount) {
        return elsEmailConfigRpcService.getEmailConfigs(elsAccount);
    }
}
