/*
 * Supplies server fee header rows for the Excel export. The list and count methods add the current
 * tenant's els_account condition to the wrapper they are given. loadData builds a wrapper from the
 * entity and request parameter maps, adds the same tenant condition and returns one page as a JSON
 * string. No role or subordinate condition is added, so each user sees all rows of their own
 * tenant.
 */
package com.selbelor.modules.project.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.project.entity.BpServerFeesHead;
import com.selbelor.modules.project.service.BpServerFeesHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("bpServerFeesHeadExportServiceImpl")
public class BpServerFeesHeadExportServiceImpl extends BaseExportService<BpServerFeesHead, BpServerFeesHead, BpServerFeesHead> implements ExportDataLoaderService {

    @Autowired
    private BpServerFeesHeadService bpServerFeesHeadService;

    @Override
    public List<BpServerFeesHead> queryExportData(QueryWrapper<BpServerFeesHead> queryWrapper, BpServerFeesHead bpServerFeesHead, Map<String, String[]> map) {
        // Same condition as in the count method, so the exported rows and the reported total
        // agree.
        queryWrapper.eq("els_account",TenantContext.getTenant());
        List<BpServerFeesHead> pageList = bpServerFeesHeadService.list(queryWrapper);
        return pageList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<BpServerFeesHead> queryWrapper, BpServerFeesHead bpServerFeesHead, Map<String, String[]> map) {
        queryWrapper.eq("els_account",TenantContext.getTenant());
        return bpServerFeesHeadService.count(queryWrapper);
    }

    /**
     * Business type key for this export. The bean name below points at the loader that forwards
     * loadData here.
     */
    public String getBusinessType() {
        return "serverFees";
    }

    public String getBeanName() {
        return "bpServerFeesHeadExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // The page number and size go directly into the MyBatis-Plus page, so at most pageSize
        // records are serialized per call.
        Page<BpServerFeesHead> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<BpServerFeesHead> queryWrapper = builderWrapper(entityMap, requestParamMap);
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<BpServerFeesHead> records = bpServerFeesHeadService.page(page, queryWrapper).getRecords();
        return JSON.toJSONString(records);
    }
}
