/*
 * Counts how many superior levels sit above a department before the chain ends or reaches an XH
 * organization. getNextDivision finds the department by code under a fixed account with type
 * "dept", then hands the record to getDivisionLevel, which climbs one superior at a time.
 */
package com.selbelor.modules.changeApply.utils;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.changeApply.enumerate.DepartmentLeaderEnum;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;

public class GetDepartmentLevelUtil {

    public static int getNextDivision(String departmentCode,String userId){
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
        PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode("1517606", "dept", departmentCode);
        int num = 0;
        int level = getDivisionLevel(purchaseOrganizationInfoDTO,num);
        return level;
    }

    /**
     * Recursive: each superior found whose fbk1 differs from the XH id adds one. For example, dept
     * → A → B(XH) returns 1. The record passed in must be non-null, because its superior id is
     * read straight away.
     */
    public static int getDivisionLevel(PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO, int num) {
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
        PurchaseOrganizationInfoDTO purchaseOrganizationInfo = purchaseOrganizationInfoRpcService.selectById(purchaseOrganizationInfoDTO.getSuperExecutiveId());
        //签字领导存在时才去判断 为机构是XH时 跳过
        if(purchaseOrganizationInfo != null && !purchaseOrganizationInfo.getFbk1().equals(DepartmentLeaderEnum.XH.getid())){
            num = num +1 ;
            return getDivisionLevel(purchaseOrganizationInfo,num);
        }
        return num;
    }
}
