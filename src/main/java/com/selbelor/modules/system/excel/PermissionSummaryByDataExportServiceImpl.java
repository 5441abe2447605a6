/*
 * Exports users' data-permission rows to Excel in two steps. First a user list is fetched through
 * PermissionSummaryService.setQueryWrapper and list. That list is then passed to
 * PermissionDataService.listByUserIds, whose result becomes the exported rows. loadData serializes
 * those rows to JSON, queryExportData returns them as a list, and queryExportDataCount returns
 * their size; all three share the lookup in getPermissionData. buildTemplateHeadVO supplies the
 * fixed sheet header, and getBusinessType and getBeanName return the string keys that identify
 * this exporter.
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
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.PermissionSummaryService;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("permissionSummaryByDataExportServiceImpl")
public class PermissionSummaryByDataExportServiceImpl extends BaseExportService<PermissionSummary, PermissionSummary, PermissionSummary> implements ExportDataLoaderService {

    @Autowired
    private PermissionSummaryService permissionSummaryService;

    @Autowired
    private PermissionDataService permissionDataService;

    @Autowired
    private DictAspect dictAspect;

    /**
     * Copies the entityMap entries onto a new PermissionSummary with SysUtil.copyProperties, so
     * the filter values reach setQueryWrapper as an entity alongside the raw request parameters.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {

        // 查询用户list
        PermissionSummary permissionSummary = SysUtil.copyProperties(entityMap, PermissionSummary.class);
        QueryWrapper<PermissionSummary> permissionSummaryQueryWrapper = permissionSummaryService.setQueryWrapper(permissionSummary, requestParamMap);
        List<PermissionSummary> permissionSummaries = permissionSummaryService.list(permissionSummaryQueryWrapper);
        // When no users match, the method returns null rather than an empty JSON array and never
        // calls getPermissionData, so callers must handle a null string.
        if(CollUtil.isEmpty(permissionSummaries)){
            return null;
        }
        // 查询用户数据权限
        List<PermissionSummary> permissionData = getPermissionData(permissionSummaries);
        // fastjson serializes the permission rows, not the user list, so the JSON has one element
        // per row that listByUserIds returns.
        return JSON.toJSONString(permissionData);
    }

    /**
     * Guards the lookup so listByUserIds is called only with a non-empty user list; a null or
     * empty input yields an immutable empty list.
     */
    private List<PermissionSummary> getPermissionData(List<PermissionSummary> permissionSummaries) {
        if(CollUtil.isEmpty(permissionSummaries)){
            return Collections.emptyList();
        }
        // 查询用户数据权限
        List<PermissionSummary> listByUserIds = permissionDataService.listByUserIds(permissionSummaries);
        return listByUserIds;
    }

    /**
     * Builds its own wrapper from map and paramMap with setQueryWrapper; an empty user list falls
     * through to getPermissionData, which returns an empty list.
     */
    @Override
    public List<PermissionSummary> queryExportData(QueryWrapper<PermissionSummary> queryWrapper, PermissionSummary map, Map<String, String[]> paramMap) {
        // 查询用户list
        QueryWrapper<PermissionSummary> permissionSummaryQueryWrapper = permissionSummaryService.setQueryWrapper(map, paramMap);
        List<PermissionSummary> permissionSummaries = permissionSummaryService.list(permissionSummaryQueryWrapper);
        // 查询用户数据权限
        return getPermissionData(permissionSummaries);
    }

    /**
     * Runs the same user query and permission lookup as queryExportData and takes the size, so it
     * counts permission rows, not users: if 2 users match and listByUserIds returns 5 rows, the
     * result is 5.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PermissionSummary> queryWrapper, PermissionSummary map, Map<String, String[]> paramMap) {
        // 查询用户list
        QueryWrapper<PermissionSummary> permissionSummaryQueryWrapper = permissionSummaryService.setQueryWrapper(map, paramMap);
        List<PermissionSummary> permissionSummaries = permissionSummaryService.list(permissionSummaryQueryWrapper);
        // An empty user list short-circuits to 0 without calling listByUserIds.
        if(CollUtil.isEmpty(permissionSummaries)){
            return 0L;
        }
        // 查询用户数据权限
        return getPermissionData(permissionSummaries).size();
    }

    @Override
    public String getBusinessType() {
        // Fixed key for this export type, distinct from the plain "permissionSummary" key used by
        // the other permission-summary exporters.
        return "permissionSummaryByData";
    }

    @Override
    public String getBeanName() {
        return "permissionSummaryByDataExcelDataBatchQueryLoader";
    }

    /**
     * Builds a ten-column header with no column groups; each entry pairs a Chinese label, such as
     * 子账号 (sub-account) or 权限值 (permission value), with the name of the row property it displays,
     * in the order added.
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
        headList.add(buildTemplateConfigHeadDTO("业务类型","businessType_dictText"));
        headList.add(buildTemplateConfigHeadDTO("权限字段","permissionField_dictText"));
        headList.add(buildTemplateConfigHeadDTO("权限值","permissionValue"));

        headDTO.setTemplateConfigHeadList(headList);
        headDTO.setTemplateGroupList(Collections.emptyList());
        // Hutool Convert turns the assembled TemplateHeadDTO into the ExcelTemplateHeadVO type
        // this method must return.
        return Convert.convert(ExcelTemplateHeadVO.class, headDTO);
    }

    /**
     * Every column gets an empty-string field type rather than a null one.
     */
    private TemplateConfigHeadDTO buildTemplateConfigHeadDTO(String fieldLabel,String fieldName){
        TemplateConfigHeadDTO configHeadDTO = new TemplateConfigHeadDTO();
        configHeadDTO.setFieldLabel(fieldLabel);
        configHeadDTO.setFieldName(fieldName);
        configHeadDTO.setFieldType("");
        return configHeadDTO;
    }

}
