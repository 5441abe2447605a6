/*
 * Exports DyItems rows for the current tenant, limited to the companies that the data-permission
 * service grants for "companyStore". The list and the count add the same company and tenant
 * conditions, so the count matches the exported rows; the search object and paramMap are not read.
 */
package com.selbelor.modules.companystore.excel;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.selbelor.modules.companystore.entity.DyItems;
import com.selbelor.modules.companystore.service.DyItemsService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("monitorCompanyGoodsHeadExportServiceImpl")
public class MonitorCompanyGoodsHeadExportServiceImpl extends BaseExportService<DyItems, DyItems, DyItems> {

    @Autowired
    private PermissionDataRpcService permissionDataRpcService;

    @Autowired
    private DyItemsService dyItemsService;

    @Override
    public List<DyItems> queryExportData(QueryWrapper<DyItems> queryWrapper, DyItems dyItems, Map<String, String[]> paramMap) {
        // 按数据权限限定公司，未设置公司的数据同样可见
        List<String> company = permissionDataRpcService.getCompanyOnly("companyStore");
        // When the permission service grants no companies, no company condition is added and every
        // company of the tenant is exported.
        if (CollUtil.isNotEmpty(company)) {
            // The IN and IS NULL checks are wrapped in and() so their OR stays in brackets and
            // cannot widen the els_account condition added next.
            queryWrapper.and(qr -> {
                qr.in("company", company).or(qr2 -> qr2.isNull("company"));
            });
        }
        queryWrapper.eq("els_account",TenantContext.getTenant());

        List<DyItems> dataList = dyItemsService.list(queryWrapper);
        return dataList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<DyItems> queryWrapper, DyItems param, Map<String, String[]> paramMap) {
        // 按数据权限限定公司，未设置公司的数据同样可见
        List<String> company = permissionDataRpcService.getCompanyOnly("companyStore");
        if (CollUtil.isNotEmpty(company)) {
            queryWrapper.and(qr -> {
                qr.in("company", company).or(qr2 -> qr2.isNull("company"));
            });
        }
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // A COUNT query runs here instead of loading the rows, with the same conditions as
        // queryExportData.
        return dyItemsService.count(queryWrapper);
    }

    public String getBusinessType() {
        return null;
    }

    public String getBeanName() {
        return null;
    }
}
