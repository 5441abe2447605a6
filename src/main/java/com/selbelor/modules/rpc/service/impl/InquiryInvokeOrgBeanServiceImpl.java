/*
 * Fetches a purchase organization for the inquiry side by forwarding the account, organization
 * category code and organization code to the organization RPC service. It returns that service's
 * DTO without change.
 */
package com.selbelor.modules.rpc.service.impl;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.rpc.service.InquiryInvokeOrgRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/*******************************************************
 * @Class: InquiryInvokeOrgBeanServiceImpl
 * @description:询价中心获取采购组织单体实现
 ********************************************************/
@Service
public class InquiryInvokeOrgBeanServiceImpl implements InquiryInvokeOrgRpcService {

    @Resource
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    @Override
    public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {

        // The local variable adds no processing, so the delegate's result is exactly the method's
        // result.
        PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO =purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(elsAccount,orgCategoryCode,orgCode);

        return purchaseOrganizationInfoDTO;
    }
}
