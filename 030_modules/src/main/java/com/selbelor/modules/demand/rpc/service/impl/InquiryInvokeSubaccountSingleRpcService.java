/*
 * Answers the inquiry side's sub-account queries by delegating to two account services. Account
 * lists for a role code come from UserRoleRpcService, and a user's organisations for a category
 * code come from AccountRpcService. Neither result is altered.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.UserRoleRpcService;
import com.selbelor.modules.demand.rpc.InquiryInvokeSubaccountRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class InquiryInvokeSubaccountSingleRpcService implements InquiryInvokeSubaccountRpcService {

    @Resource
    private UserRoleRpcService userRoleRpcService;

    @Resource
    private AccountRpcService accountRpcService;

    @Override
    public List<ElsSubAccountDTO> getAccountListByRolesCode(String rolesCode) {
       return userRoleRpcService.getAccountListByRolesCode(rolesCode);
    }

    /**
     * 根据用户id和机构分类code 获取子账户下的机构信息
     *
     * @param userID 用户id
     * @param orgCategoryCode 组织类型
     */
    @Override
    public List<SubAccountOrgDTO> getAccountOrgMsg(String userID, String orgCategoryCode) {
        // The interface method name differs from the delegate's getByUserIdAndOrgCategoryCode. The
        // arguments keep their order, with the user id first.
        return accountRpcService.getByUserIdAndOrgCategoryCode(userID, orgCategoryCode);
    }
}
