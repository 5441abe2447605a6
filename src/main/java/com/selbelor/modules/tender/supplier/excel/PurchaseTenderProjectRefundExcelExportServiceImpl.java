package com.selbelor.modules.tender.supplier.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectRefund;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectRefundService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Export of the margin refunds of a tender: the rows the refund list of the margin page shows.
 */
@Service("purchaseTenderProjectRefundExcelExportServiceImpl")
public class PurchaseTenderProjectRefundExcelExportServiceImpl extends BaseExportService<PurchaseTenderProjectRefund, PurchaseTenderProjectRefund, PurchaseTenderProjectRefund> {

    @Autowired
    private PurchaseTenderProjectRefundService purchaseTenderProjectRefundService;

    /**
     * Only the wrapper decides the rows.
     */
    @Override
    public List<PurchaseTenderProjectRefund> queryExportData(QueryWrapper<PurchaseTenderProjectRefund> queryWrapper, PurchaseTenderProjectRefund purchaseTenderProjectRefund, Map<String, String[]> paramMap) {
        // queryTenderPage returns a plain list here, not a page, so every matching row is
        // exported.
        return purchaseTenderProjectRefundService.queryTenderPage(queryWrapper);
    }
}
