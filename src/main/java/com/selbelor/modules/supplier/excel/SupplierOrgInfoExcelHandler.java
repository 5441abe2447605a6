/*
 * Imports supplier purchasing-organization rows from spreadsheet data in one transaction. It loads
 * four tenant dictionaries to turn display text into stored values, rejects a supplier that lists
 * the same organization twice in the file, and then turns each row into a SupplierOrgInfo. During
 * that pass, rows with no account or no supplier master data are skipped, and an unknown
 * organization name or a row already stored aborts the whole import. Rows whose account has no
 * enterprise record are dropped, the rest are saved in one batch, and the inherited errorHandle is
 * called with the total count.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

/**
 * Provides importExcel for ExcelImportRpcService and uses errorHandle inherited from
 * ErrorExcelHandlerService once the rows are saved.
 */
@Service("supplierOrgInfoExcelHandler")
public class SupplierOrgInfoExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private SupplierOrgInfoService supplierOrgInfoService;

    /**
     * Despite its name, this field is the supplier-side enterprise RPC service, used to look up
     * enterprise records for a list of accounts.
     */
    @Autowired
    private SupplierInvokeEnterpriseRpcService elsEnterpriseInfoService;

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    /**
     * Source of the four dictionaries, each read for the current tenant.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * ELSBootException is thrown without a throws clause, so it is unchecked, and Spring rolls the
     * transaction back when it is thrown. Because saving happens last, a failure in errorHandle
     * also undoes the batch save.
     */
    @Transactional
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 falls back to the number of rows: with 0 and 25 rows, totalCount
        // becomes 25.
        int totalCount = (0 == excelImportDTO.getTotalCount()) ? dataList.size() : excelImportDTO.getTotalCount();
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        // Each map goes from dictionary text to dictionary value. Collectors.toMap has no merge
        // function here, so two items with the same text raise IllegalStateException.
        Map<String,String> freezeStatusMap = invokeBaseRpcService
                .queryDictItemsByCode("suppierFreezeStatus", TenantContext.getTenant())
                .stream()
                .collect(Collectors.toMap(DictDTO::getText,x->x.getValue()));
        Map<String,String> paymentTermMap = invokeBaseRpcService
                .queryDictItemsByCode("paymentTerm", TenantContext.getTenant())
                .stream()
                .collect(Collectors.toMap(DictDTO::getText, x->x.getValue()));
        Map<String,String> paymentMethodMap = invokeBaseRpcService
                .queryDictItemsByCode("paymentMethod", TenantContext.getTenant())
                .stream()
                .collect(Collectors.toMap(DictDTO::getText, x->x.getValue()));
        Map<String,String> currencyMap = invokeBaseRpcService
                .queryDictItemsByCode("currencyInvoice", TenantContext.getTenant())
                .stream()
                .collect(Collectors.toMap(DictDTO::getText, x->x.getValue()));
        // Groups rows by raw account value so that duplicate organizations can be found per
        // supplier.
        Map<Object, List<Map<String, Object>>> orgInfoMap = dataList.stream()
                .filter(o -> o.get("elsAccount") != null && o.get("orgDesc") != null)
                .collect(Collectors.groupingBy(o -> o.get("elsAccount")));
        // If account A has two rows with orgDesc "X", the second one throws and nothing is
        // imported.
        for (Map.Entry<Object, List<Map<String, Object>>> entry : orgInfoMap.entrySet()) {
            List<Map<String, Object>> entryValueList = entry.getValue();
            List<String> uniqueDatas = new ArrayList<>();
            for (Map<String, Object> map : entryValueList) {
                // Rows with no account or no orgDesc were left out of the grouping above.
                String uniqueData = map.get("orgDesc").toString();
                if (uniqueDatas.contains(uniqueData)) {
                    throw new ELSBootException("同一家供应商不能重复添加相同的采购组织，请检查！");
                } else {
                    uniqueDatas.add(uniqueData);
                }
            }
        }
        List<SupplierOrgInfo> orgInfos = new ArrayList<>();
        List<PurchaseOrganizationInfoDTO> purchaseOrganizations =
                purchaseOrganizationInfoRpcService.listByCateCode(TenantContext.getTenant(), "purchaseOrganization");
        List<String> orgNameList = new ArrayList<>();
        for (PurchaseOrganizationInfoDTO purchaseOrganization : purchaseOrganizations) {
            orgNameList.add(purchaseOrganization.getOrgName());
        }
        // Maps organization name to organization, and a later duplicate name replaces an earlier
        // one. The name check in the loop below ensures that the lookup on this map never misses.
        Map<String, PurchaseOrganizationInfoDTO> purchaseOrganizationMap = purchaseOrganizations.stream().collect(Collectors.toMap(PurchaseOrganizationInfoDTO::getOrgName, Function.identity(), (v1, v2) -> v2));

        // This counter appears in error messages as the row number. It advances only for rows that
        // are collected, so rows skipped by the two continue checks do not move it.
        int seqNumber = 3;
        for (Map<String, Object> data : dataList) {
            // The JSON round trip copies each row's keys into the matching entity properties.
            SupplierOrgInfo entity = JSON.parseObject(JSON.toJSONString(data), SupplierOrgInfo.class);
            if (StringUtils.isBlank(entity.getElsAccount())) {
                continue;
            }
            SupplierMasterData masterData = supplierMasterDataService.getByAccount(TenantContext.getTenant(), entity.getElsAccount());
            // A row whose account has no master data is dropped silently, without an error.
            if (ObjectUtils.isEmpty(masterData)) {
                continue;
            }
            if(!orgNameList.contains(entity.getOrgDesc())){
                throw new ELSBootException(I18nUtil.translate("i18n__nWWWWcWFIHWRdXWWWWWjdRnRVRLKHeLDSNWFmKNSWVImW_4a8874cd","第${0}行数据异常，供应商：${1}的相关采购组织未在系统维护或者数据格式错误，请检查！", new String[]{String.valueOf(seqNumber), entity.getElsAccount()}));
            }
            // An existing row with the same account and organization description aborts the
            // import, so an import cannot be run twice for the same rows.
            QueryWrapper<SupplierOrgInfo> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("els_account", entity.getElsAccount());
            queryWrapper.eq("org_desc", entity.getOrgDesc());
            List<SupplierOrgInfo> supplierOrgInfoList = supplierOrgInfoService.list(queryWrapper);
            if (supplierOrgInfoList.size() > 0) {
                throw new ELSBootException("第" + String.valueOf(seqNumber)
                        + "行数据异常，该数据在供应商" + entity.getElsAccount() + "中已存在，请勿重复导入！");
            }
            entity.setOrgCode(purchaseOrganizationMap.get(entity.getOrgDesc()).getOrgCode());
            entity.setOrgFullDesc(entity.getOrgDesc());
            //字典文本转换为字典值
            entity.setFrozenFlag(freezeStatusMap.get(entity.getFrozenFlag()));
            // The payment condition code comes from the payment-clause text; text not found in the
            // dictionary leaves the code null.
            entity.setPayConditionCode(paymentTermMap.get(entity.getPaymentClauseDesc()));
            entity.setPaymentMethod(paymentMethodMap.get(entity.getPaymentMethod()));
            entity.setCurrency(currencyMap.get(entity.getCurrency()));
            // Links the row to its supplier master record.
            entity.setHeadId(masterData.getId());
            entity.setCreateBy(SysUtil.getLoginUser().getSubAccount());
            entity.setCreateTime(new Date());
            entity.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
            entity.setUpdateTime(new Date());
            // The final loop replaces this value with the logged-in user's account before saving.
            entity.setToElsAccount(masterData.getElsAccount());
            entity.setOrgCategoryId("purchaseOrganization");
            entity.setOrgCategoryDesc("采购组织");
            entity.setDeleted(CommonConstant.DEL_FLAG_0);
            // Every imported row is saved with frozen flag "0", replacing the dictionary
            // conversion made just above.
            entity.setFrozenFlag("0");
            entity.setAccessed("0");
            orgInfos.add(entity);
            seqNumber++;
        }

        // All collected rows already have a non-blank account; distinct leaves one lookup key per
        // supplier.
        List<String> elsAccountList = orgInfos.stream().filter(x -> StrUtil.isNotBlank(x.getElsAccount()))
                .map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
        List<ElsEnterpriseInfoDTO> accountList = elsEnterpriseInfoService.queryByElsAccountList(elsAccountList);
        // When an account appears twice, the first enterprise record is kept.
        Map<String, ElsEnterpriseInfoDTO> accountMap = accountList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, Function.identity(), (v1, v2) -> v1));
        int size = orgInfos.size();
        // The loop runs backwards so that remove(i) shifts only entries already visited. With
        // three rows, removing index 2 and then index 0 leaves index 1 valid.
        for (int i = size - 1; i >= 0; i--) {
            orgInfos.get(i).setToElsAccount(SysUtil.getLoginUser().getElsAccount());
            String elsAccount = orgInfos.get(i).getElsAccount();
            if (StrUtil.isEmpty(elsAccount) || null == accountMap.get(elsAccount)) {
                // Rows with no enterprise record are dropped without any error message.
                orgInfos.remove(i);
            }
        }
        supplierOrgInfoService.saveBatch(orgInfos);
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // The method returns the original input rows, not the saved entities.
        return dataList;
    }
}
