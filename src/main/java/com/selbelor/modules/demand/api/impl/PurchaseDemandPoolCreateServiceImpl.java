/*
 * Takes purchase request lines from the "itemInfo" array of a JSON payload and inserts, updates or
 * deletes them in the purchase demand pool, all in one transaction. It first loads the non-deleted
 * stored lines whose request numbers appear in the payload and keys them by request number and
 * item number. Each incoming line is then checked for both keys, given its pool fields and a
 * status worked out from its ordered quantity, and then removed, queued for update or queued for
 * insert. Inserts and updates are written in batches after the loop, and the JSON object returned
 * is empty.
 */
package com.selbelor.modules.demand.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.oss.common.utils.StringUtils;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 创建采购需求池(物品) PurchaseDemandPoolCreate
 */
@Service("purchaseDemandPoolCreateServiceImpl")
public class PurchaseDemandPoolCreateServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseDemandPoolCreateServiceImpl.class);

    @Autowired
    private  PurchaseRequestItemService purchaseRequestItemService;

    /**
     * Because rollbackFor is Exception, any exception thrown during the loop, including the
     * validation errors, also undoes the removeById calls already made for earlier lines.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public JSONObject invoke(JSONObject jsonObject) {

        log.info("===========PurchaseDemandPoolCreateServiceImpl============");
        //加个日志记录入参
        log.info("入参:" + jsonObject);

        JSONObject resultJSON = new JSONObject();
        //转集合
        List<PurchaseRequestItem> purchaseRequestItemList = JSONArray.parseArray(jsonObject.getJSONArray("itemInfo").toJSONString(),
                PurchaseRequestItem.class);
        // These request numbers are collected before validation, so the IN query below covers
        // every request number in the payload.
        List<String> requestNumberList = purchaseRequestItemList.stream()
                .map(PurchaseRequestItem::getRequestNumber)
                .collect(Collectors.toList());

        //查询已经存在的采购申请行的数据
        LambdaQueryWrapper<PurchaseRequestItem> lambdaQueryWrapper = new LambdaQueryWrapper();
        lambdaQueryWrapper.in(PurchaseRequestItem::getRequestNumber, requestNumberList);
        lambdaQueryWrapper.eq(PurchaseRequestItem::getDeleted, CommonConstant.DEL_FLAG_0);
        List<PurchaseRequestItem> existPurchaseRequestItemList = purchaseRequestItemService.list(lambdaQueryWrapper);
        // Keys look like "R1_10" (request number, underscore, item number). If two stored rows
        // share a key, the merge function keeps the id of the later row.
        Map<String, String> existRequestItemMap = existPurchaseRequestItemList.stream().collect(Collectors.toMap(item -> item.getRequestNumber() + "_" + item.getItemNumber(),
                item -> item.getId(),(key1, key2) -> key2));

        //新增和更新的数据
        List<PurchaseRequestItem> insertItemList = new ArrayList<>();
        List<PurchaseRequestItem> updateItemList = new ArrayList<>();

        for (PurchaseRequestItem item : purchaseRequestItemList) {
            //校验
            if (StringUtils.isNullOrEmpty(item.getRequestNumber())) {
                // Throwing here stops the whole payload, so no line is saved when any line lacks
                // its keys.
                throw new ELSBootException("接口中未传输采购申请号！");
            }
            if (StringUtils.isNullOrEmpty(item.getItemNumber())) {
                throw new ELSBootException("接口中未传输采购申请行号！");
            }

            // The pool quantity and both pool units are copied from the incoming quantity and
            // purchase unit, so no unit conversion happens here.
            item.setRepertoryQuantity(item.getQuantity()); //进入需求池数量
            item.setBaseUnit(item.getPurchaseUnit());  //单位转换前的基本计量单位
            item.setRepertoryUnit(item.getPurchaseUnit());  //需求池单位
            item.setSourceType("srm");  //来源单据类型
            item.setSourceNumber(item.getRequestNumber());  //来源单号
            item.setSourceItemNumber(item.getItemNumber());  //来源单据行号
            // Leading zeros are stripped, so "000012300" becomes "12300". A null material number
            // stays null.
            item.setMaterialNumber(item.getMaterialNumber() != null ? item.getMaterialNumber().replaceAll("^(0+)","") : item.getMaterialNumber());  //物料编码
            item.setToOrderQuantity(item.getOrderQuantity());  //转下单数量

            // A remaining quantity sent in the payload is kept, and only a missing one falls back
            // to the full quantity.
            if (item.getRemainQuantity() == null) {
                item.setRemainQuantity(item.getQuantity());  //剩余数量
            }

            if (item.getToOrderQuantity() == null) {
                item.setToOrderQuantity(BigDecimal.ZERO);
            }

            // With quantity 10, an ordered quantity of 0 gives WAIT_ORDER, 4 gives
            // ORDER_PAETIAL_TRANSFER and 10 gives ORDER_ALL_TRANSFER. Values above 10 or below 0
            // reach the final else and also give WAIT_ORDER.
            if (item.getToOrderQuantity().compareTo(BigDecimal.ZERO) == 0) {
                item.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());  //未下单
            } else if (item.getToOrderQuantity().compareTo(item.getQuantity()) < 0 && item.getToOrderQuantity().compareTo(BigDecimal.ZERO) > 0) {
                item.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_PAETIAL_TRANSFER.getValue());  //部分下单
            } else if (item.getToOrderQuantity().compareTo(item.getQuantity()) == 0 && item.getToOrderQuantity().compareTo(BigDecimal.ZERO) > 0) {
                item.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_ALL_TRANSFER.getValue());  //全部下单
            } else {
                item.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());  //未下单
            }
            // A match means a stored, non-deleted row already has this request number and item
            // number.
            if (existRequestItemMap.containsKey(item.getRequestNumber() + "_" + item.getItemNumber())) {
                String itemId = existRequestItemMap.get(item.getRequestNumber() + "_" + item.getItemNumber());
                // A line flagged as deleted removes the stored row and is neither inserted nor
                // updated.
                if (CommonConstant.DEL_FLAG_1.equals(item.getDeleted())) {
                    //入参标记为删除
                    purchaseRequestItemService.removeById(itemId);
                    continue;
                }
                // This looks up the stored row by the id from the map, taking the most recently
                // updated one first. Its id is copied onto the incoming item so that
                // updateBatchById overwrites that row.
                List<PurchaseRequestItem> filterList = existPurchaseRequestItemList.stream().filter(a -> a.getId().equals(itemId)).sorted(Comparator.comparing(PurchaseRequestItem::getUpdateTime).reversed()).collect(Collectors.toList());
                if (filterList != null && filterList.size() > 0) {
                    item.setId(filterList.get(0).getId());
                    updateItemList.add(item);
                } else {
                    //报异常
                    throw new ELSBootException("匹配单据有问题！");
                }
            } else {
                //新增
                insertItemList.add(item);
            }
        }

        //处理数据
        if (!insertItemList.isEmpty()) {
            // Inserts and updates are flushed only after every line has passed validation, at up
            // to 1000 rows per batch.
            purchaseRequestItemService.saveBatch(insertItemList, 1000);
        }
        if (!updateItemList.isEmpty()) {
            purchaseRequestItemService.updateBatchById(updateItemList, 1000);
        }
        // Nothing is ever put into resultJSON, so callers get back an empty object when the call
        // succeeds.
        return resultJSON;
    }
}
