/*
 * Exports the permission summary list as stored, in a single query step. The filter is built by
 * PermissionSummaryService.setQueryWrapper from a PermissionSummary and the request parameter map,
 * and list runs it. loadData returns the rows as a JSON string, queryExportData returns them
 * directly, and queryExportDataCount returns their count. buildTemplateHeadVO defines the fixed
 * ten-column header, and getBusinessType and getBeanName return the keys that identify this
 * exporter.
 */
package com.selbelor.modules.system.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.system.entity.PermissionSummary;
import com.selbelor.modules.system.service.PermissionSummaryService;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("permissionSummaryExportServiceImpl")
public class PermissionSummaryExportServiceImpl extends BaseExportService<PermissionSummary, PermissionSummary, PermissionSummary> implements ExportDataLoaderService {

    @Autowired
    private PermissionSummaryService permissionSummaryService;

    @Autowired
    private DictAspect dictAspect;

    /**
     * The entityMap is first turned into a PermissionSummary via SysUtil.copyProperties so it can
     * serve as the filter entity for setQueryWrapper.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {

        // 查询用户list
        PermissionSummary permissionSummary = SysUtil.copyProperties(entityMap, PermissionSummary.class);
        QueryWrapper<PermissionSummary> permissionSummaryQueryWrapper = permissionSummaryService.setQueryWrapper(permissionSummary, requestParamMap);
        List<PermissionSummary> permissionSummaries = permissionSummaryService.list(permissionSummaryQueryWrapper);
        // An empty or null result yields null instead of a JSON array, so callers must check for
        // null.
        if(CollUtil.isEmpty(permissionSummaries)){
            return null;
        }
        // Unlike the by-data and by-role exporters, the user rows themselves are serialized, with
        // no second lookup.
        return JSON.toJSONString(permissionSummaries);
    }

    /**
     * Builds a wrapper from map and paramMap and returns whatever list produces, with no extra
     * empty check.
     */
    @Override
    public List<PermissionSummary> queryExportData(QueryWrapper<PermissionSummary> queryWrapper, PermissionSummary map, Map<String, String[]> paramMap) {
        // 查询用户list
        QueryWrapper<PermissionSummary> permissionSummaryQueryWrapper = permissionSummaryService.setQueryWrapper(map, paramMap);
        return permissionSummaryService.list(permissionSummaryQueryWrapper);
    }

    /**
     * Loads the full matching list and uses its size, so the count matches the rows
     * queryExportData returns for the same map and paramMap.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PermissionSummary> queryWrapper, PermissionSummary map, Map<String, String[]> paramMap) {
        // 查询用户list
        QueryWrapper<PermissionSummary> permissionSummaryQueryWrapper = permissionSummaryService.setQueryWrapper(map, paramMap);
        List<PermissionSummary> permissionSummaries = permissionSummaryService.list(permissionSummaryQueryWrapper);
        if(CollUtil.isEmpty(permissionSummaries)){
            // Handles a null as well as an empty list, returning 0 in both cases.
            return 0L;
        }
        return permissionSummaries.size();
    }

    @Override
    public String getBusinessType() {
        return "permissionSummary";
    }

    @Override
    public String getBeanName() {
        return "permissionSummaryExcelDataBatchQueryLoader";
    }

    /**
     * Ten columns with no groups; the last three, 角色 (role), 功能权限 (function permission) and 数据权限
     * (data permission), are read from groupRole, menuPermission and dataPermission.
     */
    @Override
    public ExcelTemplateHeadVO buildTemplateHeadVO(Map<String, Object> parameterObject) {
        TemplateHeadDTO headDTO = new TemplateHeadDTO();

        List<TemplateConfigHeadDTO> headList = Lists.newArrayList();
        headList.add(buildTemplateConfigHeadDTO("子账号","subAccount"));
        headList.add(buildTemplateConfigHeadDTO("用户名称","realname"));
        headList.add(buildTemplateConfigHeadDTO("公司代码","belongOrgCodes"));
        headList.add(buildTemplateConfigHeadDTO("公司名称","belongOrgName"));
        headList.add(buildTemplateConfigHeadDTO("部门代码","orgCodes"));
        headList.add(buildTemplateConfigHeadDTO("部门名称","orgName"));
        headList.add(buildTemplateConfigHeadDTO("状态","status_dictText"));
        headList.add(buildTemplateConfigHeadDTO("角色","groupRole"));
        headList.add(buildTemplateConfigHeadDTO("功能权限","menuPermission"));
        headList.add(buildTemplateConfigHeadDTO("数据权限","dataPermission"));

        headDTO.setTemplateConfigHeadList(headList);
        headDTO.setTemplateGroupList(Collections.emptyList());
        // Hutool Convert maps the assembled TemplateHeadDTO onto the ExcelTemplateHeadVO return
        // type.
        return Convert.convert(ExcelTemplateHeadVO.class, headDTO);
    }

    /**
     * Wraps a label and property name in a TemplateConfigHeadDTO and sets the field type to an
     * empty string.
     */
    private TemplateConfigHeadDTO buildTemplateConfigHeadDTO(String fieldLabel,String fieldName){
        TemplateConfigHeadDTO configHeadDTO = new TemplateConfigHeadDTO();
        configHeadDTO.setFieldLabel(fieldLabel);
        configHeadDTO.setFieldName(fieldName);
        configHeadDTO.setFieldType("");
        return configHeadDTO;
    }

}
