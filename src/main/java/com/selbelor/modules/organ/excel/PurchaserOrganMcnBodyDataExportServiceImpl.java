/*
 * Produces one page of MCN body rows for a spreadsheet export built on BaseExportService.
 * queryExportData derives every condition from paramMap and ignores the wrapper and entity it
 * receives. It requires a platform and turns it into an equality condition, adds an optional id
 * filter, and resolves paging. It then fetches the page via PurchaserOrganHeadMapper.pageMcnList,
 * scoped by tenant and sub-account org code.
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
import com.selbelor.modules.organ.mapper.PurchaserOrganHeadMapper;
import com.selbelor.modules.organ.responsevo.PurchaserOrganMcnBodyData;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("purchaserOrganMcnBodyDataExportServiceImpl")
public class PurchaserOrganMcnBodyDataExportServiceImpl extends BaseExportService<PurchaserOrganMcnBodyData, PurchaserOrganMcnBodyData, PurchaserOrganMcnBodyData>{
  
    @Autowired
    private PurchaserOrganHeadMapper purchaserOrganHeadMapper;
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;
    
    public String getBeanName() {
        return null;
    }

    public String getBusinessType() {
        return null;
    }

    @Override
    public List<PurchaserOrganMcnBodyData> queryExportData(QueryWrapper<PurchaserOrganMcnBodyData> queryWrapper, PurchaserOrganMcnBodyData entity, Map<String, String[]> paramMap) {

        String[] params = paramMap.get("selections");
        QueryWrapper<PurchaserOrganHeadQueryDto> mcnQueryWrapper = new QueryWrapper<>();
        String[] platforms = paramMap.get("platform");
        String platform = null;
        // Assert throws IllegalArgumentException when "platform" is missing or empty, so the
        // equality condition below is always added.
        Assert.isTrue(platforms != null && platforms.length > 0, I18nUtil.translate("", "参数平台不能为空!"));
        if (platforms != null && platforms.length > 0) {
            platform = platforms[0];
            // Unlike the attraction exports, the platform becomes a wrapper condition, because
            // pageMcnList takes no platform argument.
            mcnQueryWrapper.eq("platform", platform);
        }
        if (params != null && params.length > 0) {
            String param = params[0];
            // Only the first "selections" value is used; "4,8" adds id IN ("4","8") next to the
            // platform condition.
            String[] split = param.split(",");
            List<String> strings = Arrays.asList(split);
            mcnQueryWrapper.in("id", strings);
        }
        String[] pageNos = paramMap.get("pageNo");
        String pageNo = null;
        if (pageNos != null && pageNos.length > 0) {
            // Page number is 1 unless a non-empty value is sent; Integer.valueOf throws
            // NumberFormatException for text such as "x".
            pageNo = StringUtils.isNotEmpty(pageNos[0]) ? pageNos[0] : "1";
        } else {
            pageNo = "1";
        }
        String[] pageSizes = paramMap.get("pageSize");
        String pageSize = null;
        if (pageSizes != null && pageSizes.length > 0) {
            // An empty page size yields 20; an absent one yields 500.
            pageSize = StringUtils.isNotEmpty(pageSizes[0]) ? pageSizes[0] : "20";
        } else {
            pageSize = "500";
        }
        Page<PurchaserOrganMcnBodyData> page = new Page<>(Integer.valueOf(pageNo), Integer.valueOf(pageSize));
        IPage<PurchaserOrganMcnBodyData> purchaserOrganMcnBodyDataIPage = purchaserOrganHeadMapper.pageMcnList(page, mcnQueryWrapper, null,
                TenantContext.getTenant(), subaccountOrgRpcService.getSubaccountOrgCode());
   
        List<PurchaserOrganMcnBodyData> records = purchaserOrganMcnBodyDataIPage.getRecords();
        // Returns only the current page's records, without its total.
        return records;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaserOrganMcnBodyData> queryWrapper, PurchaserOrganMcnBodyData entity, Map<String, String[]> paramMap) {
        return 0;
    }

}
