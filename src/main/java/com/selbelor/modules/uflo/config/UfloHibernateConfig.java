package com.selbelor.modules.uflo.config;

import java.util.Properties;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;

/**
 * UFLO 流程引擎的 Hibernate 配置：引擎的流程模型（com.bstek.uflo.model 下的实体）
 * 由名为 entityManagerFactory 的会话工厂管理，表结构在启动时按实体补齐。
 * <p>
 * hibernateTransactionManager 供审批提交等引擎操作使用；
 * 其余业务仍使用主事务管理器 transactionManager（数据源事务）。
 */
@Configuration
public class UfloHibernateConfig {

    /**
     * The SessionFactory that hibernateTransactionManager takes comes from this factory bean.
     */
    @Bean(name = "entityManagerFactory")
    public LocalSessionFactoryBean entityManagerFactory(DataSource dataSource) {
        LocalSessionFactoryBean factory = new LocalSessionFactoryBean();
        factory.setDataSource(dataSource);
        factory.setPackagesToScan("com.bstek.uflo.model");
        Properties properties = new Properties();
        // The dialect is fixed to MariaDB 10.3, so the data source must accept that SQL.
        properties.setProperty("hibernate.dialect", "org.hibernate.dialect.MariaDB103Dialect");
        // "update" creates missing tables and columns at startup but does not drop existing ones.
        properties.setProperty("hibernate.hbm2ddl.auto", "update");
        properties.setProperty("hibernate.show_sql", "false");
        factory.setHibernateProperties(properties);
        return factory;
    }

    @Bean(name = "hibernateTransactionManager")
    public HibernateTransactionManager hibernateTransactionManager(SessionFactory sessionFactory) {
        return new HibernateTransactionManager(sessionFactory);
    }

    @Primary
    @Bean(name = "transactionManager")
    public DataSourceTransactionManager transactionManager(DataSource dataSource) {
        return new DataSourceTransactionManager(dataSource);
    }
}
