/*
 * Feeds purchase request lines to the shared export framework. Both queryExportData and
 * queryExportDataCount limit the caller's query wrapper to the current tenant's elsAccount before
 * they run it, so the row count and the exported rows use the same filter. loadData hands paged
 * loading to the base builderWrapper together with this item service. The business type and bean
 * name strings identify this loader to the framework.
 */
package com.selbelor.modules.demand.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestItemVO;

import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service("purchaseRequestItemExportServiceImpl")
public class PurchaseRequestItemExportServiceImpl extends BaseExportService<PurchaseRequestItem, PurchaseRequestItemVO, PurchaseRequestItem> implements ExportDataLoaderService {

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Override
    public List<PurchaseRequestItemVO> queryExportData(QueryWrapper<PurchaseRequestItem> queryWrapper, PurchaseRequestItem param, Map<String, String[]> paramMap) {
        // This changes the caller's wrapper in place by adding an equality on elsAccount for the
        // tenant taken from TenantContext.
        queryWrapper.lambda().eq(PurchaseRequestItem::getElsAccount, TenantContext.getTenant());
        // The "id" request parameter and param's id are only written to the log. Filtering comes
        // entirely from the wrapper.
        String[] id = paramMap.get("id");
        log.info("导出采购行id:{}",id);
        log.info("导出采购行param:{}",param.getId());
        List<PurchaseRequestItem> pageList = purchaseRequestItemService.list(queryWrapper);
        // Hutool's Convert builds one VO from each entity by copying matching properties.
        List<PurchaseRequestItemVO> result = Convert.toList(PurchaseRequestItemVO.class, pageList);

        return result;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseRequestItem> queryWrapper, PurchaseRequestItem param, Map<String, String[]> paramMap) {
        // Applies the same tenant condition as queryExportData, so the count matches the rows that
        // get exported.
        queryWrapper.lambda().eq(PurchaseRequestItem::getElsAccount, TenantContext.getTenant());
        return purchaseRequestItemService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        // The business type key under which this loader is registered with the export framework.
        return "purchaseRequestHeadList";
    }

    @Override
    public String getBeanName() {
        return "purchaseRequestItemExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Paging and wrapper building are done in BaseExportService.builderWrapper, which receives
        // the entity map, the request parameters and this item service.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseRequestItemService);
    }
}
