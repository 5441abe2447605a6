/*
 * Exports sales contracts for the current tenant, converting them to SalesContractVO rows. Both
 * the list and the count add a tenant-account equality to the caller's wrapper before querying, so
 * the count covers the same contracts that are converted. loadData delegates paged loading to the
 * inherited builderWrapper with the contract service.
 */
package com.selbelor.modules.contract.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.service.SalesContractService;
import com.selbelor.modules.contract.vo.SalesContractVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("salesContractExportServiceImpl")
public class SalesContractExportServiceImpl extends BaseExportService<SalesContract, SalesContractVO, SalesContract> implements ExportDataLoaderService {

    @Autowired
    private SalesContractService salesContractService;

    @Override
    public List<SalesContractVO> queryExportData(QueryWrapper<SalesContract> queryWrapper, SalesContract param, Map<String, String[]> parameterMap) {
        queryWrapper.lambda().eq(SalesContract::getElsAccount, TenantContext.getTenant());

        List<SalesContract> pageList = salesContractService.list(queryWrapper);
        // Hutool's Convert.toList turns each SalesContract into a new SalesContractVO by matching
        // properties by name. Entity fields with no counterpart in the VO are not exported.
        List<SalesContractVO> result = Convert.toList(SalesContractVO.class, pageList);
        return result;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SalesContract> queryWrapper, SalesContract map, Map<String, String[]> parameterMap) {
        // The count is taken on SalesContract rows; converting them to the VO does not change how
        // many rows there are.
        queryWrapper.lambda().eq(SalesContract::getElsAccount, TenantContext.getTenant());
        return salesContractService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "SalesContractList";
    }

    public String getBeanName() {
        return "salesContractExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> concertItem, Map<String, String[]> paramMap) {
        return builderWrapper(concertItem, paramMap, pageNumber, pageSize, salesContractService);
    }
}
