/*
 * Supplies work-hours rows for Excel export, both as a full list with a count and as JSON pages.
 * Every query path first limits rows to the current tenant, then buildQueryWrapper either leaves
 * that as is for privileged users or adds a team filter. getBeanName returns the name of the
 * loader bean that delegates paging back to loadData.
 */
package com.selbelor.modules.workhours.excel;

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
import com.selbelor.modules.workhours.entity.EmployeeWorkHours;
import com.selbelor.modules.workhours.enumerate.WorkHoursStatusEnum;
import com.selbelor.modules.workhours.service.EmployeeWorkHoursService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Excel导出服务实现
 */
@Service("workHoursExportServiceImpl")
public class WorkHoursExportServiceImpl extends BaseExportService<EmployeeWorkHours, EmployeeWorkHours, EmployeeWorkHours> implements ExportDataLoaderService {

    @Autowired
    private EmployeeWorkHoursService employeeWorkHoursService;

    @Override
    public List<EmployeeWorkHours> queryExportData(QueryWrapper<EmployeeWorkHours> queryWrapper, EmployeeWorkHours param, Map<String, String[]> paramMap) {
        //拼接租户条件
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The same scope rule runs for the list and for the count, so the count matches the
        // exported rows.
        buildQueryWrapper(queryWrapper, param);
        //执行Excel需要的查询结果
        List<EmployeeWorkHours> pageList = employeeWorkHoursService.list(queryWrapper);
        return pageList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<EmployeeWorkHours> queryWrapper, EmployeeWorkHours map, Map<String, String[]> paramMap) {

        //拼接租户条件
        queryWrapper.eq("els_account", TenantContext.getTenant());
        buildQueryWrapper(queryWrapper, map);

        return this.employeeWorkHoursService.count(queryWrapper);
    }

    /**
     * Mutates the given wrapper in place. The workHours argument is not read, which is why
     * loadData can pass null.
     */
    private void buildQueryWrapper(QueryWrapper<EmployeeWorkHours> queryWrapper, EmployeeWorkHours workHours) {

        LoginUser loginUser = SysUtil.getLoginUser();

        AccountRpcService accountService = (AccountRpcService) SpringContextUtils.getBean(AccountRpcService.class);
        Set<String> roleSet = accountService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
        //筛选条件:管理员,审核员,拥有导出权限，则可以查询全部记录。否则只查询自己团队下的记录
        if ("1".equals(AdminFlagUtil.getAdminFlag()) || "auditor".equals(AdminFlagUtil.getAdminFlag()) || roleSet.contains("employeeWorkHoursExport")) {
            // Privileged users get no extra condition, so only the tenant filter applies.
            return;
        }
        else {
            AccountExtendRpcService accountExtendService = (AccountExtendRpcService) SpringContextUtils.getBean(AccountExtendRpcService.class);
            // Accounts led by the current sub-account. A null or empty result means the user leads
            // nobody, and only the first branch of the filter applies.
            List<String> accountIdList = accountExtendService.getAccountIdListByLeader(TenantContext.getTenant(), SysUtil.getLoginUser().getSubAccount());

            String currentUserId = SysUtil.getLoginUser().getId();

            // Grouped with and() so the inner or() cannot escape the tenant condition. For user u1
            // leading accounts a and b, the clause reads (target_charge_id = u1 AND check_status
            // <> '1') OR create_by_id IN (a, b).
            queryWrapper.and(q -> {
                // Entries in the NEW state are excluded from those assigned to the user.
                q.eq("target_charge_id", currentUserId)
                        .ne("check_status", WorkHoursStatusEnum.NEW.getValue());
                if (accountIdList != null && !accountIdList.isEmpty()) {
                    q.or().in("create_by_id", accountIdList);
                }
            });
        }
    }

    public String getBusinessType() {
        return "employeeWorkHoursList";
    }

    public String getBeanName() {
        // Matches the @Service name of WorkHoursExportExcelDataBatchQueryLoader.
        return "workHoursExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber,
                           Integer pageSize,
                           Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {

        // pageNumber and pageSize feed a MyBatis-Plus Page, so only that slice of matching rows is
        // fetched.
        Page<EmployeeWorkHours> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<EmployeeWorkHours> queryWrapper = builderWrapper(entityMap, requestParamMap);

        // Same tenant column as in the other queries, set here through the lambda form on
        // BaseEntity.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        buildQueryWrapper(queryWrapper, null);
        List<EmployeeWorkHours> records = employeeWorkHoursService.page(page, queryWrapper).getRecords();

        // Records are serialized with fastjson into one JSON array string.
        return JSON.toJSONString(records);
    }
}
