/*
 * Handles an open-API call that freezes a supplier. It first checks that the request carries a
 * supplierCode and a supplierStatus equal to "3". It then looks up the single master-data row with
 * that code, sets its status to the WEED_OUT_SUPPLIER enum value and saves it by id. Success
 * returns null, and every failed check raises an exception instead.
 */
package com.selbelor.modules.supplier.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.integration.service.OpenApiService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  冻结供应商API
 */
@Service
public class SupplierFrozenServiceApiImpl implements OpenApiService {
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    /**
     * Resolved through SpringContextUtils while the instance is being constructed, before field
     * injection, so the StaticConfig bean must already be obtainable at that point.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    private String address = config.get("service.address");

    @Override
    public JSONObject invoke(JSONObject param) {
        String supplierCode = param.getString("supplierCode");
        Assert.notEmpty(supplierCode,"供应商编码必传！");
        String supplierStatus = param.getString("supplierStatus");
        Assert.notEmpty(supplierStatus,"供应商状态必传！");
        // Only the exact string "3" passes; values such as "03" or " 3" are rejected.
        if(!"3".equals(supplierStatus)){
            throw new ELSBootException("非法操作！供应商状态只能传3-冻结");
        }

        QueryWrapper<SupplierMasterData> queryWrapperSupplierMasterData = new QueryWrapper<>();
        queryWrapperSupplierMasterData.eq("supplier_code",supplierCode);
        SupplierMasterData supplierMasterData = supplierMasterDataService.getOne(queryWrapperSupplierMasterData);
        Assert.notNull(supplierMasterData,"供应商不存在!");
        supplierMasterData.setSupplierStatus(SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue());
        supplierMasterDataService.updateById(supplierMasterData);
        return null;
    }
}
