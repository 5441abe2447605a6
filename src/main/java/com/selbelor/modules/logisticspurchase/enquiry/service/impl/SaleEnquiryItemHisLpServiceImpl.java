package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemHisLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.SaleEnquiryItemHisLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemHisLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemHisLpService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物流询价供方报价历史：每次报价的有货行记一行供方历史（新 id，itemId 指向供方行），采购方历史由采购方服务记
 */
@Service
public class SaleEnquiryItemHisLpServiceImpl extends ServiceImpl<SaleEnquiryItemHisLpMapper, SaleEnquiryItemHisLp> implements SaleEnquiryItemHisLpService {

    /**
     * The purchase-side history is written through this service after the supplier rows.
     */
    @Autowired
    private PurchaseEnquiryItemHisLpService purchaseEnquiryItemHisService;

    @Override
    public void saveQuoteItemHis(SaleEnquiryHeadLp saleHead, List<SaleEnquiryItemLp> needRecordList) {
        // Null or empty input writes neither supplier nor purchase history.
        if (CollectionUtil.isEmpty(needRecordList)) {
            return;
        }
        List<SaleEnquiryItemHisLp> insertSaleList = new ArrayList<>();
        for (SaleEnquiryItemLp saleItem : needRecordList) {
            SaleEnquiryItemHisLp saleHis = new SaleEnquiryItemHisLp();
            // Copying first, then overwriting ids and head, keeps the live line's quote fields on
            // the history row.
            BeanUtils.copyProperties(saleItem, saleHis);
            // A new id, so the history row never takes the copied id of the live supplier line.
            saleHis.setId(IdWorker.getIdStr());
            // A new relation id as well, so the copied one from the live line is not carried over.
            saleHis.setRelationId(IdWorker.getIdStr());
            // The head id always comes from saleHead, whatever head id the line carried.
            saleHis.setHeadId(saleHead.getId());
            // itemId points each history row back at its live supplier line.
            saleHis.setItemId(saleItem.getId());
            insertSaleList.add(saleHis);
        }
        // Batches of at most 2000 rows. For example, 4500 lines are flushed as 2000, 2000 and 500.
        this.saveBatch(insertSaleList, 2000);
        // Runs after the supplier rows are saved and gets the same lines unmodified.
        purchaseEnquiryItemHisService.saveQuoteItemHis(saleHead, needRecordList);
    }
}
