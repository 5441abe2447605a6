/*
 * Serves the supplier side of a business negotiation: getHeadVOById assembles a head with its
 * rounds, each round's items and an initial item template fetched over RPC, while quote and
 * saveMain take that same view back and act only on its highest-numbered round. Both write paths
 * first load the round's stored items and reject any submitted item not among them, copying the
 * stored round and relation ids onto it. quote then prices each item, mirrors the result onto the
 * linked purchase-side item by relation id, marks the round and each quoting supplier as quoted,
 * and saves everything in one transaction; saveMain only saves the items as sent.
 */
package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.ebidding.entity.BusinessNegotiationRoundsSupplier;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationItem;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationHead;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationItem;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationRounds;
import com.selbelor.modules.ebidding.enumerate.BusinessNegotiationItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.BusinessNegotiationRoundsStatusEnum;
import com.selbelor.modules.ebidding.enumerate.BusinessNegotiationRoundsSupplierStatusEnum;
import com.selbelor.modules.ebidding.mapper.SaleBusinessNegotiationHeadMapper;
import com.selbelor.modules.ebidding.service.BusinessNegotiationRoundsSupplierService;
import com.selbelor.modules.ebidding.service.PurchaseBusinessNegotiationItemService;
import com.selbelor.modules.ebidding.service.SaleBusinessNegotiationHeadService;
import com.selbelor.modules.ebidding.service.SaleBusinessNegotiationItemService;
import com.selbelor.modules.ebidding.service.SaleBusinessNegotiationRoundsService;
import com.selbelor.modules.ebidding.vo.SaleBusinessNegotiationHeadVO;
import com.selbelor.modules.ebidding.vo.SaleBusinessNegotiationRoundsVO;
import com.selbelor.modules.inquiry.enumerate.QuoteTypeEnum;
import com.selbelor.modules.newbidding.utils.BiddingUtil;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SaleBusinessNegotiationHeadServiceImpl extends BaseServiceImpl<SaleBusinessNegotiationHeadMapper, SaleBusinessNegotiationHead> implements SaleBusinessNegotiationHeadService {

    @Autowired
    private SaleBusinessNegotiationRoundsService saleBusinessNegotiationRoundsService;

    @Autowired
    private BusinessNegotiationRoundsSupplierService businessNegotiationRoundsSupplierService;

    @Autowired
    private SaleBusinessNegotiationItemService saleBusinessNegotiationItemService;

    @Autowired
    private PurchaseBusinessNegotiationItemService purchaseBusinessNegotiationItemService;

    /**
     * Used only to fetch the initial table whose JSON holds the purchase-side item template for a
     * head's relation id.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public List<SaleBusinessNegotiationHead> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public SaleBusinessNegotiationHeadVO getHeadVOById(String id) {
        // The head's relation id later keys the RPC lookup of the initial item template.
        SaleBusinessNegotiationHead head = getById(id);
        SaleBusinessNegotiationHeadVO headVO = SysUtil.copyProperties(head, SaleBusinessNegotiationHeadVO.class);
        List<SaleBusinessNegotiationRounds> saleBusinessNegotiationRoundsList = saleBusinessNegotiationRoundsService.selectByMainId(id);
        List<SaleBusinessNegotiationRoundsVO> roundsList = SysUtil.copyProperties(saleBusinessNegotiationRoundsList, SaleBusinessNegotiationRoundsVO.class);

        List<SaleBusinessNegotiationItem> itemList = saleBusinessNegotiationItemService.selectByMainId(id);
        // Items of every round come back in one query keyed by head id, so they are bucketed by
        // round id here; items with round ids r1, r1, r2 give r1 with two items and r2 with one.
        Map<String, List<SaleBusinessNegotiationItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(x -> x.getRoundsId()));

        roundsList.forEach(x->{
            // A round with no items gets an empty list rather than null.
            x.setItemList(itemMap.getOrDefault(x.getId(), new ArrayList<>()));
        });

        CollectionUtil.sort(roundsList, Comparator.comparing(x -> x.getRounds()));
        headVO.setRoundsList(roundsList);

        ElsInitialTableDTO elsInitialTableDTO = invokeBaseRpcService.selectElsInitialTableOne(head.getRelationId());
        // The initial table stores the original item set as a JSON array; it is parsed into
        // purchase item objects and returned alongside the rounds.
        List<PurchaseBusinessNegotiationItem> initItemList = JSONArray.parseArray(elsInitialTableDTO.getBusinessInfoJson(), PurchaseBusinessNegotiationItem.class);
        headVO.setInitItemList(initItemList);

        return headVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void quote(SaleBusinessNegotiationHeadVO headVO) {
        // Only the round with the largest round number is quoted; round numbers are parsed as
        // integers, so "10" beats "9". An empty rounds list makes get() throw.
        SaleBusinessNegotiationRoundsVO roundsVO = headVO.getRoundsList().stream().max(Comparator.comparing(x -> Integer.parseInt(x.getRounds()))).get();
        // The round is reloaded from storage so the deadline and status checks use persisted
        // values, not those in the submitted view.
        SaleBusinessNegotiationRounds rounds = saleBusinessNegotiationRoundsService.getById(roundsVO.getId());

        // Quoting after the round's end time is refused before any write has happened.
        if (new Date().after(rounds.getQuoteEndTime())) {
            throw new ELSBootException("截止时间已过");
        }

        // A round can be quoted once: its status must still be NO_QUOTE, and the update further
        // down moves it to QUOTE, so a repeat call fails here.
        Assert.isTrue(BusinessNegotiationRoundsStatusEnum.NO_QUOTE.getValue().equals(rounds.getStatus()), I18nUtil.translate("i18n_field_IsuWxiTKmsu_cca72062", "已报价，不允许再次报价"));
        List<PurchaseBusinessNegotiationItem> purchaseItemList = new ArrayList<>();
        // Stored items of this round, keyed by id, validate each submitted line and supply its
        // previous quote count.
        Map<String, SaleBusinessNegotiationItem> storedItemMap = getStoredItemMap(rounds.getId());


        // Round-supplier records are fetched by the round's relation id and keyed by
        // BiddingUtil.getTenderSupplier, the same key computed for each item below.
        List<BusinessNegotiationRoundsSupplier> roundsSupplierList = businessNegotiationRoundsSupplierService.selectByRoundsId(rounds.getRelationId());
        Map<String, BusinessNegotiationRoundsSupplier> roundsSupplierMap = roundsSupplierList.stream().collect(Collectors.toMap(x -> BiddingUtil.getTenderSupplier(x), x -> x));
        // Collects distinct round-supplier ids whose items were quoted, for one bulk status
        // update.
        List<String> quoteSupplierList = new ArrayList<>();

        for (SaleBusinessNegotiationItem saleItem : roundsVO.getItemList()) {
            // Throws if the line is not one of this round's stored items, and overwrites its round
            // and relation ids with the stored ones.
            SaleBusinessNegotiationItem storedItem = requireStoredItem(storedItemMap, saleItem);
            String quoteType = headVO.getQuoteType();
            // The tax rate is required in both pricing modes, since each derives one price from
            // the other.
            Assert.isTrue(Objects.nonNull(saleItem.getTaxRate()), I18nUtil.translate("i18n_alert_fIxOLV_c885fac9", "税率不能为空"));
            BigDecimal taxRate = new BigDecimal(saleItem.getTaxRate());

            // Tax-excluding quotes derive the gross price: net 100 at rate 13 gives 100 × (1 +
            // 13/100) = 113.00. Otherwise the gross price is given and the net price is derived
            // from it.
            if (QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(quoteType)) {
                BigDecimal netPrice = saleItem.getNetPrice();
                if (netPrice == null) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_notNetPrice", "不含税价不能为空！"));
                }
                BigDecimal price = netPrice.multiply(new BigDecimal(1).add(taxRate.divide(new BigDecimal(100))));
                saleItem.setPrice(price);
            } else {
                BigDecimal price = saleItem.getPrice();
                if (price == null) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_notPrice", "含税价不能为空！"));
                }
                // Division needs an explicit scale because 1 + rate/100 may not divide evenly; the
                // net price keeps four decimals, so 113 / 1.13 gives 100.0000.
                BigDecimal netPrice = price.divide(new BigDecimal(1).add(taxRate.divide(new BigDecimal(100))), 4, 4);
                saleItem.setNetPrice(netPrice);
            }
            // A missing required quantity counts as 1, so the amounts equal the unit prices.
            BigDecimal quantity = (saleItem.getRequireQuantity() == null ? new BigDecimal(1) :
                    saleItem.getRequireQuantity());
            // Amounts are unit price times quantity: with quantity 5, 100.0000 gives 500.0000 net
            // and 113 gives 565 gross.
            saleItem.setNetAmount(saleItem.getNetPrice().multiply(quantity));
            saleItem.setTaxAmount(saleItem.getPrice().multiply(quantity));
            saleItem.setItemStatus(BusinessNegotiationItemStatusEnum.QUOTE.getValue());
            saleItem.setQuoteTime(new Date());
            saleItem.setQuoteIp(IPUtils.getIpAddr());
            // The quote count builds on the stored value, not the submitted one: nothing stored
            // gives 1, a stored 2 gives 3.
            saleItem.setQuoteCount((storedItem.getQuoteCount() == null ? 1 : storedItem.getQuoteCount() + 1));

            // A sale item's relation id is the id of its purchase-side counterpart, so this
            // partial object updates that purchase row with the same prices, amounts, status,
            // time, IP and count.
            PurchaseBusinessNegotiationItem purchaseItem = new PurchaseBusinessNegotiationItem();
            purchaseItem.setId(saleItem.getRelationId());
            purchaseItem.setNetPrice(saleItem.getNetPrice());
            purchaseItem.setPrice(saleItem.getPrice());
            purchaseItem.setItemStatus(BusinessNegotiationItemStatusEnum.QUOTE.getValue());
            purchaseItem.setNetAmount(saleItem.getNetAmount());
            purchaseItem.setTaxAmount(saleItem.getTaxAmount());
            purchaseItem.setQuoteTime(new Date());
            purchaseItem.setQuoteIp(IPUtils.getIpAddr());
            purchaseItem.setQuoteCount(saleItem.getQuoteCount());
            purchaseItemList.add(purchaseItem);

            // An item whose supplier key has no round-supplier record is still priced and saved,
            // but no supplier status changes for it.
            if(!roundsSupplierMap.containsKey(BiddingUtil.getTenderSupplier(saleItem))){
                continue;
            }

            BusinessNegotiationRoundsSupplier roundsSupplier = roundsSupplierMap.get(BiddingUtil.getTenderSupplier(saleItem));
            // Several items can share one supplier; its id is added only once.
            if (quoteSupplierList.contains(roundsSupplier.getId())) {
                continue;
            }
            quoteSupplierList.add(roundsSupplier.getId());

        }

        // Supplier statuses change only when at least one quoting supplier was matched.
        if (CollectionUtil.isNotEmpty(quoteSupplierList)) {
            LambdaUpdateWrapper<BusinessNegotiationRoundsSupplier> roundsSupplierUpdate = new LambdaUpdateWrapper<>();
            roundsSupplierUpdate.in(BusinessNegotiationRoundsSupplier::getId, quoteSupplierList);
            roundsSupplierUpdate.set(BusinessNegotiationRoundsSupplier::getStatus, BusinessNegotiationRoundsSupplierStatusEnum.QUOTE.getValue());
            businessNegotiationRoundsSupplierService.update(roundsSupplierUpdate);
        }

        // The round is marked QUOTE whatever the items held, which blocks further quotes through
        // the status check above.
        LambdaUpdateWrapper<SaleBusinessNegotiationRounds> roundsUpdate = new LambdaUpdateWrapper<>();
        roundsUpdate.eq(SaleBusinessNegotiationRounds::getId, rounds.getId());
        roundsUpdate.set(SaleBusinessNegotiationRounds::getStatus, BusinessNegotiationRoundsStatusEnum.QUOTE.getValue());
        saleBusinessNegotiationRoundsService.update(roundsUpdate);

        if (CollectionUtil.isNotEmpty(roundsVO.getItemList())) {
            // Sale items are written with the prices, amounts, status, time, IP and count set in
            // the loop; rollbackFor on the method undoes the earlier status updates if this or the
            // next batch fails.
            saleBusinessNegotiationItemService.updateBatchById(roundsVO.getItemList());
        }

        if (CollectionUtil.isNotEmpty(purchaseItemList)) {
            purchaseBusinessNegotiationItemService.updateBatchById(purchaseItemList);
        }
    }

    @Override
    public void saveMain(SaleBusinessNegotiationHeadVO headVO) {
        // Picks the highest round the same way as quote, but checks neither deadline nor status
        // and derives no prices.
        SaleBusinessNegotiationRoundsVO roundsVO = headVO.getRoundsList().stream().max(Comparator.comparing(x -> Integer.parseInt(x.getRounds()))).get();
        Map<String, SaleBusinessNegotiationItem> storedItemMap = getStoredItemMap(roundsVO.getId());
        for (SaleBusinessNegotiationItem saleItem : roundsVO.getItemList()) {
            // Only checks that each line belongs to the round and rebinds its round and relation
            // ids; the returned stored item is not needed here.
            requireStoredItem(storedItemMap, saleItem);
        }
        // Saves the submitted items as they are, with no declared transaction around the call.
        saleBusinessNegotiationItemService.updateBatchById(roundsVO.getItemList());
    }

    /**
     * Loads all items of one round keyed by id; on a duplicate id the first row is kept.
     */
    private Map<String, SaleBusinessNegotiationItem> getStoredItemMap(String roundsId) {
        LambdaQueryWrapper<SaleBusinessNegotiationItem> query = new LambdaQueryWrapper<>();
        query.eq(SaleBusinessNegotiationItem::getRoundsId, roundsId);
        return saleBusinessNegotiationItemService.list(query).stream().collect(Collectors.toMap(SaleBusinessNegotiationItem::getId, x -> x, (a, b) -> a));
    }

    private SaleBusinessNegotiationItem requireStoredItem(Map<String, SaleBusinessNegotiationItem> storedItemMap, SaleBusinessNegotiationItem saleItem) {
        // A null id never matches, so lines without an id are rejected as not belonging to the
        // round.
        SaleBusinessNegotiationItem storedItem = saleItem.getId() == null ? null : storedItemMap.get(saleItem.getId());
        if (storedItem == null) {
            throw new ELSBootException("报价行不属于当前轮次");
        }
        saleItem.setRoundsId(storedItem.getRoundsId());
        saleItem.setRelationId(storedItem.getRelationId());
        return storedItem;
    }
}
