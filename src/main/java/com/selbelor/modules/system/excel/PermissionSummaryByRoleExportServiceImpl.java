/*
 * Exports users' role assignments to Excel in two steps. First a user list is fetched through
 * PermissionSummaryService.setQueryWrapper and list. That list is then passed to
 * RoleService.findRoleRepoetByUserIds, whose result becomes the exported rows. loadData,
 * queryExportData and queryExportDataCount all go through getPermissionRole, returning the rows as
 * JSON, as a list, or as their count. buildTemplateHeadVO defines the fixed nine-column header,
 * and getBusinessType and getBeanName return the keys that identify the exporter.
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
import com.selbelor.modules.system.service.RoleService;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("permissionSummaryByRoleExportServiceImpl")
public class PermissionSummaryByRoleExportServiceImpl extends BaseExportService<PermissionSummary, PermissionSummary, PermissionSummary> implements ExportDataLoaderService {

    @Autowired
    private PermissionSummaryService permissionSummaryService;

    @Autowired
    private RoleService roleService;

    @Autowired
    private DictAspect dictAspect;

    /**
     * The entityMap values are copied into a PermissionSummary so they can drive setQueryWrapper
     * together with the request parameter map.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {

        // 查询用户list
        PermissionSummary permissionSummary = SysUtil.copyProperties(entityMap, PermissionSummary.class);
        QueryWrapper<PermissionSummary> permissionSummaryQueryWrapper = permissionSummaryService.setQueryWrapper(permissionSummary, requestParamMap);
        List<PermissionSummary> permissionSummaries = permissionSummaryService.list(permissionSummaryQueryWrapper);
        // With no matching users the result is null, not "[]", and the role lookup is skipped.
        if(CollUtil.isEmpty(permissionSummaries)){
            return null;
        }
        // 查询用户角色
        List<PermissionSummary> permissionData = getPermissionRole(permissionSummaries);
        // The JSON holds the role rows from findRoleRepoetByUserIds, not the user rows from the
        // first query.
        return JSON.toJSONString(permissionData);
    }

    /**
     * Returns an immutable empty list for a null or empty user list, so findRoleRepoetByUserIds
     * always receives at least one user.
     */
    private List<PermissionSummary> getPermissionRole(List<PermissionSummary> permissionSummaries) {
        if(CollUtil.isEmpty(permissionSummaries)){
            return Collections.emptyList();
        }
        // 查询用户角色
        List<PermissionSummary> listByUserIds = roleService.findRoleRepoetByUserIds(permissionSummaries);
        return listByUserIds;
    }

    /**
     * Rebuilds the wrapper from map and paramMap, then feeds the user list into getPermissionRole,
     * which also covers the empty case.
     */
    @Override
    public List<PermissionSummary> queryExportData(QueryWrapper<PermissionSummary> queryWrapper, PermissionSummary map, Map<String, String[]> paramMap) {
        // 查询用户list
        QueryWrapper<PermissionSummary> permissionSummaryQueryWrapper = permissionSummaryService.setQueryWrapper(map, paramMap);
        List<PermissionSummary> permissionSummaries = permissionSummaryService.list(permissionSummaryQueryWrapper);
        // 查询用户角色
        return getPermissionRole(permissionSummaries);
    }

    /**
     * Repeats the full user query and role lookup, so the count equals the number of rows
     * queryExportData would return: 4 matched users with 6 role rows gives 6.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PermissionSummary> queryWrapper, PermissionSummary map, Map<String, String[]> paramMap) {
        // 查询用户list
        QueryWrapper<PermissionSummary> permissionSummaryQueryWrapper = permissionSummaryService.setQueryWrapper(map, paramMap);
        List<PermissionSummary> permissionSummaries = permissionSummaryService.list(permissionSummaryQueryWrapper);
        // Returns 0 at once for an empty user list, avoiding the role query.
        if(CollUtil.isEmpty(permissionSummaries)){
            return 0L;
        }
        // 查询用户角色
        List<PermissionSummary> permissionRole = getPermissionRole(permissionSummaries);
        return permissionRole.size();
    }

    @Override
    public String getBusinessType() {
        // These are the same strings that PermissionSummaryExportServiceImpl returns from
        // getBusinessType and getBeanName.
        return "permissionSummary";
    }

    @Override
    public String getBeanName() {
        return "permissionSummaryExcelDataBatchQueryLoader";
    }

    /**
     * Nine columns with no groups: seven user and organization fields shared with the other
     * exporters, then 角色 (role) and 角色编码 (role code), mapped to roleName and roleCode.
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
        headList.add(buildTemplateConfigHeadDTO("角色","roleName"));
        headList.add(buildTemplateConfigHeadDTO("角色编码","roleCode"));

        headDTO.setTemplateConfigHeadList(headList);
        headDTO.setTemplateGroupList(Collections.emptyList());
        // Hutool Convert converts the DTO into the ExcelTemplateHeadVO that the method returns.
        return Convert.convert(ExcelTemplateHeadVO.class, headDTO);
    }

    /**
     * Builds one header entry from a display label and a property name, with an empty-string field
     * type.
     */
    private TemplateConfigHeadDTO buildTemplateConfigHeadDTO(String fieldLabel,String fieldName){
        TemplateConfigHeadDTO configHeadDTO = new TemplateConfigHeadDTO();
        configHeadDTO.setFieldLabel(fieldLabel);
        configHeadDTO.setFieldName(fieldName);
        configHeadDTO.setFieldType("");
        return configHeadDTO;
    }

}
