package com.selbelor.modules.companystore.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.query.CompanyStoreHeadQueryParam;
import com.selbelor.modules.companystore.service.CompanyStoreHeadService;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 企业店铺列表-导出: the stores of the list filters (or the chosen ids of "param") of
 * the tenant
 */
@Service("companyStoreHeadExportServiceImpl")
public class CompanyStoreHeadExportServiceImpl extends BaseExportService<CompanyStoreHead, CompanyStoreHead, CompanyStoreHead> {

    @Autowired
    private CompanyStoreHeadService companyStoreHeadService;

    /**
     * Built from the request params alone, and both list and count call it, so the exported rows
     * and the count match. Only shopId is copied into the DTO.
     */
    private QueryWrapper<CompanyStoreHead> exportWrapper(Map<String, String[]> paramMap) {
        CompanyStoreHeadQueryDTO queryDTO = new CompanyStoreHeadQueryDTO();
        String[] shopIds = paramMap.get("shopId");
        if (shopIds != null && shopIds.length > 0) {
            queryDTO.setShopId(shopIds[0]);
        }
        QueryWrapper<CompanyStoreHead> wrapper = CompanyStoreHeadQueryParam.getQueryParam(new CompanyStoreHead(), paramMap, queryDTO);
        // The first value holds comma-separated chosen ids: "a,b" limits the export to ids a and
        // b. An empty string exports every match of the filters.
        String[] ids = paramMap.get("param");
        if (ids != null && ids.length > 0 && !ids[0].isEmpty()) {
            wrapper.in("id", Arrays.asList(ids[0].split(",")));
        }
        // Always applied, even to chosen ids, so stores of another tenant are never exported.
        wrapper.eq("els_account", TenantContext.getTenant());
        return wrapper;
    }

    @Override
    public List<CompanyStoreHead> queryExportData(QueryWrapper<CompanyStoreHead> queryWrapper, CompanyStoreHead param, Map<String, String[]> paramMap) {
        return companyStoreHeadService.list(exportWrapper(paramMap));
    }

    @Override
    public long queryExportDataCount(QueryWrapper<CompanyStoreHead> queryWrapper, CompanyStoreHead param, Map<String, String[]> paramMap) {
        return companyStoreHeadService.count(exportWrapper(paramMap));
    }
}
