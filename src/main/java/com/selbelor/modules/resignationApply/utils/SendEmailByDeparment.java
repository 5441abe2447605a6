/*
 * Collects department leaders' e-mail addresses by walking the organization tree upward from a
 * department found by its code. sendEmailToLeader looks up the department through the organization
 * RPC service and passes it to getDivisionLevel. That method fetches each parent by its superior
 * id and adds the email of the sub-account named by the current node's fbk1. The walk stops when
 * there is no parent or the parent's fbk1 equals the XH leader id, and duplicate addresses are
 * then removed.
 */
package com.selbelor.modules.resignationApply.utils;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.changeApply.enumerate.DepartmentLeaderEnum;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 *@Description:自动发送邮件
 */
public class SendEmailByDeparment {
    /**
     * 根据申请人部门来判断部门负责人
     */
    public List<String> sendEmailToLeader(String departmentCode){
        // Returned unchanged when the lookup finds nothing, so an unknown department code yields
        // an empty list rather than null.
        List<String> list = new ArrayList<>();
        // 根据部门编码查询该部门信息
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
        PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode("1517606","dept",departmentCode);
        if(purchaseOrganizationInfoDTO!=null){
            // 层层向上最终返回关注选中部门最高级别
            List<String> divisionLevel = getDivisionLevel(purchaseOrganizationInfoDTO, list);
            // Keeps only the first occurrence of each address, in the order the walk found them.
            List<String> collect = divisionLevel.stream().distinct().collect(Collectors.toList());
            return collect;
        }
        return list;
    }

    /**
     * 暂未实现，始终返回空字符串
     */
    public String sendEmailByHrbp(){
        return "";
    }




    /**
     * 层层向上最终返回关注选中部门最高级别
     */
    public List<String> getDivisionLevel(PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO,List<String> list){
        List<String> list1 = new ArrayList<>();
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
        PurchaseOrganizationInfoDTO purchaseOrganizationInfo = purchaseOrganizationInfoRpcService.selectById(purchaseOrganizationInfoDTO.getSuperExecutiveId());
        ElsSubAccountService elsSubAccountService = SpringContextUtils.getBean(ElsSubAccountService.class);
        // Example: A's parent B has an fbk1 other than XH, so the email of A's leader is added and
        // the walk moves on to B; if B's parent C has fbk1 equal to XH, the walk stops and the
        // result is just A's leader.
        if(purchaseOrganizationInfo!=null && !purchaseOrganizationInfo.getFbk1().equals(DepartmentLeaderEnum.XH.getid())){
            ElsSubAccount elsSubAccount = elsSubAccountService.getById(purchaseOrganizationInfoDTO.getFbk1());
            list1.add(elsSubAccount.getEmail());
            list.add(list1.get(0));
            return getDivisionLevel(purchaseOrganizationInfo,list);
        }else{
            return list;
        }
    }


}
