package com.selbelor.modules.system.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.vo.ElsSubAccountVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 供应商账号列表导出：与供应商账号分页列表同一查询，即当前企业与平台账号以外的子账号及其企业信息。
 */
@RpcService(value = "supplierAccountExcelDataBatchQueryLoader")
public class AccountOtherListExportServiceImpl extends BaseExportService<ElsSubAccountVO, ElsSubAccountVO, ElsSubAccountVO> implements ExportDataLoaderService {

    /** 平台账号 */
    private static final String PLATFORM_ACCOUNT = "100000";

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Override
    public List<ElsSubAccountVO> queryExportData(QueryWrapper<ElsSubAccountVO> queryWrapper, ElsSubAccountVO param, Map<String, String[]> paramMap) {
        onlyOtherAccounts(queryWrapper);
        // A page size of -1 makes MyBatis-Plus return every matching row with no limit, which is
        // what a full export needs.
        return elsSubAccountService.selectSubAccountAndEnterprisePage(new Page<>(1, -1), queryWrapper).getRecords();
    }

    @Override
    public long queryExportDataCount(QueryWrapper<ElsSubAccountVO> queryWrapper, ElsSubAccountVO param, Map<String, String[]> paramMap) {
        onlyOtherAccounts(queryWrapper);
        // Page size 1 still runs the count query but fetches at most one row; only the total is
        // read.
        return elsSubAccountService.selectSubAccountAndEnterprisePage(new Page<>(1, 1), queryWrapper).getTotal();
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // entityMap goes through JSON to bind it onto ElsSubAccountVO. Keys with no matching
        // property are dropped.
        ElsSubAccountVO param = JSON.parseObject(JSON.toJSONString(entityMap), ElsSubAccountVO.class);
        QueryWrapper<ElsSubAccountVO> queryWrapper = buildWrapper(param, requestParamMap);
        onlyOtherAccounts(queryWrapper);
        List<ElsSubAccountVO> rows = elsSubAccountService
                .selectSubAccountAndEnterprisePage(new Page<>(pageNumber, pageSize), queryWrapper).getRecords();
        return JSON.toJSONString(rows);
    }

    @Override
    public String getBusinessType() {
        return "supplierAccount";
    }

    @Override
    public String getBeanName() {
        // Kept equal to the @RpcService name on this class.
        return "supplierAccountExcelDataBatchQueryLoader";
    }

    private static void onlyOtherAccounts(QueryWrapper<ElsSubAccountVO> queryWrapper) {
        // Leaves out the current tenant and platform account 100000. All three query paths call
        // this first, so the count and the pages cover the same rows. The wrapper is changed in
        // place, and a repeated call only repeats the same condition.
        queryWrapper.notIn("els_account", TenantContext.getTenant(), PLATFORM_ACCOUNT);
    }
}
