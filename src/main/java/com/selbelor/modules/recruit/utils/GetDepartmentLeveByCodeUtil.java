/*
 * Counts how many superior levels lie above a department before the chain stops. getNextDivision
 * looks up the department under a fixed account and the "dept" type and returns 0 when it is not
 * found. Otherwise getDivisionLevel climbs recursively through superior ids. It adds one for each
 * superior that exists and whose fbk1 differs from the XH leader value.
 */
package com.selbelor.modules.recruit.utils;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.changeApply.enumerate.DepartmentLeaderEnum;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;

public class GetDepartmentLeveByCodeUtil {
    public static int getNextDivision(String departmentCode,String userId){
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = (PurchaseOrganizationInfoRpcService)SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
        PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode("1517606", "dept",
                departmentCode);

        int num = 0;
        if(purchaseOrganizationInfoDTO!=null){
            int leve = getDivisionLevel(purchaseOrganizationInfoDTO,num);
            return leve;
        }else{
            return num;
        }
    }



    public static int getDivisionLevel(PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO,int num){

        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = (PurchaseOrganizationInfoRpcService)SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
        // Each level costs one lookup by superior id, and the recursion depth grows with the depth
        // of the hierarchy.
        PurchaseOrganizationInfoDTO purchaseOrganizationInfo = purchaseOrganizationInfoRpcService.selectById(purchaseOrganizationInfoDTO.getSuperExecutiveId());
        //逐级向上查找，直到上级不存在或为XH类型
        if(purchaseOrganizationInfo!=null&&!purchaseOrganizationInfo.getFbk1().equals(DepartmentLeaderEnum.XH.getid())){
            // Example: a department, then a plain superior, then an XH superior gives 1, because
            // the XH level itself is not counted.
            num++;
            return getDivisionLevel(purchaseOrganizationInfo,num);
        }else{
            return num;
        }
    }
}
