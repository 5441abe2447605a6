/*
 * Imports spreadsheet rows as supplier bank records, following the same path as the address
 * import. Rows without a supplier account, or whose account the enterprise lookup does not return,
 * are reported through errorAdd and dropped. The rest get the current user's account as
 * toElsAccount and the id of the matching supplier master record as headId, then are saved
 * together. rowDataList mirrors bankInfos by index so each rejected entity can be reported with
 * its source row. errorHandle is called only after the batch save.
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
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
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
 * Registered as an RPC service under this name; its single operation is importExcel.
 */
@RpcService(value = "supplierBankDataExcelRpcHandler")
public class SupplierBankDataExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    /**
     * Lazy proxy: the master data bean is looked up only when importExcel first calls it.
     */
    @Lazy
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private SupplierBankInfoService supplierBankInfoService;

    /**
     * Supplies the enterprise records used to reject rows whose supplier account is unknown.
     */
    @Autowired
    private SupplierInvokeEnterpriseRpcService elsEnterpriseInfoService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // Falls back to the number of rows only when the DTO reports zero; a reported count of 50
        // with 3 rows stays 50.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        List<SupplierBankInfo> bankInfos = new ArrayList<>();
        List<Map<String, Object>> rowDataList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // Serializing the row to JSON and parsing it back maps column keys onto
            // SupplierBankInfo fields with matching names.
            SupplierBankInfo entity = JSON.parseObject(JSON.toJSONString(data), SupplierBankInfo.class);
            // A blank account rejects the row here, before it is added to either list, so the two
            // lists stay aligned.
            if (StrUtil.isBlank(entity.getElsAccount())) {
                String msg = I18nUtil.translate("i18n_alert_RRRdXAo_dc815cc1", "缺少供应商编码");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            entity.setDeleted(CommonConstant.DEL_FLAG_0);
            bankInfos.add(entity);
            rowDataList.add(data);
        }
        List<String> elsAccountList = bankInfos.stream()
                .filter(x -> StrUtil.isNotBlank(x.getElsAccount())).map(ParentEntity::getElsAccount).distinct().collect(Collectors.toList());
        List<ElsEnterpriseInfoDTO> accountList = elsEnterpriseInfoService.queryByElsAccountList(elsAccountList);
        // Duplicate accounts in the lookup result keep the first DTO.
        Map<String, ElsEnterpriseInfoDTO> accountMap = accountList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, Function.identity(), (v1, v2) -> v1));
        int size = bankInfos.size();
        // drop rows whose supplier account is not a known enterprise
        for (int i = size - 1; i >= 0; i--) {
            // The reverse walk keeps removal by index correct: deleting entry i leaves lower
            // indices unchanged, and rowDataList keeps all rows, so rowDataList.get(i) still
            // matches; with rows X, Y where X is unknown, i=1 keeps Y and i=0 reports and removes
            // X.
            bankInfos.get(i).setToElsAccount(SysUtil.getLoginUser().getElsAccount());
            String elsAccount = bankInfos.get(i).getElsAccount();
            // Rows dropped here get an errorAdd entry, so they appear in the error report.
            if (StrUtil.isEmpty(elsAccount) || null == accountMap.get(elsAccount)) {
                // accountMap has no entry, so the account is not a known enterprise.
                errorAdd(excelImportDTO, "供应商账号不存在", rowDataList.get(i));
                bankInfos.remove(i);
            }
        }
        if (CollUtil.isNotEmpty(bankInfos)) {
            // Queried with every distinct account, including rejected ones; records are keyed by
            // toElsAccount and matched to each row's elsAccount.
            List<SupplierMasterData> supplierMasterData = supplierMasterDataService.listByToElsAccount(elsAccountList);
            // On duplicate toElsAccount keys the last record is kept.
            Map<String, SupplierMasterData> dataMap = supplierMasterData.stream()
                    .collect(Collectors.toMap(SupplierMasterData::getToElsAccount, Function.identity(), (v1, v2) -> v2));
            bankInfos.forEach(ct -> {
                SupplierMasterData masterData = dataMap.get(ct.getElsAccount());
                // Without a master record the row is still saved, with headId left as parsed.
                if (masterData != null) {
                    ct.setHeadId(masterData.getId());
                }
            });
        }
        // Saves only the rows left after both checks, and is reached even when the list is empty.
        supplierBankInfoService.saveBatch(bankInfos);
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // The caller gets back the unchanged input rows, not the saved entities.
        return dataList;
    }
}
