/*
 * Builds the rows for the MCN-list Excel export. It turns the "selections", "pageNo" and
 * "pageSize" request parameters into an id filter and a page. It fetches that page through
 * PurchaserOrganHeadMapper.pageMcnList for the current tenant account. Unlike the attract export,
 * no platform is read or passed.
 */
package com.selbelor.modules.organ.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;
import com.selbelor.modules.organ.mapper.PurchaserOrganHeadMapper;
import com.selbelor.modules.organ.responsevo.PurchaserOrganMcnBodyData;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaserOrganMcnBodyDataExportServiceImpl")
public class PurchaserOrganMcnBodyDataExportServiceImpl extends BaseExportService<PurchaserOrganMcnBodyData, PurchaserOrganMcnBodyData, PurchaserOrganMcnBodyData> {

    @Autowired
    private PurchaserOrganHeadMapper purchaserOrganHeadMapper;
    @Override
    public List<PurchaserOrganMcnBodyData> queryExportData(QueryWrapper<PurchaserOrganMcnBodyData> queryWrapper, PurchaserOrganMcnBodyData map, Map<String, String[]> paramMap) {
        // Only the first "selections" value is split on commas into ids for an IN filter. Without
        // it, the page is taken across all rows the mapper query returns.
        String[] params = paramMap.get("selections");
        QueryWrapper<PurchaserOrganHeadQueryDto> mcnQueryWrapper = new QueryWrapper<>();
        if (params != null && params.length > 0){
            String param = params[0];
            String[] split = param.split(",");
            List<String> strings = Arrays.asList(split);
            mcnQueryWrapper.in("id",strings);
        }
        String[] pageNos = paramMap.get("pageNo");
        String pageNo = null;
        if (pageNos != null && pageNos.length > 0){
            pageNo = StringUtils.isNotEmpty(pageNos[0]) ? pageNos[0] : "1";
        }else {
            pageNo = "1";
        }
        String[] pageSizes = paramMap.get("pageSize");
        String pageSize = null;
        // An empty pageSize gives 20 rows, but a missing pageSize gives 500. A non-numeric value
        // makes Integer.valueOf throw.
        if (pageSizes != null && pageSizes.length > 0){
            pageSize = StringUtils.isNotEmpty(pageSizes[0]) ? pageSizes[0] : "20";
        }else {
            pageSize = "500";
        }
        Page<PurchaserOrganMcnBodyData> page = new Page<>(Integer.valueOf(pageNo),Integer.valueOf(pageSize));
        // categoryList is passed as null. The tenant account from TenantContext scopes the query
        // to the caller.
        IPage<PurchaserOrganMcnBodyData> purchaserOrganMcnBodyDataIPage = purchaserOrganHeadMapper.pageMcnList(page,mcnQueryWrapper,
                null, TenantContext.getTenant());
        // Only this one page is returned, so the export holds at most pageSize rows.
        List<PurchaserOrganMcnBodyData> records = purchaserOrganMcnBodyDataIPage.getRecords();
        return records;
    }
}
