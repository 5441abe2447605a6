/*
 * Scheduled job that moves demand-pool request lines to waiting-for-order once a valid purchase
 * information record covers them. It first loads every line still in the demand-pool status,
 * except request type "6". For each line it queries information records that match the line's
 * material, factory and purchasing organisation. Only lines with at least one match get their
 * status updated.
 */
package com.selbelor.modules.demand.job;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("updateDemandPrice")
public class UpdateDemandPoolJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(UpdateDemandPoolJob.class);
    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * The parameter string is not read, so every run processes the whole demand pool.
     */
    @Override
    public void execute(String parameter) {
        //获取未下达订单的需求申请单行
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemService.list(new QueryWrapper<PurchaseRequestItem>().lambda()
                .eq(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue()).ne(PurchaseRequestItem::getRequestType, "6"));
        // Each line costs one records query, plus one update when a match is found. An empty pool
        // does nothing. For request types "7" and "8" the records query matches on the line's
        // myfactory value instead of its factory. Expiry is compared as yyyy-MM-dd strings with a
        // strict greater-than, so a record that expires today no longer counts as valid.
        purchaseRequestItems.stream().forEach(demandItem -> {
            //如果物料的有效信息记录存在，那么更新该条需求申请单行的状态至待下单
            List<PurchaseInformationRecords> records = purchaseInformationRecordsService.list(new QueryWrapper<PurchaseInformationRecords>().lambda()
                    .eq(PurchaseInformationRecords::getMaterialNumber, demandItem.getMaterialNumber())
                    .eq(PurchaseInformationRecords::getFactory,(!StringUtils.equals(demandItem.getRequestType(), "7") && !StringUtils.equals(demandItem.getRequestType(), "8"))?demandItem.getFactory():demandItem.getMyfactory())
                    .eq(PurchaseInformationRecords::getPurchaseOrg, demandItem.getPurchaseOrg())
                    .apply("DATE_FORMAT(expiry_date,'%Y-%m-%d') > DATE_FORMAT(NOW(),'%Y-%m-%d')"));
            if(!CollectionUtil.isEmpty(records)){
                // Rows are targeted by head id, request number and item number together, so the
                // update touches only the line being processed.
                purchaseRequestItemService.lambdaUpdate().set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue()).
                        eq(PurchaseRequestItem::getHeadId,demandItem.getHeadId()).
                        eq(PurchaseRequestItem::getRequestNumber,demandItem.getRequestNumber()).
                        eq(PurchaseRequestItem::getItemNumber,demandItem.getItemNumber()).update(new PurchaseRequestItem());
            }
        });
    }
}
