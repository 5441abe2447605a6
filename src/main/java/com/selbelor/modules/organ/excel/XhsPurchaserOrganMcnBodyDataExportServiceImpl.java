/*
 * Fetches one page of MCN body rows for a spreadsheet export, like the MCN export above, but reads
 * through XhsPurchaserOrganHeadMapper. queryExportData takes all filters from paramMap and ignores
 * the wrapper and entity from BaseExportService. It needs a platform, which becomes an equality
 * condition, optionally narrows to selected ids, and resolves paging. It then calls pageMcnList
 * with the tenant and sub-account org code.
 */
package com.selbelor.modules.organ.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;
import com.selbelor.modules.organ.mapper.XhsPurchaserOrganHeadMapper;
import com.selbelor.modules.organ.responsevo.PurchaserOrganMcnBodyData;
import com.selbelor.modules.organ.responsevo.XhsPurchaserOrganMcnBodyData;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("xhsPurchaserOrganMcnBodyDataExportServiceImpl")
public class XhsPurchaserOrganMcnBodyDataExportServiceImpl extends BaseExportService<XhsPurchaserOrganMcnBodyData, XhsPurchaserOrganMcnBodyData, XhsPurchaserOrganMcnBodyData> {

    @Autowired
    private XhsPurchaserOrganHeadMapper purchaserOrganHeadMapper;
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    @Override
    public List<XhsPurchaserOrganMcnBodyData> queryExportData(QueryWrapper<XhsPurchaserOrganMcnBodyData> queryWrapper, XhsPurchaserOrganMcnBodyData entity, Map<String, String[]> paramMap) {

        String[] params = paramMap.get("selections");
        QueryWrapper<PurchaserOrganHeadQueryDto> mcnQueryWrapper = new QueryWrapper<>();
        String[] platforms = paramMap.get("platform");
        String platform = null;
        // Assert throws IllegalArgumentException when no platform value is given, so the equality
        // condition below is always applied.
        Assert.isTrue(platforms != null && platforms.length > 0, I18nUtil.translate("", "参数平台不能为空!"));
        if (platforms != null && platforms.length > 0) {
            platform = platforms[0];
            mcnQueryWrapper.eq("platform", platform);
        }
        if (params != null && params.length > 0) {
            String param = params[0];
            // The first "selections" value is split on commas, so "21,22" adds id IN ("21","22").
            // Extra values in the array are ignored.
            String[] split = param.split(",");
            List<String> strings = Arrays.asList(split);
            mcnQueryWrapper.in("id", strings);
        }
        String[] pageNos = paramMap.get("pageNo");
        String pageNo = null;
        if (pageNos != null && pageNos.length > 0) {
            // Page defaults to 1 when missing or empty; non-numeric input fails in
            // Integer.valueOf.
            pageNo = StringUtils.isNotEmpty(pageNos[0]) ? pageNos[0] : "1";
        } else {
            pageNo = "1";
        }
        String[] pageSizes = paramMap.get("pageSize");
        String pageSize = null;
        if (pageSizes != null && pageSizes.length > 0) {
            // Page size is 20 for an empty value and 500 when the parameter is absent.
            pageSize = StringUtils.isNotEmpty(pageSizes[0]) ? pageSizes[0] : "20";
        } else {
            pageSize = "500";
        }
        Page<PurchaserOrganMcnBodyData> page = new Page<>(Integer.valueOf(pageNo), Integer.valueOf(pageSize));
        // Besides the wrapper, the mapper receives the current tenant and the sub-account org
        // code, which limit the rows returned.
        IPage<XhsPurchaserOrganMcnBodyData> purchaserOrganMcnBodyDataIPage = purchaserOrganHeadMapper.pageMcnList(page, mcnQueryWrapper, null,
                TenantContext.getTenant(), subaccountOrgRpcService.getSubaccountOrgCode());

        List<XhsPurchaserOrganMcnBodyData> records = purchaserOrganMcnBodyDataIPage.getRecords();
        return records;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<XhsPurchaserOrganMcnBodyData> queryWrapper, XhsPurchaserOrganMcnBodyData entity, Map<String, String[]> paramMap) {
        return 0;
    }

    public String getBeanName() {
        return null;
    }

    public String getBusinessType() {
        return null;
    }
}
