/*
 * Sorts purchase request items by whether a current price record exists for them, then writes each
 * item's new status back through the repository. Items are grouped by material number, factory and
 * purchasing organisation, so the price-record service is queried once per group rather than once
 * per item. Groups with at least one record go to one list and the rest to another. Each list then
 * becomes a single batch status update by ID.
 */
package com.selbelor.modules.demand.service.price.match;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.repository.IPurchaseRequestItemRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestHeadServiceMatchPrice implements IPurchaseRequestHeadServiceMatchPrice {
    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestHeadServiceMatchPrice.class);

    @Resource
    private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;

    @Resource
    private IPurchaseRequestItemRepository purchaseRequestItemRepository;

    @Override
    public void matchPrice(List<PurchaseRequestItem> purchaseRequestItemList) {
        // Null or empty input returns at once, with no query and no update.
        if (CollectionUtils.isEmpty(purchaseRequestItemList)) {
            return;
        }
        // 按物料编号+工厂+采购组织分组
        Map<String, List<PurchaseRequestItem>> requestItemMap = purchaseRequestItemList.stream()
                .collect(Collectors.toMap(p ->
                                p.getMaterialNumber() + "_" + p.getFactory() + "_" + p.getPurchaseOrg()
                        , p -> {
                            // Each item starts its own mutable one-element list. On a key
                            // collision the merge function appends the second list to the first,
                            // so the map ends up as key to items. For example, material M1,
                            // factory F1 and org P1 give the key M1_F1_P1, and a null field
                            // appears as the text null inside the key.
                            List<PurchaseRequestItem> getNameList = new ArrayList<>();
                            getNameList.add(p);
                            return getNameList;
                        }, (value1, value2) -> {
                            value1.addAll(value2);
                            return value1;
                        }));
        log.info("matchPrice,stringList:{}", requestItemMap.keySet());
        if (CollectionUtil.isNotEmpty(requestItemMap)) {
            List<PurchaseRequestItem> matchPriceRequestItemList = new ArrayList<>();
            List<PurchaseRequestItem> notMatchPriceRequestItemList = new ArrayList<>();
            for (String key : requestItemMap.keySet()) {
                List<PurchaseRequestItem> requestItemList = requestItemMap.get(key);
                // Every item in a group produced the same key, so the first item's material,
                // organisation and factory stand for the whole group.
                String materialNumber = requestItemList.get(0).getMaterialNumber();
                String purchaseOrg = requestItemList.get(0).getPurchaseOrg();
                String factory = requestItemList.get(0).getFactory();
                // Asks for records with finished audit status and normal price status, passes the
                // current time for both date arguments, and filters by this group's material,
                // organisation and factory.
                List<PurchaseInformationRecordsDTO> purchaseInformationRecordsDTOS = purchaseInformationRecordsService
                        .selectList(null, AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.NORMAL.getValue(), new Date(), new Date(),
                                materialNumber, purchaseOrg, factory);
                // The two checks are complementary, so each group lands in exactly one of the two
                // lists.
                if (CollectionUtil.isNotEmpty(purchaseInformationRecordsDTOS)) {
                    matchPriceRequestItemList.addAll(requestItemList);
                }
                if (CollectionUtil.isEmpty(purchaseInformationRecordsDTOS)) {
                    notMatchPriceRequestItemList.addAll(requestItemList);
                }
            }
            log.info("matchPrice,匹配上价格的单据数量:{}", matchPriceRequestItemList.size());
            log.info("notMatchPrice,没有匹配上价格的单据数量:{}", notMatchPriceRequestItemList.size());
            if (CollectionUtil.isNotEmpty(matchPriceRequestItemList)) {
                // Duplicate IDs are dropped before the IN list is built.
                List<String> requestItemIds = matchPriceRequestItemList
                        .parallelStream()
                        .map(BaseEntity::getId)
                        .distinct()
                        .collect(Collectors.toList());
                // Matched items get the waiting-for-order status. The blank entity passed to
                // update carries no values, so the column change comes from the set call and
                // applies to rows whose ID is in the list.
                purchaseRequestItemRepository.lambdaUpdate()
                        .set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue())
                        .in(BaseEntity::getId, requestItemIds)
                        .update(new PurchaseRequestItem());
            }
            if (CollectionUtil.isNotEmpty(notMatchPriceRequestItemList)) {
                List<String> requestItemIds = notMatchPriceRequestItemList
                        .parallelStream()
                        .map(BaseEntity::getId)
                        .distinct()
                        .collect(Collectors.toList());
                // Unmatched items get the demand-pool status in the same way, as a separate update
                // statement.
                purchaseRequestItemRepository.lambdaUpdate()
                        .set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue())
                        .in(BaseEntity::getId, requestItemIds)
                        .update(new PurchaseRequestItem());
            }
        }
    }
}
