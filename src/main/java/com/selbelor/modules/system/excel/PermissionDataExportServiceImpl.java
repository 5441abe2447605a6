/*
 * Exports data-permission records of the current tenant for configured Excel export. getExportData
 * builds a wrapper from the entity JSON and request parameters, then lets exportSelectionsFilter
 * narrow it to the ticked ids and apply ordering. It then adds the tenant condition and lists the
 * rows. queryExportData adds only the tenant condition to a wrapper the caller has built.
 */
package com.selbelor.modules.system.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.FieldUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.service.PermissionDataService;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 服务调用	--> 使用RpcService注解标注服务名称
 *  PermissionData --> 配置化导入导出使用
 */

@RpcService("permissionDataExportRpcServiceImpl")
public class PermissionDataExportServiceImpl extends BaseExportService<PermissionData, PermissionData, PermissionData> implements ExcelItemByConfigRpcService {

    @Autowired
    private PermissionDataService permissionDataService;

    /**
     * 按勾选的记录id过滤导出数据，并处理排序
     * @param parameterMap
     * @param queryWrapper
     */
    protected void exportSelectionsFilter(Map<String, String[]> parameterMap, QueryWrapper<PermissionData> queryWrapper, PermissionData entity) {
        // Only the first element of the selections parameter is read, as a comma-separated id
        // list; for example "12,15" becomes id IN (12, 15).
        String[] exportSelectionsArr = parameterMap.get("selections");
        if (null == exportSelectionsArr || exportSelectionsArr.length == 0) {
            return;
        }
        String exportSelections = exportSelectionsArr[0];
        if (ConvertUtils.isNotEmpty(exportSelections)) {
            List<String> selectionList = Arrays.asList(exportSelections.split(","));
            if (CollUtil.isNotEmpty(selectionList)) {
                // Clearing drops every condition built from the page filters, so the selected ids
                // alone decide the rows, and any condition a caller needs must be added after this
                // method.
                queryWrapper.clear();
                queryWrapper.in("id", selectionList);
            }
        }
        // Ordering is applied whether or not selections were given, using the field map of the
        // entity passed in.
        Map<String, String> fieldMap = FieldUtil.getFieldMap(entity);
        QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, fieldMap);
    }

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        return null;
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        Map<String, String[]> parameterMap = excelByConfigDTO.getParamMap();
        // An empty entity string yields a new PermissionData, so the initial conditions come from
        // that object and the request parameters.
        PermissionData entity = CharSequenceUtil.isEmpty(excelByConfigDTO.getEntity()) ? new PermissionData() : JSONObject.parseObject(excelByConfigDTO.getEntity(), PermissionData.class);

        QueryWrapper<PermissionData> queryWrapper = QueryGenerator.initQueryWrapper(entity, parameterMap);
        exportSelectionsFilter(parameterMap, queryWrapper, entity);
        // The tenant condition is added after the selection filter because that filter may clear
        // the wrapper.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The list is copied into a List<Object> to fit the interface's return type.
        return Lists.newArrayList(permissionDataService.list(queryWrapper));
    }

    /**
     * 同步导出：当前租户下按页面条件查询的数据权限
     */
    @Override
    public List<PermissionData> queryExportData(QueryWrapper<PermissionData> queryWrapper, PermissionData param, Map<String, String[]> requestMap) {
        // Adds the tenant condition to the caller's wrapper, which changes that wrapper.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        return permissionDataService.list(queryWrapper);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return null;
    }
}
