/*
 * Imports tax code and rate rows from a spreadsheet into ElsTax for the current tenant.
 * importExcel loads the tenant's existing code-rate pairs and validates each row in turn. Rejected
 * rows go to errorAdd with a translated message, while accepted rows are marked with the Excel
 * source type and saved in one batch. errorHandle is then called with the total row count whether
 * or not anything was saved.
 */
package com.selbelor.modules.system.excel.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.enums.SourceTypeEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.ElsTax;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.modules.system.service.ElsTaxService;
import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TaxImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private ElsTaxService elsTaxService;

    /**
     * Returns the input data list as given; accepted rows are persisted as a side effect.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        //获取数据
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();

        // A total count of 0 from the DTO falls back to the size of this data list; for example, 0
        // with 25 rows gives 25.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

        List<ElsTax> datas = new ArrayList<>();
        QueryWrapper<ElsTax> wrapper1 = Wrappers.query();
        wrapper1.lambda().select(ElsTax::getTaxCode, ElsTax::getTaxRate);
        wrapper1.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        // Existing pairs are kept as code_rate strings, so code VAT with rate 13 gives VAT_13, and
        // only those two columns are selected.
        List<String> dbCodeList = elsTaxService.list(wrapper1).stream().map(x -> x.getTaxCode() + "_" + x.getTaxRate()).collect(Collectors.toList());
        for (Map<String, Object> data : dataList) {
            ElsTax elsTax;
            // A rate that is not a number fails the parse, so the row is reported and skipped.
            try {
                elsTax = JSON.parseObject(JSON.toJSONString(data), ElsTax.class);
            } catch (Exception e) {
                String msg = I18nUtil.translate("i18n_alert_fIROKiW_9b30f61f", "税率只能是整数");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            // 校验
            if (CharSequenceUtil.isEmpty(elsTax.getTaxCode())) {
                String msg = I18nUtil.translate("i18n_alert_foxOLV_79b3243", "税码不能为空");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            if (elsTax.getTaxRate() == null) {
                String msg = I18nUtil.translate("i18n_alert_fIxOLV_c885fac9", "税率不能为空");
                errorAdd(excelImportDTO, msg, data);
                continue;
            } else {
                try {
                    Integer.parseInt(Integer.toString(elsTax.getTaxRate().intValue()));
                } catch (Exception e) {
                    String msg = I18nUtil.translate("i18n_alert_fIROKiW_9b30f61f", "税率只能是整数");
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }
            }
            // The list also receives every accepted row below, so a second row in the same file
            // with the same code and rate is rejected like one already stored.
            if (dbCodeList.contains(elsTax.getTaxCode() + "_" + elsTax.getTaxRate())) {
                String msg = I18nUtil.translate("i18n_alert_HesSuNjWFIMKIVjfIfo_bde68e23", "系统中或导入的数据已存在一样的税率税码");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            dbCodeList.add(elsTax.getTaxCode() + "_" + elsTax.getTaxRate());
            elsTax.setSourceType(SourceTypeEnum.EXCEL.getValue());
            datas.add(elsTax);

        }
        // With no valid row the save is skipped, but errorHandle still runs so that rejected rows
        // are reported.
        if (CollectionUtils.isEmpty(datas)) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }

        elsTaxService.saveBatch(datas);
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
