package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Service implementation for purchase e-bidding heads.
 */
@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead>
        implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    /**
     * 释放需求
     */
    public void goBackDemandUseForDel(List<PurchaseEbiddingItem> itemList, String status) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            // Only items sourced from a purchase request take part. A source item id may hold
            // several request item ids joined by commas, so each distinct value is split below.
            List<String> idList1 = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())
                            && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType()))
                    .map(PurchaseEbiddingItem::getSourceItemId).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(idList1)) {
                idList1.forEach(str -> {
                    idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
                });
            }
            // Releasing to the demand pool first checks whether other e-bidding items still
            // reference the same request items. Any other status is written to every collected id
            // directly.
            if (PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) && CollectionUtil.isNotEmpty(idList)) {
                List<String> headIdList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getHeadId())).map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                // The head ids of the items being released are passed along with the request item
                // ids. The result decides which request items stay tied to an e-bidding.
                List<PurchaseEbiddingItem> list = purchaseEbiddingItemService.findBySourceItemId(headIdList, idList);
                if (!CollectionUtils.isEmpty(list)) {
                    // Groups the found items by their raw source item id. The merge function
                    // appends, so duplicate keys collect every item instead of throwing.
                    Map<String, List<PurchaseEbiddingItem>> collect = list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())).collect(Collectors.toMap(
                            PurchaseEbiddingItem::getSourceItemId,
                            p -> {
                                List<PurchaseEbiddingItem> enquiryItems = new ArrayList<>();
                                enquiryItems.add(p);
                                return enquiryItems;
                            },
                            (v1, v2) -> {
                                v1.addAll(v2);
                                return v1;
                            }));
                    List<String> ListDauctionsBuilt = new ArrayList<>();
                    List<String> ListCompletionOfTheAuction = new ArrayList<>();
                    Set<String> strings = collect.keySet();
                    for (String string : strings) {
                        List<PurchaseEbiddingItem> purchaseEbiddingItems = collect.get(string);
                        if (!purchaseEbiddingItems.isEmpty()) {
                            List<String> collect2 = purchaseEbiddingItems.stream().map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                            List<PurchaseEbiddingHead> purchaseEbiddingHeads = listByIds(collect2);
                            // A request item counts as completed if any head referencing it has
                            // status BID_SUCCESS. Otherwise it counts as still being in an
                            // auction.
                            List<PurchaseEbiddingHead> collect3 = purchaseEbiddingHeads.stream().filter(item -> EbiddingStatusEnum.BID_SUCCESS.equals(item.getEbiddingStatus())).collect(Collectors.toList());
                            if (collect3.isEmpty()) {
                                // The key is split again because it may be a comma-joined list,
                                // for example "a,b" marks both a and b.
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            } else {
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    // Ids still referenced elsewhere are removed here, so only the remainder
                    // returns to the demand pool. These removals must run before the DEMAND_POOL
                    // update at the end.
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    if (!ListDauctionsBuilt.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
                    }
                    if (!ListCompletionOfTheAuction.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
                    }
                    if (!idList.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }
                } else {
                    // When no e-bidding items are found, the request items are reloaded one by one
                    // and handed to price matching. In this path no status update is made here.
                    List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
                    for (String id : idList) {
                        PurchaseRequestItem purchaseRequestItem = purchaseRequestItemService.getById(id);
                        purchaseRequestItemList.add(purchaseRequestItem);
                    }
                    if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
                        purchaseRequestHeadService.matchPrice(purchaseRequestItemList);
                    }

                }
            } else {
                // This also runs when idList is empty, for example when no item came from a
                // purchase request.
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }
    }

}
