/*
 * Supplies work-hours check records to the export framework, both through the BaseExportService
 * query and count hooks and through loadData, which the loader bean forwards page requests to.
 * Every query path is restricted to the current tenant's els_account. The data paths select the
 * same column list, with aliases that match entity property names, plus a computed total. loadData
 * builds its filter from the request maps with the inherited builderWrapper, fetches one page and
 * serializes that page's records to JSON.
 */
package com.selbelor.modules.workHoursCheck.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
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
import com.selbelor.modules.workHoursCheck.entity.BpWorksHoursCheck;
import com.selbelor.modules.workHoursCheck.service.BpWorksHoursCheckService;
import com.selbelor.modules.workhours.enumerate.WorkHoursStatusEnum;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("workHoursCheckExportServiceImpl")
public class WorkHoursCheckExportServiceImpl extends BaseExportService<BpWorksHoursCheck, BpWorksHoursCheck, BpWorksHoursCheck> implements ExportDataLoaderService {
    @Autowired
    private BpWorksHoursCheckService bpWorksHoursCheckService;

    public WorkHoursCheckExportServiceImpl() {
    }

    @Override
    public List<BpWorksHoursCheck> queryExportData(QueryWrapper<BpWorksHoursCheck> queryWrapper, BpWorksHoursCheck param, Map<String, String[]> paramMap) {
        // The incoming wrapper may already hold the user's filters; this adds the tenant condition
        // on top of them.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Columns whose names differ from the entity properties get SQL aliases, such as is_hire
        // hire and employ_id employId. The total adds five hour fields, leaving out
        // sale_word_hours and need_word_hours; for example 8 project, 2 dept, 1 leave, 0 product
        // and 0 tso give 11, and a NULL in any of the five makes total NULL.
        queryWrapper.select("id","els_account","employ_id employId","employ_name employName","department"
                ,"hire_date","term_date","superior_leader","mouth_check","is_hire hire","is_term term","word_date"
                ,"need_word_hours","generacot_time","project_word_hours","dept_word_hours","sale_word_hours"
                ,"product_word_hours","tso_word_hours","ask_leave_hours","audit_comfirm_hours"
                ,"create_by","create_by_id","create_time","update_by","update_by_id","update_time"
                ,"is_deleted","fbk1","fbk2","fbk3","fbk4","fbk5","fbk6","fbk7","fbk8","fbk9","fbk10","fbk11",
                "fbk12","fbk13","fbk14","fbk15","fbk16","fbk17","fbk18","fbk19","fbk20",
                "(SELECT project_word_hours+dept_word_hours+ask_leave_hours+product_word_hours+tso_word_hours) as 'total'");
        // Loads every matching row in one call, without paging.
        List<BpWorksHoursCheck> pageList = bpWorksHoursCheckService.list(queryWrapper);
        return pageList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<BpWorksHoursCheck> queryWrapper, BpWorksHoursCheck map, Map<String, String[]> paramMap) {
        // Uses the same tenant condition as queryExportData so the count matches the rows that
        // query returns.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        return bpWorksHoursCheckService.count(queryWrapper);
    }

    /**
     * Adds a row-visibility filter. Users with admin flag "1" or "auditor", or with the
     * employeeWorkHoursExport role, get no extra condition. All other users see only the rows they
     * are target charge of that are not in NEW status, plus the rows created by accounts they
     * lead.
     */
    private void buildQueryWrapper(QueryWrapper<BpWorksHoursCheck> queryWrapper,BpWorksHoursCheck workHours) {

        LoginUser loginUser = SysUtil.getLoginUser();
        AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
        // The role set is read for the current tenant and the logged-in sub-account.
        Set<String> roleSet = accountRpcService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
        // 管理员和审核员有查看所有的权限 & 有员工工时导出权限不加过滤
        if(!"1".equals(AdminFlagUtil.getAdminFlag()) && !"auditor".equals(AdminFlagUtil.getAdminFlag()) &&
                !roleSet.contains("employeeWorkHoursExport") ) {
            // 查询上级或者本人创建
            AccountExtendRpcService accountExtendRpcService = SpringContextUtils.getBean(AccountExtendRpcService.class);
            // These are the accounts whose leader is the current sub-account, and they feed the
            // create_by_id condition below.
            List<String> accountIdList = accountExtendRpcService.getAccountIdListByLeader(TenantContext.getTenant(),SysUtil.getLoginUser().getSubAccount());
            String currentUserId = SysUtil.getLoginUser().getId();
            // and() wraps the OR in parentheses, so it cannot loosen conditions already on the
            // wrapper, such as the tenant filter.
            queryWrapper.and(q -> q.eq("target_charge_id", currentUserId).ne("check_status", WorkHoursStatusEnum.NEW.getValue()).or().in("create_by_id", accountIdList));
        }
    }

    public String getBusinessType() {
        return "bpWorksHoursCheckList";
    }

    public String getBeanName() {
        return "workHoursCheckExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // MyBatis-Plus pages start at 1; with pageSize 500, page 3 covers rows 1001 to 1500.
        Page<BpWorksHoursCheck> page = new Page<>(pageNumber,pageSize);
        QueryWrapper<BpWorksHoursCheck> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // Applies the same tenant restriction as the other query paths, written through the
        // BaseEntity getter.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        queryWrapper.select("id","els_account","employ_id employId","employ_name employName","department"
                ,"hire_date","term_date","superior_leader","mouth_check","is_hire hire","is_term term","word_date"
                ,"need_word_hours","generacot_time","project_word_hours","dept_word_hours","sale_word_hours"
                ,"product_word_hours","tso_word_hours","ask_leave_hours","audit_comfirm_hours"
                ,"create_by","create_by_id","create_time","update_by","update_by_id","update_time"
                ,"is_deleted","fbk1","fbk2","fbk3","fbk4","fbk5","fbk6","fbk7","fbk8","fbk9","fbk10","fbk11",
                "fbk12","fbk13","fbk14","fbk15","fbk16","fbk17","fbk18","fbk19","fbk20",
                "(SELECT project_word_hours+dept_word_hours+ask_leave_hours+product_word_hours+tso_word_hours) as 'total'");
        // Only this page's records are serialized; the page's total and other metadata are not
        // included in the returned JSON.
        List<BpWorksHoursCheck> records = bpWorksHoursCheckService.page(page, queryWrapper).getRecords();
        return JSON.toJSONString(records);
    }
}
