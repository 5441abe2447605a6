/*
 * Resolves sub-account data for inquiry work by calling two remote services through SrmRpcUtil.
 * UserRoleRpcService handles role-based lookups and AccountRpcService handles organisation
 * lookups.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.UserRoleRpcService;
import com.selbelor.modules.demand.rpc.InquiryInvokeSubaccountRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class InquiryInvokeSubaccountDubboRpcService implements InquiryInvokeSubaccountRpcService {

    /**
     * 根据角色代码获取子账户信息
     */
    @Override
    public List<ElsSubAccountDTO> getAccountListByRolesCode(String roleCodes) {
        return SrmRpcUtil.getExecuteServiceImpl(UserRoleRpcService.class).getAccountListByRolesCode(roleCodes);
    }

    /**
     * The local name differs from the remote one: this delegates to getByUserIdAndOrgCategoryCode,
     * passing the user id and organisation category code in the same order.
     */
    @Override
    public List<SubAccountOrgDTO> getAccountOrgMsg(String userId, String orgCategoryCode) {
        return SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getByUserIdAndOrgCategoryCode(userId, orgCategoryCode);
    }
}
