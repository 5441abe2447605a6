/*
 * Enforces a per-tenant cap on active supplier master records before new ones are added. Outside
 * local deployment, it asks the platform for the tenant's SupplierLimitCount parameter. Unless
 * that call fails or returns "unlimit", it counts the tenant's active, undeleted records and
 * rejects the operation when adding the new ones would exceed the limit.
 */
package com.selbelor.modules.supplier.util;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONWriter;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.PanshiUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
public class PanguSupplierMasterCheckUtils {
    /**
     * count is the number of records about to be added. A non-200 reply from the parameter call
     * lets the operation through rather than blocking it.
     */
    public void checkSupplierMasterParam(String elsAccount, Integer count) {
        log.info("current_deploy_way:" + SysUtil.getDeployWay());
        if ("local".equals(SysUtil.getDeployWay())) {
            return;
        }
        JSONObject body = new JSONObject();
        body.put("elsAccount", elsAccount);
        body.put("paramCode", "SupplierLimitCount");
        JSONObject result = ((PanshiUtil)SpringContextUtils.getBean(PanshiUtil.class)).callPanshi("getTenantParam", body);
        log.info("callPanshi_result:" + result.toJSONString(new JSONWriter.Feature[0]));
        if (result.getIntValue("code") != 200) {
            return;
        }
        String checkParam = result.getString("result");
        if ("unlimit".equals(checkParam)) {
            return;
        }
        SupplierMasterDataService masterDataService = (SupplierMasterDataService)SpringContextUtils.getBean(SupplierMasterDataService.class);
        // Only rows for this account with status "1" and the not-deleted flag count toward the
        // limit.
        long currentCount = masterDataService.count(new QueryWrapper<SupplierMasterData>().lambda().eq(ParentEntity::getElsAccount, elsAccount).eq(SupplierMasterData::getStatus, "1").eq(BaseEntity::getDeleted, CommonConstant.DEL_FLAG_0));
        log.info("current_supplierMaster_count:" + currentCount);
        currentCount += count;
        // Example: with a limit of 50 and 48 existing rows, count 3 gives 51 > 50 and throws,
        // while count 2 gives exactly 50 and passes. A reply that is neither "unlimit" nor an
        // integer makes Integer.valueOf throw NumberFormatException.
        int limitCount = Integer.valueOf(checkParam);
        if (currentCount > limitCount) {
            throw new ELSBootException("操作失败！当前供应商数量超出最大账号数限制，最大供应商账号数为：" + limitCount);
        }
    }
}
