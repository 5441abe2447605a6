package com.selbelor.modules.barcode.excel;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolItem;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolHeadService;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolItemService;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购条码库行导入：按条码编号挂到企业已有的条码库头上，找不到条码库的行不导入
 */
@Service("barcodePoolItemExcelHandle")
public class BarcodePoolItemExcelHandle extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseBarcodePoolHeadService purchaseBarcodePoolHeadService;

    @Autowired
    private PurchaseBarcodePoolItemService purchaseBarcodePoolItemService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        String elsAccount = TenantContext.getTenant();
        List<String> infoNumbers = dataList.stream().map(data -> (String) data.get("infoNumber"))
                .filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());
        // The merge function keeps the first head when two share an info number; without it, toMap
        // would throw IllegalStateException.
        Map<String, String> headIds = infoNumbers.isEmpty() ? new HashMap<>() : purchaseBarcodePoolHeadService.list(new LambdaQueryWrapper<PurchaseBarcodePoolHead>()
                        .eq(PurchaseBarcodePoolHead::getElsAccount, elsAccount).in(PurchaseBarcodePoolHead::getInfoNumber, infoNumbers))
                .stream().collect(Collectors.toMap(PurchaseBarcodePoolHead::getInfoNumber, PurchaseBarcodePoolHead::getId, (v1, v2) -> v1));
        List<PurchaseBarcodePoolItem> items = new ArrayList<>();
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            String infoNumber = (String) data.get("infoNumber");
            // A null or empty info number is never a key, so those rows are rejected here too.
            if (!headIds.containsKey(infoNumber)) {
                errorAdd(excelImportDTO, "条码编号不存在:" + infoNumber, data);
                // Removed rows leave the returned list holding only the imported rows.
                iterator.remove();
                continue;
            }
            PurchaseBarcodePoolItem item = transferEntity(data, PurchaseBarcodePoolItem.class, excelImportDTO);
            if (item == null) {
                iterator.remove();
                continue;
            }
            // The head id and tenant are set after conversion, overriding any values from the
            // sheet.
            item.setHeadId(headIds.get(infoNumber));
            item.setElsAccount(elsAccount);
            items.add(item);
        }
        // saveBatch is called only when at least one row passed.
        if (!items.isEmpty()) {
            purchaseBarcodePoolItemService.saveBatch(items);
        }
        // Errors are handled after the save, with the original total count.
        errorHandle(true, excelImportDTO, elsAccount, totalCount);
        return dataList;
    }
}
