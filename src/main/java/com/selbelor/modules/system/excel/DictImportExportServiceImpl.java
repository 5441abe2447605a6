package com.selbelor.modules.system.excel;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据字典导出：企业的字典项，按导出条件（实体字段与请求参数）查询
 */
@Service("dictImportExportServiceImpl")
public class DictImportExportServiceImpl implements ExcelItemByConfigRpcService {

    @Autowired
    private DictItemService dictItemService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return null;
    }

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        return null;
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // An empty entity string gives a blank DictItem, so only the request parameters narrow the
        // query; otherwise the JSON is bound onto DictItem fields.
        DictItem entity = CharSequenceUtil.isEmpty(excelByConfigDTO.getEntity()) ? new DictItem() : JSONObject.parseObject(excelByConfigDTO.getEntity(), DictItem.class);
        QueryWrapper<DictItem> queryWrapper = QueryGenerator.initQueryWrapper(entity, excelByConfigDTO.getParamMap());
        // Added after the generated conditions, so the tenant filter applies whatever the entity
        // or parameters contain.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Copied into a new list because the interface returns List<Object>, not List<DictItem>.
        return new ArrayList<>(dictItemService.list(queryWrapper));
    }
}
