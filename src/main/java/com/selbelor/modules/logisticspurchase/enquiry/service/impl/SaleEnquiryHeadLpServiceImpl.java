/*
 * Maintains the supplier-side copies of a logistics purchase enquiry: one sale head per invited
 * supplier plus sale items, each mirroring a purchase record, with relationId pointing at the
 * counterpart's id and elsAccount and toElsAccount swapped. add creates those copies, and save and
 * quote let the supplier edit or price the items that are still open. updateQuoteEntTime, openBid,
 * reQuote, priced, cancel and regret push later purchase-side decisions onto the sale heads and
 * items. Most writing methods end by handing the same heads or items to the substitute head
 * service. quote also writes prices back to the purchase items, records history, sends attachments
 * and notifies the purchaser.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteTypeEnum;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.SaleEnquiryHeadLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySubstituteHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemHisLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleEnquiryHeadLpServiceImpl extends BaseServiceImpl<SaleEnquiryHeadLpMapper, SaleEnquiryHeadLp> implements SaleEnquiryHeadLpService {

    private static final Logger log = LoggerFactory.getLogger(SaleEnquiryHeadLpServiceImpl.class);

    /**
     * Receives the purchase-side copies of quoted items in quote, so prices entered by the
     * supplier reach the purchaser's items.
     */
    @Autowired
    private PurchaseEnquiryItemLpService purchaseEnquiryItemService;

    @Autowired
    private SaleEnquiryItemLpService saleEnquiryItemService;

    /**
     * Stores history rows for the in-stock items priced in quote.
     */
    @Autowired
    private SaleEnquiryItemHisLpService saleEnquiryItemHisService;

    /**
     * Receives the same heads or items after most writes here; openBid is the one method that does
     * not call it.
     */
    @Autowired
    private EnquirySubstituteHeadLpService enquirySubstituteHeadService;

    /**
     * Used only by quote, to send the sale head's attachments across.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Delegates to the mapper; every caller below passes a purchase head id, matching the
     * relationId that add sets on each sale head.
     */
    @Override
    public List<SaleEnquiryHeadLp> selectByMainId(String relationId) {
        return baseMapper.selectByMainId(relationId);
    }

    @Override
    public SaleEnquiryHeadLp selectByElsAccount(String relationId, String elsAccount) {
        return baseMapper.selectByElsAccount(relationId, elsAccount);
    }

    /**
     * Creates one sale head per supplier entry and one sale item per purchase item, then returns
     * the heads keyed by supplier account. Each item's toElsAccount must match some supplier
     * entry's toElsAccount, because the item's headId is looked up in that map. Two supplier
     * entries with the same toElsAccount make Collectors.toMap throw IllegalStateException.
     */
    @Override
    public Map<String, SaleEnquiryHeadLp> add(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> itemList, List<EnquirySupplierListLp> supplierList, String enterpriseName, String loginSubAccount) {
        List<SaleEnquiryHeadLp> saleHeadList = new ArrayList<>();
        for (EnquirySupplierListLp supplier : supplierList) {
            SaleEnquiryHeadLp saleHead = new SaleEnquiryHeadLp();
            BeanUtils.copyProperties(head, saleHead);
            SysUtil.setSysParam(saleHead, head);
            // Cleared so the insert gets its own id rather than the purchase head's id copied just
            // above.
            saleHead.setId(null);
            saleHead.setRelationId(head.getId());
            // Accounts are swapped: the supplier entry's toElsAccount owns the sale head and its
            // elsAccount becomes the counterpart.
            saleHead.setElsAccount(supplier.getToElsAccount());
            saleHead.setToElsAccount(supplier.getElsAccount());
            saleHead.setPurchaseName(enterpriseName);
            saleHead.setSupplierName(supplier.getSupplierName());
            saleHead.setSupplierListId(supplier.getId());
            saleHead.setEnquiryStatus(head.getEnquiryStatus());
            saleHead.setCreateBy(loginSubAccount);
            // quoteConfirmTime arrives from the purchase head through copyProperties; without one
            // the flag is "1", with one it is "0".
            saleHead.setQuoteConfirmFlag(saleHead.getQuoteConfirmTime() == null ? "1" : "0");
            saleHeadList.add(saleHead);
        }
        // Inserted in batches of 2000. The map is built only afterwards, so each head already
        // carries the id assigned on insert, which becomes its items' headId.
        this.saveBatch(saleHeadList, 2000);

        Map<String, SaleEnquiryHeadLp> supplierMap = saleHeadList.parallelStream()
                .collect(Collectors.toMap(SaleEnquiryHeadLp::getElsAccount, Function.identity()));

        List<SaleEnquiryItemLp> saleItemList = new ArrayList<>();
        for (PurchaseEnquiryItemLp item : itemList) {
            SaleEnquiryItemLp saleItem = new SaleEnquiryItemLp();
            BeanUtils.copyProperties(item, saleItem);
            // The sale item takes the purchase item's relationId as its own id, which is how
            // getUpdateList and updateQuoteEntTime later find it.
            saleItem.setId(item.getRelationId());
            saleItem.setElsAccount(item.getToElsAccount());
            saleItem.setRelationId(item.getId());
            saleItem.setHeadId((supplierMap.get(item.getToElsAccount())).getId());
            saleItem.setToElsAccount(item.getElsAccount());
            saleItem.setCreateBy(loginSubAccount);
            saleItemList.add(saleItem);
        }
        // Items go in after the heads because their headId depends on the heads' ids.
        saleEnquiryItemService.saveBatch(saleItemList, 2000);

        enquirySubstituteHeadService.add(saleHeadList, saleItemList, supplierList);
        return supplierMap;
    }

    /**
     * Saves the supplier's edits only when getOptList finds open items. With a null or empty list,
     * or no open item, nothing is written, not even the head. The head copy is taken before
     * updateById, and that copy is what the substitute service receives.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void save(SaleEnquiryHeadLp saleHead, List<SaleEnquiryItemLp> saleItemList) {
        if (CollectionUtil.isNotEmpty(saleItemList)) {
            List<SaleEnquiryItemLp> updateList = getOptList(saleHead, saleItemList);
            if (CollectionUtil.isNotEmpty(updateList)){
                saleEnquiryItemService.updateBatchById(updateList);

                SaleEnquiryHeadLp newSaleHead = new SaleEnquiryHeadLp();
                BeanUtils.copyProperties(saleHead, newSaleHead);
                this.baseMapper.updateById(saleHead);
                enquirySubstituteHeadService.save(newSaleHead, updateList);
            }
        }
    }

    /**
     * Picks the items that may still be edited or quoted. While the head is QUOTING, any item
     * whose quoteEndTime lies after now qualifies; otherwise the item must also be RE_QUOTE or
     * QUOTING itself. quoteEndTime must be non-null. Example: a head in another status with a
     * QUOTING item whose deadline passed an hour ago yields no rows.
     */
    private List<SaleEnquiryItemLp> getOptList(SaleEnquiryHeadLp saleHead, List<SaleEnquiryItemLp> saleItemList) {
        List<SaleEnquiryItemLp> optList;
        if(EnquiryLpStatusEnum.QUOTING.getValue().equals(saleHead.getEnquiryStatus())){
            optList = saleItemList.stream().filter(item -> item.getQuoteEndTime().after(new Date())).collect(Collectors.toList());
        }else{
            optList = saleItemList.stream().filter(item -> EnquiryLpStatusEnum.RE_QUOTE.getValue().equals(item.getItemStatus())||EnquiryLpStatusEnum.QUOTING.getValue().equals(item.getItemStatus())).filter(item -> item.getQuoteEndTime().after(new Date())).collect(Collectors.toList());
        }
        return optList;
    }

    /**
     * Prices the open items from the supplier's input, persists the sale head and items, mirrors
     * the items to the purchase side, then runs the follow-up steps. With no open item, the
     * assertion throws IllegalArgumentException, a RuntimeException, before anything is written.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void quote(SaleEnquiryHeadLp dbHead, List<SaleEnquiryItemLp> saleItemList) {
        List<SaleEnquiryItemLp> quoteList = getOptList(dbHead, saleItemList);
        Assert.notEmpty(quoteList, I18nUtil.translate("i18n_alert_BjqIsujcdI_b6f15cad", "没有可以报价的行项目"));
        quoteList.forEach(item -> {
            // The tax fallback applies only when the head enables supplier tax rates and the item
            // is in stock; a blank quotePrice counts as in stock, as compute also treats it.
            if ("1".equals(dbHead.getSupplierTaxRate()) && (StrUtil.isBlank(item.getQuotePrice()) || "1".equals(item.getQuotePrice()))) {
                // 有货报价且启用供应商税率时，行税率税码为空则取主表的值，且不能为空
                item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? dbHead.getTaxRate() : item.getTaxRate());
                item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? dbHead.getTaxCode() : item.getTaxCode());
                Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd", "行信息税码不能为空"));
                Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943", "行信息税率不能为空"));
            }
            compute(dbHead.getQuoteType(), item);
        });

        // Snapshot taken before updateById; the substitute service gets this copy, not the updated
        // head.
        SaleEnquiryHeadLp newDbHead = new SaleEnquiryHeadLp();
        BeanUtils.copyProperties(dbHead, newDbHead);
        this.updateById(dbHead);
        saleEnquiryItemService.updateBatchById(quoteList);

        List<PurchaseEnquiryItemLp> purchaseList = new ArrayList<>();
        // Reverse of add's mapping: the purchase item id is the sale item's relationId, and headId
        // is the purchase head id kept in the sale head's relationId.
        for (SaleEnquiryItemLp saleItem : quoteList) {
            PurchaseEnquiryItemLp purchaseItem = new PurchaseEnquiryItemLp();
            BeanUtils.copyProperties(saleItem, purchaseItem);
            purchaseItem.setHeadId(dbHead.getRelationId());
            purchaseItem.setId(saleItem.getRelationId());
            purchaseItem.setRelationId(saleItem.getId());
            purchaseItem.setElsAccount(saleItem.getToElsAccount());
            purchaseItem.setToElsAccount(saleItem.getElsAccount());
            purchaseList.add(purchaseItem);
        }
        purchaseEnquiryItemService.updateBatchById(purchaseList);

        enquirySubstituteHeadService.quote(newDbHead, quoteList);
        // After compute, every quoted item has a non-blank quotePrice, so this keeps the in-stock
        // rows only; out-of-stock rows get no history.
        List<SaleEnquiryItemLp> needRecordList = quoteList.stream().filter(item -> "1".equals(item.getQuotePrice())).collect(Collectors.toList());
        saleEnquiryItemHisService.saveQuoteItemHis(dbHead, needRecordList);
        //报价之后要复制主表附件
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setElsAccount(TenantContext.getTenant());
        sendVO.setHeadId(dbHead.getId());
        // A single entry mapping the purchase head id to the purchaser account.
        Map<String, String> toSend = new ConcurrentHashMap<>(1);
        toSend.put(dbHead.getRelationId(), dbHead.getToElsAccount());
        sendVO.setToSend(toSend);
        invokeBaseRpcService.sendSaleFile(sendVO);
        //更新采购单主表已报价供应商
        SpringContextUtils.getBean(PurchaseEnquiryHeadLpServiceImpl.class).updateQuotedSupplier(dbHead.getRelationId());
        // Query string for the notification, naming the purchase head and its template; both
        // account arguments are the purchaser's toElsAccount.
        String url = "id=" + dbHead.getRelationId() + "&templateNumber=" + dbHead.getTemplateNumber() + "&templateAccount=" + dbHead.getTemplateAccount() + "&templateVersion=" + dbHead.getTemplateVersion();
        super.sendMsg(dbHead.getToElsAccount(), dbHead.getToElsAccount(), dbHead, url, "enquiry", "quote");
    }

    /**
     * Fills an item's price fields from one entered value. A blank quotePrice becomes "1" (in
     * stock); any other value clears the prices and marks the item CAN_NOT_QUOTE. For an in-stock
     * item, taxRate is a percentage string, so "13" becomes 0.130000, and a missing
     * requireQuantity counts as 1. Tax-including quotes derive netPrice = price / (1 + rate), and
     * other quotes derive price = netPrice × (1 + rate). Every result is rounded half up to 6
     * places.
     */
    private void compute(String quoteType, SaleEnquiryItemLp item) {
        item.setQuotePrice(StrUtil.isBlank(item.getQuotePrice()) ? "1" : item.getQuotePrice());
        if ("1".equals(item.getQuotePrice())) {
            //有货:1
            BigDecimal taxRate = StrUtil.isBlank(item.getTaxRate()) ? BigDecimal.ZERO : new BigDecimal(item.getTaxRate()).divide(BigDecimal.valueOf(100),6, BigDecimal.ROUND_HALF_UP);
            BigDecimal requireQuantity = item.getRequireQuantity() == null ? BigDecimal.ONE : item.getRequireQuantity();
            BigDecimal price = item.getPrice();
            BigDecimal netPrice = item.getNetPrice();
            // Each tier is priced the same way, and the chosen tier is the last one in array order
            // whose ladderQuantity is at most requireQuantity. Example, tax-including at 13% with
            // tiers [10 → 113, 100 → 100] and quantity 50: tier 10 fits and tier 100 does not, so
            // price is 113 and netPrice is 100.000000.
            if(EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay())){
                // 阶梯报价方式
                Assert.hasText(item.getLadderPriceJson(),I18nUtil.translate("i18n_alert_yDVHxOLV_4e601437", "阶梯信息不能为空"));
                JSONArray ladderPriceArray = JSONArray.parseArray(item.getLadderPriceJson());
                boolean flag = true;
                for (Object obj : ladderPriceArray) {
                    JSONObject ladderPriceJson = (JSONObject) obj;
                    BigDecimal ladderPrice = ladderPriceJson.getBigDecimal("price");
                    BigDecimal ladderNetPrice = ladderPriceJson.getBigDecimal("netPrice");
                    BigDecimal ladderQuantity=ladderPriceJson.getBigDecimal("ladderQuantity");
                    Assert.notNull(ladderQuantity,I18nUtil.translate("i18n_alert_yDWRxOV_8ad66f92", "阶梯数量不能空"));
                    if (EnquiryQuoteTypeEnum.TAX_INCLUDING.getValue().equals(quoteType)) {
                        // 含税
                        Assert.notNull(ladderPrice,I18nUtil.translate("i18n_alert_yDVHsxfuxOLV_cabd5ffe", "阶梯信息中含税价不能为空"));
                        ladderNetPrice = ladderPrice.divide(BigDecimal.ONE.add(taxRate), 6, BigDecimal.ROUND_HALF_UP);
                    } else {
                        // 不含税
                        Assert.notNull(ladderNetPrice,I18nUtil.translate("i18n_alert_yDVHsxxfuxOLV_68dce0dd", "阶梯信息中不含税价不能为空"));
                        ladderPrice = ladderNetPrice.multiply(BigDecimal.ONE.add(taxRate)).setScale(6, BigDecimal.ROUND_HALF_UP);
                    }
                    ladderPriceJson.put("price", ladderPrice.setScale(6, BigDecimal.ROUND_HALF_UP));
                    ladderPriceJson.put("netPrice", ladderNetPrice.setScale(6, BigDecimal.ROUND_HALF_UP));
                    ladderPriceJson.put("taxAmount", ladderPrice.multiply(requireQuantity).setScale(6, BigDecimal.ROUND_HALF_UP));
                    ladderPriceJson.put("netAmount", ladderNetPrice.multiply(requireQuantity).setScale(6, BigDecimal.ROUND_HALF_UP));
                    // A later qualifying tier overwrites an earlier one, so the order in the JSON
                    // decides which tier is picked.
                    if(requireQuantity.compareTo(ladderQuantity)>=0){
                        // 当前阶梯满足采购数量，则取该阶梯的报价
                        price=ladderPrice.setScale(6, BigDecimal.ROUND_HALF_UP);
                        netPrice=ladderNetPrice.setScale(6, BigDecimal.ROUND_HALF_UP);
                        flag=false;
                    }
                }
                // 若询价数量小于所有的阶梯数量，则取第一个阶梯的数据作为报价基数
                if(flag){
                    price=ladderPriceArray.getJSONObject(0).getBigDecimal("price").setScale(6, BigDecimal.ROUND_HALF_UP);
                    netPrice=ladderPriceArray.getJSONObject(0).getBigDecimal("netPrice").setScale(6, BigDecimal.ROUND_HALF_UP);
                }
            }
            // Runs for ladder items too, recomputing the counterpart from the chosen tier.
            // Non-ladder example, not tax-including: netPrice 100, rate 13% and quantity 2 give
            // price 113.000000, taxAmount 226.000000 and netAmount 200.000000.
            if (EnquiryQuoteTypeEnum.TAX_INCLUDING.getValue().equals(quoteType)) {
                // 含税
                Assert.notNull(price,I18nUtil.translate("i18n_alert_empty_notPrice", "含税价不能为空"));
                netPrice = price.divide(BigDecimal.ONE.add(taxRate), 6, BigDecimal.ROUND_HALF_UP);
            } else {
                // 不含税
                Assert.notNull(netPrice,I18nUtil.translate("i18n_alert_empty_notNetPrice", "不含税价不能为空"));
                price = netPrice.multiply(BigDecimal.ONE.add(taxRate)).setScale(6, BigDecimal.ROUND_HALF_UP);
            }
            item.setPrice(price.setScale(6, BigDecimal.ROUND_HALF_UP));
            item.setNetPrice(netPrice.setScale(6, BigDecimal.ROUND_HALF_UP));
            item.setTaxAmount(price.multiply(requireQuantity).setScale(6, BigDecimal.ROUND_HALF_UP));
            item.setNetAmount(netPrice.multiply(requireQuantity).setScale(6, BigDecimal.ROUND_HALF_UP));
            item.setItemStatus(EnquiryLpStatusEnum.QUOTED.getValue());
            item.setQuoteTime(new Date());
            // A null count starts at 1, so the first quote is 1 and each later quote adds 1.
            item.setQuoteCount(item.getQuoteCount() == null ? 1 : item.getQuoteCount() + 1);
            item.setQuoteIp(IPUtils.getIpAddr());
        } else {
            //无货
            cleanPrice(item);
            item.setItemStatus(EnquiryLpStatusEnum.CAN_NOT_QUOTE.getValue());
        }
    }

    /**
     * 无货的时候,清空价格信息
     *
     * @param item 行项目
     */
    private void cleanPrice(SaleEnquiryItemLp item) {
        // Ladder tiers keep their quantities but lose all four price fields; a blank ladder JSON
        // is left as it is.
        String quotePriceWay = item.getQuotePriceWay();
        if(EnquiryQuoteWayEnum.LADDER.getValue().equals(quotePriceWay)){
            //阶梯信息
            JSONArray ladderPriceArray = StrUtil.isNotBlank(item.getLadderPriceJson())?JSONArray.parseArray(item.getLadderPriceJson()):new JSONArray();
            for (Object obj : ladderPriceArray) {
                JSONObject ladderPriceJson = (JSONObject) obj;
                ladderPriceJson.put("taxAmount", null);
                ladderPriceJson.put("netAmount", null);
                ladderPriceJson.put("price", null);
                ladderPriceJson.put("netPrice", null);
            }
            // Written back only when tiers exist, so a blank JSON is not replaced by an empty
            // array.
            if (!ladderPriceArray.isEmpty()) {
                item.setLadderPriceJson(ladderPriceArray.toJSONString());
            }
        }
        item.setPrice(null);
        item.setNetPrice(null);
        item.setTaxAmount(null);
        item.setNetAmount(null);

        // Writes the nulls straight to the row by id. Under MyBatis-Plus's default update
        // strategy, an entity update such as updateBatchById skips null fields, so the cleared
        // prices would not reach the row that way.
        LambdaUpdateWrapper<SaleEnquiryItemLp> updateWrapper=new LambdaUpdateWrapper<>();
        updateWrapper.eq(SaleEnquiryItemLp::getId,item.getId());
        updateWrapper.set(SaleEnquiryItemLp::getPrice,item.getPrice());
        updateWrapper.set(SaleEnquiryItemLp::getNetAmount,item.getNetAmount());
        updateWrapper.set(SaleEnquiryItemLp::getNetPrice,item.getNetPrice());
        updateWrapper.set(SaleEnquiryItemLp::getTaxAmount,item.getTaxAmount());
        updateWrapper.set(SaleEnquiryItemLp::getLadderPriceJson,item.getLadderPriceJson());
        saleEnquiryItemService.update(null,updateWrapper);

    }

    /**
     * Moves the quote deadline on every sale head under the purchase head and on the sale items
     * matching itemList, turning NO_QUOTE into QUOTING on both; other statuses stay. Sale items
     * are found through the purchase items' relationId, the id add gave them. Returns the updated
     * heads.
     */
    @Override
    public List<SaleEnquiryHeadLp> updateQuoteEntTime(String purchaseHeadId, Date quoteEndTime, List<PurchaseEnquiryItemLp> itemList) {
        // 主表,修改报价截止时间,状态未报价→状态设为报价中
        List<SaleEnquiryHeadLp> headList = baseMapper.selectByMainId(purchaseHeadId);
        headList.forEach(head -> {
            head.setQuoteEndTime(quoteEndTime);
            if (EnquiryLpStatusEnum.NO_QUOTE.getValue().equals(head.getEnquiryStatus())) {
                head.setEnquiryStatus(EnquiryLpStatusEnum.QUOTING.getValue());
            }
        });
        this.updateBatchById(headList);

        // 行项目,同主表
        List<String> idList = itemList.stream().map(PurchaseEnquiryItemLp::getRelationId).collect(Collectors.toList());
        List<SaleEnquiryItemLp> saleItemList = saleEnquiryItemService.listByIds(idList);
        for (SaleEnquiryItemLp saleItem : saleItemList) {
            saleItem.setQuoteEndTime(quoteEndTime);
            if (EnquiryLpStatusEnum.NO_QUOTE.getValue().equals(saleItem.getItemStatus())) {
                saleItem.setItemStatus(EnquiryLpStatusEnum.QUOTING.getValue());
            }
        }
        saleEnquiryItemService.updateBatchById(saleItemList);

        enquirySubstituteHeadService.updateQuoteEntTime(purchaseHeadId, quoteEndTime, idList);
        return headList;
    }

    @Override
    public void openBid(String purchaseHeadId, List<PurchaseEnquiryItemLp> itemList) {
        // Sets every sale head under the purchase head to BARGAIN; sale items keep their status.
        List<SaleEnquiryHeadLp> headList = baseMapper.selectByMainId(purchaseHeadId);
        //所有供应商主表状态改为议价
        headList.forEach(head->{
            head.setEnquiryStatus(EnquiryLpStatusEnum.BARGAIN.getValue());
        });
        this.updateBatchById(headList);
    }

    /**
     * Copies the purchase items' state onto their sale items and sets the purchase head's status
     * on the sale heads of the suppliers those items belong to. The heads are reread after the
     * update, so the returned map, keyed by supplier account, holds the new status.
     */
    @Override
    public Map<String, SaleEnquiryHeadLp> reQuote(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> reQuoteList) {
        List<SaleEnquiryItemLp> updateList = getUpdateList(reQuoteList);
        saleEnquiryItemService.updateBatchById(updateList);

        // The purchase items' toElsAccount is the sale head's elsAccount; distinct drops the
        // repeats from suppliers with several items.
        List<String> elsAccountList = reQuoteList.stream().map(PurchaseEnquiryItemLp::getToElsAccount).distinct().collect(Collectors.toList());
        this.update(new LambdaUpdateWrapper<SaleEnquiryHeadLp>()
                .set(SaleEnquiryHeadLp::getEnquiryStatus, dbHead.getEnquiryStatus())
                .eq(SaleEnquiryHeadLp::getRelationId, dbHead.getId())
                .in(SaleEnquiryHeadLp::getElsAccount, elsAccountList));

        List<SaleEnquiryHeadLp> headList = baseMapper.selectByMainId(dbHead.getId()).stream().filter(head -> elsAccountList.contains(head.getElsAccount())).collect(Collectors.toList());
        enquirySubstituteHeadService.reQuote(dbHead, updateList);

        return headList.stream().collect(Collectors.toMap(SaleEnquiryHeadLp::getElsAccount, Function.identity()));
    }

    /**
     * Copies the purchase items onto their sale items. The sale heads move to PRICED only when the
     * purchase head itself is PRICED, and then every sale head under it changes, whichever
     * supplier it belongs to.
     */
    @Override
    public void priced(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> pricedList) {
        List<SaleEnquiryItemLp> updateList = getUpdateList(pricedList);
        saleEnquiryItemService.updateBatchById(updateList);

        if (EnquiryLpStatusEnum.PRICED.getValue().equals(dbHead.getEnquiryStatus())) {
            this.update(new LambdaUpdateWrapper<SaleEnquiryHeadLp>()
                    .eq(SaleEnquiryHeadLp::getRelationId, dbHead.getId())
                    .set(SaleEnquiryHeadLp::getEnquiryStatus, EnquiryLpStatusEnum.PRICED.getValue()));
        }

        enquirySubstituteHeadService.priced(dbHead, updateList);
    }

    /**
     * Builds update-only sale items from purchase items using the reverse of add's mapping: the id
     * comes from relationId and the accounts are swapped.
     */
    private List<SaleEnquiryItemLp> getUpdateList(List<PurchaseEnquiryItemLp> itemList) {
        List<SaleEnquiryItemLp> updateList = new ArrayList<>();

        for (PurchaseEnquiryItemLp item : itemList) {
            SaleEnquiryItemLp saleItem = new SaleEnquiryItemLp();
            BeanUtils.copyProperties(item, saleItem);
            saleItem.setId(item.getRelationId());
            saleItem.setElsAccount(item.getToElsAccount());
            saleItem.setRelationId(item.getId());
            // copyProperties brought over the purchase item's headId, which names a purchase head;
            // clearing it keeps that id out of the entity update of the sale row.
            saleItem.setHeadId(null);
            saleItem.setToElsAccount(item.getElsAccount());
            updateList.add(saleItem);
        }

        return updateList;
    }

    /**
     * Cancels every sale head under the purchase head and every item under those heads. When no
     * sale head exists, it returns before anything else, so the substitute service is not called
     * either.
     */
    @Override
    public void cancel(String purchaseHeadId) {
        List<SaleEnquiryHeadLp> headList = baseMapper.selectByMainId(purchaseHeadId);
        if (headList.isEmpty()) {
            return;
        }

        headList.forEach(head -> head.setEnquiryStatus(EnquiryLpStatusEnum.CANCEL.getValue()));
        this.updateBatchById(headList);

        List<String> headIdList = headList.stream().map(SaleEnquiryHeadLp::getId).collect(Collectors.toList());
        // Items are matched by headId, not by the purchase item list, so every item of each
        // cancelled head changes.
        saleEnquiryItemService.update(new LambdaUpdateWrapper<SaleEnquiryItemLp>()
                .set(SaleEnquiryItemLp::getItemStatus, EnquiryLpStatusEnum.CANCEL.getValue())
                .in(SaleEnquiryItemLp::getHeadId, headIdList));
        enquirySubstituteHeadService.cancel(purchaseHeadId);
    }

    @Override
    public void regret(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> webList) {
        List<SaleEnquiryItemLp> updateList = getUpdateList(webList);
        saleEnquiryItemService.updateBatchById(updateList);

        List<String> elsAccountList = webList.stream().map(PurchaseEnquiryItemLp::getToElsAccount).distinct().collect(Collectors.toList());
        this.update(new LambdaUpdateWrapper<SaleEnquiryHeadLp>()
                .in(SaleEnquiryHeadLp::getElsAccount, elsAccountList)
                .eq(SaleEnquiryHeadLp::getRelationId, head.getId())
                .set(SaleEnquiryHeadLp::getEnquiryStatus, head.getEnquiryStatus()));
        enquirySubstituteHeadService.regret(head, updateList);
    }
}
