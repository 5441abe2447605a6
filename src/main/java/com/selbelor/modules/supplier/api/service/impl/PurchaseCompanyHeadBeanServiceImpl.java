/*
 * Builds one composite key per bidding-inquiry row and hands the whole key list to the
 * purchase-company-head service, which performs the update. The class holds no state and makes a
 * single delegate call per invocation.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.selbelor.modules.extend.api.inquiry.dto.BiddingProjectInquiryDTO;
import com.selbelor.modules.extend.api.supplier.service.PurchaseCompanyHeadRpcService;
import com.selbelor.modules.supplier.service.PurchaseCompanyHeadService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class PurchaseCompanyHeadBeanServiceImpl implements PurchaseCompanyHeadRpcService {

    @Resource
    private PurchaseCompanyHeadService purchaseCompanyHeadService;


    /**
     * 按 项目_设备_品牌_船东品牌 拼接key后批量更新采购主体
     * @param dtoList
     */
    @Override
    public void updatePurchaseCompanyHead(List<BiddingProjectInquiryDTO> dtoList){

        // Fields are joined with underscores, so P1, Pump, B1, B2 becomes P1_Pump_B1_B2; a null
        // field becomes the text null, and key order and duplicates follow the input list.
        List<String> keyList = dtoList.stream()
                                        .map(dto->dto.getProjectName()+"_"+dto.getDeviceName()+"_"+dto.getLaifushiBrands()+"_"+dto.getShipownersBrands())
                                        .collect(Collectors.toList());

        purchaseCompanyHeadService.updatePurchaseCompanyHeadList(keyList);
    }

}
