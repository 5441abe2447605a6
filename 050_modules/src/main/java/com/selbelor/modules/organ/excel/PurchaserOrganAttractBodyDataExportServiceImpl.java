/*
 * Builds the rows for the attract-list Excel export from request parameters. It reads ids from
 * "selections", a platform, and paging from "pageNo" and "pageSize". It then asks
 * PurchaserOrganHeadMapper.pageAttractList for that single page under the current tenant account.
 * The queryWrapper and map arguments passed in by BaseExportService are not read; the filter is
 * rebuilt from paramMap.
 */
package com.selbelor.modules.organ.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;
import com.selbelor.modules.organ.mapper.PurchaserOrganHeadMapper;
import com.selbelor.modules.organ.responsevo.PurchaserOrganAttractBodyData;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaserOrganAttractBodyDataExportServiceImpl")
public class PurchaserOrganAttractBodyDataExportServiceImpl extends BaseExportService<PurchaserOrganAttractBodyData, PurchaserOrganAttractBodyData , PurchaserOrganAttractBodyData > {
    @Autowired
    private PurchaserOrganHeadMapper purchaserOrganHeadMapper;
    @Override
    public List<PurchaserOrganAttractBodyData> queryExportData(QueryWrapper<PurchaserOrganAttractBodyData> queryWrapper, PurchaserOrganAttractBodyData map, Map<String, String[]> paramMap) {
        // Only the first "selections" value is read, as a comma-separated id list. For example
        // "a1,b2" becomes id IN ('a1','b2'). With no selections, no id filter is added.
        String[] params = paramMap.get("selections");
        String[] platforms = paramMap.get("platform");
        String platform = null;
        // A missing or empty "platform" array leaves platform null, and the mapper receives that
        // null.
        if (platforms != null && platforms.length > 0){
            platform = platforms[0];
        }
        QueryWrapper<PurchaserOrganHeadQueryDto> attractQueryWrapper = new QueryWrapper<>();
        if (params != null && params.length > 0){
            String param = params[0];
            String[] split = param.split(",");
            List<String> strings = Arrays.asList(split);
            System.out.println("strings=" + strings);
            attractQueryWrapper.in("id",strings);
        }
        String[] pageNos = paramMap.get("pageNo");
        String pageNo = null;
        // A pageNo that is absent or empty falls back to page 1.
        if (pageNos != null && pageNos.length > 0){
            pageNo = StringUtils.isNotEmpty(pageNos[0]) ? pageNos[0] : "1";
        }else {
            pageNo = "1";
        }
        String[] pageSizes = paramMap.get("pageSize");
        String pageSize = null;
        // An empty pageSize value gives 20, while an absent pageSize gives 500. For example,
        // ?pageSize= exports 20 rows and no parameter exports 500.
        if (pageSizes != null && pageSizes.length > 0){
            pageSize = StringUtils.isNotEmpty(pageSizes[0]) ? pageSizes[0] : "20";
        }else {
            pageSize = "500";
        }
        // Integer.valueOf throws NumberFormatException when pageNo or pageSize is not numeric.
        Page<PurchaserOrganAttractBodyData> page = new Page<>(Integer.valueOf(pageNo),Integer.valueOf(pageSize));
        // categoryList is null, so no category filter is sent, and elsAccount comes from
        // TenantContext for the calling thread.
        IPage<PurchaserOrganAttractBodyData> pageAttractList = purchaserOrganHeadMapper.pageAttractList(page, attractQueryWrapper, platform,
                null, TenantContext.getTenant());
        // Only the current page's records are exported, so rows beyond pageNo × pageSize are not
        // included.
        List<PurchaserOrganAttractBodyData> records = pageAttractList.getRecords();
        return records;
    }
}
