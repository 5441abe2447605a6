/*
 * Looks up sub-account details for a list of ids by delegating to AccountRpcService and returning
 * its result unchanged.
 */
package com.selbelor.modules.dingtalk.api.service.impl;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.dingtalk.rpc.service.MeetingElsAccountApiRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class MeetingElsAccountDubboServiceImpl implements MeetingElsAccountApiRpcService {

    @Autowired
    @Lazy
    AccountRpcService accountRpcService;

    @Override
    public List<ElsSubAccountDTO> searchSubAccountInfoByIds(List<String> subAccountIdList) {
        List<ElsSubAccountDTO> subAccountDTOS = accountRpcService.searchSubAccountInfoByIds(subAccountIdList);
        return subAccountDTOS;
    }
}
