/*
 * Supplies project accounting header rows for the Excel export, either as a full list with its
 * count or as JSON pages fetched through the companion loader bean. Every path first limits rows
 * to the current tenant's els_account and then calls buildQueryWrapper. For non-admin users
 * without the ProjectAccounting role, that narrows rows to projects managed by the user or by the
 * user's subordinates. queryExportData and queryExportDataCount add these conditions to a wrapper
 * they are given, while loadData builds its own wrapper from the entity and request parameter
 * maps.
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
import com.selbelor.modules.project.entity.BpProjectAccountingHead;
import com.selbelor.modules.project.service.BpProjectAccountingHeadService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("bpProjectAccountingHeadExportServiceImpl")
public class BpProjectAccountingHeadExportServiceImpl extends BaseExportService<BpProjectAccountingHead,BpProjectAccountingHead,BpProjectAccountingHead>  implements ExportDataLoaderService{

    @Autowired
    private BpProjectAccountingHeadService bpProjectAccountingHeadService;

    @Override
    public List<BpProjectAccountingHead> queryExportData(QueryWrapper<BpProjectAccountingHead> queryWrapper, BpProjectAccountingHead bpProjectAccountingHead, Map<String, String[]> map) {
        // Count and list add the same conditions, so the reported total matches the exported rows
        // when both get equally built wrappers.
        queryWrapper.eq("els_account",TenantContext.getTenant());
        buildQueryWrapper(queryWrapper);
        List<BpProjectAccountingHead> pageList = bpProjectAccountingHeadService.list(queryWrapper);
        return pageList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<BpProjectAccountingHead> queryWrapper, BpProjectAccountingHead bpProjectAccountingHead, Map<String, String[]> map) {
        queryWrapper.eq("els_account",TenantContext.getTenant());
        buildQueryWrapper(queryWrapper);
        return bpProjectAccountingHeadService.count(queryWrapper);
    }

    /**
     * Business type key that identifies this export. getBeanName names the loader bean that
     * forwards loadData back to this service.
     */
    public String getBusinessType() {
        return "projectAccounting";
    }

    public String getBeanName() {
        return "bpProjectAccountingHeadExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // pageNumber and pageSize go straight into the MyBatis-Plus page, so the JSON holds at
        // most pageSize records of the requested page.
        Page<BpProjectAccountingHead> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<BpProjectAccountingHead> queryWrapper = builderWrapper(entityMap, requestParamMap);
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        buildQueryWrapper(queryWrapper);
        List<BpProjectAccountingHead> records = bpProjectAccountingHeadService.page(page, queryWrapper).getRecords();
        return JSON.toJSONString(records);
    }

    /**
     * Reads the login user's role set for the current tenant from the account service. The
     * restriction is skipped when the admin flag is "1" or the roles include ProjectAccounting.
     */
    private void buildQueryWrapper(QueryWrapper<BpProjectAccountingHead> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        Set<String> roleSet = SpringContextUtils.getBean(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
        // 当以下情况在查询时，只查询下属及本人作为项目经理的数据：
        // 非管理员
        // 不包含项目会计角色
        if (!"1".equals(AdminFlagUtil.getAdminFlag()) && !roleSet.contains("ProjectAccounting")) {
            // Fetches the accounts led by the current user and then adds the user's own id, so the
            // IN list always has at least one entry. For a leader of A and B, the condition
            // becomes project_manager_id IN (A, B, self).
            List<String> accountIdList = SpringContextUtils.getBean(AccountExtendRpcService.class).getAccountIdListByLeader(TenantContext.getTenant(), SysUtil.getLoginUser().getSubAccount());
            String currentUserId = SysUtil.getLoginUser().getId();
            accountIdList.add(currentUserId);
            queryWrapper.and(q -> q.in("project_manager_id", accountIdList));
        }
    }
}
