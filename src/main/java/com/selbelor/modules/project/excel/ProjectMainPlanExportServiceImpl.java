/*
 * Supplies main plan rows for the Excel export, either as a full list with its count or as a JSON
 * page through the companion loader bean. All three paths go through buildQueryWrapper. It adds
 * the tenant condition and excludes main_plan_status "0". For users lacking the admin flag "1" and
 * the projectAuditor role, it also keeps only plans whose project manager is one of their
 * subordinates.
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
import com.selbelor.modules.project.entity.ProjectMainPlan;
import com.selbelor.modules.project.service.ProjectMainPlanService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("projectMainPlanExportServiceImpl")
public class ProjectMainPlanExportServiceImpl extends BaseExportService<ProjectMainPlan,ProjectMainPlan,ProjectMainPlan>  implements ExportDataLoaderService{

    @Autowired
    private ProjectMainPlanService projectMainPlanService;

    @Override
    public List<ProjectMainPlan> queryExportData(QueryWrapper<ProjectMainPlan> queryWrapper, ProjectMainPlan projectMainPlan, Map<String, String[]> map) {
        buildQueryWrapper(queryWrapper,projectMainPlan);
        List<ProjectMainPlan> pageList = projectMainPlanService.list(queryWrapper);
        return pageList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<ProjectMainPlan> queryWrapper, ProjectMainPlan projectMainPlan, Map<String, String[]> map) {
        buildQueryWrapper(queryWrapper,projectMainPlan);
        return projectMainPlanService.count(queryWrapper);
    }

    /**
     * The tenant filter lives here, so list and count need no separate tenant condition.
     */
    private void buildQueryWrapper(QueryWrapper<ProjectMainPlan> queryWrapper,ProjectMainPlan projectMainPlan) {
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // Rows with main_plan_status "0" never appear in any export path.
        queryWrapper.ne("main_plan_status", "0");
        LoginUser loginUser = SysUtil.getLoginUser();
        Set<String> roleSet = SpringContextUtils.getBean(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
        // 当以下情况在查询时，只查询下属作为项目经理的数据：
        // 非管理员
        // 不包含项目审核角色
        if (!"1".equals(AdminFlagUtil.getAdminFlag())
                && !roleSet.contains("projectAuditor")) {
            // Only subordinates are matched and the user's own id is not added. A plan managed
            // only by the user therefore stays out unless the admin flag or the auditor role
            // applies.
            List<String> accountIdList = SpringContextUtils.getBean(AccountExtendRpcService.class).getAccountIdListByLeader(TenantContext.getTenant(), SysUtil.getLoginUser().getSubAccount());
            if (accountIdList.isEmpty()) {
                // With no subordinates, the condition 1 = 0 matches nothing. The export is then
                // empty and the count is zero, instead of an IN with an empty list.
                queryWrapper.apply("1 = 0");
            } else {
                queryWrapper.in("project_manager_id", accountIdList);
            }
        }
    }

    /**
     * Business type key for this export. getBeanName names the loader bean that forwards loadData
     * here.
     */
    public String getBusinessType() {
        return "projectMainPlanList";
    }

    public String getBeanName() {
        return "projectMainPlanExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        Page<ProjectMainPlan> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<ProjectMainPlan> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // projectMainPlan is passed as null because buildQueryWrapper never reads it.
        buildQueryWrapper(queryWrapper, null);
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<ProjectMainPlan> records = projectMainPlanService.page(page, queryWrapper).getRecords();
        return JSON.toJSONString(records);
    }
}
