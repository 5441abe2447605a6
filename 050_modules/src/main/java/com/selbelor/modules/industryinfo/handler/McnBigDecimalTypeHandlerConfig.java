/*
 * Hooks into MyBatis-Plus setup so the industryinfo mappers use McnBigDecimalTypeHandler for
 * BigDecimal values and for NUMERIC and DECIMAL columns.
 */
package com.selbelor.modules.industryinfo.handler;

import com.baomidou.mybatisplus.autoconfigure.ConfigurationCustomizer;
import com.baomidou.mybatisplus.core.MybatisConfiguration;

import java.math.BigDecimal;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandlerRegistry;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @desc 为 BigDecimal 及 NUMERIC/DECIMAL 类型注册 McnBigDecimalTypeHandler
 */
@Configuration
@MapperScan("com.selbelor.modules.industryinfo.mapper")
public class McnBigDecimalTypeHandlerConfig {

    /**
     * MyBatis-Plus auto-configuration applies customizer beans to the configuration it builds.
     */
    @Bean
    public ConfigurationCustomizer configurationCustomizer() {
        return (MybatisConfiguration configuration) -> {
            TypeHandlerRegistry typeHandlerRegistry = configuration.getTypeHandlerRegistry();
            // Keying by Java type covers BigDecimal properties and parameters.
            typeHandlerRegistry.register(BigDecimal.class, new McnBigDecimalTypeHandler());
            // Keying by JDBC type covers values where only the column's JDBC type is known; each
            // register call gets its own handler instance.
            typeHandlerRegistry.register(JdbcType.NUMERIC, new McnBigDecimalTypeHandler());
            typeHandlerRegistry.register(JdbcType.DECIMAL, new McnBigDecimalTypeHandler());
        };
    }
}
