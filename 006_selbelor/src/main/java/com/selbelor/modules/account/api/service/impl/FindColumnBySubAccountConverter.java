/*
 * Maps a sub-account value to other columns of the same account within the current tenant. args[0]
 * names the column to match on, and args[1] names the column, or underscore-joined columns, to
 * output. The tenant's accounts come from Redis, or on a miss from the database, after which they
 * are cached. They are then indexed by the match column, and values of the matched account are
 * read through InterfaceConverterUtil.findName.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.service.InterfaceConverter;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.InterfaceConverterUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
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
 * 将子账号转换为 真实姓名、id、工号、员工编号、账号+"_"+名称
 */
@RpcService("findColumnBySubAccountConverter")
public class FindColumnBySubAccountConverter implements InterfaceConverter {

    private final static String REDIS_PREFIX = "srm:findColumnBySubAccountConverter_";

    @Autowired
    private RedisUtil redisUtil;

    @Lazy
    @Resource
    private ElsSubAccountService elsSubAccountService;

    @Override
    public Object convertData(Object data, Object obj, String... args) throws Exception {
        Object result = "";
        // data must be a String and args must hold at least two elements, or these lines throw.
        String searData = (String) data;
        String elsAccount = TenantContext.getTenant();
        String searColumn = args[0];
        String outColumn = args[1];

        // Blank input, null included, skips the lookup and is returned as is.
        if (StrUtil.isNotBlank(searData)) {
            List<ElsSubAccount> dbAccount = (List<ElsSubAccount>) redisUtil.get(REDIS_PREFIX + elsAccount);
            Map<String, ElsSubAccount> dbMap = new HashMap<>();
            if (CollectionUtils.isEmpty(dbAccount)) {
                // Only five columns are loaded, so other fields of the cached accounts stay unset.
                dbAccount = elsSubAccountService.lambdaQuery()
                        .select(ElsSubAccount::getSubAccount, ParentEntity::getId, ElsSubAccount::getRealname, ElsSubAccount::getWorkNo, ElsSubAccount::getSourceId)
                        .eq(ParentEntity::getElsAccount, elsAccount).list();
                // With no accounts, "" is returned and nothing is cached, so each later call
                // queries the database again.
                if (CollectionUtils.isEmpty(dbAccount)) {
                    return result;
                }
                redisUtil.set(REDIS_PREFIX + elsAccount, dbAccount, 5 * 60L);
            }
            if ("realname".equals(searColumn)) {
                // If two accounts share a real name or a source id, the first one is kept.
                dbMap = dbAccount.stream().collect(Collectors.toMap(ElsSubAccount::getRealname, Functions.identity(), (first, second) -> first));
            } else if ("sourceId".equals(searColumn)) {
                dbMap = dbAccount.stream().collect(Collectors.toMap(ElsSubAccount::getSourceId, Functions.identity(), (first, second) -> first));
            } else if ("subAccount_realname".equals(searColumn)) {
                // This map and the id map have no merge function, so a duplicate key makes
                // Collectors.toMap throw IllegalStateException. For example, sub-account u01 with
                // real name Tom gives key "u01_Tom".
                dbMap = dbAccount.stream().collect(Collectors.toMap(account -> account.getSubAccount() + "_" + account.getRealname(), Functions.identity()));
            } else if ("id".equals(searColumn)) {
                dbMap = dbAccount.stream().collect(Collectors.toMap(ParentEntity::getId, Functions.identity()));
            }
            // An unrecognised searColumn leaves dbMap empty, so the result is "".
            if (dbMap.containsKey(searData)) {
                // indexOf must exceed zero, so "_name" takes the single-column branch.
                // "subAccount_realname" splits in two, and the two findName values are joined with
                // "_".
                if (outColumn.indexOf("_") > 0) {
                    String[] columns = outColumn.split("_");
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < columns.length; i++) {
                        sb.append(InterfaceConverterUtil.findName(columns[i], dbMap.get(searData)));
                        if (i != columns.length - 1){
                            sb.append("_");
                        }
                    }

                    // The joined text goes once more to findName along with the whole outColumn,
                    // and that call's value is returned.
                    result =  InterfaceConverterUtil.findName(outColumn, sb.toString());
                } else {
                    result =  InterfaceConverterUtil.findName(outColumn, dbMap.get(searData));
                }
            } else {
                result =  "";
            }
        } else {
            result = searData;
        }
        return result;
    }

}
