package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;

/**
 * The companies of the login user's "company" data permission rows for a business type (the
 * rows apply only where the company uses data permission for that type, see
 * PermissionDataQueryUtil).
 */
@RpcService
public class PermissionDataCompanyBeanServiceImpl implements PermissionDataRpcService {

    private static final String COMPANY_FIELD = "company";

    @Lazy
    @Resource
    private SubaccountOrgRpcService subaccountOrgRpcService;

    /**
     * Adds the login user's own company code to the permission companies, without repeating a code
     * already present.
     */
    @Override
    public List<String> getCompany(String businessType) {
        List<String> companies = getCompanyOnly(businessType);
        // The own company is appended only when the rows name at least one company; with no
        // company rows the empty list is returned unchanged.
        if (!companies.isEmpty()) {
            String own = subaccountOrgRpcService.getSubaccountOrgCode();
            if (StrUtil.isNotBlank(own) && !companies.contains(own)) {
                companies.add(own);
            }
        }
        return companies;
    }

    /**
     * Returns a new mutable list each call, which getCompany appends to.
     */
    @Override
    public List<String> getCompanyOnly(String businessType) {
        List<String> companies = new ArrayList<>();
        for (PermissionDataDTO data : PermissionDataQueryUtil.getPermissionDataDTOS(SrmUtil.getLoginUser(), businessType)) {
            if (COMPANY_FIELD.equals(data.getPermissionField()) && StrUtil.isNotBlank(data.getPermissionValue())) {
                // The value holds comma-separated codes. Blank entries and repeats are skipped and
                // first-seen order is kept, e.g. "A,,B,A" gives [A, B].
                for (String code : data.getPermissionValue().split(",")) {
                    if (StrUtil.isNotBlank(code) && !companies.contains(code)) {
                        companies.add(code);
                    }
                }
            }
        }
        return companies;
    }
}
