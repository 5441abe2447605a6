/*
 * Mirrors sale-side logistics enquiry heads and items into the substitute head and item tables,
 * but only for suppliers whose needCoordination equals the NO_COORDINATIONWAY or
 * EMAIL_COORDINATIONWAY value. add creates the mirror rows. The quote and save calls overwrite
 * them through updateMain. reQuote, priced and regret push item changes through getUpdateItemList
 * and then adjust head statuses. updateQuoteEntTime, openBid and cancel work on the heads found
 * for a purchase head id by the mapper's selectByMainId, and on item rows loaded by id. Copies are
 * made with Spring's BeanUtils, so fields pass over by matching property name, and the supplier
 * filter is repeated in add, updateMain and getUpdateItemList, so a change to it must be made in
 * all three.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySubstituteHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySubstituteItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.EnquirySubstituteHeadLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySubstituteHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySubstituteItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySupplierListLpService;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class EnquirySubstituteHeadLpServiceImpl extends BaseServiceImpl<EnquirySubstituteHeadLpMapper, EnquirySubstituteHeadLp>
        implements EnquirySubstituteHeadLpService {

    @Autowired
    private EnquirySubstituteItemLpService enquirySubstituteItemService;
    @Autowired
    private EnquirySupplierListLpService enquirySupplierListService;

    /**
     * Builds one new substitute item per sale item, copying each property whose name and type
     * match; the result keeps the input's size and order, and an empty input gives an empty list.
     */
    private List<EnquirySubstituteItemLp> copyItem(List<SaleEnquiryItemLp> saleItemList) {
        List<EnquirySubstituteItemLp> substituteItemList = new ArrayList<>();
        for (SaleEnquiryItemLp saleItem : saleItemList) {
            EnquirySubstituteItemLp item = new EnquirySubstituteItemLp();
            BeanUtils.copyProperties(saleItem, item);
            substituteItemList.add(item);
        }
        return substituteItemList;
    }

    /**
     * Same copy as copyItem, applied to heads.
     */
    private List<EnquirySubstituteHeadLp> copyHead(List<SaleEnquiryHeadLp> saleHeadList) {
        List<EnquirySubstituteHeadLp> substituteHeadList = new ArrayList<>();
        for (SaleEnquiryHeadLp saleHead : saleHeadList) {
            EnquirySubstituteHeadLp head = new EnquirySubstituteHeadLp();
            BeanUtils.copyProperties(saleHead, head);
            substituteHeadList.add(head);
        }
        return substituteHeadList;
    }

    /**
     * 保存
     */
    @Override
    public void add(List<SaleEnquiryHeadLp> saleHeadList, List<SaleEnquiryItemLp> saleItemList, List<EnquirySupplierListLp> supplierList) {
        // Collects the account numbers (toElsAccount) of qualifying suppliers; sale heads are
        // matched against them through their own elsAccount, so a head belongs to the supplier
        // whose account it carries.
        List<String> needInsertSupplier = supplierList.stream()
                .filter(supplier -> SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination())
                        || SupplierCoordinationWayEnum.EMAIL_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination()))
                .map(EnquirySupplierListLp::getToElsAccount).collect(Collectors.toList());

        // With no qualifying supplier nothing is written, not even heads.
        if (CollectionUtil.isNotEmpty(needInsertSupplier)) {
            List<SaleEnquiryHeadLp> needInsertHeadList = saleHeadList.stream()
                    .filter(head -> needInsertSupplier.contains(head.getElsAccount())).collect(Collectors.toList());

            List<EnquirySubstituteHeadLp> insertHeadList = copyHead(needInsertHeadList);
            // Heads are written in batches of 2000 rows; items below use the service's default
            // batch size.
            this.saveBatch(insertHeadList, 2000);

            // Items are matched by the sale head ids, so an item is copied only when its head was
            // copied above, and items of non-qualifying suppliers drop out here.
            List<String> insertHeadId = needInsertHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            List<SaleEnquiryItemLp> needInsertItemList = saleItemList.stream()
                    .filter(item -> insertHeadId.contains(item.getHeadId())).collect(Collectors.toList());

            List<EnquirySubstituteItemLp> insertItemList = copyItem(needInsertItemList);
            enquirySubstituteItemService.saveBatch(insertItemList);
        }
    }

    /**
     * quoteConfirm, save and quote all share updateMain unchanged.
     */
    @Override
    public void quoteConfirm(SaleEnquiryHeadLp dbHead, List<SaleEnquiryItemLp> dbItemList) {
        this.updateMain(dbHead, dbItemList);
    }

    @Override
    public void save(SaleEnquiryHeadLp updateHead, List<SaleEnquiryItemLp> updateItemList) {
        this.updateMain(updateHead, updateItemList);
    }

    @Override
    public void quote(SaleEnquiryHeadLp updateHead, List<SaleEnquiryItemLp> updateItemList) {
        this.updateMain(updateHead, updateItemList);
    }

    /**
     * Decides by the supplier of the first item only, so every item passed in must belong to one
     * supplier; an empty or null item list leaves both head and items untouched.
     */
    private void updateMain(SaleEnquiryHeadLp updateHead, List<SaleEnquiryItemLp> updateItemList) {
        if (CollectionUtil.isNotEmpty(updateItemList)) {
            String supplierId = updateItemList.get(0).getSupplierId();
            EnquirySupplierListLp supplier = enquirySupplierListService.getById(supplierId);

            // Non-qualifying suppliers have no mirror rows, so their update is skipped.
            if (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination())
                    || SupplierCoordinationWayEnum.EMAIL_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination())) {
                EnquirySubstituteHeadLp head = new EnquirySubstituteHeadLp();
                BeanUtils.copyProperties(updateHead, head);
                // updateById returns false when no row was updated, such as when the head id is
                // not in the substitute table; the assert then throws IllegalArgumentException
                // with the translated message asking the user to refresh and resubmit, before any
                // item is written.
                boolean b = this.updateById(head);
                Assert.isTrue(b, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));

                List<EnquirySubstituteItemLp> updateList = copyItem(updateItemList);
                enquirySubstituteItemService.updateBatchById(updateList);
            }
        }
    }

    /**
     * Sets the new quote end time on every head of the purchase enquiry and on the listed items,
     * moving any head or item still in NO_QUOTE to QUOTING; other statuses are kept, so a head in
     * BARGAIN only gets the new time. Items are updated only when at least one head was found.
     */
    @Override
    public void updateQuoteEntTime(String purchaseHeadId, Date quoteEndTime, List<String> idList) {
        List<EnquirySubstituteHeadLp> headList = baseMapper.selectByMainId(purchaseHeadId);
        if (CollectionUtil.isNotEmpty(headList)) {
            headList.forEach(head -> {
                head.setQuoteEndTime(quoteEndTime);
                if (EnquiryLpStatusEnum.NO_QUOTE.getValue().equals(head.getEnquiryStatus())) {
                    head.setEnquiryStatus(EnquiryLpStatusEnum.QUOTING.getValue());
                }
            });
            this.updateBatchById(headList);

            List<EnquirySubstituteItemLp> itemList = enquirySubstituteItemService.listByIds(idList);
            for (EnquirySubstituteItemLp item : itemList) {
                item.setQuoteEndTime(quoteEndTime);
                if (EnquiryLpStatusEnum.NO_QUOTE.getValue().equals(item.getItemStatus())) {
                    item.setItemStatus(EnquiryLpStatusEnum.QUOTING.getValue());
                }
            }
            enquirySubstituteItemService.updateBatchById(itemList);
        }
    }

    /**
     * Head status is computed from the listed items before those items are reset, because once
     * items leave QUOTING the all-quoting test below could no longer tell the cases apart.
     */
    @Override
    public void openBid(String purchaseHeadId, List<String> idList) {
        List<EnquirySubstituteHeadLp> headList = baseMapper.selectByMainId(purchaseHeadId);
        if (CollectionUtil.isNotEmpty(headList)) {
            // Heads in the map are the same instances as in headList, so status set through the
            // map changes the list saved below.
            Map<String, List<EnquirySubstituteHeadLp>> accountHeadMap = headList.stream().collect(Collectors.groupingBy(BaseEntity::getElsAccount));
            List<EnquirySubstituteItemLp> itemList = enquirySubstituteItemService.listByIds(idList);
            Map<String, List<EnquirySubstituteItemLp>> accountItemMap = itemList.stream().collect(Collectors.groupingBy(BaseEntity::getElsAccount));

            accountItemMap.forEach((key, value) -> {
                List<EnquirySubstituteHeadLp> accountHeadList = accountHeadMap.get(key);
                List<EnquirySubstituteItemLp> quotingList = value.stream().filter(item -> EnquiryLpStatusEnum.QUOTING.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                // If every listed item of an account is QUOTING its heads go to NO_QUOTE,
                // otherwise to BARGAIN; three items all QUOTING give NO_QUOTE, while three items
                // with one in another status give BARGAIN.
                String enquiryStatus = value.size() == quotingList.size() ? EnquiryLpStatusEnum.NO_QUOTE.getValue() : EnquiryLpStatusEnum.BARGAIN.getValue();
                accountHeadList.forEach(head -> head.setEnquiryStatus(enquiryStatus));
            });

            // Each head takes the status of its account's first head: heads of accounts with
            // listed items already share one value and keep it, while heads of an account without
            // listed items all take that account's first head status.
            headList.forEach(head -> {
                String key = head.getElsAccount();
                head.setEnquiryStatus(accountHeadMap.get(key).get(0).getEnquiryStatus());
            });
            this.updateBatchById(headList);

            itemList.forEach(item -> {
                // Items still QUOTING are reset to NO_QUOTE; items in any other status are written
                // back unchanged.
                String itemStatus = EnquiryLpStatusEnum.QUOTING.getValue().equals(item.getItemStatus()) ? EnquiryLpStatusEnum.NO_QUOTE.getValue() : item.getItemStatus();
                item.setItemStatus(itemStatus);
            });
            enquirySubstituteItemService.updateBatchById(itemList);
        }
    }

    /**
     * Only items of qualifying suppliers are updated; heads then take the purchase head's status,
     * limited to rows linked to it by relationId and to the accounts of the updated items, so
     * other suppliers' heads keep theirs.
     */
    @Override
    public void reQuote(PurchaseEnquiryHeadLp dbHead, List<SaleEnquiryItemLp> reQuoteList) {
        List<EnquirySubstituteItemLp> updateList = this.getUpdateItemList(reQuoteList);
        if (CollectionUtil.isNotEmpty(updateList)) {
            enquirySubstituteItemService.updateBatchById(updateList);

            List<String> elsAccountList = updateList.stream().map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
            // The wrapper is built on SaleEnquiryHeadLp properties and passed through a raw
            // Wrapper cast, so its column names come from that entity's mapping and must also
            // exist on the substitute head table.
            this.update((Wrapper) new LambdaUpdateWrapper<SaleEnquiryHeadLp>()
                    .set(SaleEnquiryHeadLp::getEnquiryStatus, dbHead.getEnquiryStatus())
                    .eq(SaleEnquiryHeadLp::getRelationId, dbHead.getId())
                    .in(BaseEntity::getElsAccount, elsAccountList));
        }
    }

    /**
     * Unlike reQuote and regret, heads change only when the purchase head's overall status is
     * PRICED, and then every head with this relationId becomes PRICED, including heads of
     * suppliers with no item in this call.
     */
    @Override
    public void priced(PurchaseEnquiryHeadLp dbHead, List<SaleEnquiryItemLp> pricedList) {
        List<EnquirySubstituteItemLp> updateList = this.getUpdateItemList(pricedList);
        if (CollectionUtil.isNotEmpty(updateList)) {
            enquirySubstituteItemService.updateBatchById(updateList);

            // 如果全局状态为已定价，则需更新所有单头状态
            if (EnquiryLpStatusEnum.PRICED.getValue().equals(dbHead.getEnquiryStatus())) {
                this.update((Wrapper) new LambdaUpdateWrapper<SaleEnquiryHeadLp>()
                        .eq(SaleEnquiryHeadLp::getRelationId, dbHead.getId())
                        .set(SaleEnquiryHeadLp::getEnquiryStatus, EnquiryLpStatusEnum.PRICED.getValue()));
            }
        }
    }

    /**
     * Cancels every mirrored head of the purchase enquiry and, through their ids, every item under
     * them; nothing happens when no head is found.
     */
    @Override
    public void cancel(String purchaseHeadId) {
        List<EnquirySubstituteHeadLp> headList = baseMapper.selectByMainId(purchaseHeadId);
        if (CollectionUtil.isNotEmpty(headList)) {
            headList.forEach(head -> head.setEnquiryStatus(EnquiryLpStatusEnum.CANCEL.getValue()));
            this.updateBatchById(headList);

            List<String> headIdList = headList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            // Items are selected by headId, so all items under these heads are cancelled in one
            // statement.
            enquirySubstituteItemService.update((Wrapper) new LambdaUpdateWrapper<SaleEnquiryItemLp>()
                    .in(SaleEnquiryItemLp::getHeadId, headIdList)
                    .set(SaleEnquiryItemLp::getItemStatus, EnquiryLpStatusEnum.CANCEL.getValue()));
        }
    }

    /**
     * Same pattern as reQuote: the passed head's status is copied onto the heads of the accounts
     * whose items changed.
     */
    @Override
    public void regret(PurchaseEnquiryHeadLp head, List<SaleEnquiryItemLp> regretList) {
        List<EnquirySubstituteItemLp> updateList = this.getUpdateItemList(regretList);
        if (CollectionUtil.isNotEmpty(updateList)) {
            enquirySubstituteItemService.updateBatchById(updateList);

            List<String> elsAccountList = updateList.stream().map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
            this.update((Wrapper) new LambdaUpdateWrapper<SaleEnquiryHeadLp>()
                    .in(BaseEntity::getElsAccount, elsAccountList)
                    .eq(SaleEnquiryHeadLp::getRelationId, head.getId())
                    .set(SaleEnquiryHeadLp::getEnquiryStatus, head.getEnquiryStatus()));
        }
    }

    /**
     * Loads the suppliers referenced by the items, keeps those whose needCoordination qualifies
     * and returns copies of only their items; of items for a supplier with email coordination and
     * one with another way, only the first supplier's items come back. An empty list, never null,
     * is returned when none qualify, which the callers' isNotEmpty checks rely on.
     */
    private List<EnquirySubstituteItemLp> getUpdateItemList(List<SaleEnquiryItemLp> itemList) {
        List<EnquirySubstituteItemLp> substituteItemList = new ArrayList<>();
        List<String> supplierIds = itemList.stream().map(SaleEnquiryItemLp::getSupplierId).collect(Collectors.toList());
        List<String> supplierIdList = enquirySupplierListService.listByIds(supplierIds).stream()
                .filter(supplier -> SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination())
                        || SupplierCoordinationWayEnum.EMAIL_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination()))
                .map(BaseEntity::getId).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(supplierIdList)) {
            List<SaleEnquiryItemLp> updateItemList = itemList.stream()
                    .filter(item -> supplierIdList.contains(item.getSupplierId())).collect(Collectors.toList());
            substituteItemList = copyItem(updateItemList);
        }

        return substituteItemList;
    }

}
