/*
 * Answers the MyBatis-Plus TenantLineHandler plugin when it rewrites SQL: the tenant value, the
 * tenant column els_account, and which tables to skip. The prefix and exclusion lists come from
 * the same els.* properties as in ElsTenantHandler. They live in static fields that each
 * constructor rewrites. Unlike that class, getTenantId will not go on without a tenant.
 */
package com.selbelor.config;

import com.baomidou.mybatisplus.extension.plugins.handler.TenantLineHandler;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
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

public class ElsTenantLineHandler implements TenantLineHandler {

    private static List<String> tenantTablePrefix = new ArrayList<>();

    private static List<String> notTenantTable = new ArrayList<>();

    /**
     * 需要被忽略的表（表名称拼接，逗号分隔）
     */
    private static final String NOT_TENANT_TABLES = "";

    public ElsTenantLineHandler() {
        Environment env = SpringContextUtils.getBean(Environment.class);
        String tenantTablePrefixString = env.getProperty("els.tenant-table-prefix", "purchase_,sale_");
        tenantTablePrefix = Arrays.asList(tenantTablePrefixString.split(","));
        //多租户模式下排除的表
        String notTenantTableString = env.getProperty("els.not-tenant-table", NOT_TENANT_TABLES);
        notTenantTable = Arrays.asList(notTenantTableString.split(","));
    }

    @Override
    public Expression getTenantId() {
        //获取当前的租户信息
        String elsAccount = TenantContext.getTenant();
        // Falls back to the logged-in user when TenantContext holds no tenant. A null login user
        // is tolerated and leaves elsAccount null.
        if (elsAccount == null) {
            LoginUser loginUser = SysUtil.getLoginUser();
            if (null != loginUser) {
                elsAccount = loginUser.getElsAccount();
            }
        }
        // With neither source set, this fails with ELSBootException instead of building a tenant
        // condition without a value.
        if (elsAccount == null) {
            throw new ELSBootException("method getTenantId get elsAccount is null");
        }
        return new StringValue(elsAccount);
    }

    @Override
    public String getTenantIdColumn() {
        return "els_account";
    }


    @Override
    public boolean ignoreTable(String tableName) {
        for (String prefix : tenantTablePrefix) {
            // True means the table is skipped. For example, with the prefixes purchase_,sale_ the
            // table SALE_ITEM lowercases to sale_item, which contains sale_. It returns false
            // unless sale_item is listed in els.not-tenant-table. Entries in that list must be
            // written in lowercase to match.
            if (tableName.toLowerCase().contains(prefix) && !notTenantTable.contains(tableName.toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    private Expression in(String ids) {
        InExpression inExpression = new InExpression();
        inExpression.setLeftExpression(new Column(getTenantIdColumn()));
        ExpressionList itemsList = new ExpressionList();
        List<Expression> inValues = new ArrayList<>(2);
        for (String id : ids.split(",")) {
            inValues.add(new LongValue(id));
        }
        itemsList.setExpressions(inValues);
        inExpression.setRightItemsList(itemsList);
        return inExpression;
    }

}
