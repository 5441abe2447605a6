package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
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

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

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

    /**
     * 人工报价开标
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void startBidding(String id) {
        PurchaseEbiddingHead dbHead = baseMapper.selectById(id);
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING.getValue());
        List<String> itemIdList;
        List<PurchaseEbiddingItem> quoteList;
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            // 逐个标的物
            if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getRespectiveQuotations())) {
                // 找出所有明细
                dbItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
                itemIdList = dbItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                purchaseEbiddingItemService.updateBatchById(dbItemList);
                quoteList = dbItemList;
            } else {
                // 找出当前开标的明细
                String itemNumber = StrUtil.isNotBlank(dbHead.getCurrentItemNumber()) ? dbHead.getCurrentItemNumber() : "1";
                List<PurchaseEbiddingItem> updateList = dbItemList.stream().filter(item -> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                dbHead.setCurrentItemNumber(itemNumber);
                // Requires at least one item with the current item number; if none matches, get(0)
                // throws and the whole start rolls back. A blank current number falls back to item
                // "1".
                dbHead.setCurrentMaterialDesc(updateList.get(0).getMaterialDesc());
                dbHead.setCurrentDelayCount(0);
                updateList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
                itemIdList = updateList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                processRemainingQuantity(dbHead, updateList);
                purchaseEbiddingItemService.updateBatchById(updateList);
                quoteList = updateList;
                saleEbiddingHeadService.processRemainingQuantity(dbHead, updateList);
            }
        } else {
            // 逐包
            dbHead.setCurrentMaterialDesc(EbiddingWayEnum.getDesc(dbHead.getEbiddingWay()));
            // 找出所有明细
            dbItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
            itemIdList = dbItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
            processRemainingQuantity(dbHead, dbItemList);
            purchaseEbiddingItemService.updateBatchById(dbItemList);
            // 每个供应商竞价一次
            quoteList = dbItemList.stream()
                .collect(Collectors.collectingAndThen(
                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(PurchaseEbiddingItem::getToElsAccount))), ArrayList::new));
            saleEbiddingHeadService.processRemainingQuantity(dbHead, dbItemList);
        }
        // The head must be saved before the supplier side is started, because startEbidding
        // receives this head and the item ids that have just been switched to bidding.
        baseMapper.updateById(dbHead);
        saleEbiddingHeadService.startEbidding(dbHead, itemIdList);

        // 去掉之前定时任务
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            EbiddingJobUtil.deleteDutchQuoteJob(dbHead);
        }
        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
            // 英标到达结束时间，自动结束
            EbiddingJobUtil.createEndJob(dbHead, dbHead.getEndTime());
        } else {
            // 荷兰标和日标，并且可自动报价，进入倒计时，到点自动改价
            if ("1".equals(dbHead.getPurchaseAutoQuote())) {
                // Auto quoting runs before the Dutch timing is set, so the quote logic sees the
                // begin and end times that were stored before this call.
                autoQuotePrice(dbHead, quoteList);
                if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                    dbHead.setBeginTime(new Date());
                    // The Dutch countdown starts now and lasts keepMinute converted to seconds.
                    // For example, a keepMinute of 5 gives an end time 300 seconds after the begin
                    // time, assuming the second argument of minuteToSecond means one minute maps
                    // to sixty seconds.
                    dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                    dbHead.setQuoteFlag("1");
                    baseMapper.updateById(dbHead);
                    SaleEbiddingHead saleHead = new SaleEbiddingHead();
                    saleHead.setQuoteFlag("1");
                    saleHead.setBeginTime(dbHead.getBeginTime());
                    saleHead.setStartTime(dbHead.getStartTime());
                    saleHead.setEndTime(dbHead.getEndTime());
                    saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                    SaleEbiddingHeadService saleEbiddingHeadService = (SaleEbiddingHeadService) SpringContextUtils.getBean(SaleEbiddingHeadServiceImpl.class);
                    // Only supplier heads that are still in bidding status for this purchase head
                    // receive the new timing and quote flag. Supplier heads in any other status
                    // keep their old times.
                    saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                        .eq(SaleEbiddingHead::getRelationId, dbHead.getId())
                        .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));
                    autoSetBindnumber(dbHead,dbItemList,quoteList);
                    // The old Dutch job was deleted above, so only this job, due at the new end
                    // time, remains to apply the next price change.
                    EbiddingJobUtil.createDutchQuoteJob(dbHead, dbHead.getEndTime());
                }
            }
        }
        // Notifies listeners on this Redis channel that the quote state of this head has changed.
        // This is published on every path, including the British one.
        redis.publish("quote-price-topic", dbHead.getId());

        // 发送消息到供应商门户
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        for (PurchaseEbiddingSupplier supplier : supplierList) {
            // A supplier with no matching sale head gets an empty head, so its keyword becomes
            // null instead of the loop failing.
            SaleEbiddingHead sale = saleHeadList.stream().filter(saleHead -> saleHead.getElsAccount().equals(supplier.getToElsAccount())).findFirst().orElse(new SaleEbiddingHead());
            supplier.setKeyWord(sale.getPurchaseName());
            // Sends one message per supplier so that each message goes only to that supplier's
            // account.
            super.sendMessage(TenantContext.getTenant(), "ebidding", "start", id, "ebiddingBusDataServiceImpl", Arrays.asList(supplier.getToElsAccount()));
        }
    }

    @Override
    public void autoSetBindnumber(PurchaseEbiddingHead dbHead,List<PurchaseEbiddingItem> dbItemList,List<PurchaseEbiddingItem> quoteList) {

        List<PurchaseEbiddingItem> updateList;
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            updateList=quoteList;
        }else {
            updateList=dbItemList;
        }

        for (PurchaseEbiddingItem item : updateList) {
            // Every item receives the bid number of the first quote entry. An empty quote list
            // throws IndexOutOfBoundsException here, but only when the update list is not empty.
            BigDecimal bidNumber = quoteList.get(0).getBidNumber();
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>().eq(PurchaseEbiddingItem::getId, item.getId()).set(PurchaseEbiddingItem::getBidNumber, bidNumber));
            SaleEbiddingItemService saleEbiddingItemService = (SaleEbiddingItemService) SpringContextUtils.getBean(SaleEbiddingItemServiceImpl.class);
            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>().eq(SaleEbiddingItem::getRelationId, item.getId()).set(SaleEbiddingItem::getBidNumber, bidNumber));
        }

    }


    //剩余数量
    private static void processRemainingQuantity(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> updateList) {
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            if (!EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
                for (PurchaseEbiddingItem item : updateList) {
                    item.setRemainingQuantity(item.getRequireQuantity());
                }
            } else {
                for (PurchaseEbiddingItem item : updateList) {
                    item.setRemainingQuantity(BigDecimal.ONE);
                }
            }
        }
    }

    /**
     * Builds a map from supplier account to the parameters needed to open that supplier's own sale
     * document. If two heads share an account, the later one overwrites the earlier.
     */
    private Map<String, JSONObject> getReceiveParamMap(String headId) {
        List<SaleEbiddingHead> dbSaleHeadList = saleEbiddingHeadService.getByRelationId(headId);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        for (SaleEbiddingHead saleHead : dbSaleHeadList) {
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

    /**
     * 确认报价后结束竞价
     *
     * @param itemNumberList 如果日标点同意的，则找出结束的是哪个物料号
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void endBidding(String id, List<String> itemNumberList) {
        List<String> itemIdList = new ArrayList<>();
        PurchaseEbiddingHead dbHead = baseMapper.selectById(id);
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING_END.getValue());// 结束竞价状态
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            // 逐个标的物
            if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getRespectiveQuotations())) {
                // 改变所有符合的明细状态
                List<PurchaseEbiddingItem> currentItemList = dbItemList.stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
                currentItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue()));
                List<String> idList = currentItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                itemIdList.addAll(idList);
                purchaseEbiddingItemService.updateBatchById(currentItemList);
                // 找出结束竞价的明细行数，是否全部竞价完毕
                List<PurchaseEbiddingItem> biddingEndList = dbItemList.stream().filter(item -> EbiddingItemStatusEnum.BIDDING_END.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                // This counts the in-memory statuses after the update above, so the items just
                // ended are included in the total.
                dbHead.setEbiddingStatus(dbItemList.size() == biddingEndList.size() ? EbiddingStatusEnum.BIDDING_END.getValue() : EbiddingStatusEnum.BIDDING.getValue());
            } else {
                // 找出下一个明细，进入倒计时
                String currentItemNumber = dbHead.getCurrentItemNumber();
                // Assumes the current item number is a plain integer; a blank or non-numeric value
                // throws NumberFormatException and the transaction rolls back. Items are assumed
                // to be numbered consecutively, so a gap ends the bidding as if the current item
                // were the last.
                String nextItemNumber = String.valueOf(Integer.parseInt(currentItemNumber) + 1);
                PurchaseEbiddingItem nextItem = purchaseEbiddingItemService.selectOneByMainIdAndItemNumber(id, nextItemNumber);  // 查看是否有下一个明细
                if (nextItem != null) {  // 找到下一个明细
                    dbHead.setCurrentItemNumber(nextItemNumber);
                    dbHead.setCurrentMaterialDesc(nextItem.getMaterialDesc());
                    dbHead.setCurrentDelayCount(0);
                    // 英标：倒计时
                    if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
                        dbHead.setEbiddingStatus(EbiddingStatusEnum.WAIT_BIDDING.getValue());
                        // The next British item starts intervalMinute after the previous end time,
                        // not after now, and then runs for keepMinute.
                        dbHead.setBeginTime(DateUtil.offsetSecond(dbHead.getEndTime(), SysUtil.minuteToSecond(dbHead.getIntervalMinute(), 1)));
                        dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                        EbiddingJobUtil.createStartJob(dbHead, dbHead.getBeginTime());
                    }
                    // 荷兰标：进入等待竞价，间隔时间后开始下一个明细
                    if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                        dbHead.setQuoteFlag("0");
                        dbHead.setEbiddingStatus(EbiddingStatusEnum.WAIT_BIDDING.getValue());
                        dbHead.setBeginTime(new Date());
                        dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getIntervalMinute(), 1)));
                        // For Dutch bidding the end time marks the end of the waiting interval,
                        // and the start job fires at that time to open the next item.
                        EbiddingJobUtil.createStartJob(dbHead, dbHead.getEndTime());
                        EbiddingJobUtil.deleteDutchQuoteJob(dbHead);
                        //已定标处理
                        SaleEbiddingItemHisService saleEbiddingItemHisService = (SaleEbiddingItemHisService) SpringContextUtils.getBean(SaleEbiddingItemHisServiceImpl.class);
                        List<SaleEbiddingHead> saleEbiddingHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
                        List<String> saleHeadIdList = saleEbiddingHeadList.stream().map(SaleEbiddingHead::getId).collect(Collectors.toList());
                        //查询供方未定标的报价历史
                        List<SaleEbiddingItemHis> saleEbiddingItemHisList = saleEbiddingItemHisService.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
                        //已报价但未定标
                        saleEbiddingItemHisList = saleEbiddingItemHisList.stream().filter(item -> StringUtils.isBlank(item.getAccept())).collect(Collectors.toList());
                        for (SaleEbiddingItemHis itemHis : saleEbiddingItemHisList) {
                            itemHis.setAccept("3");
                            saleEbiddingItemHisService.updateById(itemHis);
                            PurchaseEbiddingItemHis purchaseHis = new PurchaseEbiddingItemHis();
                            purchaseHis.setId(itemHis.getRelationId());
                            purchaseHis.setAccept("3");
                            purchaseEbiddingItemHisMapper.updateById(purchaseHis);
                        }
                    }
                    // 日标：当前同意的状态
                    if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())) {
                        dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING.getValue());
                        dbHead.setEndTime(new Date());
                        // 找出所有下一个明细
                        List<PurchaseEbiddingItem> nextItemList = dbItemList.stream().filter(item -> nextItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                        nextItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
                        purchaseEbiddingItemService.updateBatchById(nextItemList);
                        // 更新供方所有明细状态
                        SaleEbiddingItemService saleEbiddingItemService = (SaleEbiddingItemService) SpringContextUtils.getBean(SaleEbiddingItemServiceImpl.class);
                        // If no item matches the next number, the IN list is empty; what that
                        // condition does depends on the wrapper.
                        saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>().in(SaleEbiddingItem::getRelationId, nextItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList()))
                            .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING.getValue()));
                        autoQuotePrice(dbHead,nextItemList);
                    }
                } else {  // 找不到下一个即最后一个明细
                    // After the last item nothing is current, so the item number and description
                    // are cleared. The time and delay setters write back the values they already
                    // hold.
                    dbHead.setCurrentItemNumber("");
                    dbHead.setCurrentMaterialDesc("");
                    dbHead.setBeginTime(dbHead.getBeginTime());
                    dbHead.setEndTime(dbHead.getEndTime());
                    dbHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                    // 日标：当前同意的状态
                    if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())) {
                        dbHead.setEndTime(new Date());
                    }
                }
                // 当前明细结束竞价
                List<PurchaseEbiddingItem> currentItemList = dbItemList.stream().filter(item -> currentItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(currentItemList)) {
                    currentItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue()));
                    purchaseEbiddingItemService.updateBatchById(currentItemList);
                    List<String> idList = currentItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                    itemIdList.addAll(idList);
                }
            }
        } else {
            // 逐包：全部明细结束竞价
            dbHead.setCurrentMaterialDesc(EbiddingWayEnum.getDesc(dbHead.getEbiddingWay()));
            dbHead.setEndTime(new Date());
            dbItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue()));
            purchaseEbiddingItemService.updateBatchById(dbItemList);
            List<String> idList = dbItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
            itemIdList.addAll(idList);
        }
        baseMapper.updateById(dbHead);
        // The supplier side is ended only for the item ids collected in this call, after the head
        // has been saved.
        saleEbiddingHeadService.endEbidding(dbHead, itemIdList);
        redis.publish("quote-price-topic", dbHead.getId());
    }

}
