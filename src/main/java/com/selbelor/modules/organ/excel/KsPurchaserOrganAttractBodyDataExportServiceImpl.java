/*
 * Builds one page of attraction body rows for a spreadsheet export on top of BaseExportService.
 * queryExportData reads everything from the request parameter map: it requires a platform,
 * optionally narrows to selected ids, works out page number and size, and fetches that single page
 * through PurchaserOrganHeadMapper.pageKsAttractList. The query wrapper and entity passed in by
 * the base class are ignored.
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
import com.selbelor.modules.organ.responsevo.KsPurchaserOrganAttractBodyData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganAttractBodyData;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("ksPurchaserOrganAttractBodyDataExportServiceImpl")
public class KsPurchaserOrganAttractBodyDataExportServiceImpl extends BaseExportService<KsPurchaserOrganAttractBodyData, KsPurchaserOrganAttractBodyData, KsPurchaserOrganAttractBodyData> {
    
    
    @Autowired
    private PurchaserOrganHeadMapper purchaserOrganHeadMapper;
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    
    @Override
    public List<KsPurchaserOrganAttractBodyData> queryExportData(QueryWrapper<KsPurchaserOrganAttractBodyData> queryWrapper, KsPurchaserOrganAttractBodyData entity, Map<String, String[]> paramMap) {
       
          String[] params = paramMap.get("selections");
        String[] platforms = paramMap.get("platform");
        String platform = null;
        // Spring's Assert throws IllegalArgumentException when "platform" is absent or empty, so
        // platform is set after this point; only its first value counts.
        Assert.isTrue(platforms != null && platforms.length > 0, I18nUtil.translate("", "参数平台不能为空!"));
        if (platforms != null && platforms.length > 0) {
            platform = platforms[0];
        }
        QueryWrapper<PurchaserOrganHeadQueryDto> attractQueryWrapper = new QueryWrapper<>();
        if (params != null && params.length > 0) {
            String param = params[0];
            // Only the first "selections" value is read, as a comma-separated id list: "7,9,12"
            // becomes id IN ("7","9","12"). Without selections no id filter is added.
            String[] split = param.split(",");
            List<String> strings = Arrays.asList(split);
            System.out.println("strings=" + strings);
            attractQueryWrapper.in("id", strings);
        }
        String[] pageNos = paramMap.get("pageNo");
        String pageNo = null;
        if (pageNos != null && pageNos.length > 0) {
            // Defaults to page 1 when absent or empty; Integer.valueOf below throws
            // NumberFormatException on non-numeric text.
            pageNo = StringUtils.isNotEmpty(pageNos[0]) ? pageNos[0] : "1";
        } else {
            pageNo = "1";
        }
        String[] pageSizes = paramMap.get("pageSize");
        String pageSize = null;
        if (pageSizes != null && pageSizes.length > 0) {
            // An empty value gives 20 rows, while a missing parameter gives 500.
            pageSize = StringUtils.isNotEmpty(pageSizes[0]) ? pageSizes[0] : "20";
        } else {
            pageSize = "500";
        }
        Page<PurchaserOrganAttractBodyData> page = new Page<>(Integer.valueOf(pageNo), Integer.valueOf(pageSize));
        // Platform is passed as its own mapper argument, not as a wrapper condition, together with
        // the current tenant and the sub-account org code.
        IPage<KsPurchaserOrganAttractBodyData> pageAttractList = purchaserOrganHeadMapper.pageKsAttractList(page, attractQueryWrapper, platform, null,
                TenantContext.getTenant(), subaccountOrgRpcService.getSubaccountOrgCode());

         List<KsPurchaserOrganAttractBodyData> records = pageAttractList.getRecords();

        // Only the requested page's records are returned; the page total is dropped.
        return records;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<KsPurchaserOrganAttractBodyData> queryWrapper, KsPurchaserOrganAttractBodyData entity, Map<String, String[]> paramMap) {
        
        return 0;
    }
    
    public String getBeanName() {
        return null;
    }

    public String getBusinessType() {
        return null;
    }


}
