/*
 * Imports tax code and tax rate rows for the current tenant in two passes. The first pass checks
 * each row in order: the code and rate must be present, the rate must be a non-negative number of
 * at most six characters, and the code and rate pair must not repeat within the file. A row that
 * fails any check is recorded as an error and removed from the data list itself. The second pass
 * converts the remaining rows to entities, rejects pairs already stored for the tenant, and
 * batch-saves the rest.
 */
package com.selbelor.modules.system.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.ElsTax;
import com.selbelor.modules.system.service.ElsTaxService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService("taxImportRpcImpl")
public class TaxImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private ElsTaxService elsTaxService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<String> dictCodeList = Lists.newArrayList();
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            String taxCode = (String) data.get("taxCode");
            if (CharSequenceUtil.isEmpty(taxCode)) {
                String msg = I18nUtil.translate("i18n_alert_foxOLV_79b3243", "税码不能为空");
                errorAdd(excelImportDTO, msg, data);
                // Removing through the iterator shrinks dataList itself, so the second pass and
                // the returned list contain only rows that passed these checks.
                iterator.remove();
                continue;
            }
            String taxRate = (String) data.get("taxRate");
            if (CharSequenceUtil.isEmpty(taxRate)) {
                String msg = I18nUtil.translate("i18n_alert_fIxOLV_c885fac9", "税率不能为空");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            BigDecimal taxRateDecimal;
            try {
                taxRateDecimal = new BigDecimal(taxRate);
            } catch (NumberFormatException e) {
                String msg = I18nUtil.translate("i18n_alert_fIRiTWNiiWSiXW_1b417813", "税率只允许输入正整数或正小数");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            // Only negative values fail here, so "-1" is rejected and "0" passes.
            if(BigDecimal.ZERO.compareTo(taxRateDecimal) > 0){
                String msg = I18nUtil.translate("i18n_alert_fIRiTWNiiWSiXW_1b417813", "税率只允许输入正整数或正小数");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            // The length applies to the raw text, so "13.0000" (7 characters) is rejected even
            // though it parses.
            if(taxRate.length() > 6){
                String msg = I18nUtil.translate("i18n_alert_CcHzxOBRWmJB_febd80b0", "内容长度不能超过6个字符");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            // The pair is compared as raw text, so "13" and "13.0" for the same code count as
            // different pairs.
            if (dictCodeList.contains(taxCode + "_" + taxRate)) {
                String msg = I18nUtil.translate("i18n_alert_foWWWWWfIWWWWIMK_6d8f1fd0", "税码${0}-税率${1}已存在", new String[]{taxCode, taxRate});
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            dictCodeList.add(taxCode + "_" + taxRate);
        }
        // With no valid rows left, the database query and save are skipped.
        if (CollUtil.isEmpty(dictCodeList)) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        // 查询已有数据
        QueryWrapper<ElsTax> wrapper = Wrappers.query();
        // Only code and rate are selected because the stored rows are used solely to build lookup
        // keys.
        wrapper.lambda().select(ElsTax::getTaxCode, ElsTax::getTaxRate);
        wrapper.lambda().eq(ElsTax::getElsAccount, TenantContext.getTenant());
        // The SQL concatenation builds the same "code_rate" form as dictCodeList.
        wrapper.in("tax_code||'_'||tax_rate", dictCodeList);
        Map<String, ElsTax> dbCodeMap = elsTaxService.list(wrapper).stream().collect(Collectors.toMap(x -> x.getTaxCode() + "_" + x.getTaxRate(), Function.identity(),(v1, v2)->v2));

        List<ElsTax> addList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // A null result from transferEntity skips the row.
            ElsTax entity = transferEntity(data, ElsTax.class, excelImportDTO);
            if(null == entity){
                continue;
            }
            // The key uses the entity's rate as a string in the same "code_rate" form as the
            // stored-record map.
            if (dbCodeMap.containsKey(entity.getTaxCode() + "_" + entity.getTaxRate())){
                errorAdd(excelImportDTO, I18nUtil.translate("i18n_alert_foWWWWWfIWWWWIMK_6d8f1fd0", "税码${0}-税率${1}已存在", new String[]{entity.getTaxCode(), "" + entity.getTaxRate()}), data);
                continue;
            }
            entity.setElsAccount(TenantContext.getTenant());
            addList.add(entity);
        }
        // The save runs only when at least one row remains after the stored-pair check.
        if (CollectionUtil.isNotEmpty(addList)) {
            elsTaxService.saveBatch(addList);
        }
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }


}
