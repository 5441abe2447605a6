/*
 * Applies close or cancel requests for purchase requisitions, sent in a JSON payload, either to a
 * whole requisition or to single lines. invoke takes a Redis lock under one fixed key and refuses
 * to run when it cannot get it. For each entry in itemList it finds the non-deleted head by
 * request number and company, and checks through checkPurchaseRequestItem that the affected lines
 * are still in an allowed status. It then sets close or cancel flags on the head and lines; in
 * line mode the head is flagged only once every line carries the same flag. Failures are rethrown
 * as ELSBootException, and the lock is released in finally.
 */
package com.selbelor.modules.demand.api.impl;

import cn.hutool.core.lang.UUID;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.ObjectUtils;
import com.baomidou.mybatisplus.extension.conditions.update.LambdaUpdateChainWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 同步sap系统关闭取消采购申请pi接口
 */
@Service("requestCloseOrCancel")
public class PurchaseRequestCloseOrCancelServiceImpl implements SimpleOpenApiRpcService {
    @Resource
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Resource
    private PurchaseRequestItemService purchaseRequestItemService;
    @Resource
    private RedisUtil redisUtil;

    /**
     * The key has no per-request suffix, so every invocation competes for the same lock.
     */
    private static final String LOCK_KEY = "sap_request_closeOrCancel_";
    /**
     * Evaluates to 120000; the L suffix makes the product a long.
     */
    private static final Long LOCK_EXPIRE_TIME = 1000*60*2L;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public JSONObject invoke(JSONObject jsonObject) {
        // A fresh random id for each call, passed to both the lock and the release so the release
        // names the same holder that acquired.
        String requestId = UUID.fastUUID().toString();
        // 使用分布式锁防止重复执行数据
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, requestId, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ItexyViKRcsVxPVBRc_60e131fd", "采购申请关闭或取消接口正在执行中，请不要重复执行"));
        }
        try {
            // actionOperateType：关闭取消操作类型 1-关闭 2-取消
            String actionOperateType = jsonObject.getString("actionOperateType");
            String formOperateType = jsonObject.getString("formOperateType");
            JSONArray jsonArray = null;
            if(jsonObject.containsKey("itemList")){
                jsonArray = jsonObject.getJSONArray("itemList");
            }
            // Each element is cast to JSONObject and must carry requestNumber and company; a blank
            // value fails the Assert, and the catch below wraps that failure into
            // ELSBootException.
            for(Object object: jsonArray){
                JSONObject jsonStr =(JSONObject) object;
                String requestNumber = jsonStr.getString("requestNumber");
                String company = jsonStr.getString("company");
                Assert.hasText(requestNumber,"采购申请单号不能为空");
                Assert.hasText(company,"业务实体不能为空");
                LambdaQueryWrapper<PurchaseRequestHead> wrapper = new LambdaQueryWrapper<>();
                LambdaQueryWrapper<PurchaseRequestItem> itemWrapper  = new LambdaQueryWrapper<>();
                wrapper.eq(PurchaseRequestHead::getRequestNumber,requestNumber);
                wrapper.eq(PurchaseRequestHead::getCompany,company);
                wrapper.eq(PurchaseRequestHead::getDeleted, CommonConstant.DEL_FLAG_0);
                // getOne expects at most one non-deleted head for each request number and company
                // pair.
                PurchaseRequestHead head = purchaseRequestHeadService.getOne(wrapper);
                Assert.notNull(head,"未在SRM查询到采购申请单"+requestNumber);
                // formOperateType  表单操作类型： 1-全单 2-行
                if("1".equals(formOperateType)){
                    // All lines of the head are checked, so a single line in a disallowed status
                    // blocks the whole-form operation.
                    List<PurchaseRequestItem> itemList = purchaseRequestItemService.selectByMainId(head.getId());
                    checkPurchaseRequestItem(itemList);
                    // For a whole-form request the head is marked closed when actionOperateType
                    // is 1 (close), otherwise cancelled.
                    if("1".equals(actionOperateType)){
                        head.setClose("1");
                    }else{
                        head.setCancel("1");
                    }
                    // The head flag is written before the lines are updated; both changes fall
                    // inside the SrmTransaction, which rolls back on RuntimeException such as the
                    // ELSBootException thrown from the catch.
                    purchaseRequestHeadService.updateById(head);
                    // Lines are bulk-updated by headId in one update statement, and only for
                    // action type 1 or 2.
                    if("1".equals(actionOperateType)){
                        LambdaUpdateChainWrapper<PurchaseRequestItem> updateChainWrapper = purchaseRequestItemService.lambdaUpdate()
                                .eq(PurchaseRequestItem::getHeadId,head.getId())
                                .set(PurchaseRequestItem::getClose,"1");
                        updateChainWrapper.update();
                    }else if("2".equals(actionOperateType)){
                        LambdaUpdateChainWrapper<PurchaseRequestItem> updateChainWrapper = purchaseRequestItemService.lambdaUpdate()
                                .eq(PurchaseRequestItem::getHeadId,head.getId())
                                .set(PurchaseRequestItem::getCancel,"1");
                        updateChainWrapper.update();
                    }
                }else if("2".equals(formOperateType)){
                    // Line mode needs itemNumber to pick one line under the head, matched on head
                    // id and excluding deleted lines.
                    String itemNumber = jsonStr.getString("itemNumber");
                    Assert.hasText(itemNumber,"采购申请单行号不能为空");
                    itemWrapper.eq(PurchaseRequestItem::getDeleted, CommonConstant.DEL_FLAG_0);
                    itemWrapper.eq(PurchaseRequestItem::getHeadId,head.getId());
                    itemWrapper.eq(PurchaseRequestItem::getItemNumber,itemNumber);
                    PurchaseRequestItem item = purchaseRequestItemService.getOne(itemWrapper);
                    // Only the chosen line is checked, so the statuses of the other lines do not
                    // block a single-line operation.
                    checkPurchaseRequestItem(Arrays.asList(item));
                    if("1".equals(actionOperateType)){
                        item.setClose("1");
                        purchaseRequestItemService.updateById(item);
                        // Reloads the lines after the update so the count includes the line just
                        // closed. For example, with three lines of which two were already closed,
                        // all three now match and the head is closed as well.
                        List<PurchaseRequestItem> itemList = purchaseRequestItemService.selectByMainId(head.getId());
                        List<PurchaseRequestItem> filterList = itemList.stream()
                                .filter(i -> "1".equals(i.getClose()))
                                .collect(Collectors.toList());
                        //行全部关闭之后 主表关闭
                        if(filterList.size() == itemList.size()){
                            head.setClose("1");
                            purchaseRequestHeadService.updateById(head);
                        }
                    }else if("2".equals(actionOperateType)){
                        item.setCancel("1");
                        purchaseRequestItemService.updateById(item);
                        // Same as closing but counted on the cancel flag; any line that is not
                        // cancelled leaves the head unchanged.
                        List<PurchaseRequestItem> itemList = purchaseRequestItemService.selectByMainId(head.getId());
                        List<PurchaseRequestItem> filterList = itemList.stream()
                                .filter(i -> "1".equals(i.getCancel()))
                                .collect(Collectors.toList());
                        if(filterList.size() == itemList.size()){
                            //行全部取消之后 主表取消
                            head.setCancel("1");
                            purchaseRequestHeadService.updateById(head);
                        }
                    }
                }
            }
        }catch (Exception e){
            // Wraps every exception, including IllegalArgumentException from Spring Assert,
            // keeping the original message and cause.
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            // 释放分布式锁
            redisUtil.releaseDistributedLock(LOCK_KEY, requestId);
        }
        // Returns null on success; the result carries no data.
        return null;

    }

    /**
     * Throws when any line's itemStatus is outside CANCEL, APPROVED, DEMAND_POOL, SEND_BACK and
     * WAIT_ORDER; an empty list passes. For example, lines with APPROVED and WAIT_ORDER pass, but
     * one line in any other status, or with a null status, makes the filtered list non-empty and
     * the call fails.
     */
    private void checkPurchaseRequestItem(List<PurchaseRequestItem> itemList) {
        List<PurchaseRequestItem> filterList = itemList.stream()
                .filter(i ->(!PurchaseRequestStatusItemEnum.CANCEL.getValue().equals(i.getItemStatus())
                        && !PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(i.getItemStatus())
                        && !PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(i.getItemStatus())
                        && !PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(i.getItemStatus())
                        && !PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue().equals(i.getItemStatus())
                ))
                .collect(Collectors.toList());
        if(ObjectUtils.isNotEmpty(filterList)){
            throw new ELSBootException("采购申请行已转业务单据，不可关闭或取消");
        }
    }
}
