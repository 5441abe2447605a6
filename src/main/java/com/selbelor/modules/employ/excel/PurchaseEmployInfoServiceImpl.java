/*
 * Serves the employee information export. The base export service queries entities through the
 * given wrapper, converts them to view objects and counts them for paging. Both queries are
 * limited to the current tenant's account, and the loader bean named in getBeanName points back
 * here.
 */
package com.selbelor.modules.employ.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.employ.vo.ElsEmployeInfoVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人员信息导出
 */
@Service("purchaseEmployInfoServiceImpl")
public class PurchaseEmployInfoServiceImpl extends BaseExportService<ElsEmployeInfo, ElsEmployeInfoVO, ElsEmployeInfo> implements ExportDataLoaderService {

    @Autowired
    private ElsEmployeInfoService elsEmployeInfoService;

    @Override
    public List<ElsEmployeInfoVO> queryExportData(QueryWrapper<ElsEmployeInfo> queryWrapper, ElsEmployeInfo param, Map<String, String[]> paramMap) {
        // Adds the tenant filter to the caller's wrapper in place, so only the current tenant's
        // rows are exported whatever other conditions the wrapper carries.
        queryWrapper.lambda().eq(ElsEmployeInfo::getElsAccount, TenantContext.getTenant());
        List<ElsEmployeInfo> pageList = elsEmployeInfoService.list(queryWrapper);
        // Hutool converts each entity to a view object by matching property names, one result per
        // entity and in the same order.
        return Convert.toList(ElsEmployeInfoVO.class, pageList);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<ElsEmployeInfo> queryWrapper, ElsEmployeInfo param, Map<String, String[]> paramMap) {
        // Same tenant filter as the data query, so the count matches the rows that will be
        // exported.
        queryWrapper.lambda().eq(ElsEmployeInfo::getElsAccount, TenantContext.getTenant());
        return elsEmployeInfoService.count(queryWrapper);
    }

    public String getBusinessType() {
        // 人员信息 标识
        return "employeInfo";
    }

    public String getBeanName() {
        // Must equal the service name on the loader class, because that bean delegates its
        // loadData calls here.
        return "purchaseEmployInfoExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Hands the page, request maps and entity service to the base class's builderWrapper,
        // whose string result goes back to the loader.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize,elsEmployeInfoService);
    }

}
