package com.selbelor.modules.account.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.system.service.SubaccountOrgService;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;

/**
 * Company organisation code of a sub-account, from its organisation relations.
 */
@RpcService
public class SubaccountOrgCodeBeanServiceImpl implements SubaccountOrgRpcService {

    /**
     * Key in the category-to-codes map returned by getUserOrg.
     */
    private static final String COMPANY_CATEGORY = "companyCode";

    @Lazy
    @Resource
    private SubaccountOrgService subaccountOrgService;

    @Override
    public String getSubaccountOrgCode() {
        LoginUser user = SysUtil.getLoginUser();
        // Null when nobody is logged in.
        return user == null ? null : getSubaccountOrgCodeByUserId(user.getId());
    }

    @Override
    public String getSubaccountOrgCodeByUserId(String userId) {
        // A blank id returns null without querying the organisation relations.
        if (StringUtils.isBlank(userId)) {
            return null;
        }
        Map<String, String> orgs = subaccountOrgService.getUserOrg(userId);
        // several company codes are joined by commas; the first one is the sub-account's company
        String codes = orgs == null ? null : orgs.get(COMPANY_CATEGORY);
        // For "C1,C2" this returns "C1".
        return StringUtils.isBlank(codes) ? null : codes.split(",")[0];
    }
}
