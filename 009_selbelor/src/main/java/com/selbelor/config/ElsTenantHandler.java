/*
 * Tells the MyBatis-Plus tenant parser which tenant value to add, in which column, and which
 * tables to leave alone. The constructor reads table prefixes and excluded tables from the Spring
 * Environment into static lists, so all instances share them and the last one built wins.
 * getTenantId wraps the tenant bound to the current thread by TenantContext as a string literal,
 * and doTableFilter checks each table name against both lists.
 */
package com.selbelor.config;

import com.baomidou.mybatisplus.extension.plugins.tenant.TenantHandler;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.StringValue;
import net.sf.jsqlparser.expression.operators.relational.ExpressionList;
import net.sf.jsqlparser.expression.operators.relational.InExpression;
import net.sf.jsqlparser.schema.Column;

import org.springframework.core.env.Environment;

/**
 *   租户修改控制
 */
public class ElsTenantHandler implements TenantHandler {
	//必须为租户id的表前缀
	private static List<String> tenantTablePrefix = new ArrayList<>();
	//不需要增加租户id的表
	private static List<String> notTenantTable = new ArrayList<>();;
	//以下的表可以根据公司需求进行作适量修改
	private static final String NOT_TENANT_TABLES = "";

	public ElsTenantHandler() {
		Environment env =  SpringContextUtils.getBean(Environment.class);

		// Entries are split on commas and not trimmed, so "purchase_, sale_" would keep a leading
		// space in the second prefix.
		String tenantTablePrefixString = env.getProperty("els.tenant-table-prefix", "purchase_,sale_");
		tenantTablePrefix = Arrays.asList(tenantTablePrefixString.split(","));

		String notTenantTableString = env.getProperty("els.not-tenant-table", "");
		notTenantTable = Arrays.asList(notTenantTableString.split(","));
	}

	@Override
	public Expression getTenantId(boolean select) {
		return new StringValue(TenantContext.getTenant());
	}
	@Override
	public String getTenantIdColumn() {
		return "els_account";
	}

    /** true 忽略状态 */
	@Override
	public boolean doTableFilter(String tableName) {
		// 这里可以判断是否过滤表
		/*判断表名是否包含租户表前缀*/
		for (String prefix:tenantTablePrefix){
			// Returning false puts the table under the tenant condition: "PURCHASE_ORDER"
			// lowercases to "purchase_order", which contains "purchase_", so it is filtered unless
			// els.not-tenant-table lists it in lowercase.
			if(tableName.toLowerCase().contains(prefix) && !notTenantTable.contains(tableName.toLowerCase())) {
				return false;
			}
		}
		return true;
	}

    /**
     * Builds an IN condition on els_account from a comma list, e.g. "1,2" gives els_account IN (1,
     * 2), with each id as a long value.
     */
    private Expression in(String ids) {
		InExpression inExpression = new InExpression();
		inExpression.setLeftExpression(new Column(getTenantIdColumn()));
		ExpressionList itemsList = new ExpressionList();
		List<Expression> inValues = new ArrayList<>(2);
		String idArray[] = ids.split(",");
		for (String id : idArray) {
			inValues.add(new LongValue(id));
		}
		itemsList.setExpressions(inValues);
		inExpression.setRightItemsList(itemsList);
		return inExpression;
	}

}
