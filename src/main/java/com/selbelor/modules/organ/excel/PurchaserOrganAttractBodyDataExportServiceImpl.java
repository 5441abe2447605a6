/*
 * Turns request parameters into one page of attraction body rows for a BaseExportService
 * spreadsheet export. queryExportData checks that a platform is given, adds an optional id filter
 * from the selections, resolves paging, and reads that page through
 * PurchaserOrganHeadMapper.pageAttractList. Filtering relies only on paramMap; the incoming query
 * wrapper and entity play no part.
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
import com.selbelor.modules.organ.responsevo.PurchaserOrganAttractBodyData;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("purchaserOrganAttractBodyDataExportServiceImpl")
public class PurchaserOrganAttractBodyDataExportServiceImpl extends BaseExportService<PurchaserOrganAttractBodyData, PurchaserOrganAttractBodyData, PurchaserOrganAttractBodyData> {
    

    @Autowired
    private PurchaserOrganHeadMapper purchaserOrganHeadMapper;
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;


    @Override
    public List<PurchaserOrganAttractBodyData> queryExportData(QueryWrapper<PurchaserOrganAttractBodyData> queryWrapper, PurchaserOrganAttractBodyData entity, Map<String, String[]> paramMap) {
        String[] params = paramMap.get("selections");
        String[] platforms = paramMap.get("platform");
        String platform = null;
        // If "platform" is missing or has no values, Assert throws IllegalArgumentException with a
        // message from I18nUtil.translate; otherwise the first value is used.
        Assert.isTrue(platforms != null && platforms.length > 0, I18nUtil.translate("", "参数平台不能为空!"));
        if (platforms != null && platforms.length > 0) {
            platform = platforms[0];
        }
        QueryWrapper<PurchaserOrganHeadQueryDto> attractQueryWrapper = new QueryWrapper<>();
        if (params != null && params.length > 0) {
            String param = params[0];
            // The first "selections" value is split on commas, so "3,5" limits rows to id IN
            // ("3","5"). String.split drops trailing empty pieces, so "3,5," yields the same two
            // ids.
            String[] split = param.split(",");
            List<String> strings = Arrays.asList(split);
            System.out.println("strings=" + strings);
            attractQueryWrapper.in("id", strings);
        }
        String[] pageNos = paramMap.get("pageNo");
        String pageNo = null;
        if (pageNos != null && pageNos.length > 0) {
            // Absent or empty page numbers fall back to 1; non-numeric text fails in
            // Integer.valueOf below.
            pageNo = StringUtils.isNotEmpty(pageNos[0]) ? pageNos[0] : "1";
        } else {
            pageNo = "1";
        }
        String[] pageSizes = paramMap.get("pageSize");
        String pageSize = null;
        if (pageSizes != null && pageSizes.length > 0) {
            // An empty value gives a size of 20, but a missing parameter gives 500.
            pageSize = StringUtils.isNotEmpty(pageSizes[0]) ? pageSizes[0] : "20";
        } else {
            pageSize = "500";
        }
        Page<PurchaserOrganAttractBodyData> page = new Page<>(Integer.valueOf(pageNo), Integer.valueOf(pageSize));
        // Tenant and sub-account org code scope the query, and the platform goes in as a separate
        // argument.
        IPage<PurchaserOrganAttractBodyData> pageAttractList = purchaserOrganHeadMapper.pageAttractList(page, attractQueryWrapper, platform, null,
                TenantContext.getTenant(), subaccountOrgRpcService.getSubaccountOrgCode());

        List<PurchaserOrganAttractBodyData> records = pageAttractList.getRecords();




        return records;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaserOrganAttractBodyData> queryWrapper, PurchaserOrganAttractBodyData entity, Map<String, String[]> paramMap) {
        return 0;
    }


    public String getBeanName() {
        return null;
    }

    public String getBusinessType() {
        return null;
    }
}
