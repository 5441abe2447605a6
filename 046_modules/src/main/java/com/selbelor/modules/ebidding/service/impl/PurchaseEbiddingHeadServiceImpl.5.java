package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingItemHisMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemService;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;

import jakarta.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
    * 电子竞价 act服务实现类
    */
@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {
    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;
    @Autowired
    private RedisUtil redis;
    @Resource
    private PurchaseEbiddingItemHisMapper purchaseEbiddingItemHisMapper;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void startBidding(String id) {
        /**
         *  竞价开始设置竞价项状态为 竞价中
         *
         *  同时供应商项状态也要设置到供应商项中
         */

        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(id);
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING.getValue());
        List<String> itemIdList;
        List<PurchaseEbiddingItem> quoteList;
        if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            // Japanese bidding with respective quotations opens every item at once, while other
            // single-item bidding opens only the current item number.
            if(EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getRespectiveQuotations()) ){
                // 日式竞价 各自报价
                dbItemList.forEach(item-> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
                itemIdList = dbItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                purchaseEbiddingItemService.updateBatchById(dbItemList);
                quoteList = dbItemList;
            }else {
                // A blank current item number means the first round, so bidding starts at item
                // "1". A value that is already set resumes that item.
                String itemNumber = StrUtil.isNotBlank(dbHead.getCurrentItemNumber())?dbHead.getCurrentItemNumber():"1";
                List<PurchaseEbiddingItem> updateList = dbItemList.stream().filter(item-> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                dbHead.setCurrentItemNumber(itemNumber);
                // Throws if no item carries the current item number (for example an empty item
                // list or a number past the last one), and the whole start then rolls back.
                dbHead.setCurrentMaterialDesc(updateList.get(0).getMaterialDesc());
                dbHead.setCurrentDelayCount(0);
                updateList.forEach(item-> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
                itemIdList = updateList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                //荷兰式
                processRemainingQuantity(dbHead, updateList);
                purchaseEbiddingItemService.updateBatchById(updateList);
                quoteList = updateList;
                saleEbiddingHeadService.processRemainingQuantity(dbHead, updateList);
            }
        }else {
            dbHead.setCurrentMaterialDesc(EbiddingWayEnum.getDesc(dbHead.getEbiddingWay()));
            dbItemList.forEach(item-> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
            itemIdList = dbItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
            //荷兰式
            processRemainingQuantity(dbHead, dbItemList);
            purchaseEbiddingItemService.updateBatchById(dbItemList);
            // Multi-item and package bidding auto-quote once per supplier: the TreeSet keyed on
            // toElsAccount keeps only the first item per account. Example: items A/s1, B/s1, C/s2
            // give a quote list of A/s1 and C/s2.
            quoteList = dbItemList.stream().collect(
                    Collectors.collectingAndThen(
                            Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(PurchaseEbiddingItem::getToElsAccount))), ArrayList::new)
            );
            saleEbiddingHeadService.processRemainingQuantity(dbHead, dbItemList);
        }

        this.baseMapper.updateById(dbHead);
        saleEbiddingHeadService.startEbidding(dbHead, itemIdList);


        /**
         *  如果是荷兰式，已经开启的定时任务需要删除掉
         */
        if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())
        ){
            // Dutch price-step jobs from an earlier round are deleted before any new one is
            // created below, so a stale job cannot keep adjusting prices.
            EbiddingJobUtil.deleteDutchQuoteJob(dbHead);
        }

        if(EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())){
            //如果是英式，只在终止时间那里添加一个定时任务
            EbiddingJobUtil.createEndJob(dbHead, dbHead.getEndTime());
        }else if ("1".equals(dbHead.getPurchaseAutoQuote())){

            /**
             * 设置采购方自动报价
             */
            autoQuotePrice(dbHead, quoteList);
            if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())){
                //如果是荷兰式，立马就给整一个
                dbHead.setBeginTime(new Date());
                dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(),  SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                dbHead.setQuoteFlag("1");
                this.baseMapper.updateById(dbHead);
                SaleEbiddingHead saleHead = new SaleEbiddingHead();
                saleHead.setQuoteFlag("1");
                saleHead.setBeginTime(dbHead.getBeginTime());
                saleHead.setStartTime(dbHead.getStartTime());
                saleHead.setEndTime(dbHead.getEndTime());
                saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                // Only sale heads still in BIDDING status get the new times. This relies on
                // startEbidding above having already moved them into that status.
                SaleEbiddingHeadService  saleEbiddingHeadService = (SaleEbiddingHeadService) SpringContextUtils.getBean(SaleEbiddingHeadServiceImpl.class);
                saleEbiddingHeadService.update(saleHead,new LambdaUpdateWrapper<SaleEbiddingHead>()
                        .eq(SaleEbiddingHead::getRelationId,dbHead.getId())
                        .eq(SaleEbiddingHead::getEbiddingStatus,EbiddingStatusEnum.BIDDING.getValue()));
                // Runs after autoQuotePrice so the bid number copied from quoteList.get(0) is the
                // one just quoted.
                autoSetBindnumber(dbHead, dbItemList, quoteList);
                EbiddingJobUtil.createDutchQuoteJob(dbHead, dbHead.getEndTime());
            }

        }
        //点击开始竞价，通知供应商进行报价
        redis.publish("quote-price-topic",dbHead.getId());
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        for(PurchaseEbiddingSupplier supplier: supplierList){
            // A supplier with no matching sale head gets an empty head, so its keyword becomes
            // null instead of failing.
            SaleEbiddingHead sale = saleHeadList.stream().filter(head->head.getElsAccount().equals(supplier.getToElsAccount())).findFirst().orElse(new SaleEbiddingHead());
            supplier.setKeyWord(sale.getPurchaseName());
            super.sendMessage(TenantContext.getTenant(), "ebidding", "start",
                    id, "ebiddingBusDataServiceImpl", Arrays.asList(supplier.getToElsAccount()));
        }
    }

    //采购方设置中标供应商
    @Override
    public void autoSetBindnumber(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> dbItemList, List<PurchaseEbiddingItem> quoteList){
        //单品种（各自报价）批量中标,多品种中标
        List<PurchaseEbiddingItem> updateList;
        if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            updateList = quoteList;
        }else {
            updateList = dbItemList;
        }
        for(PurchaseEbiddingItem item: updateList){
            // Read inside the loop but the same for every iteration.
            BigDecimal bidNumber = quoteList.get(0).getBidNumber();
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                    .eq(PurchaseEbiddingItem::getId, item.getId())
                    .set(PurchaseEbiddingItem::getBidNumber, bidNumber));
            // Sale items are matched by relationId, the id of the purchase item, so both sides
            // keep the same bid number.
            SaleEbiddingItemService saleEbiddingItemService = (SaleEbiddingItemService) SpringContextUtils.getBean(SaleEbiddingItemServiceImpl.class);
            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                    .eq(SaleEbiddingItem::getRelationId, item.getId())
                    .set(SaleEbiddingItem::getBidNumber, bidNumber));
        }
    }
    /**
     * 荷兰式
     * @param dbHead
     * @param updateList
     */
    private static void processRemainingQuantity(PurchaseEbiddingHead dbHead,List<PurchaseEbiddingItem> updateList ) {
        // Only Dutch bidding resets remaining quantity. A package counts as one lot (quantity 1),
        // and other ways use each item's required quantity.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            if(!EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())){
                for (PurchaseEbiddingItem item : updateList) {
                    item.setRemainingQuantity(item.getRequireQuantity());
                }
            }else {
                for (PurchaseEbiddingItem item : updateList) {
                    item.setRemainingQuantity(BigDecimal.ONE);
                }
            }

        }
    }

    /**
     * Keyed by supplier elsAccount. If two sale heads share an account, the later one replaces the
     * earlier one.
     */
    private Map<String, JSONObject> getReceiveParamMap(String headId){
        List<SaleEbiddingHead> dbSaleHeadList = saleEbiddingHeadService.getByRelationId(headId);

        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        for(SaleEbiddingHead saleHead: dbSaleHeadList){
            JSONObject urlParam = new JSONObject();
            urlParam.put("id", saleHead.getId());
            urlParam.put("templateNumber", saleHead.getTemplateNumber());
            urlParam.put("templateVersion", saleHead.getTemplateVersion());
            urlParam.put("templateAccount", saleHead.getTemplateAccount());
            urlParam.put("busAccount", saleHead.getBusAccount());
            receiveParamMap.put(saleHead.getElsAccount(), urlParam);
        }


        return receiveParamMap;
    }
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void endBidding(String id, List<String> itemNumberList) {
        /**
         *  竞价结束后设置竞价项状态为 已结束
         *
         *  同时供应商项状态也要设置到供应商项中
         */

        List<String> itemIdList = new ArrayList<>();
        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(id);
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING_END.getValue());

        if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            // Japanese respective quotations end only the item numbers passed in. The head stays
            // BIDDING until every item is ended.
            if(EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getRespectiveQuotations())) {
                // 日式竞价 各自报价
                List<PurchaseEbiddingItem> currentItemList = dbItemList.stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
                currentItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue()));
                List<String> idList =currentItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                itemIdList.addAll(idList);
                purchaseEbiddingItemService.updateBatchById(currentItemList);


                //日式竞价需要判定是否都已经结束，是的话竞价主表状态改为已结束
                List<PurchaseEbiddingItem> biddingEndList = dbItemList.stream().filter(item -> EbiddingItemStatusEnum.BIDDING_END.getValue().equals(item.getItemStatus()))
                        .collect(Collectors.toList());
                dbHead.setEbiddingStatus(dbItemList.size()==biddingEndList.size() ? EbiddingStatusEnum.BIDDING_END.getValue() : EbiddingStatusEnum.BIDDING.getValue());
            }else {
                String currentItemNumber = dbHead.getCurrentItemNumber();
                // The current item number must be numeric. A blank or non-numeric value throws
                // NumberFormatException and rolls back the end.
                String nextItemNumber = String.valueOf(Integer.parseInt(currentItemNumber) + 1);
                PurchaseEbiddingItem nextItem = purchaseEbiddingItemService.selectOneByMainIdAndItemNumber(id, nextItemNumber);
                if (nextItem != null) {
                    dbHead.setCurrentItemNumber(nextItemNumber);
                    dbHead.setCurrentMaterialDesc(nextItem.getMaterialDesc());
                    dbHead.setCurrentDelayCount(0);

                    if(EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())){
                        //英式要设置等待中
                        dbHead.setEbiddingStatus(EbiddingStatusEnum.WAIT_BIDDING.getValue());
                        // British waits intervalMinute after the old end time, then runs
                        // keepMinute. Example: end 10:00, interval 2, keep 5 gives a round from
                        // 10:02 to 10:07.
                        dbHead.setBeginTime(DateUtil.offsetSecond(dbHead.getEndTime(), SysUtil.minuteToSecond(dbHead.getIntervalMinute(), 1)));
                        dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                        EbiddingJobUtil.createStartJob(dbHead, dbHead.getBeginTime());
                    }

                    if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                        //荷兰式进入到间隔时间
                        dbHead.setQuoteFlag("0");
                        dbHead.setEbiddingStatus(EbiddingStatusEnum.WAIT_BIDDING.getValue());
                        //begintime为间隔时间，endtime为时间价格调整的时间
                        dbHead.setBeginTime(new Date());
                        dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getIntervalMinute(), 1)));
                        //时间价格调整删除掉
                        EbiddingJobUtil.createStartJob(dbHead, dbHead.getEndTime());
                        EbiddingJobUtil.deleteDutchQuoteJob(dbHead);
                        SaleEbiddingItemHisService saleEbiddingItemHisService=(SaleEbiddingItemHisService) SpringContextUtils.getBean(SaleEbiddingItemHisServiceImpl.class);
                        List<SaleEbiddingHead> saleEbiddingHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
                        List<String>saleHeadIdList = saleEbiddingHeadList.stream().map(SaleEbiddingHead::getId).collect(Collectors.toList());
                        List<SaleEbiddingItemHis> saleEbiddingItemHisList = saleEbiddingItemHisService.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
                        // Only history rows with a blank accept are closed, set to "3" on the sale
                        // row and on its linked purchase row (relationId). Rows that were already
                        // answered keep their value.
                        saleEbiddingItemHisList = saleEbiddingItemHisList.stream().filter(item -> StrUtil.isBlank(item.getAccept())).collect(Collectors.toList());
                        for(SaleEbiddingItemHis itemHis:saleEbiddingItemHisList){
                            itemHis.setAccept("3");
                            saleEbiddingItemHisService.updateById(itemHis);
                            PurchaseEbiddingItemHis purchaseHis =new PurchaseEbiddingItemHis();
                            purchaseHis.setId(itemHis.getRelationId());
                            purchaseHis.setAccept("3");
                            purchaseEbiddingItemHisMapper.updateById(purchaseHis);
                        }
                    }

                    if(EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())){
                        // Japanese bidding has no gap: the head stays BIDDING and the next item
                        // opens at once and gets its auto-quote.
                        dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING.getValue());
                        dbHead.setEndTime(new Date());
                        List<PurchaseEbiddingItem> nextItemList = dbItemList.stream().filter(item-> nextItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                        nextItemList.forEach(item-> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
                        purchaseEbiddingItemService.updateBatchById(nextItemList);
                        SaleEbiddingItemService saleEbiddingItemService = (SaleEbiddingItemService) SpringContextUtils.getBean(SaleEbiddingItemServiceImpl.class);
                        saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                                .in(SaleEbiddingItem::getRelationId, nextItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList()))
                                .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING.getValue()));
                        //日式直接进入到下一阶段，下一阶段进行自动报价
                        autoQuotePrice(dbHead, nextItemList);
                    }
                } else {
                    // No next item means this was the last one. The head keeps the BIDDING_END
                    // status set above, and the current item fields are cleared.
                    dbHead.setCurrentItemNumber("");
                    dbHead.setCurrentMaterialDesc("");
                    dbHead.setBeginTime(dbHead.getBeginTime());
                    dbHead.setEndTime(dbHead.getEndTime());
                    dbHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                    if(EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())){
                        dbHead.setEndTime(new Date());
                    }
                }

                //多标段竞价时，需要更新当前标段为已结束
                List<PurchaseEbiddingItem> currentItemList = dbItemList.stream().filter(item -> currentItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(currentItemList)) {
                    currentItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue()));
                    purchaseEbiddingItemService.updateBatchById(currentItemList);
                    List<String> idList =currentItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                    itemIdList.addAll(idList);
                }
            }
        }else {
            // Multi-item and package bidding end all items together at the current time.
            dbHead.setCurrentMaterialDesc(EbiddingWayEnum.getDesc(dbHead.getEbiddingWay()));
            dbHead.setEndTime(new Date());
            dbItemList.forEach(item-> item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue()));
            purchaseEbiddingItemService.updateBatchById(dbItemList);
            List<String> idList =dbItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
            itemIdList.addAll(idList);
        }
        this.baseMapper.updateById(dbHead);

        // Runs after the head is saved so the sale side sees the final status. itemIdList holds
        // only the items closed in this call.
        saleEbiddingHeadService.endEbidding(dbHead, itemIdList);

        redis.publish("quote-price-topic",dbHead.getId());

    }


}
