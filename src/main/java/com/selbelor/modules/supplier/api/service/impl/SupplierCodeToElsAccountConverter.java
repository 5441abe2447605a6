/*
 * Converts a supplier code into the supplier's toElsAccount for the interface layer. Lookups go
 * first to Redis under a tenant-scoped key, then to the master data table filtered by code and
 * current tenant, and found records are cached. A blank code or an unknown supplier raises an
 * ELSBootException.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.selbelor.common.api.service.InterfaceConverter;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.Objects;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("supplierCodeToElsAccountConverter")
@Slf4j
public class SupplierCodeToElsAccountConverter implements InterfaceConverter {

    /**
     * Cache key prefix; each key carries the tenant and the supplier code, as the database query
     * filters by tenant.
     */
    private static final String REDIS_PREFIX = "srm:supplierCodeToElsAccountConvertor_";

    @Autowired
    private RedisUtil redisUtil;

    @Lazy
    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    @Override
    public Object convertData(Object targetV, Object message, String... colList) {
        // targetV is cast to String, so a value of any other type throws ClassCastException.
        String supplierCode = (String) targetV;
        if(StringUtils.isNotBlank(supplierCode)) {
            // For tenant "100" and code "S01" the key is REDIS_PREFIX followed by "100_S01".
            String cacheKey = REDIS_PREFIX + TenantContext.getTenant() + "_" + supplierCode;
            SupplierMasterData supplierMasterData = (SupplierMasterData) redisUtil.get(cacheKey);
            if(Objects.isNull(supplierMasterData)) {
                // Only code, toElsAccount and name are selected, so the cached object carries just
                // those fields, and "limit 1" keeps duplicate codes from failing the single-row
                // fetch.
                supplierMasterData = supplierMasterDataService.lambdaQuery()
                        .select(SupplierMasterData::getSupplierCode, SupplierMasterData::getToElsAccount, SupplierMasterData::getSupplierName)
                        .eq(SupplierMasterData::getSupplierCode, supplierCode)
                        .eq(SupplierMasterData::getElsAccount, TenantContext.getTenant())
                        .last("limit 1").one();
                if(Objects.nonNull(supplierMasterData)) {
                    // Only hits are cached, with an expiry of 300 passed to RedisUtil, so an
                    // unknown code reaches the database on every call.
                    redisUtil.set(cacheKey, supplierMasterData, 300L);
                }
            }
            if(Objects.isNull(supplierMasterData)) {
                throw new ELSBootException("找不到编号为【" + supplierCode + "】的供应商信息！");
            }
            return supplierMasterData.getToElsAccount();
        }
        // A blank or null code ends here with the same not-found error as an unknown supplier.
        throw new ELSBootException("找不到编号为【" + supplierCode + "】的供应商信息！");
    }
}
