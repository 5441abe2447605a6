/*
 * Supplies customer master data to the shared export framework. queryExportData and
 * queryExportDataCount both add a condition to the caller's wrapper that restricts rows to the
 * current tenant's els account. One method lists those rows and converts them to VOs, and the
 * other counts them. loadData passes paging and request parameters to the base class's
 * builderWrapper together with the customer service. getBusinessType and getBeanName return fixed
 * identifiers for the framework.
 */
package com.selbelor.modules.customers.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.customers.entity.CustomerMasterData;
import com.selbelor.modules.customers.service.CustomerMasterDataService;
import com.selbelor.modules.customers.vo.CustomerMasterDataVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("customerMasterDataExportServiceImpl")
public class CustomerMasterDataExportServiceImpl extends BaseExportService<CustomerMasterData, CustomerMasterDataVO, CustomerMasterData> implements ExportDataLoaderService {

    @Autowired
    private CustomerMasterDataService customerMasterDataService;

    @Override
    public List<CustomerMasterDataVO> queryExportData(QueryWrapper<CustomerMasterData> queryWrapper, CustomerMasterData param, Map<String, String[]> paramMap) {

        // The tenant condition is appended to the supplied wrapper, so the caller's filters and
        // the tenant filter combine with AND.
        queryWrapper.lambda().eq(CustomerMasterData::getElsAccount, TenantContext.getTenant());
        List<CustomerMasterData> pageList = customerMasterDataService.list(queryWrapper);
        // Hutool's Convert copies each entity into a CustomerMasterDataVO, yielding one VO per
        // listed row.
        List<CustomerMasterDataVO> result = Convert.toList(CustomerMasterDataVO.class, pageList);
        return result;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<CustomerMasterData> queryWrapper, CustomerMasterData param, Map<String, String[]> paramMap) {
        // The same tenant filter as the list query keeps the count consistent with the rows that
        // would be exported.
        queryWrapper.lambda().eq(CustomerMasterData::getElsAccount, TenantContext.getTenant());
        return customerMasterDataService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "CustomerMasterDataList";
    }

    @Override
    public String getBeanName() {
        return "customerMasterExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Paged loading is handed to BaseExportService.builderWrapper along with the customer
        // service that queries the rows.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, customerMasterDataService);
    }
}
