/*
 * Exports purchase contract heads, limited to those whose fbk11 holds the CONTRACT_SYSTEM source
 * value. That is the value the create service stamps on contracts it saves. queryExportData adds
 * this condition to the wrapper it receives and lists the heads through the head service.
 */
package com.selbelor.modules.contract.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;

import eunmerate.ContractSourceEnum;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseContractHeadSystemExportServiceImpl")
public class PurchaseContractHeadSystemExportServiceImpl extends BaseExportService<PurchaseContractHead, PurchaseContractHead, PurchaseContractHead> {
    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    final static String SIMPLE = "simple";

    @Override
    public List<PurchaseContractHead> queryExportData(QueryWrapper<PurchaseContractHead> queryWrapper, PurchaseContractHead purchaseContractHead, Map<String, String[]> paramMap) {

        // The condition is added to the caller's wrapper, so it narrows whatever filters the
        // wrapper already holds.
        queryWrapper.lambda().eq(PurchaseContractHead::getFbk11, ContractSourceEnum.CONTRACT_SYSTEM.getValue());
        return purchaseContractHeadService.list(queryWrapper);
    }
}
