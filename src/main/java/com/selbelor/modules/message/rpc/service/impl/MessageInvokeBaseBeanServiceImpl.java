/*
 * Serves the message module's email needs from remote services. It reads email configurations
 * through a service resolved once per instance, and sends mail through an extension service.
 */
package com.selbelor.modules.message.rpc.service.impl;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.ElsEmailConfigRpcService;
import com.selbelor.modules.extend.api.base.BaseMsgRpcExtendService;
import com.selbelor.modules.extend.api.base.dto.ElsEmailConfigExtendDTO;
import com.selbelor.modules.message.rpc.service.MessageInvokeBaseService;

import java.util.List;

@RpcService
public class MessageInvokeBaseBeanServiceImpl implements MessageInvokeBaseService {

    private ElsEmailConfigRpcService elsEmailConfigRpcService;

    {
        // Resolved at construction and reused for every configuration lookup.
        elsEmailConfigRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEmailConfigRpcService.class);
    }

    @Override
    public List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount) {
        return elsEmailConfigRpcService.getEmailConfigs(elsAccount);
    }

    @Override
    public void sendRafflesMail(ElsEmailConfigExtendDTO emailConfigDTO) throws Exception {
        // The extension service is resolved again on every send, and any exception from sendMail
        // passes to the caller.
        SrmRpcUtil.getExecuteServiceImpl(BaseMsgRpcExtendService.class).sendMail(emailConfigDTO);
    }
}
