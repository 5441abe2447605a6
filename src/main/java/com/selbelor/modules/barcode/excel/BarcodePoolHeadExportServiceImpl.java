package com.selbelor.modules.barcode.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolHead;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购条码库导出
 */
@Service("barcodePoolHeadExportServiceImpl")
public class BarcodePoolHeadExportServiceImpl extends BaseExportService<PurchaseBarcodePoolHead, PurchaseBarcodePoolHead, PurchaseBarcodePoolHead> {

    @Autowired
    private PurchaseBarcodePoolHeadService purchaseBarcodePoolHeadService;

    @Override
    public List<PurchaseBarcodePoolHead> queryExportData(QueryWrapper<PurchaseBarcodePoolHead> queryWrapper, PurchaseBarcodePoolHead param, Map<String, String[]> requestMap) {
        // The caller's wrapper is used as given; no condition is added here.
        return purchaseBarcodePoolHeadService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseBarcodePoolHead> queryWrapper, PurchaseBarcodePoolHead param, Map<String, String[]> requestMap) {
        // The count uses the same wrapper as the data, so both agree.
        return purchaseBarcodePoolHeadService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        // This equals the entity's simple class name.
        return "PurchaseBarcodePoolHead";
    }
}
