/*
 * Imports material category rows from a spreadsheet for the current tenant and saves them in one
 * batch. A first pass over the rows drops any category code that repeats an earlier row in the
 * same file, and reports each drop through errorAdd. A second pass reports rows whose code already
 * exists in the tenant and turns the rest into entities with default values. Each new entity's
 * parent code is then resolved, either against stored categories or against rows of this import.
 * The batch is saved and errorHandle is called with the row count.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.enumerate.MaterialCateStatusEnum;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseMaterialCodeImportRpcServiceImpl")
public class PurchaseMaterialCodeImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {
    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 means none was supplied, so the row count is used instead; it is
        // taken before duplicate rows are removed below.
        final int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        final String elsAccount = TenantContext.getTenant();

        List<PurchaseMaterialCode> entityList = new ArrayList<>();

        Iterator<Map<String, Object>> iterator = dataList.iterator();
        List<String> codes = new ArrayList<>();
        // getErrorTitle runs once here, before errorAdd can first be called in the loop below.
        getErrorTitle();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            // Blank codes skip the duplicate check entirely and also never go into the codes list
            // sent to the lookup. The first row with a given code is kept; each later row with it
            // is reported and removed from dataList, so the second pass and the returned list
            // never see it.
            String cateCode = (String)data.get("cateCode");
            if (CharSequenceUtil.isNotBlank(cateCode)) {
                // 如果重复
                if (codes.contains(cateCode)) {
                    String msg = I18nUtil.translate("i18n_alert_MKdejSLzAAoWWWWWW_cb8a8ba", "存在相同的物料分类编码：") + cateCode;
                    errorAdd(excelImportDTO, msg, data);
                    // 数据校验不通过，直接移除当前数据
                    iterator.remove();
                } else {
                    codes.add(cateCode);
                }
            }
        }

        // Only codes that passed the in-file check are looked up, within the tenant held in
        // elsAccount.
        List<String> existList = purchaseMaterialCodeService.listByCodeList(codes, elsAccount).stream()
                .map(PurchaseMaterialCode::getCateCode)
                .collect(Collectors.toList());
        // Rows whose code already exists are reported and skipped, but unlike in-file duplicates
        // they stay in dataList.
        for (Map<String, Object> data : dataList) {
            String cateCode = (String)data.get("cateCode");
            if (CharSequenceUtil.isNotBlank(cateCode) && existList.contains(cateCode)) {
                String msg = I18nUtil.translate("i18n_alert_MKdejSLzAAoWWWWWW_cb8a8ba", "存在相同的物料分类编码：") + cateCode;
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            // The row map is serialised to JSON and parsed back, so row keys fill the entity
            // fields of the same name.
            PurchaseMaterialCode entity = JSON.parseObject(JSON.toJSONString(data), PurchaseMaterialCode.class);
            entity.setElsAccount(elsAccount);
            entity.setCateStatus(MaterialCateStatusEnum.NORMAL.getValue());
            // An empty upCateCode becomes "", which the isNotEmpty filter below and the check in
            // the resolve loop then treat as having no parent.
            entity.setSourceType(StrUtil.emptyToDefault(entity.getSourceType(), "2"));
            entity.setUpCateCode(StrUtil.emptyToDefault(entity.getUpCateCode(), ""));
            entityList.add(entity);
        }
        
        // Even when nothing is left to save, errorHandle still runs, so the reported errors are
        // processed.
        if (CollUtil.isEmpty(entityList)) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }

        List<String> parentCodeList = entityList.stream().map(PurchaseMaterialCode::getUpCateCode).filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());
        List<PurchaseMaterialCode> parentList = purchaseMaterialCodeService.listByCodeList(parentCodeList, elsAccount);
        // The merge function keeps the later entry when two records share a code; without it toMap
        // would throw IllegalStateException on a duplicate key.
        Map<String, PurchaseMaterialCode> parentMap = parentList.stream()
                .collect(Collectors.toMap(PurchaseMaterialCode::getCateCode, Function.identity(), (v1, v2) -> v2));

        Map<String, PurchaseMaterialCode> currentMap = entityList.stream()
                .collect(Collectors.toMap(PurchaseMaterialCode::getCateCode, Function.identity(), (v1, v2) -> v2));

        // Stored categories take precedence over rows of this import. For example, a row B with
        // parent A, where A is not stored but is another row of this file, takes A's name from
        // currentMap. If A is found in neither map, B is saved with upCateCode "" and no parent
        // name.
        for (PurchaseMaterialCode code : entityList) {
            if (StrUtil.isNotEmpty(code.getUpCateCode())) {
                PurchaseMaterialCode tem = parentMap.get(code.getUpCateCode());
                if (null == tem) {
                    tem = currentMap.get(code.getUpCateCode());
                }
                if (null != tem) {
                    code.setUpCateName(tem.getCateName());
                } else {
                    code.setUpCateCode("");
                    code.setUpCateName(null);
                }
            }
        }

        purchaseMaterialCodeService.saveBatch(entityList);

        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
