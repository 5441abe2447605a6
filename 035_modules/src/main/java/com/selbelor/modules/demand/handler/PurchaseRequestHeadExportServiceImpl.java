/*
 * Exports purchase request heads together with their lines. Heads matching the caller's wrapper
 * are loaded, all their lines are fetched in one batch keyed by head id, and each head is copied
 * into a view object that carries its own line list.
 */
package com.selbelor.modules.demand.handler;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.ListColumnQueryBuilder;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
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
 * 采购申请单导出
 */
@Service("purchaseRequestHeadExportServiceImpl")
public class PurchaseRequestHeadExportServiceImpl extends BaseExportService<PurchaseRequestHead, PurchaseRequestHeadVO> {

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Override
    public List<PurchaseRequestHeadVO> queryExportData(QueryWrapper<PurchaseRequestHead> queryWrapper, Map<String, Object> paramMap) {
        List<PurchaseRequestHeadVO> result = Lists.newArrayList();

        List<PurchaseRequestHead> purchaseRequestHeadList = purchaseRequestHeadService.list(queryWrapper);
        // Fetches the lines for every loaded head in a batch instead of one query per head,
        // grouping them by head id.
        Map<String, List<PurchaseRequestItem>> purchaseRequestItemMap = ListColumnQueryBuilder.batchQueryByColumnListToMap(purchaseRequestHeadList,
                PurchaseRequestHead::getId,
                PurchaseRequestItem::getHeadId,
                purchaseRequestItemService::list,
                null, null);

        for (PurchaseRequestHead temp : purchaseRequestHeadList) {
            PurchaseRequestHeadVO vo = new PurchaseRequestHeadVO();
            // Copies the matching properties first so that vo.getId() is set before it is used as
            // the map key.
            BeanUtils.copyProperties(temp, vo);
            // A head with no lines has no map entry and gets null here, not an empty list.
            vo.setPurchaseRequestItemList(purchaseRequestItemMap.get(vo.getId()));
            result.add(vo);
        }
        return result;
    }
}
