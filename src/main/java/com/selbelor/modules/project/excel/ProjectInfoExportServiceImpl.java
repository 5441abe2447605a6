/*
 * Supplies project base info rows for the Excel export, either as a full list with its count or as
 * a JSON page requested through the companion loader bean. Each path limits rows to the current
 * tenant and runs buildQueryWrapper. For users whose admin flag is not "1" and who lack the
 * projectAuditor role, that keeps only projects managed by a subordinate or where the user holds
 * one of six personal roles. The applyInfo argument is passed along but is never read by the
 * filter.
 */
package com.selbelor.modules.project.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.service.ProjectBaseInfoService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("projectInfoExportServiceImpl")
public class ProjectInfoExportServiceImpl extends BaseExportService<ProjectBaseInfo,ProjectBaseInfo,ProjectBaseInfo>  implements ExportDataLoaderService{

    @Autowired
    private ProjectBaseInfoService projectBaseInfoService;

    @Override
    public List<ProjectBaseInfo> queryExportData(QueryWrapper<ProjectBaseInfo> queryWrapper, ProjectBaseInfo applyInfo, Map<String, String[]> map) {
        queryWrapper.eq("els_account", TenantContext.getTenant());
        buildQueryWrapper(queryWrapper, applyInfo);
        List<ProjectBaseInfo> pageList = projectBaseInfoService.list(queryWrapper);
        return pageList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<ProjectBaseInfo> queryWrapper, ProjectBaseInfo applyInfo, Map<String, String[]> map) {
        queryWrapper.eq("els_account", TenantContext.getTenant());
        buildQueryWrapper(queryWrapper, applyInfo);
        return projectBaseInfoService.count(queryWrapper);
    }

    /**
     * Reads the role set from the account service for the current tenant and the user's
     * sub-account. Admins and project auditors get no extra condition.
     */
    private void buildQueryWrapper(QueryWrapper<ProjectBaseInfo> queryWrapper, ProjectBaseInfo applyInfo) {
        LoginUser loginUser = SysUtil.getLoginUser();
        Set<String> roleSet = SpringContextUtils.getBean(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
        // 当以下情况在查询时，只查询下属负责或与本人相关的项目：
        // 非管理员
        // 不包含项目审核角色
        if (!"1".equals(AdminFlagUtil.getAdminFlag())
                && !roleSet.contains("projectAuditor")) {
            // Subordinate account ids of the current user as leader. The user's own id is not
            // added here; it is matched through the role columns below.
            List<String> accountIdList = SpringContextUtils.getBean(AccountExtendRpcService.class).getAccountIdListByLeader(TenantContext.getTenant(), SysUtil.getLoginUser().getSubAccount());
            String currentUserId = SysUtil.getLoginUser().getId();
            // Grouped in and(...) so the OR chain stays inside parentheses and joins the other
            // filters with AND. An empty subordinate list skips the IN clause through its boolean
            // flag. Example: a user leading A and B sees projects whose manager is A or B, or
            // where the user is chief inspector, development chargeman, customer manager,
            // department director, creator or customer success manager.
            queryWrapper.and(q -> q.in(!accountIdList.isEmpty(), "project_manager_id", accountIdList)
                    .or().eq("project_chief_inspector_id", currentUserId)
                    .or().eq("dev_chargeman_id", currentUserId)
                    .or().eq("customer_manager_id", currentUserId)
                    .or().eq("dep_director_id", currentUserId)
                    .or().eq("create_by_id", currentUserId)
                    .or().eq("customer_success_manager_id", currentUserId)
            );
        }
    }

    public String getBusinessType() {
        return "bpProjectBaseInfo";
    }

    public String getBeanName() {
        return "projectInfoExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        Page<ProjectBaseInfo> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<ProjectBaseInfo> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // applyInfo is null here because buildQueryWrapper does not read it. The tenant condition
        // is added after the role filter, and the two combine with AND.
        buildQueryWrapper(queryWrapper, null);
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<ProjectBaseInfo> records = projectBaseInfoService.page(page, queryWrapper).getRecords();
        return JSON.toJSONString(records);
    }
}
