/*
 * Imports history rows for company and purchasing organisation links. Each row map is turned into
 * a PurchaseCompanyItemHis by writing it to JSON and parsing it back. Each entity is then marked
 * not deleted and has enable set to "0". The whole list is saved in one batch before the inherited
 * errorHandle runs with the current tenant and total count, and the original row maps are
 * returned.
 */
package com.selbelor.modules.supplier.excel;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.supplier.api.service.PurchaseCompanyItemHisService;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItemHis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("purchaseCompanyHisExcelHandler")
public class PurchaseCompanyHisExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Resource
    private PurchaseCompanyItemHisService purchaseCompanyItemHisService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String,Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 means not supplied, so the number of rows is used instead.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337","导入数据不能为空"));
        List<PurchaseCompanyItemHis> purchaseCompanyItemHisList = new ArrayList<>();
        for(Map<String, Object> data:dataList){
            PurchaseCompanyItemHis entity =
                    JSON.parseObject(JSON.toJSONString(data), PurchaseCompanyItemHis.class);
            entity.setDeleted(CommonConstant.DEL_FLAG_0);
            // Every imported history row starts with enable set to "0", whatever the sheet held.
            entity.setEnable("0");
            purchaseCompanyItemHisList.add(entity);
        }
        // The batch is saved before errorHandle, so the rows are already stored when that step
        // runs.
        purchaseCompanyItemHisService.saveBatch(purchaseCompanyItemHisList);
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
