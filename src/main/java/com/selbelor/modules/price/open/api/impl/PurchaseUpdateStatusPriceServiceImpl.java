/*
 * Freezes or thaws price records, selected by record number and limited to the current tenant,
 * through the open API. Freezing writes status 3 in a single update statement. Thawing loads the
 * matching records, resets each to NORMAL, lets checkStatus adjust it, and writes the batch back
 * by id. Both branches return the same success JSON.
 */
package com.selbelor.modules.price.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc   冻结/解冻信息记录单对外接口
 *
 */
@RpcService("price_update_status")
public class PurchaseUpdateStatusPriceServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;


    @Override
    public JSONObject invoke(JSONObject rec) {
        // Both fields must be present. A missing infoRecordNumberList makes toJavaList fail on
        // null, and a missing freeze fails when the Boolean is unboxed, each with a
        // NullPointerException.
        List<String> codeList = rec.getJSONArray("infoRecordNumberList").toJavaList(String.class);
        boolean freeze = rec.getBoolean("freeze");
        if (freeze) {
            LambdaUpdateWrapper<PurchaseInformationRecords> wrapper = Wrappers.lambdaUpdate();
            // The status is set in one statement with no per-record check and no prior load of the
            // records.
            wrapper.set(PurchaseInformationRecords::getRecordStatus, 3);
            wrapper.in(PurchaseInformationRecords::getInfoRecordNumber,codeList);  //单据编号
            wrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant());
            purchaseInformationRecordsService.update(wrapper);
        } else {
            LambdaQueryWrapper<PurchaseInformationRecords> wrapper = Wrappers.lambdaQuery();
            wrapper.in(PurchaseInformationRecords::getInfoRecordNumber,codeList);  //单据编号
            // Only id and the two dates are loaded, so each record handed to checkStatus and
            // updateBatchById carries just these fields plus the status set below.
            wrapper.select(ParentEntity::getId, PurchaseInformationRecords::getExpiryDate, PurchaseInformationRecords::getEffectiveDate);
            wrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant());
            // 找到所有符合条件的价格记录
            List<PurchaseInformationRecords> list = purchaseInformationRecordsService.list(wrapper);
            if (!list.isEmpty()) {
                for (PurchaseInformationRecords record : list) {
                    // Each record starts from NORMAL, and checkStatus then gets a chance to change
                    // it before the batch write.
                    record.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
                    purchaseInformationRecordsService.checkStatus(record);
                }
                purchaseInformationRecordsService.updateBatchById(list);
            }
        }
        // This reply is identical for freeze and thaw, and is also returned when no record matched
        // the given numbers.
        JSONObject json = new JSONObject();
        json.put("code", "200");
        json.put("message", "操作成功");
        json.put("success",true);
        return json;
    }
}
