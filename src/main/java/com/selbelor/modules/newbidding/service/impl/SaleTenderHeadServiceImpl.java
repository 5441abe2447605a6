/*
 * Handles the supplier side of a tender: it deletes sale tender heads along with their items and
 * attachments, pages bidding notices, and records quotes. quoteBidding is the main path. It checks
 * that the head belongs to the current tenant and is not cancelled, prices each submitted item and
 * writes it back. It then mirrors each item onto the linked purchase tender item, marks the
 * matching supplier rows as quoted, and sends the head's attachments. Sale and purchase rows point
 * at each other through relationId, and the head's relationId names the purchase tender whose
 * supplier rows are read. The tenant comes from TenantContext, so it must be set before any call.
 */
package com.selbelor.modules.newbidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.inquiry.enumerate.QuoteTypeEnum;
import com.selbelor.modules.newbidding.dto.BiddingNoticeDTO;
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;
import com.selbelor.modules.newbidding.entity.SaleTenderHead;
import com.selbelor.modules.newbidding.entity.SaleTenderItem;
import com.selbelor.modules.newbidding.entity.TenderSupplier;
import com.selbelor.modules.newbidding.enumerate.TenderItemStatusEnum;
import com.selbelor.modules.newbidding.enumerate.TenderReplyStatusEnum;
import com.selbelor.modules.newbidding.enumerate.TenderStatusEnum;
import com.selbelor.modules.newbidding.mapper.PurchaseTenderItemMapper;
import com.selbelor.modules.newbidding.mapper.SaleTenderHeadMapper;
import com.selbelor.modules.newbidding.mapper.SaleTenderItemMapper;
import com.selbelor.modules.newbidding.service.SaleTenderHeadService;
import com.selbelor.modules.newbidding.service.SaleTenderItemService;
import com.selbelor.modules.newbidding.service.TenderSupplierService;
import com.selbelor.modules.newbidding.vo.SaleTenderHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 招投标
 */
@Service
public class SaleTenderHeadServiceImpl extends BaseServiceImpl<SaleTenderHeadMapper, SaleTenderHead> implements SaleTenderHeadService {

    @Resource
    private SaleTenderItemService saleTenderItemService;

    @Resource
    private SaleTenderItemMapper saleTenderItemMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private PurchaseTenderItemMapper purchaseTenderItemMapper;


    /**
     * Supplier rows of the linked purchase tender, whose reply status quoteBidding updates.
     */
    @Resource
    private TenderSupplierService biddingSupplierService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
        saleTenderItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
        invokeBaseRpcService.deleteSaleAttachmentByMainId("b_" + id.toString());
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id goes through the same steps as deleteMain, in the same order, within one
		// transaction.
		for(Serializable id:idList){
            saleTenderItemService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
            invokeBaseRpcService.deleteSaleAttachmentByMainId(id.toString());
            invokeBaseRpcService.deleteSaleAttachmentByMainId("b_" + id.toString());
            invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(id.toString());
		}
	}

    @Override
    public IPage<BiddingNoticeDTO> queryNoticePageList(Page<BiddingNoticeDTO> page, String noticeTitle) {
	    // Resolves matching tender ids first and then pages only those ids.
	    List<String> biddingIdList = getBiddingIdList(noticeTitle);
	    if(CollectionUtil.isNotEmpty(biddingIdList)){
            IPage<BiddingNoticeDTO> noticePageList = baseMapper.queryNoticePageList(page, biddingIdList);
            return noticePageList;
        }
        // With no matching ids, the caller's page comes back unchanged and is never filled, so the
        // mapper is never called with an empty id list.
        return page;
    }

    public List<String> getBiddingIdList(String noticeTitle) {
        return baseMapper.getBiddingIdList(noticeTitle);
    }

    @Override
    public void saveBidding(SaleTenderHead saleBiddingHead, List<SaleTenderItem> saleBiddingItemList) {
        // Updates each item by its own id.
        for(SaleTenderItem saleBiddingItem:saleBiddingItemList){
            saleTenderItemService.updateById(saleBiddingItem);
        }

    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void quoteBidding(SaleTenderHead saleBiddingHead, List<SaleTenderItem> saleBiddingItemList) {
        String elsAccount = TenantContext.getTenant();
        Date currentTime = new Date();

        // Quotes default to tax-excluding when the head carries no blank-free quote type.
        String quoteType = QuoteTypeEnum.TAX_EXCLUDING.getValue();
        if (StrUtil.isNotBlank(saleBiddingHead.getQuoteType())) {
            quoteType = saleBiddingHead.getQuoteType();
        }

        SaleTenderHead dbHead = this.baseMapper.selectById(saleBiddingHead.getId());
        // The head must exist and belong to the current tenant. Otherwise the assertion throws
        // before anything is written, and the transaction rolls back.
        Assert.isTrue(dbHead != null && Objects.equals(elsAccount, dbHead.getElsAccount()),
                I18nUtil.translate("","单据不存在或无权操作！"));
        Assert.isTrue(!TenderStatusEnum.CANCEL.getValue().equals(dbHead.getBiddingStatus()),
                I18nUtil.translate("","单据已作废不允许操作！"));

        List<TenderSupplier> updateList = new ArrayList<>();
        //设置标书的报价基本信息
        List<TenderSupplier> biddingSupplierList = biddingSupplierService.selectPublishByMainId(dbHead.getRelationId());
        // Keeps only this tenant's published supplier rows, keyed by company, with an empty
        // company mapped to "". Two such rows with the same key would make toMap throw
        // IllegalStateException.
        Map<String, TenderSupplier> biddingSupplierMap = biddingSupplierList.stream().filter(x -> x.getToElsAccount().equals(elsAccount)).collect(Collectors.toMap(x -> (StrUtil.isEmpty(x.getCompany()) ? "" : x.getCompany()), x -> x));
        // Groups the submitted items using the same company key, so each group can be matched to
        // one supplier row at the end.
        Map<String, List<SaleTenderItem>> saleBiddingItemListMap = saleBiddingItemList.stream().collect(Collectors.groupingBy(x -> (StrUtil.isEmpty(x.getCompany()) ? "" : x.getCompany())));

        for (String tender : saleBiddingItemListMap.keySet()) {
            List<SaleTenderItem> saleBiddingItems = saleBiddingItemListMap.get(tender);
            int quoteNum = 0;
            for (SaleTenderItem item : saleBiddingItems) {
                String taxRateStr = item.getTaxRate();
                if (StrUtil.isBlank(taxRateStr)) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_notRate", "税率不能为空！"));
                }
                // The tax rate is a percentage string. For example, "13" becomes a factor of 1 +
                // 13/100 = 1.13. A non-numeric string throws NumberFormatException.
                BigDecimal taxRate = new BigDecimal(taxRateStr);

                if (QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(quoteType)) {
                    BigDecimal netPrice = item.getNetPrice();
                    if (netPrice == null) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_notNetPrice", "不含税价不能为空！"));
                    }
                    //(1 + 税率/100)
                    BigDecimal price = netPrice.multiply(new BigDecimal(1).add(taxRate.divide(new BigDecimal(100))));
                    item.setPrice(price);
                } else {
                    BigDecimal price = item.getPrice();
                    if (price == null) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_notPrice", "含税价不能为空！"));
                    }
                    // Tax-included input is divided down, rounded half-up to 4 places. For
                    // example, a price of 113 at 13% gives a net price of 100.0000.
                    BigDecimal netPrice = price.divide(new BigDecimal(1).add(taxRate.divide(new BigDecimal(100))), 4, BigDecimal.ROUND_HALF_UP);
                    item.setNetPrice(netPrice);
                }

                // A missing required quantity counts as 1.
                BigDecimal quantity = item.getRequireQuantity() == null ? new BigDecimal(1) : item.getRequireQuantity();
                item.setNetAmount(item.getNetPrice().multiply(quantity));
                item.setTaxAmount(item.getPrice().multiply(quantity));
                if (Objects.nonNull(item.getTaxAmount()) && Objects.nonNull(item.getNetAmount())) {
                    item.setTaxAmount(item.getTaxAmount().subtract(item.getNetAmount()));
                }
                item.setItemStatus(TenderItemStatusEnum.BID_QUOTE.getValue());

                item.setQuoteTime(new Date());
                int quoteCount = 1;
                // Each item is reloaded and must belong to the tenant before its stored link and
                // accounts overwrite whatever the client sent.
                SaleTenderItem dbItem = this.saleTenderItemMapper.selectById(item.getId());
                Assert.isTrue(dbItem != null && Objects.equals(elsAccount, dbItem.getElsAccount()),
                        I18nUtil.translate("","单据不存在或无权操作！"));
                item.setRelationId(dbItem.getRelationId());
                item.setElsAccount(dbItem.getElsAccount());
                item.setToElsAccount(dbItem.getToElsAccount());
                // The quote count starts at 1 on the first quote and otherwise adds one to the
                // stored count, so a stored 2 becomes 3.
                if (dbItem.getQuoteCount() != null) {
                    quoteCount = dbItem.getQuoteCount() + 1;
                }
                item.setQuoteCount(quoteCount);
                this.saleTenderItemMapper.updateById(item);

                // 根据供应商的报价单信息更新采购商的询价单物料信息
                PurchaseTenderItem purchaseBiddingItem = new PurchaseTenderItem();
                // Copies the priced item onto the purchase row. It then swaps the ids so that the
                // purchase row's id is the sale item's relationId and its relationId is the sale
                // item id. It also swaps the two accounts and sets the head to the purchase
                // tender.
                BeanUtils.copyProperties(item, purchaseBiddingItem);
                purchaseBiddingItem.setId(item.getRelationId());
                purchaseBiddingItem.setRelationId(item.getId());
                purchaseBiddingItem.setHeadId(dbHead.getRelationId());
                purchaseBiddingItem.setElsAccount(item.getToElsAccount());
                purchaseBiddingItem.setToElsAccount(item.getElsAccount());
                purchaseTenderItemMapper.updateById(purchaseBiddingItem);
                quoteNum++;
            }
            // 设置供应商标书报价状态
            if (quoteNum > 0) {
                TenderSupplier biddingSupplier = biddingSupplierMap.get(tender);
                biddingSupplier.setReplyStatus(TenderReplyStatusEnum.QUOTE_BID.getValue());
                biddingSupplier.setReplyTime(currentTime);
                updateList.add(biddingSupplier);
            }
        }

        // 更新供应商信息
        if (CollectionUtil.isNotEmpty(updateList))
            biddingSupplierService.updateBatchById(updateList);

        // 上传附件
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        // Sends the head's attachments to the purchase tender (the head's relationId) under the
        // counterpart account.
        sendVO.setElsAccount(dbHead.getElsAccount());
        sendVO.setHeadId(dbHead.getId());
        Map<String, String> toSend = new HashMap<>();
        toSend.put(dbHead.getRelationId(), dbHead.getToElsAccount());
        sendVO.setToSend(toSend);
        invokeBaseRpcService.sendSaleFile(sendVO);
    }


    @Override
    public void quoteCheck(SaleTenderHeadVO headVO) {
        String currentElsAccount = TenantContext.getTenant();
        Date currentTime = new Date();
    }
}
