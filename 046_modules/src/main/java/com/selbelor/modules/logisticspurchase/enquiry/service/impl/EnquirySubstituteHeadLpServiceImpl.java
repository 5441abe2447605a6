/*
 * Mirrors sale-side enquiry heads and items into substitute head and item tables, but only for
 * suppliers whose coordination field equals the no-coordination or email-coordination value. add
 * creates the mirror rows by bean-copying sale objects, so the substitute rows get the same ids as
 * the sale rows. Later calls then update those rows by id: save, quote, quoteConfirm, reQuote,
 * priced and regret. updateQuoteEntTime, openBid and cancel instead load substitute heads by
 * purchase head id through the mapper and rewrite their statuses. add must run before any update,
 * because updateMain asserts that its head update matched a row.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.system.base.entity.ParentEntity;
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
public class EnquirySubstituteHeadLpServiceImpl extends BaseServiceImpl<EnquirySubstituteHeadLpMapper, EnquirySubstituteHeadLp> implements EnquirySubstituteHeadLpService {

    /**
     * Writes the substitute item rows that sit under the heads this service stores.
     */
    @Autowired
    private EnquirySubstituteItemLpService enquirySubstituteItemService;

    /**
     * Supplier rows are read here only to check their coordination way before anything is
     * mirrored.
     */
    @Autowired
    private EnquirySupplierListLpService enquirySupplierListService;

    /**
     * Spring BeanUtils copies every property that has the same name on both classes, including the
     * id and head id. This is why the copies can later be matched by id against sale rows. An
     * empty input gives an empty list.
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
     * Copies heads the same way copyItem copies items, keeping the sale head id on each substitute
     * head.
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

    @Override
    public void add(List<SaleEnquiryHeadLp> saleHeadList, List<SaleEnquiryItemLp> saleItemList, List<EnquirySupplierListLp> supplierList) {
        // Takes the target account of each qualifying supplier. Example: suppliers A (email
        // coordination) and B (any other way) give the list [A].
        List<String> needInsertSupplier = supplierList.stream()
                .filter(supplier -> SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination()) ||
                        SupplierCoordinationWayEnum.EMAIL_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination()))
                .map(EnquirySupplierListLp::getToElsAccount).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(needInsertSupplier)){
            // Matches heads by their elsAccount, so each sale head carries the supplier's account.
            // Only the heads of suppliers in the list are copied.
            List<SaleEnquiryHeadLp> needInsertHeadList = saleHeadList.stream().filter(head -> needInsertSupplier.contains(head.getElsAccount())).collect(Collectors.toList());
            List<EnquirySubstituteHeadLp> insertHeadList = copyHead(needInsertHeadList);
            // Inserts the heads in batches of 2000 rows.
            this.saveBatch(insertHeadList,2000);
            List<String> insertHeadId = needInsertHeadList.stream().map(ParentEntity::getId).collect(Collectors.toList());
            // Keeps only the items whose head was inserted just above, so no item is stored
            // without its head.
            List<SaleEnquiryItemLp> needInsertItemList = saleItemList.stream().filter(item -> insertHeadId.contains(item.getHeadId())).collect(Collectors.toList());
            List<EnquirySubstituteItemLp> insertItemList = copyItem(needInsertItemList);
            enquirySubstituteItemService.saveBatch(insertItemList);
        }
    }

    /**
     * quoteConfirm, save and quote all do the same thing: they delegate to updateMain.
     */
    @Override
    public void quoteConfirm(SaleEnquiryHeadLp dbHead, List<SaleEnquiryItemLp> dbItemList) {
        updateMain(dbHead,dbItemList);
    }

    @Override
    public void save(SaleEnquiryHeadLp updateHead, List<SaleEnquiryItemLp> updateItemList) {
        updateMain(updateHead,updateItemList);
    }

    @Override
    public void quote(SaleEnquiryHeadLp updateHead, List<SaleEnquiryItemLp> updateItemList) {
        updateMain(updateHead,updateItemList);
    }

    /**
     * The supplier is taken from the first item only, so all items are expected to belong to one
     * supplier. An empty item list skips the update, and the head is not touched either.
     */
    private void updateMain(SaleEnquiryHeadLp updateHead, List<SaleEnquiryItemLp> updateItemList){
        if(CollectionUtil.isNotEmpty(updateItemList)){
            String supplierId = updateItemList.get(0).getSupplierId();
            EnquirySupplierListLp supplier = enquirySupplierListService.getById(supplierId);
            if(SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination()) ||
                    SupplierCoordinationWayEnum.EMAIL_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination()) ){
                EnquirySubstituteHeadLp head = new EnquirySubstituteHeadLp();
                BeanUtils.copyProperties(updateHead, head);
                boolean b = this.updateById(head);
                // updateById returns false when no substitute head matched. The assert then throws
                // with the translated message, and the item update below is never reached.
                Assert.isTrue(b, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
                List<EnquirySubstituteItemLp> updateList = copyItem(updateItemList);
                enquirySubstituteItemService.updateBatchById(updateList);
            }
        }
    }

    /**
     * Sets the new quote end time on every substitute head of the purchase enquiry and moves
     * NO_QUOTE heads to QUOTING; other statuses stay as they are. The items named in idList get
     * the same treatment. Nothing is written when the purchase enquiry has no substitute heads.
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
     * Groups heads and the listed items by account. For each account with items, if every one of
     * its items is QUOTING, its heads become NO_QUOTE; otherwise they become BARGAIN. Example: 3
     * items with 3 quoting gives NO_QUOTE; 2 of 3 quoting gives BARGAIN.
     */
    @Override
    public void openBid(String purchaseHeadId, List<String> idList) {
        List<EnquirySubstituteHeadLp> headList = baseMapper.selectByMainId(purchaseHeadId);
        if (CollectionUtil.isNotEmpty(headList)) {
            Map<String, List<EnquirySubstituteHeadLp>> accountHeadMap = headList.stream().collect(Collectors.groupingBy(ParentEntity::getElsAccount));
            List<EnquirySubstituteItemLp> itemList = enquirySubstituteItemService.listByIds(idList);
            Map<String, List<EnquirySubstituteItemLp>> accountItemMap = itemList.stream().collect(Collectors.groupingBy(ParentEntity::getElsAccount));
            accountItemMap.forEach((key, value) -> {
                List<EnquirySubstituteHeadLp> accountHeadList = accountHeadMap.get(key);
                // The QUOTING count must be taken before the item statuses are reset further down,
                // or every account would look fully quoting.
                List<EnquirySubstituteItemLp> quotingList = value.stream().filter(item -> EnquiryLpStatusEnum.QUOTING.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                String enquiryStatus = value.size() == quotingList.size() ? EnquiryLpStatusEnum.NO_QUOTE.getValue() : EnquiryLpStatusEnum.BARGAIN.getValue();
                accountHeadList.forEach(head -> head.setEnquiryStatus(enquiryStatus));
            });
            // Copies the first head's status of each account group onto all heads in that group.
            // After the loop above, the heads in a group already share one status.
            headList.forEach(head -> {
                String key = head.getElsAccount();
                head.setEnquiryStatus(accountHeadMap.get(key).get(0).getEnquiryStatus());
            });
            this.updateBatchById(headList);

            // Items still in QUOTING go back to NO_QUOTE; any other item status is kept.
            itemList.forEach(item -> {
                String itemStatus = EnquiryLpStatusEnum.QUOTING.getValue().equals(item.getItemStatus()) ?
                        EnquiryLpStatusEnum.NO_QUOTE.getValue() : item.getItemStatus();
                item.setItemStatus(itemStatus);
            });
            enquirySubstituteItemService.updateBatchById(itemList);
        }
    }

    /**
     * Only items of suppliers that coordinate by none or by email are updated. Heads under the
     * purchase enquiry then take its status, limited to the accounts of those items.
     */
    @Override
    public void reQuote(PurchaseEnquiryHeadLp dbHead, List<SaleEnquiryItemLp> reQuoteList) {
        List<EnquirySubstituteItemLp> updateList = getUpdateItemList(reQuoteList);
        if(CollectionUtil.isNotEmpty(updateList)){
            enquirySubstituteItemService.updateBatchById(updateList);
            List<String> elsAccountList = updateList.stream().map(ParentEntity::getElsAccount).distinct().collect(Collectors.toList());
            // The lambda wrapper is built on SaleEnquiryHeadLp getters and cast to a raw Wrapper,
            // so the columns are named after the sale entity's properties.
            this.update((Wrapper) new LambdaUpdateWrapper<SaleEnquiryHeadLp>().set(SaleEnquiryHeadLp::getEnquiryStatus, dbHead.getEnquiryStatus())
                    .eq(SaleEnquiryHeadLp::getRelationId, dbHead.getId())
                    .in(ParentEntity::getElsAccount,elsAccountList));
        }
    }

    @Override
    public void priced(PurchaseEnquiryHeadLp dbHead, List<SaleEnquiryItemLp> pricedList) {
        List<EnquirySubstituteItemLp> updateList = getUpdateItemList(pricedList);
        if(CollectionUtil.isNotEmpty(updateList)){
            enquirySubstituteItemService.updateBatchById(updateList);
            // Head status changes only when the purchase enquiry itself is PRICED. In that case
            // every head with that relation id is set, whatever its account.
            if(EnquiryLpStatusEnum.PRICED.getValue().equals(dbHead.getEnquiryStatus())){
                this.update((Wrapper) new LambdaUpdateWrapper<SaleEnquiryHeadLp>()
                        .eq(SaleEnquiryHeadLp::getRelationId, dbHead.getId())
                        .set(SaleEnquiryHeadLp::getEnquiryStatus, EnquiryLpStatusEnum.PRICED.getValue()));
            }
        }
    }

    /**
     * Every substitute head of the purchase enquiry becomes CANCEL. Then every item under those
     * heads is set to CANCEL by head id in a single update.
     */
    @Override
    public void cancel(String purchaseHeadId) {
        List<EnquirySubstituteHeadLp> headList = baseMapper.selectByMainId(purchaseHeadId);
        if (CollectionUtil.isNotEmpty(headList)) {
            headList.forEach(head -> head.setEnquiryStatus(EnquiryLpStatusEnum.CANCEL.getValue()));
            this.updateBatchById(headList);
            List<String> headIdList = headList.stream().map(ParentEntity::getId).collect(Collectors.toList());
            enquirySubstituteItemService.update((Wrapper) new LambdaUpdateWrapper<SaleEnquiryItemLp>()
                    .in(SaleEnquiryItemLp::getHeadId, headIdList)
                    .set(SaleEnquiryItemLp::getItemStatus, EnquiryLpStatusEnum.CANCEL.getValue()));
        }
    }

    /**
     * Follows the same path as reQuote: the filtered items are updated, then heads of the affected
     * accounts take the purchase head's status.
     */
    @Override
    public void regret(PurchaseEnquiryHeadLp head, List<SaleEnquiryItemLp> regretList) {
        List<EnquirySubstituteItemLp> updateList = getUpdateItemList(regretList);
        if(CollectionUtil.isNotEmpty(updateList)){
            enquirySubstituteItemService.updateBatchById(updateList);
            List<String> elsAccountList = updateList.stream().map(ParentEntity::getElsAccount).distinct().collect(Collectors.toList());
            this.update((Wrapper) new LambdaUpdateWrapper<SaleEnquiryHeadLp>()
                    .in(ParentEntity::getElsAccount,elsAccountList)
                    .eq(SaleEnquiryHeadLp::getRelationId,head.getId())
                    .set(SaleEnquiryHeadLp::getEnquiryStatus,head.getEnquiryStatus()));
        }
    }

    /**
     * Loads the suppliers named on the items and keeps only those with no or email coordination.
     * It then returns copies of just their items. Example: items from S1 (email) and S2 (another
     * way) return only S1's items; if no supplier qualifies, the list is empty.
     */
    private List<EnquirySubstituteItemLp> getUpdateItemList(List<SaleEnquiryItemLp> itemList){
        List<EnquirySubstituteItemLp> substituteItemList = new ArrayList<>();
        List<String> supplierIds = itemList.stream().map(SaleEnquiryItemLp::getSupplierId).collect(Collectors.toList());
        List<String> supplierIdList = enquirySupplierListService.listByIds(supplierIds).stream()
                .filter(supplier -> SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination())
                        || SupplierCoordinationWayEnum.EMAIL_COORDINATIONWAY.getValue().equals(supplier.getNeedCoordination()))
                .map(ParentEntity::getId).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(supplierIdList)) {
            List<SaleEnquiryItemLp> updateItemList = itemList.stream().filter(item -> supplierIdList.contains(item.getSupplierId()))
                    .collect(Collectors.toList());
            substituteItemList = copyItem(updateItemList);
        }
        return substituteItemList;
    }


}
