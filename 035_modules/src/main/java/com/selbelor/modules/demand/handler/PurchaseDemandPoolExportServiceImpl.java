/*
 * Supplies the rows for exporting the purchase demand pool: it adds pool filters to the caller's
 * query wrapper and loads the matching purchase request lines through the line service, newest
 * first.
 */
package com.selbelor.modules.demand.handler;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购申请池导出
 */
@Service("purchaseDemandPoolExportServiceImpl")
public class PurchaseDemandPoolExportServiceImpl extends BaseExportService<PurchaseRequestItem, PurchaseRequestItem> {

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * Mutates the given wrapper in place, so conditions the caller already set stay and are joined
     * with the line status and head status filters below; paramMap is not read.
     */
    @Override
    public List<PurchaseRequestItem> queryExportData(QueryWrapper<PurchaseRequestItem> queryWrapper, Map<String, Object> paramMap) {
        // 排除行状态 (APPROVED, SEND_BACK, CANCEL)
        queryWrapper.notIn("item_status", Arrays.asList(PurchaseRequestStatusItemEnum.APPROVED.getValue(), PurchaseRequestStatusItemEnum.SEND_BACK.getValue(), PurchaseRequestStatusItemEnum.CANCEL.getValue()));
        // 需求申请状态 (已取消的申请不显示)
        queryWrapper.inSql("request_number", "select request_number from purchase_request_head where request_status <> " + PurchaseRequestStatusEnum.REQUEST_CANCAL.getValue());
        // Applied after the filters, so the export lists the most recently created lines first.
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);

        List<PurchaseRequestItem> dataList = purchaseRequestItemService.list(queryWrapper);
        return dataList;

    }

}
