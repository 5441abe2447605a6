/*
 * Keeps substitute copies of sale-side enquiry heads and items for suppliers whose coordination
 * way is none or email, and moves those copies through the same steps as the enquiry. add creates
 * the copies with Spring BeanUtils. save, quote, quoteConfirm, reQuote, priced and regret first
 * check each supplier's coordination way through EnquirySupplierListService and then rewrite the
 * copies. updateQuoteEntTime, openBid and cancel change statuses on the heads found by the
 * purchase head id. Heads are written through this service and items through
 * EnquirySubstituteItemService, and updates by id expect rows that add saved with the sale
 * records' ids.
 */
package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.enquiry.entity.EnquirySubstituteHead;
import com.selbelor.modules.enquiry.entity.EnquirySubstituteItem;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.EnquirySubstituteHeadMapper;
import com.selbelor.modules.enquiry.service.EnquirySubstituteHeadService;
import com.selbelor.modules.enquiry.service.EnquirySubstituteItemService;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购询价寻源替补供应商
 */
@Service
public class EnquirySubstituteHeadServiceImpl extends BaseServiceImpl<EnquirySubstituteHeadMapper, EnquirySubstituteHead>
        implements EnquirySubstituteHeadService {

    /**
     * Writes the item copies, in batches and by id, for every method here.
     */
    @Autowired
    private EnquirySubstituteItemService enquirySubstituteItemService;

    /**
     * Source of the coordination way that decides whether a supplier gets copies at all.
     */
    @Autowired
    private EnquirySupplierListService enquirySupplierListService;

    /**
     * Copies each sale item into a new substitute item, property by matching property, so the id,
     * head id and supplier id carry over; an empty input gives an empty list.
     */
    private List<EnquirySubstituteItem> copyItem(List<SaleEnquiryItem> saleItemList) {
        List<EnquirySubstituteItem> substituteItemList = new ArrayList<>();
        for (SaleEnquiryItem saleItem : saleItemList) {
            EnquirySubstituteItem item = new EnquirySubstituteItem();
            BeanUtils.copyProperties(saleItem, item);
            substituteItemList.add(item);
        }
        return substituteItemList;
    }

    /**
     * Same as copyItem for heads; the copied id is what later updateById calls match on.
     */
    private List<EnquirySubstituteHead> copyHead(List<SaleEnquiryHead> saleHeadList) {
        List<EnquirySubstituteHead> substituteHeadList = new ArrayList<>();
        for (SaleEnquiryHead saleHead : saleHeadList) {
            EnquirySubstituteHead head = new EnquirySubstituteHead();
            BeanUtils.copyProperties(saleHead, head);
            substituteHeadList.add(head);
        }
        return substituteHeadList;
    }

    @Override
    public void add(List<SaleEnquiryHead> saleHeadList, List<SaleEnquiryItem> saleItemList, List<EnquirySupplierList> supplierList) {
        // Keeps only suppliers with no coordination or email coordination and takes their account.
        // Example: supplier A has no coordination and supplier B has another way, so only A's
        // account goes on.
        List<String> needInsertSupplier = supplierList.stream().filter(supplier -> SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination())
                || SupplierCoordinationWayEnum.EMAIL_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination())
        ).map(EnquirySupplierList::getToElsAccount).collect(Collectors.toList());

        // Nothing is written when no supplier qualifies.
        if (CollectionUtil.isNotEmpty(needInsertSupplier)) {
            // 新增主表数据
            List<SaleEnquiryHead> needInsertHeadList = saleHeadList.stream().filter(head -> needInsertSupplier.contains(head.getElsAccount())).collect(Collectors.toList());
            // A sale head is kept when its own account matches a qualifying supplier's
            // toElsAccount.
            List<EnquirySubstituteHead> insertHeadList = copyHead(needInsertHeadList);
            // Saves the head copies in batches of 2000 rows.
            this.saveBatch(insertHeadList, 2000);

            // 新增子表数据
            List<String> insertHeadId = needInsertHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            // Items follow their heads: an item is copied only when its headId is the id of a head
            // copied above.
            List<SaleEnquiryItem> needInsertItemList = saleItemList.stream().filter(item -> insertHeadId.contains(item.getHeadId())).collect(Collectors.toList());
            List<EnquirySubstituteItem> insertItemList = copyItem(needInsertItemList);
            // The item batch is saved with the library's default batch size.
            enquirySubstituteItemService.saveBatch(insertItemList);
        }
    }

    /**
     * Confirming a quote has the same effect on the copy as save and quote.
     */
    @Override
    public void quoteConfirm(SaleEnquiryHead dbHead, List<SaleEnquiryItem> dbItemList) {
        this.updateMain(dbHead, dbItemList);
    }


    @Override
    public void save(SaleEnquiryHead updateHead, List<SaleEnquiryItem> updateItemList) {
        this.updateMain(updateHead, updateItemList);
    }

    @Override
    public void quote(SaleEnquiryHead updateHead, List<SaleEnquiryItem> updateItemList) {
        this.updateMain(updateHead, updateItemList);
    }

    /**
     * Rewrites the head copy and its item copies for one supplier. The coordination way is read
     * only from the first item's supplier, so every item in the list is expected to share that
     * supplier. An empty item list changes nothing, not even the head.
     */
    private void updateMain(SaleEnquiryHead updateHead, List<SaleEnquiryItem> updateItemList) {
        if (CollectionUtil.isNotEmpty(updateItemList)) {
            String supplierId = updateItemList.get(0).getSupplierId();
            EnquirySupplierList supplier = enquirySupplierListService.getById(supplierId);
            if (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination())
                    || SupplierCoordinationWayEnum.EMAIL_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination())) {
                EnquirySubstituteHead head = new EnquirySubstituteHead();
                // The head copy keeps the sale head's id, so updateById targets the row that add
                // saved.
                BeanUtils.copyProperties(updateHead, head);
                boolean b = this.updateById(head);
                // If no row was updated, Spring's Assert throws IllegalArgumentException with the
                // translated message, and the item update below is skipped.
                Assert.isTrue(b, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));

                List<EnquirySubstituteItem> updateList = copyItem(updateItemList);
                enquirySubstituteItemService.updateBatchById(updateList);
            }
        }
    }

    @Override
    public void updateQuoteEntTime(String purchaseHeadId, Date quoteEndTime, List<String> idList) {
        // Heads are looked up through the mapper by the purchase head id; the items in idList are
        // updated only when at least one head exists.
        List<EnquirySubstituteHead> headList = baseMapper.selectByMainId(purchaseHeadId);
        if (CollectionUtil.isNotEmpty(headList)) {
            // 主表
            headList.forEach(head -> {
                head.setQuoteEndTime(quoteEndTime);
                // Only not-yet-quoted heads move to quoting. Heads with any other status keep it
                // and get only the new end time.
                if (EnquiryStatusEnum.NO_QUOTE.getValue().equals(head.getEnquiryStatus())) {
                    head.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
                }
            });
            this.updateBatchById(headList);

            // 子表
            List<EnquirySubstituteItem> itemList = enquirySubstituteItemService.listByIds(idList);
            for (EnquirySubstituteItem item : itemList) {
                item.setQuoteEndTime(quoteEndTime);
                if (EnquiryStatusEnum.NO_QUOTE.getValue().equals(item.getItemStatus())) {
                    item.setItemStatus(EnquiryStatusEnum.QUOTING.getValue());
                }
            }
            enquirySubstituteItemService.updateBatchById(itemList);
        }
    }

    @Override
    public void openBid(String purchaseHeadId, List<String> idList) {
        List<EnquirySubstituteHead> headList = baseMapper.selectByMainId(purchaseHeadId);
        if (CollectionUtil.isNotEmpty(headList)) {
            // 修改主表的状态
            Map<String, EnquirySubstituteHead> accountHeadMap = headList.stream().collect(Collectors.toMap(BaseEntity::getElsAccount, Function.identity(), (oldVal, newVal) -> newVal));

            List<EnquirySubstituteItem> itemList = enquirySubstituteItemService.listByIds(idList);
            // Groups the chosen items by supplier account, so each account's status depends only
            // on its own items.
            Map<String, List<EnquirySubstituteItem>> accountItemMap = itemList.stream().collect(Collectors.groupingBy(BaseEntity::getElsAccount));

            accountItemMap.forEach((key, value) -> {
                EnquirySubstituteHead accountHead = accountHeadMap.get(key);
                List<EnquirySubstituteItem> quotingList = value.stream()
                        .filter(item -> EnquiryStatusEnum.QUOTING.getValue().equals(item.getItemStatus()))
                        .collect(Collectors.toList());
                // If every item of the account is still quoting, the head goes back to not quoted;
                // otherwise it goes to bargain. Example: 3 items, all quoting, gives not quoted; 3
                // items with 2 quoting gives bargain.
                String enquiryStatus = value.size() == quotingList.size() ? EnquiryStatusEnum.NO_QUOTE.getValue() : EnquiryStatusEnum.BARGAIN.getValue();
                accountHead.setEnquiryStatus(enquiryStatus);
            });

            // Copies the decided status onto every head. Heads whose account had no items keep
            // their status.
            headList.forEach(head -> {
                String key = head.getElsAccount();
                head.setEnquiryStatus(accountHeadMap.get(key).getEnquiryStatus());
            });
            this.updateBatchById(headList);

            // 修改报价中物料的状态
            itemList.forEach(item -> {
                // Items still quoting return to not quoted; items with any other status keep it.
                String itemStatus = EnquiryStatusEnum.QUOTING.getValue().equals(item.getItemStatus())
                        ? EnquiryStatusEnum.NO_QUOTE.getValue()
                        : item.getItemStatus();
                item.setItemStatus(itemStatus);
            });
            enquirySubstituteItemService.updateBatchById(itemList);
        }
    }

    @Override
    public void reQuote(PurchaseEnquiryHead dbHead, List<SaleEnquiryItem> reQuoteList) {
        // Only items whose supplier coordinates by none or email are kept, so an enquiry with no
        // such supplier changes nothing.
        List<EnquirySubstituteItem> updateList = getUpdateItemList(reQuoteList);
        if (CollectionUtil.isNotEmpty(updateList)) {
            enquirySubstituteItemService.updateBatchById(updateList);

            // Every head linked to the purchase head through relationId, for an account that had
            // re-quoted items, takes the purchase head's current status.
            List<String> elsAccountList = updateList.stream().map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
            this.update(new LambdaUpdateWrapper<EnquirySubstituteHead>()
                    .set(EnquirySubstituteHead::getEnquiryStatus, dbHead.getEnquiryStatus())
                    .eq(EnquirySubstituteHead::getRelationId, dbHead.getId())
                    .in(EnquirySubstituteHead::getElsAccount, elsAccountList)
            );
        }
    }

    @Override
    public void priced(PurchaseEnquiryHead dbHead, List<SaleEnquiryItem> pricedList) {
        List<EnquirySubstituteItem> updateList = getUpdateItemList(pricedList);
        if (CollectionUtil.isNotEmpty(updateList)) {
            enquirySubstituteItemService.updateBatchById(updateList);

            // The head copies become priced only when the purchase head itself is priced. This
            // covers every head with that relationId, not just the accounts in pricedList.
            if (EnquiryStatusEnum.PRICED.getValue().equals(dbHead.getEnquiryStatus())) {
                this.update(new LambdaUpdateWrapper<EnquirySubstituteHead>()
                        .eq(EnquirySubstituteHead::getRelationId, dbHead.getId())
                        .set(EnquirySubstituteHead::getEnquiryStatus, EnquiryStatusEnum.PRICED.getValue()));
            }
        }
    }

    @Override
    public void cancel(String purchaseHeadId) {
        // Cancels every head found for the purchase head and then, with a single update, every
        // item under those heads, whatever its status.
        List<EnquirySubstituteHead> headList = baseMapper.selectByMainId(purchaseHeadId);
        if (CollectionUtil.isNotEmpty(headList)) {
            headList.forEach(head -> head.setEnquiryStatus(EnquiryStatusEnum.CANCEL.getValue()));
            this.updateBatchById(headList);
            List<String> headIdList = headList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            enquirySubstituteItemService.update(new LambdaUpdateWrapper<EnquirySubstituteItem>()
                    .in(EnquirySubstituteItem::getHeadId, headIdList)
                    .set(EnquirySubstituteItem::getItemStatus, EnquiryStatusEnum.CANCEL.getValue())
            );
        }
    }

    @Override
    public void regret(PurchaseEnquiryHead head, List<SaleEnquiryItem> regretList) {
        // Same pattern as reQuote: the items are rewritten, then the heads of the affected
        // accounts take the purchase head's status.
        List<EnquirySubstituteItem> updateList = getUpdateItemList(regretList);
        if (CollectionUtil.isNotEmpty(updateList)) {
            enquirySubstituteItemService.updateBatchById(updateList);

            List<String> elsAccountList = updateList.stream().map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
            this.update(new LambdaUpdateWrapper<EnquirySubstituteHead>()
                    .in(EnquirySubstituteHead::getElsAccount, elsAccountList)
                    .eq(EnquirySubstituteHead::getRelationId, head.getId())
                    .set(EnquirySubstituteHead::getEnquiryStatus, head.getEnquiryStatus())
            );
        }
    }

    /**
     * Filters sale items down to those whose supplier coordinates by none or email and copies
     * them. Supplier ids missing from the supplier list drop out, and the result is empty rather
     * than null when no supplier qualifies.
     */
    private List<EnquirySubstituteItem> getUpdateItemList(List<SaleEnquiryItem> itemList) {
        List<EnquirySubstituteItem> substituteItemList = new ArrayList<>();
        // 找出无需协同或邮件协同的供应商
        List<String> supplierIds = itemList.stream()
                .map(SaleEnquiryItem::getSupplierId)
                .collect(Collectors.toList());
        List<String> supplierIdList = enquirySupplierListService.listByIds(supplierIds).stream().filter(supplier -> SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination())
                || SupplierCoordinationWayEnum.EMAIL_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination())).map(BaseEntity::getId).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(supplierIdList)) {
            List<SaleEnquiryItem> updateItemList = itemList.stream().filter(item -> supplierIdList.contains(item.getSupplierId())).collect(Collectors.toList());
            substituteItemList = copyItem(updateItemList);
        }
        return substituteItemList;
    }

}
