package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.SaleEnquiryItemLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of SaleEnquiryItemLp: the rows hang on their head by head_id.
 */
@Service
public class SaleEnquiryItemLpServiceImpl extends ServiceImpl<SaleEnquiryItemLpMapper, SaleEnquiryItemLp> implements SaleEnquiryItemLpService {

    @Override
    public List<SaleEnquiryItemLp> selectByMainId(String mainId) {
        // Goes through the plain wrapper, so it stays under the tenant line, unlike the status and
        // material updates below.
        return list(new QueryWrapper<SaleEnquiryItemLp>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every line under the head. A null mainId removes nothing.
        remove(new QueryWrapper<SaleEnquiryItemLp>().eq("head_id", mainId));
    }

    @Override
    public void oneAward(List<PurchaseEnquiryItemLp> itemList) {
        // All four award outcomes are the same sync; the new status already sits on each purchase
        // line.
        syncItemStatus(itemList);
    }

    @Override
    public void accept(List<PurchaseEnquiryItemLp> itemList) {
        syncItemStatus(itemList);
    }

    @Override
    public void reject(List<PurchaseEnquiryItemLp> itemList) {
        syncItemStatus(itemList);
    }

    @Override
    public void revoke(List<PurchaseEnquiryItemLp> itemList) {
        syncItemStatus(itemList);
    }

    /**
     * A supplier's line has the id its purchase line keeps as relation id, and lies under the
     * supplier's account.
     */
    private void syncItemStatus(List<PurchaseEnquiryItemLp> itemList) {
        for (PurchaseEnquiryItemLp item : itemList) {
            // One UPDATE per line, across tenants. A line whose relation id is null or unmatched
            // changes nothing.
            baseMapper.updateItemStatusWithoutElsAccount(item.getRelationId(), item.getItemStatus());
        }
    }

    @Override
    public void replenishMaterialNumber(List<PurchaseEnquiryItemLp> itemList) {
        for (PurchaseEnquiryItemLp item : itemList) {
            // Only the five material columns are overwritten. Prices and status on the supplier
            // line stay.
            baseMapper.updateMaterialWithoutElsAccount(item.getRelationId(), item);
        }
    }
}
