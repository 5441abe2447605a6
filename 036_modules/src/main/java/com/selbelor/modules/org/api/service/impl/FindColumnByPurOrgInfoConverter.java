/*
 * Maps an organisation reference to one or more of its field values for the current tenant.
 * convertData first reads the tenant's organisation rows from Redis, under a key built from
 * REDIS_PREFIX and the tenant. When that entry is empty, it loads the rows from the database and
 * caches them. It then indexes the rows by id or sourceId and reads the requested fields through
 * InterfaceConverterUtil.findName.
 */
package com.selbelor.modules.org.api.service.impl;

import com.selbelor.common.api.service.InterfaceConverter;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.InterfaceConverterUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.google.common.base.Functions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("findColumnByPurOrgInfoConverter")
public class FindColumnByPurOrgInfoConverter implements InterfaceConverter {

    /**
     * The tenant account is appended to this prefix, so each tenant gets its own cached list.
     */
    private static final String REDIS_PREFIX = "srm:findColumnByPurOrgInfoConverter_";

    @Autowired
    private RedisUtil redisUtil;

    @Lazy
    @Resource
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @SuppressWarnings("unchecked")
    @Override
    public Object convertData(Object data, Object obj, String... args) throws Exception {
        String searData = (String)data;
        List<PurchaseOrganizationInfo> dbAccount;
        String elsAccount = TenantContext.getTenant();
        String searColumn = args[0];
        String outColumn = args[1];
        Map<String,PurchaseOrganizationInfo> dbMap = new HashMap<>();

        if(StringUtils.isNotBlank(searData)) {
            dbAccount = (List<PurchaseOrganizationInfo>)redisUtil.get(REDIS_PREFIX + elsAccount);
            if(CollectionUtils.isEmpty(dbAccount)) {
                // Only orgCode, id, orgName and sourceId are loaded, so output fields can only
                // come from these. Rows whose sourceSystem is empty are left out by the not-equal
                // condition.
                dbAccount = purchaseOrganizationInfoService.lambdaQuery()
                        .select(PurchaseOrganizationInfo::getOrgCode,BaseEntity::getId,
                                PurchaseOrganizationInfo::getOrgName,PurchaseOrganizationInfo::getSourceId)
                        .eq(BaseEntity::getElsAccount, elsAccount)
                        .ne(PurchaseOrganizationInfo::getSourceSystem,"")
                        .list();
                // An empty result returns "" without writing the cache, so the next call queries
                // the database again.
                if (CollectionUtils.isEmpty(dbAccount)) {
                    return "";
                }
                redisUtil.set(REDIS_PREFIX + elsAccount,dbAccount,300L);
            }

            // Collectors.toMap throws on duplicate keys, so the chosen key must be unique within
            // the tenant. Any other searColumn leaves the map empty, and the method then returns
            // "".
            if ("id".equals(searColumn)) {
                dbMap = dbAccount.stream().collect(Collectors.toMap(BaseEntity::getId, Functions.identity()));
            } else if ("sourceId".equals(searColumn)) {
                dbMap = dbAccount.stream().collect(Collectors.toMap(PurchaseOrganizationInfo::getSourceId, Functions.identity()));
            }
            if(dbMap.containsKey(searData)) {
                // Example: outColumn "orgCode_orgName" reads orgCode, then orgName, from the
                // matched row and joins them with "_" before the last findName call. A name that
                // starts with "_" (index 0) takes the single-field branch.
                if (outColumn.indexOf("_")>0) {
                    String[] columns = outColumn.split("_");
                    StringBuilder sb = new StringBuilder();
                    for (int  i=0 ; i<columns.length ; i++) {
                        sb.append(InterfaceConverterUtil.findName(columns[i], dbMap.get(searData)));
                        if (i != columns.length - 1) {
                            sb.append("_");
                        }
                    }
                    return InterfaceConverterUtil.findName(outColumn,sb.toString());
                } else {
                    return InterfaceConverterUtil.findName(outColumn, dbMap.get(searData));
                }
            } else {
                return "";
            }
        }
        return searData;
    }
}
