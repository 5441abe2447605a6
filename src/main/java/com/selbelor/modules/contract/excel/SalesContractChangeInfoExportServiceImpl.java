/*
 * Exports sales contract change records for the current tenant as BpSalesContractChangeExcelVO
 * rows. Rows come from the service's changeExportData, while the count goes through the plain
 * count on the change entity. Both methods add a tenant condition to the caller's wrapper first.
 * loadData hands paging to the inherited builderWrapper together with the change service.
 */
package com.selbelor.modules.contract.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.contract.entity.BpSalesContractChange;
import com.selbelor.modules.contract.service.BpSalesContractChangeService;
import com.selbelor.modules.contract.vo.BpSalesContractChangeExcelVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The second type argument is the Excel VO, which is what queryExportData returns in place of the
 * entity.
 */
@Service("salesContractChangeInfoExportServiceImpl")
public class SalesContractChangeInfoExportServiceImpl extends BaseExportService<BpSalesContractChange, BpSalesContractChangeExcelVO, BpSalesContractChange> implements ExportDataLoaderService {

    @Autowired
    private BpSalesContractChangeService bpSalesContractChangeService;

    @Override
    public List<BpSalesContractChangeExcelVO> queryExportData(QueryWrapper<BpSalesContractChange> queryWrapper, BpSalesContractChange param, Map<String, String[]> parameterMap) {
        // Uses the string column name "els_account" rather than a lambda reference, so a rename of
        // the entity field does not carry over here. The count method filters the same column
        // through getElsAccount.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The VO rows are produced by the service from this wrapper rather than converted in this
        // class.
        List<BpSalesContractChangeExcelVO> list = bpSalesContractChangeService.changeExportData(queryWrapper);
        return list;
    }

    private void buildQueryWrapper(QueryWrapper<BpSalesContractChange> queryWrapper, BpSalesContractChange param) {
        if ("1".equals(AdminFlagUtil.getAdminFlag()) || "auditor".equals(AdminFlagUtil.getAdminFlag())) {
            return;
        }
        //查出该用户作为负责人所管辖的账号id
        AccountExtendRpcService accountExtendRpcService = SpringContextUtils
                .getBean(AccountExtendRpcService.class);
        List<String> accountIdList =
                accountExtendRpcService.getAccountIdListByLeader(TenantContext.getTenant(),
                        SysUtil.getLoginUser().getSubAccount());
        String loginId = SysUtil.getLoginUser().getId();
        queryWrapper.and(q -> {
            q.in("create_by_id",
                    accountIdList);
        });
    }

    @Override
    public long queryExportDataCount(QueryWrapper<BpSalesContractChange> queryWrapper, BpSalesContractChange map, Map<String, String[]> parameterMap) {
        // Applies the same tenant restriction as queryExportData, so the row count matches the set
        // the export reads.
        queryWrapper.lambda().eq(BpSalesContractChange::getElsAccount, TenantContext.getTenant());
        return bpSalesContractChangeService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "BpSalesContractChangeList";
    }

    public String getBeanName() {
        // The returned name is not the same as the @Service bean name declared on this class.
        return "salesContractChangeExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> concertItem, Map<String, String[]> paramMap) {
        return builderWrapper(concertItem, paramMap, pageNumber, pageSize, bpSalesContractChangeService);
    }
}
