/*
 * Classifies a department by its organization code and returns "0", "1" or "2" as text. The
 * department is looked up by id first and, if that fails, by the current tenant, the "dept" type
 * and the code; "2" means neither lookup found it. Otherwise only the first three characters of
 * the code are checked for "04" or "03", giving "0" on a match and "1" if not.
 */
package com.selbelor.modules.recruit.utils;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;

public class FindPmoByDepartmentUtil {
    public static String findPmoByDepartment(String departmentCode){
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = (PurchaseOrganizationInfoRpcService)SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
        PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectById(departmentCode);
        if(purchaseOrganizationInfoDTO==null){
            purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "dept", departmentCode);
        }
        if(purchaseOrganizationInfoDTO==null){
            //部门不存在
            return "2";
        }
        //组织编码前三位含03或04时返回0，否则返回1
        if (purchaseOrganizationInfoDTO.getOrgCode().length()>2){
            // For code "2104" the prefix is "210", so the result is "1" even though the full code
            // contains "04".
            String department1 = purchaseOrganizationInfoDTO.getOrgCode().substring(0,3);
            if(department1.contains("04") || department1.contains("03")){
                return "0";
            }else{
                return "1";
            }
        }else{
            if(purchaseOrganizationInfoDTO.getOrgCode().contains("04") || purchaseOrganizationInfoDTO.getOrgCode().contains("03")){
                return "0";
            }else{
                return "1";
            }
        }
    }
}
