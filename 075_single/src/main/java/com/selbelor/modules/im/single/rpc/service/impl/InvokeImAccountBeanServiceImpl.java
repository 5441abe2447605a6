/*
 * Hands the account, friend and chat-group-user services to the fields inherited from
 * AbstractInvokeImAccountRpcService, which holds the shared logic; this subclass only supplies the
 * beans.
 */
package com.selbelor.modules.im.single.rpc.service.impl;

import com.selbelor.modules.account.api.service.ImAccountRpcService;
import com.selbelor.modules.im.rpc.base.AbstractInvokeImAccountRpcService;
import com.selbelor.modules.im.service.IImChatGroupUserService;
import com.selbelor.modules.im.service.IImUserFriendService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvokeImAccountBeanServiceImpl extends AbstractInvokeImAccountRpcService {

    /**
     * Spring calls this autowired method after construction even though it is private; before that
     * call the inherited service fields are still unset.
     */
    @Autowired
    private void initService(ImAccountRpcService imAccountRpcService,
                             IImUserFriendService iImUserFriendService,
                             IImChatGroupUserService iImChatGroupUserService) {
        super.iImChatGroupUserService = iImChatGroupUserService;
        super.iImUserFriendService = iImUserFriendService;
        super.imAccountRpcService = imAccountRpcService;
    }

}
