/*
 * Registers the MyBatis-Plus pagination interceptor, which also carries the tenant SQL parser,
 * plus the custom SQL injector. The parser filter decides per statement whether tenant rewriting
 * is skipped. Returning true skips it for statement ids ending in selectById, selectTenantTemplate
 * or selectByMainId. It also skips any SQL whose lowercase text contains insert, update or delete
 * followed by a space.
 */
package com.selbelor.config;

import com.baomidou.mybatisplus.core.parser.ISqlParser;
import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;
import com.baomidou.mybatisplus.extension.plugins.tenant.TenantSqlParser;
import com.selbelor.config.mybatis.ElsTenantParser;
import com.selbelor.framework.mybatis.MybatisInjector;

import java.util.ArrayList;
import java.util.List;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@MapperScan(value={"com.selbelor.modules.**.mapper*"})
public class MybatisPlusConfig {

	/**
	 * 不拦截的sql
	 */
	private static final List<String> KEYWORD = new ArrayList<>();

	static {
		KEYWORD.add("insert ");
		KEYWORD.add("update ");
		KEYWORD.add("delete ");
	}

	@Bean
	public PaginationInterceptor paginationInterceptor() {
		PaginationInterceptor paginationInterceptor = new PaginationInterceptor();
		// A limit of -1 puts no upper bound on page size.
		paginationInterceptor.setLimit(-1);
		tenantConfig(paginationInterceptor);
		return paginationInterceptor;
	}

	/**
	 * 多租户 SQL 解析处理
	 * @param paginationInterceptor
	 */
	private void tenantConfig(PaginationInterceptor paginationInterceptor) {
		List<ISqlParser> sqlParserList = new ArrayList<>();
		TenantSqlParser tenantSqlParser = new ElsTenantParser();
		// The handler's constructor looks up the Environment through SpringContextUtils, so that
		// helper must already hold the context when this bean is created.
		tenantSqlParser.setTenantHandler(new ElsTenantHandler());
		sqlParserList.add(tenantSqlParser);
		paginationInterceptor.setSqlParserList(sqlParserList);
		paginationInterceptor.setSqlParserFilter((metaObject) -> {

			String method = (String) metaObject.getValue("delegate.mappedStatement.id");
			
			if(method.endsWith("selectById") || method.endsWith("selectTenantTemplate") || method.endsWith("selectByMainId")) {
				return true;
			}
			String sql = (String) metaObject.getValue("delegate.boundSql.sql");
			String sql_lowercase = sql.toLowerCase();
			// 不拦截的sql返回true
			for(String filterSQL:KEYWORD) {
				// Matching is a plain substring test: "UPDATE t SET a=1" matches "update ", but a
				// keyword followed by a newline or tab does not.
				if(sql_lowercase.contains(filterSQL)) {
					return  true;
				}
			}
			return false;
		});
	}

	@Bean
	public MybatisInjector sqlInjector() {
		return new MybatisInjector();
	}
	
}
