/*
 * Serves the batch export of purchase request heads. queryExportData lists the heads matching the
 * caller's query wrapper and copies each one into a view object, and queryExportDataCount counts
 * with the same wrapper. As an ExportDataLoaderService it is identified by getBusinessType and
 * getBeanName. loadData hands paging to the inherited builderWrapper, using the head service as
 * the data source.
 */
package com.selbelor.modules.demand.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.PermissionDataView;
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
import org.springframework.stereotype.Service;

/**
 * The three type arguments bind the entity, the exported row type and the query parameter type
 * used by the inherited export logic.
 */
@Service("purchaseRequestHeadExportServiceImpl")
public class PurchaseRequestHeadExportServiceImpl extends BaseExportService<PurchaseRequestHead, PurchaseRequestHeadVO, PurchaseRequestHead> implements ExportDataLoaderService {

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * 批量导出
     *
     * @param queryWrapper
     * @param param
     * @param paramMap
     * @return
     */
    @PermissionDataView(businessType = "purchaseRequest")
    @Override
    public List<PurchaseRequestHeadVO> queryExportData(QueryWrapper<PurchaseRequestHead> queryWrapper, PurchaseRequestHead param, Map<String, String[]> paramMap) {
        // The result is built in the same order as the service returns the heads, one view object
        // per head.
        List<PurchaseRequestHeadVO> result = Lists.newArrayList();
        List<PurchaseRequestHead> purchaseRequestHeadList = purchaseRequestHeadService.list(queryWrapper);
        for (PurchaseRequestHead temp : purchaseRequestHeadList) {
            PurchaseRequestHeadVO vo = new PurchaseRequestHeadVO();
            // Only properties with matching names and compatible types are copied, so view fields
            // with no counterpart on the entity keep their defaults.
            BeanUtils.copyProperties(temp, vo);
            result.add(vo);
        }
        return result;
    }

    /**
     * 批量导出数量
     *
     * @param queryWrapper
     * @param param
     * @param paramMap
     * @return
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseRequestHead> queryWrapper, PurchaseRequestHead param, Map<String, String[]> paramMap) {
        // Uses the same wrapper as queryExportData, so the count matches the number of rows that
        // method would export for the same request.
        return purchaseRequestHeadService.count(queryWrapper);
    }

    /**
     * A fixed key that identifies this loader as the source for purchase request head list
     * exports.
     */
    public String getBusinessType() {
        return "purchaseRequestHeadList";
    }

    public String getBeanName() {
        return "purchaseRequestHeadExportExcelDataBatchQueryLoader";
    }

    /**
     * Page number and page size go straight to builderWrapper, which reads the entity map and
     * request parameters and queries through the head service.
     */
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseRequestHeadService);
    }
}
