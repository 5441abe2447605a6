package com.selbelor.modules.manLeaveApply.utils;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;

/**
 * 部门的归属BP（HRBP 编码，见 HrbpEnum）：部门组织上登记的业务负责人
 */
public class FindBpByDepartment {

    /**
     * @param departmentCode 部门（组织ID或部门编码）
     * @return 归属BP编码，部门不存在时为 null
     */
    public static String findBpByDepartment(String departmentCode) {
        // Looked up from the context on each call, because this is a static utility with no
        // injection.
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
        // The argument is first tried as an organization id.
        PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectById(departmentCode);
        if (purchaseOrganizationInfoDTO == null) {
            // If no organization has that id, the argument is tried as a "dept" code in the
            // current tenant.
            purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "dept", departmentCode);
        }
        // Null when neither lookup finds an organization.
        return purchaseOrganizationInfoDTO == null ? null : purchaseOrganizationInfoDTO.getBusinessPerson();
    }
}
