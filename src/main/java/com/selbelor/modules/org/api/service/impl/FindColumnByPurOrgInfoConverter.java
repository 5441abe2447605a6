/*
 * Converts a search value into columns of a matching organization for the current tenant. args[0]
 * picks the match field ("id" or "sourceId") and args[1] names the output column or columns. The
 * tenant's organizations are cached in Redis under a per-tenant key. Only orgCode, id, orgName and
 * sourceId are loaded.
 */
package com.selbelor.modules.org.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.service.InterfaceConverter;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.InterfaceConverterUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.google.common.base.Functions;

import javax.annotation.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

/**
 * 组织信息表转换器
 */
@RpcService("findColumnByPurOrgInfoConverter")
public class FindColumnByPurOrgInfoConverter implements InterfaceConverter {
    /**
     * Redis key prefix; the tenant account is appended, so each tenant has its own cached list.
     */
    private static final String REDIS_PREFIX = "srm:findColumnByPurOrgInfoConverter_";
    @Autowired
    private RedisUtil redisUtil;
    @Lazy
    @Resource
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Override
    public Object convertData(Object data, Object obj, String... args) throws Exception {
        // data must be a String or null, otherwise the cast throws ClassCastException.
        String searData = ((String) data);
        String elsAccount = TenantContext.getTenant();
        // args is read before the blank check, so even a blank search value needs at least two
        // arguments.
        String searColumn = args[0];
        String outColumn = args[1];

        if (StrUtil.isNotBlank(searData)) {
            // An empty or absent cache entry triggers a fresh query; an empty result returns ""
            // without caching, so the next call queries again.
            List<PurchaseOrganizationInfo> dbAccount = ((List<PurchaseOrganizationInfo>) redisUtil.get(REDIS_PREFIX + elsAccount));
            Map<String, PurchaseOrganizationInfo> dbMap = new HashMap<>();
            if(CollectionUtils.isEmpty(dbAccount)){
                // Rows are limited to this tenant and to rows whose sourceSystem is not the empty
                // string. Only the four selected fields are filled.
                dbAccount = purchaseOrganizationInfoService.lambdaQuery().select(PurchaseOrganizationInfo::getOrgCode,
                        PurchaseOrganizationInfo::getId,
                        PurchaseOrganizationInfo::getOrgName,
                        PurchaseOrganizationInfo::getSourceId).eq(PurchaseOrganizationInfo::getElsAccount, elsAccount).ne(PurchaseOrganizationInfo::getSourceSystem, "").list();
                if(CollectionUtils.isEmpty(dbAccount)){
                    return "";
                }
                // The list is stored with a 300 timeout, after which the next call reloads it from
                // the database.
                redisUtil.set(REDIS_PREFIX + elsAccount, dbAccount, 300L);
            }

            // Collectors.toMap throws IllegalStateException on duplicate keys. Any searColumn
            // other than "id" or "sourceId" leaves dbMap empty, so the result is "".
            if ("id".equals(searColumn)) {
                dbMap = dbAccount.stream().collect(Collectors.toMap(PurchaseOrganizationInfo::getId, Functions.identity()));
            } else if ("sourceId".equals(searColumn)) {
                dbMap = dbAccount.stream().collect(Collectors.toMap(PurchaseOrganizationInfo::getSourceId, Functions.identity()));
            }

            if (dbMap.containsKey(searData)) {
                // indexOf > 0 means a leading underscore does not count as a separator. For
                // "orgCode_orgName", each part is resolved on the match and joined as "code_name".
                if (outColumn.indexOf("_") > 0) {
                    String[] columns = outColumn.split("_");
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < columns.length; i++) {
                        sb.append(InterfaceConverterUtil.findName(columns[i], dbMap.get(searData)));
                        if (i != columns.length - 1) {
                            sb.append("_");
                        }
                    }
                    // The whole outColumn string and the joined values are passed to findName
                    // together.
                    return InterfaceConverterUtil.findName(outColumn, sb.toString());
                } else {
                    return InterfaceConverterUtil.findName(outColumn, dbMap.get(searData));
                }
            } else {
                return "";
            }
        }
        // A null or blank search value is returned unchanged.
        return searData;
    }

}
