package com.selbelor.modules.enquiry.service.impl;

import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.enquiry.mapper.SaleEnquiryItemMapper;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of SaleEnquiryItem: the rows hang on their head by head_id.
 */
@Service
public class SaleEnquiryItemServiceImpl extends ServiceImpl<SaleEnquiryItemMapper, SaleEnquiryItem> implements SaleEnquiryItemService {

    @Override
    public List<SaleEnquiryItem> selectByMainId(String mainId) {
        // Returns an empty list when the head has no rows.
        return list(new QueryWrapper<SaleEnquiryItem>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // A head without rows makes this a no-op.
        remove(new QueryWrapper<SaleEnquiryItem>().eq("head_id", mainId));
    }

    @Override
    public void accept(List<PurchaseEnquiryItem> itemList) {
        syncItemStatus(itemList);
    }

    @Override
    public void reject(List<PurchaseEnquiryItem> itemList) {
        syncItemStatus(itemList);
    }

    @Override
    public void revoke(List<PurchaseEnquiryItem> itemList) {
        syncItemStatus(itemList);
    }

    /**
     * A supplier's line has the id its purchase line keeps as relation id, and lies under the
     * supplier's account.
     */
    private void syncItemStatus(List<PurchaseEnquiryItem> itemList) {
        // Accept, reject and revoke all land here and copy the status the purchase line already
        // holds, so callers must set that status first. An empty list updates nothing.
        for (PurchaseEnquiryItem item : itemList) {
            baseMapper.updateItemStatusWithoutElsAccount(item.getRelationId(), item.getItemStatus());
        }
    }

    @Override
    public void replenishMaterialNumber(List<PurchaseEnquiryItem> itemList) {
        for (PurchaseEnquiryItem item : itemList) {
            // Matched by relation id, the same way as the status sync.
            baseMapper.updateMaterialWithoutElsAccount(item.getRelationId(), item);
        }
    }

    @javax.annotation.Resource
    private com.selbelor.modules.enquiry.mapper.SaleEnquiryHeadMapper saleEnquiryHeadMapper;

    @Override
    public void quoteConfirm(com.selbelor.modules.enquiry.entity.SaleEnquiryHead head) {
        // A fresh head with only id and flag set, so updateById writes just the flag; with the
        // default field strategy the null fields keep their stored values.
        com.selbelor.modules.enquiry.entity.SaleEnquiryHead update = new com.selbelor.modules.enquiry.entity.SaleEnquiryHead();
        update.setId(head.getId());
        update.setQuoteConfirmFlag("1");
        saleEnquiryHeadMapper.updateById(update);
    }
}
