/*
 * Lets an outside caller edit one stored purchase request line, found by its request number and
 * item number. invoke reads the "head" object, maps it onto a PurchaseRequestItem, and loads the
 * matching stored line through PurchaseRequestItemService. An edit is allowed only when that line
 * is in the DEMAND_POOL status, or in the ORDER_PAETIAL_TRANSFER status without lowering the
 * quantity below what has already gone to orders. When allowed, the non-null deleted, closed,
 * repertory quantity and delivery date values are copied onto the stored line, which is then
 * saved. Every rejection returns success false, code -1 and a msg.
 */
package com.selbelor.modules.demand.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @program: SapEditSrmPurchaseRequestItemOpenService
 * @description: sap修改采购申请行
 */
@Service("sapEditSrmPurchaseRequestItemOpenServiceImpl")
public class SapEditSrmPurchaseRequestItemOpenServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(SapEditSrmPurchaseRequestItemOpenServiceImpl.class);

    @Resource
    private PurchaseRequestItemService purchaseRequestItemService;

    @Override
    public JSONObject invoke(JSONObject jsonObject) {
        log.info("SAP修改采购申请行，入参：{}", jsonObject.toJSONString());
        JSONObject result = new JSONObject();

        // The failure values are set first, so each early return below only has to add a msg; only
        // the saving path overwrites them.
        result.put("success", false);
        result.put("code", -1);

        JSONObject paramJson = jsonObject.getJSONObject("head");
        // A missing head and a head with no entries are both rejected; a head that has entries but
        // lacks either number still reaches the query.
        if (Objects.isNull(paramJson) || paramJson.entrySet().isEmpty()) {
            result.put("msg", "参数不能为空");
            return result;
        }

        // requestItem is only a patch and is never saved itself; its non-null fields are copied
        // onto the stored line further down.
        PurchaseRequestItem requestItem = paramJson.toJavaObject(PurchaseRequestItem.class);
        LambdaQueryWrapper<PurchaseRequestItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper
                .eq(PurchaseRequestItem::getRequestNumber, requestItem.getRequestNumber())
                .eq(PurchaseRequestItem::getItemNumber, requestItem.getItemNumber());
        // Request number plus item number must match exactly one line: no match and two or more
        // matches are both rejected below.
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestItemService.list(queryWrapper);
        if (CollectionUtils.isEmpty(purchaseRequestItemList)) {
            result.put("msg", "没有找到采购申请数据");
            return result;
        }

        if (purchaseRequestItemList.size() >= 2) {
            result.put("msg", "数据异常");
            return result;
        }
        PurchaseRequestItem purchaseRequestItem = purchaseRequestItemList.get(0);

        // canEdit becomes true only through one of the two status checks, so every other status
        // ends at the rejection below.
        boolean canEdit = false;
        // For a partly transferred line, the new quantity must not be below toOrderQuantity. For
        // example, with 30 already ordered, an incoming 20 is rejected while 30 or 50 is accepted.
        if (PurchaseRequestStatusItemEnum.ORDER_PAETIAL_TRANSFER.getValue().equals(purchaseRequestItem.getItemStatus())) {
            // 未传数量时保留原数量，无需校验
            if (requestItem.getRepertoryQuantity() != null
                    && purchaseRequestItem.getToOrderQuantity().compareTo(requestItem.getRepertoryQuantity()) > 0) {
                result.put("msg", "部分转订单状态采购申请数量需大于等于已转订单数量，不能修改");
                return result;
            }
            canEdit = true;
        }

        if (PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(purchaseRequestItem.getItemStatus())) {
            canEdit = true;
        }

        if (!canEdit) {
            result.put("msg", "采购申请状态不是部分转订单和待寻源，不能修改");
            return result;
        }

        // Each field keeps its stored value when the incoming one is null, so a caller changes
        // only the fields it sends.
        purchaseRequestItem.setDeleted(Objects.isNull(requestItem.getDeleted()) ? purchaseRequestItem.getDeleted() : requestItem.getDeleted());
        purchaseRequestItem.setClosed(Objects.isNull(requestItem.getClosed()) ? purchaseRequestItem.getClosed() : requestItem.getClosed());
        purchaseRequestItem.setRepertoryQuantity(Objects.isNull(requestItem.getRepertoryQuantity()) ? purchaseRequestItem.getRepertoryQuantity() : requestItem.getRepertoryQuantity());
        purchaseRequestItem.setDeliveryDate(Objects.isNull(requestItem.getDeliveryDate()) ? purchaseRequestItem.getDeliveryDate() : requestItem.getDeliveryDate());
        // The saved object is the entity loaded by the query, with the patched fields applied, not
        // the incoming requestItem.
        purchaseRequestItemService.saveOrUpdate(purchaseRequestItem);
        result.put("success", true);
        result.put("code", CommonConstant.SC_OK_200);
        return result;
    }
}
