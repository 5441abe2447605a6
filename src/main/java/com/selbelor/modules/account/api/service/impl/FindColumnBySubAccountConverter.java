/*
 * Maps a value from one sub-account column to another within the current tenant. The tenant's
 * sub-accounts are read from Redis or, on a miss, from the database and cached with an expiry of
 * 300. They are then indexed by the column named in args[0], and the matching account's column
 * named in args[1] is returned. An output column joined by underscores is looked up piece by piece
 * and rejoined with underscores.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.service.InterfaceConverter;
import com.selbelor.common.util.InterfaceConverterUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.google.common.base.Functions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 根据用户信息查找指定列
 *  
 *  1、单表具有指定条件查询列-返回列（value）
 *  2、单列：即直接返回，多列：根据下划线（_）切割（列名）
 */
@Service("findColumnBySubAccountConverter")
public class FindColumnBySubAccountConverter implements InterfaceConverter {
	
	
	/**
	 * Each tenant has one cache key that holds the whole list of its sub-accounts.
	 */
	private static final String REDIS_PREFIX = "srm:findColumnBySubAccountConverter_";
	
	@Autowired
	private RedisUtil redisUtil;

	@Lazy
	@Resource
	private ElsSubAccountService elsSubAccountService;

	@Override
	public Object convertData(Object data, Object obj, String... args) throws Exception {
		String searData = (String) data;
		// The tenant comes from TenantContext, so the result depends on the tenant set for the
		// current context, not on the input value.
		String elsAccount = TenantContext.getTenant();
		// args must hold at least two entries, or an ArrayIndexOutOfBoundsException is thrown even
		// for blank input.
		String searColumn = args[0];
		String outColumn = args[1];
		
		if(StrUtil.isNotBlank(searData)) {
			List<ElsSubAccount> dbAccount = (List<ElsSubAccount>) this.redisUtil.get(REDIS_PREFIX + elsAccount);
			
			Map<String, ElsSubAccount> dbMap = new HashMap<String, ElsSubAccount>();
			
			// An empty cached list also triggers the query. When the tenant has no sub-accounts,
			// "" is returned and nothing is cached.
			if (CollectionUtils.isEmpty(dbAccount)) {
				// Only these five columns are loaded, so an output column outside them finds
				// nothing set on the entity.
				dbAccount = elsSubAccountService.lambdaQuery()
						.select(ElsSubAccount::getSubAccount, ElsSubAccount::getId,
								ElsSubAccount::getRealname, ElsSubAccount::getWorkNo, ElsSubAccount::getSourceId)
						.eq(ElsSubAccount::getElsAccount, elsAccount)
						.list();
				if(CollectionUtils.isEmpty(dbAccount)) {
					return "";
				}
				this.redisUtil.set(REDIS_PREFIX + elsAccount, dbAccount, 300);
			}
			
			// Two sub-accounts sharing a real name or a source id keep the first one. An
			// unrecognized column leaves the map empty and yields an empty string.
			if("realname".equals(searColumn)) {
				dbMap = dbAccount.stream().collect(Collectors.toMap(ElsSubAccount::getRealname, Functions.identity(), (first, second) -> first));
			}else if("sourceId".equals(searColumn)) {
				dbMap = dbAccount.stream().collect(Collectors.toMap(ElsSubAccount::getSourceId, Functions.identity(), (first, second) -> first));
			}else if("subAccount_realname".equals(searColumn)) {
				// With no merge function, two accounts giving the same key make toMap throw
				// IllegalStateException; the same applies to the id branch.
				dbMap = dbAccount.stream().collect(Collectors.toMap(account -> account.getSubAccount() + "_" + account.getRealname(), Functions.identity()));
			}else if("id".equals(searColumn)) {
				dbMap = dbAccount.stream().collect(Collectors.toMap(ElsSubAccount::getId, Functions.identity()));
			}
			// 找不到数据时返回空字符串
			if(dbMap.containsKey(searData)) {
				// indexOf > 0 means a leading underscore is treated as a single column name. For
				// example, "subAccount_realname" splits into two lookups, such as "u01" and
				// "Alice", which are joined as "u01_Alice".
				if(outColumn.indexOf("_") > 0) {
					String[] columns = outColumn.split("_");
					StringBuilder sb = new StringBuilder();
					for(int i=0;i<columns.length;i++) {
						sb.append(InterfaceConverterUtil.findName(columns[i], dbMap.get(searData)));
						if(i != columns.length - 1) {
							sb.append("_");
						}
					}
					// The joined string is passed through findName once more, together with the
					// full output column name.
					return InterfaceConverterUtil.findName(outColumn, sb.toString());
				}else {
					return InterfaceConverterUtil.findName(outColumn, dbMap.get(searData));
				}
			}	
			return "";
		}
		// A null or blank value is returned exactly as given, before any cache or database access.
		return searData;
	}

}
