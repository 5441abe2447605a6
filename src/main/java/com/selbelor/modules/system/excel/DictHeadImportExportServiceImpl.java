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
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.service.DictService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据字典导出：企业的字典头，按导出条件（实体字段与请求参数）查询
 */
@Service("dictHeadImportExportServiceImpl")
public class DictHeadImportExportServiceImpl implements ExcelItemByConfigRpcService {

    @Autowired
    private DictService dictService;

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
        // An empty entity string gives a blank Dict, so only the request parameters narrow the
        // query; otherwise the JSON is bound onto Dict fields.
        Dict entity = CharSequenceUtil.isEmpty(excelByConfigDTO.getEntity()) ? new Dict() : JSONObject.parseObject(excelByConfigDTO.getEntity(), Dict.class);
        QueryWrapper<Dict> queryWrapper = QueryGenerator.initQueryWrapper(entity, excelByConfigDTO.getParamMap());
        // Added after the generated conditions, so the tenant filter applies whatever the entity
        // or parameters contain.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Copied into a new list because the interface returns List<Object>, not List<Dict>.
        return new ArrayList<>(dictService.list(queryWrapper));
    }
}
