package com.selbelor.modules.companystore.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.companystore.dto.CompanyGoodsHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsHead;
import com.selbelor.modules.companystore.query.CompanyGoodsHeadQueryParam;
import com.selbelor.modules.companystore.service.CompanyGoodsHeadService;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 企业商品列表-导出: the goods of the list filters (or the chosen ids of "param") of
 * the tenant, as the industry goods export
 */
@Service("companyGoodsHeadExportServiceImpl")
public class CompanyGoodsHeadExportServiceImpl extends BaseExportService<CompanyGoodsHead, CompanyGoodsHead, CompanyGoodsHead> {

    @Autowired
    private CompanyGoodsHeadService companyGoodsHeadService;

    /**
     * Built from the request params alone; the queryWrapper and param handed to the export are
     * ignored. Since list and count both call this, the exported rows and the count always match.
     */
    private QueryWrapper<CompanyGoodsHead> exportWrapper(Map<String, String[]> paramMap) {
        CompanyGoodsHeadQueryDTO queryDTO = new CompanyGoodsHeadQueryDTO();
        queryDTO.setShopId(first(paramMap, "shopId"));
        queryDTO.setGoodsPrice(first(paramMap, "goodsPrice"));
        queryDTO.setGoodsCommissionRate(first(paramMap, "goodsCommissionRate"));
        QueryWrapper<CompanyGoodsHead> wrapper = CompanyGoodsHeadQueryParam.getQueryParam(new CompanyGoodsHead(), paramMap, queryDTO);
        // The comma-separated ids of the chosen rows: "a,b" limits the export to id IN (a, b). An
        // absent or empty value exports every match of the filters.
        String ids = first(paramMap, "param");
        if (ids != null && !ids.isEmpty()) {
            wrapper.in("id", Arrays.asList(ids.split(",")));
        }
        // Added last and always, so a chosen id of another tenant is never exported.
        wrapper.eq("els_account", TenantContext.getTenant());
        return wrapper;
    }

    /**
     * The first value of a multi-valued param, or null when the name is absent or has no values.
     */
    private static String first(Map<String, String[]> paramMap, String name) {
        String[] values = paramMap.get(name);
        return values != null && values.length > 0 ? values[0] : null;
    }

    @Override
    public List<CompanyGoodsHead> queryExportData(QueryWrapper<CompanyGoodsHead> queryWrapper, CompanyGoodsHead param, Map<String, String[]> paramMap) {
        return companyGoodsHeadService.list(exportWrapper(paramMap));
    }

    @Override
    public long queryExportDataCount(QueryWrapper<CompanyGoodsHead> queryWrapper, CompanyGoodsHead param, Map<String, String[]> paramMap) {
        return companyGoodsHeadService.count(exportWrapper(paramMap));
    }
}
