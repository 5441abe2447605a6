/*
 * Tells the MyBatis-Plus TenantHandler plugin which tenant value and which column to use, and
 * which tables to leave unfiltered. The constructor reads the tenant table prefixes and the
 * excluded tables from the Environment obtained through SpringContextUtils. It stores them in
 * static lists, so each new instance replaces what all instances see. getTenantId supplies the
 * tenant as a string literal, and doTableFilter decides table by table.
 */
package com.selbelor.config;

import com.baomidou.mybatisplus.extension.plugins.tenant.TenantHandler;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;

public class ElsTenantHandler implements TenantHandler {

    private static final Logger log = LoggerFactory.getLogger(ElsTenantHandler.class);

    private static List<String> tenantTablePrefix = new ArrayList<>();
    private static List<String> notTenantTable = new ArrayList<>();

    /**
     * 需要被忽略的表（表名称拼接，逗号分隔）
     */
    private static final String NOT_TENANT_TABLES = "";

    public ElsTenantHandler() {
        Environment env = SpringContextUtils.getBean(Environment.class);
        // When the property is unset, this falls back to the purchase_ and sale_ prefixes.
        String tenantTablePrefixString = env.getProperty("els.tenant-table-prefix", "purchase_,sale_");
        tenantTablePrefix = Arrays.asList(tenantTablePrefixString.split(","));
        //多租户模式下排除的表
        String notTenantTableString = env.getProperty("els.not-tenant-table", NOT_TENANT_TABLES);
        notTenantTable = Arrays.asList(notTenantTableString.split(","));
    }

    @Override
    public Expression getTenantId(boolean select) {
        //获取当前的租户信息
        String tenant = TenantContext.getTenant();
        // With no tenant in TenantContext, the handler logs the gap and uses the logged-in user's
        // els account instead.
        if (null == tenant) {
            log.error(":::获取租户信息异常为空");
            tenant = SysUtil.getLoginUser().getElsAccount();
        }
        return new StringValue(tenant);
    }

    @Override
    public String getTenantIdColumn() {
        return "els_account";
    }


    @Override
    public boolean doTableFilter(String tableName) {
        for (String prefix : tenantTablePrefix) {
            // Returning false keeps the table tenant-filtered. The prefix may appear anywhere in
            // the lowercased name, and the prefixes themselves are not lowercased. For example,
            // purchase_order contains purchase_, so it is filtered unless it is listed in
            // els.not-tenant-table. The table sys_user matches no prefix and returns true.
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
