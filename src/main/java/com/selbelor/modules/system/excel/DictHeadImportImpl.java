package com.selbelor.modules.system.excel;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.service.DictService;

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
 * 数据字典导入：字典编码、名称必填，文件内重复或企业已有的字典编码不导入
 */
@Service("dictHeadImportImpl")
public class DictHeadImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private DictService dictService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 means the caller gave none, so the row count is used instead; for
        // example 0 with 120 rows gives 120. It is taken before rejected rows are removed.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        String elsAccount = TenantContext.getTenant();
        // Codes already stored for this tenant are loaded once, so each row is checked in memory
        // rather than by one query per row.
        Set<String> stored = dictService.list(new LambdaQueryWrapper<Dict>().select(Dict::getDictCode).eq(Dict::getElsAccount, elsAccount))
                .stream().map(Dict::getDictCode).collect(Collectors.toSet());
        Set<String> seen = new HashSet<>();
        List<Dict> dicts = new ArrayList<>();
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            // A cell holding anything other than a String makes this cast throw.
            String dictCode = (String) data.get("dictCode");
            String dictName = (String) data.get("dictName");
            String msg = null;
            if (CharSequenceUtil.isEmpty(dictCode)) {
                msg = I18nUtil.translate("i18n_alert_JCAoxOLV_9aa1ee7c", "字典编码不能为空");
            } else if (CharSequenceUtil.isEmpty(dictName)) {
                msg = dictCode + I18nUtil.translate("i18n_alert_JCAoIdjJCRLxOLV_f65cc591", "字典编码对应的字典名称不能为空");
            } else if (stored.contains(dictCode) || !seen.add(dictCode)) {
                msg = "字典编码已存在:" + dictCode;
            }
            if (msg != null) {
                errorAdd(excelImportDTO, msg, data);
                // Rejected rows are removed from dataList, so the returned list holds only the
                // rows that were saved.
                iterator.remove();
                continue;
            }
            Dict dict = new Dict();
            dict.setDictCode(dictCode);
            dict.setDictName(dictName);
            dict.setDescription((String) data.get("description"));
            dict.setElsAccount(elsAccount);
            dict.setDeleted(CommonConstant.NO_0);
            dicts.add(dict);
        }
        // When every row was rejected, saveBatch is skipped.
        if (!dicts.isEmpty()) {
            dictService.saveBatch(dicts);
        }
        // This runs even when nothing was saved, so rejected rows are still reported against the
        // original total.
        errorHandle(true, excelImportDTO, elsAccount, totalCount);
        return dataList;
    }
}
