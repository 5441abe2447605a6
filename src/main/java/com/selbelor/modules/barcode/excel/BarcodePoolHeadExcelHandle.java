package com.selbelor.modules.barcode.excel;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolHead;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolHeadService;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购条码库导入：条码必填，文件内重复或企业已有的条码不导入
 */
@Service("barcodePoolHeadExcelHandle")
public class BarcodePoolHeadExcelHandle extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseBarcodePoolHeadService purchaseBarcodePoolHeadService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 means it was not given, so the row count is used: 0 with 30 rows
        // gives 30.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        String elsAccount = TenantContext.getTenant();
        List<String> barcodes = dataList.stream().map(data -> (String) data.get("barcode"))
                .filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
        // One query checks all the tenant's barcodes. It is skipped when there are none, so in()
        // never gets an empty list.
        Set<String> stored = barcodes.isEmpty() ? new HashSet<>() : purchaseBarcodePoolHeadService.list(new LambdaQueryWrapper<PurchaseBarcodePoolHead>()
                        .eq(PurchaseBarcodePoolHead::getElsAccount, elsAccount).in(PurchaseBarcodePoolHead::getBarcode, barcodes))
                .stream().map(PurchaseBarcodePoolHead::getBarcode).collect(Collectors.toSet());
        Set<String> seen = new HashSet<>();
        List<PurchaseBarcodePoolHead> heads = new ArrayList<>();
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            String barcode = (String) data.get("barcode");
            String msg = null;
            if (CharSequenceUtil.isEmpty(barcode)) {
                msg = "条码不能为空";
            } else if (stored.contains(barcode) || !seen.add(barcode)) {
                msg = "条码已存在:" + barcode;
            }
            if (msg != null) {
                errorAdd(excelImportDTO, msg, data);
                // Rejected rows are removed, so the returned list holds only the rows that were
                // imported.
                iterator.remove();
                continue;
            }
            PurchaseBarcodePoolHead head = transferEntity(data, PurchaseBarcodePoolHead.class, excelImportDTO);
            // A null result means the row could not be converted, so it is dropped.
            if (head == null) {
                iterator.remove();
                continue;
            }
            head.setElsAccount(elsAccount);
            heads.add(head);
        }
        // saveBatch is called only when at least one row passed.
        if (!heads.isEmpty()) {
            purchaseBarcodePoolHeadService.saveBatch(heads);
        }
        // Errors are handled after the save, with the original total count.
        errorHandle(true, excelImportDTO, elsAccount, totalCount);
        return dataList;
    }
}
