/*
 * Imports spreadsheet rows as supplier address records. Each row map becomes a
 * SupplierAddressInfo, and rows are reported through errorAdd and dropped in two cases: the
 * supplier account is blank, or the enterprise lookup does not return it. Surviving rows are
 * linked to their supplier master record and saved in one batch. rowDataList stays index-aligned
 * with addressInfos, so a rejected entity can be reported with its original row map. errorHandle
 * runs last, after the save, with the tenant and the total row count.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.util.Assert;

/**
 * Exposed as an RPC service under this name; errorAdd and errorHandle are inherited from
 * ErrorExcelHandlerService.
 */
@RpcService(value = "supplierAddressDataExcelRpcHandler")
public class SupplierAddressDataExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    /**
     * Injected as a lazy proxy, so the master data service is resolved on first use inside
     * importExcel.
     */
    @Lazy
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private SupplierAddressInfoService supplierAddressInfoService;

    /**
     * Enterprise lookup used to confirm that each supplier account exists before anything is
     * saved.
     */
    @Autowired
    private SupplierInvokeEnterpriseRpcService elsEnterpriseInfoService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // The DTO's total count is used unless it is zero; e.g. a count of 0 with 5 rows gives 5,
        // while 200 with 5 rows keeps 200.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        List<SupplierAddressInfo> addressInfos = new ArrayList<>();
        List<Map<String, Object>> rowDataList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // Round-trips the row map through JSON so its keys bind by name to SupplierAddressInfo
            // fields.
            SupplierAddressInfo entity = JSON.parseObject(JSON.toJSONString(data), SupplierAddressInfo.class);
            // Rows without a supplier account are reported and never enter rowDataList, which
            // keeps that list aligned index for index with addressInfos.
            if (StrUtil.isBlank(entity.getElsAccount())) {
                String msg = I18nUtil.translate("i18n_alert_RRRdXAo_dc815cc1", "缺少供应商编码");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            entity.setDeleted(CommonConstant.DEL_FLAG_0);
            addressInfos.add(entity);
            rowDataList.add(data);
        }
        List<String> elsAccountList = addressInfos.stream()
                .filter(x -> StrUtil.isNotBlank(x.getElsAccount())).map(ParentEntity::getElsAccount).distinct().collect(Collectors.toList());
        List<ElsEnterpriseInfoDTO> accountList = elsEnterpriseInfoService.queryByElsAccountList(elsAccountList);
        // If the lookup returns one account twice, the first DTO is kept.
        Map<String, ElsEnterpriseInfoDTO> accountMap = accountList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, Function.identity(), (v1, v2) -> v1));
        int size = addressInfos.size();
        // drop rows whose supplier account is not a known enterprise
        for (int i = size - 1; i >= 0; i--) {
            // Walking from the end lets remove(i) skip a row without shifting entries not yet
            // visited, and rowDataList is never shrunk, so get(i) still finds the matching row;
            // e.g. with rows A, B, C and B unknown: i=2 keeps C, i=1 reports and removes B, i=0
            // keeps A.
            addressInfos.get(i).setToElsAccount(SysUtil.getLoginUser().getElsAccount());
            String elsAccount = addressInfos.get(i).getElsAccount();
            // Rows removed here are passed to errorAdd, so they appear in the error report.
            if (StrUtil.isEmpty(elsAccount) || null == accountMap.get(elsAccount)) {
                // A null from accountMap means the enterprise lookup did not return this account.
                errorAdd(excelImportDTO, "供应商账号不存在", rowDataList.get(i));
                addressInfos.remove(i);
            }
        }
        if (CollUtil.isNotEmpty(addressInfos)) {
            // Fetched for the full account list, including accounts just rejected; each record's
            // toElsAccount is matched against a row's elsAccount.
            List<SupplierMasterData> supplierMasterData = supplierMasterDataService.listByToElsAccount(elsAccountList);
            // When two master records share an account, the later one wins.
            Map<String, SupplierMasterData> dataMap = supplierMasterData.stream()
                    .collect(Collectors.toMap(SupplierMasterData::getToElsAccount, Function.identity(), (v1, v2) -> v2));
            addressInfos.forEach(ct -> {
                SupplierMasterData masterData = dataMap.get(ct.getElsAccount());
                // Rows with no master record keep whatever headId the parsed row carried.
                if (masterData != null) {
                    ct.setHeadId(masterData.getId());
                }
            });
        }
        // Only rows that passed both checks are saved; this call is reached even when none remain.
        supplierAddressInfoService.saveBatch(addressInfos);
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // Returns the original input list, rejected rows included, not the saved entities.
        return dataList;
    }
}
