/*
 * Feeds the purchase request head Excel export. queryExportData lists the heads matching the given
 * wrapper and copies each into a PurchaseRequestHeadVO, queryExportDataCount returns the total for
 * the same wrapper, and loadData hands paging to the inherited builderWrapper. getBeanName repeats
 * the @RpcService name.
 */
package com.selbelor.modules.demand.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseRequestHeadExportExcelDataBatchQueryLoader")
public class PurchaseRequestHeadExportServiceImpl extends BaseExportService<PurchaseRequestHead, PurchaseRequestHeadVO, PurchaseRequestHead> implements ExportDataLoaderService {

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * Returns all matching heads unpaged, in the wrapper's own order; an empty result gives an
     * empty list.
     */
    @Override
    @PermissionDataView(businessType = "purchaseRequest")
    public List<PurchaseRequestHeadVO> queryExportData(QueryWrapper<PurchaseRequestHead> queryWrapper, PurchaseRequestHead param, Map<String, String[]> paramMap) {
        List<PurchaseRequestHeadVO> result = Lists.newArrayList();
        List<PurchaseRequestHead> purchaseRequestHeadList = purchaseRequestHeadService.list(queryWrapper);
        for (PurchaseRequestHead temp : purchaseRequestHeadList) {
            PurchaseRequestHeadVO vo = new PurchaseRequestHeadVO();
            // copyProperties copies properties whose names match and whose types are assignable
            // between the entity and the VO; VO properties without a counterpart keep their
            // defaults.
            BeanUtils.copyProperties(temp, vo);
            result.add(vo);
        }
        return result;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseRequestHead> queryWrapper, PurchaseRequestHead map, Map<String, String[]> paramMap) {
        // Only the total from the pagination count is read; the wrapper is used as given, with no
        // extra conditions.
        return purchaseRequestHeadService.page(new Page<PurchaseRequestHead>(1, 0), queryWrapper).getTotal();
    }

    @Override
    public String getBusinessType() {
        return "purchaseRequestHeadList";
    }

    @Override
    public String getBeanName() {
        return "purchaseRequestHeadExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Passes the page number, page size and head service to the inherited builderWrapper
        // overload, whose returned string is the page result.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseRequestHeadService);
    }

}
