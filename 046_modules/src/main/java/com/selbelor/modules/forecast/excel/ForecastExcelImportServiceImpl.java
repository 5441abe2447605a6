/*
 * Imports purchase forecast detail rows from an Excel sheet. A first pass rejects and removes rows
 * without a material number, collecting material and supplier account codes along the way. Each
 * code list is then looked up in a single batch query and turned into a map. A second pass
 * converts each remaining row to a PurchaseForecastDetail, fills in material and supplier data
 * from those maps, saves it, and submits it when a supplier account is given. Rejected rows go to
 * the inherited error handler, which is finalized once at the end.
 */
package com.selbelor.modules.forecast.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.forecast.entity.PurchaseForecastDetail;
import com.selbelor.modules.forecast.service.PurchaseForecastDetailService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Registered under the bean name given here and reached through ExcelImportRpcService; error rows
 * are recorded through the inherited ErrorExcelHandlerService methods.
 */
@RpcService("forecastExcelImportRpcServiceImpl")
public class ForecastExcelImportServiceImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseForecastDetailService purchaseForecastDetailService;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the row count, which is taken before blank rows are
        // removed: 10 rows with 2 blank material numbers and a total of 0 give 10.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // 物料code集合
        List<String> materialNumberList = new ArrayList<>();
        // 供应商code集合
        List<String> toElsAccountList = new ArrayList<>();
        // 创建错误title
        getErrorTitle();
        // An explicit iterator lets rows with a blank material number be removed from dataList
        // during the loop, so the second pass and the returned list never see them.
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> map = iterator.next();
            String materialNumber = (String) map.get("materialNumber");
            if (CharSequenceUtil.isBlank(materialNumber)) {
                String msg = I18nUtil.translate("i18n_alert_SLAoxOLV_f1cdd68b", "物料编码不能为空");
                errorAdd(excelImportDTO, msg, map);
                iterator.remove();
                continue;
            }
            materialNumberList.add(materialNumber);
            String toElsAccount = (String) map.get("toElsAccount");
            // The account is added even when it is null or blank, so the supplier query can
            // receive such values; the later check skips the lookup for blank accounts.
            toElsAccountList.add(toElsAccount);
        }

        // 根据物料编码查询物料集合
        List<PurchaseMaterialHeadDTO> materialList = new ArrayList<>();
        // With no valid rows the material query is skipped and the map stays empty.
        if (CollectionUtil.isNotEmpty(materialNumberList)) {
            materialList = purchaseMaterialHeadLocalRpcService.listByMaterialNumbers(materialNumberList);
        }
        // For a duplicated material number the merge keeps the entry met later, because toMap
        // passes the existing value first; without a merge function a duplicate key would throw
        // IllegalStateException.
        Map<String, PurchaseMaterialHeadDTO> materialMap = materialList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity(), (newVal, oldVal) -> oldVal));

        // 根据供应商编码查询供应商信息
        Map<String, SupplierMasterDataDTO> supplierMap = new HashMap<>();
        // This list is non-empty whenever any row passed the first check, even if every account in
        // it is blank.
        if (CollectionUtil.isNotEmpty(toElsAccountList)) {
            List<SupplierMasterDataDTO> supplierList = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class).selectSupplerList(TenantContext.getTenant(), toElsAccountList);
            supplierMap = supplierList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (newVal, oldVal) -> oldVal));
        }
        // 数据录入
        for (Map<String, Object> map : dataList) {
            // The JSON round trip maps row keys onto entity fields by name.
            PurchaseForecastDetail detail = JSON.parseObject(JSON.toJSONString(map), PurchaseForecastDetail.class);
            String materialNumber = detail.getMaterialNumber();
            PurchaseMaterialHeadDTO materialHead = materialMap.get(materialNumber);
            // An unknown material records an error and skips the row, so nothing is saved for it,
            // but the row stays in dataList.
            if (null == materialHead) {
                String msg = I18nUtil.translate("i18n_alert_SLAoWWWWWxMK_af53d65a", "物料编码：${0}不存在", new String[]{materialNumber});
                errorAdd(excelImportDTO, msg, map);
                continue;
            }
            // Material name, description, group and category come from master data and override
            // any values the sheet gave.
            detail.setMaterialName(materialHead.getMaterialName());
            detail.setMaterialDesc(materialHead.getMaterialDesc());
            detail.setMaterialGroup(materialHead.getMaterialGroup());
            detail.setMaterialGroupName(materialHead.getMaterialGroupName());
            detail.setMaterialCateCode(materialHead.getCateCode());
            detail.setMaterialCateName(materialHead.getCateName());
            String toElsAccount = detail.getToElsAccount();
            // The supplier is optional: a blank account saves the detail without supplier data and
            // without submitting it.
            if (StrUtil.isNotBlank(toElsAccount)) {
                SupplierMasterDataDTO supplier = supplierMap.get(toElsAccount);
                // A supplier account not found by the tenant-scoped query records an error and
                // skips the row before anything is saved.
                if (null == supplier) {
                    String msg = I18nUtil.translate("i18n_alert_RdXWWWWWxMK_4e14fa6c", "供应商：${0}不存在", new String[]{toElsAccount});
                    errorAdd(excelImportDTO, msg, map);
                    continue;
                }
                detail.setSupplierName(supplier.getSupplierName());
                detail.setSupplierCode(supplier.getSupplierCode());
            }
            // 新增明细数据
            purchaseForecastDetailService.add(detail);
            // 如果填写供应商字段，则直接递交数据
            if (StrUtil.isNotBlank(toElsAccount)) {
                purchaseForecastDetailService.submit(detail);
            }
        }
        // Called once after both passes, with the total computed before any row was removed.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // Returns the rows left after the first pass, including those rejected in the second.
        return dataList;
    }
}
