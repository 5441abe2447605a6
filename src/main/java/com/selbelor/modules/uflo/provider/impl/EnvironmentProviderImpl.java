/*
 * Supplies the uflo engine with its environment: the Hibernate session factory from the injected
 * LocalSessionFactoryBean, a transaction manager over it, and the current user from the Shiro
 * subject. Login names take the form elsAccount_subAccount, so account 100 with sub-account 01
 * gives "100_01"; without a principal the fixed name "els" is returned. No category id is
 * supplied.
 */
package com.selbelor.modules.uflo.provider.impl;

import com.bstek.uflo.env.EnvironmentProvider;
import com.selbelor.common.system.vo.LoginUser;

import org.apache.shiro.SecurityUtils;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;
import org.springframework.transaction.PlatformTransactionManager;

@Configuration
public class EnvironmentProviderImpl implements EnvironmentProvider {

    @Autowired
	private LocalSessionFactoryBean entityManagerFactory;
	
	public SessionFactory getSessionFactory() {
        return entityManagerFactory.getObject();
	}

	public PlatformTransactionManager getPlatformTransactionManager() {
		// Each call builds a new HibernateTransactionManager, but all of them share the one
		// session factory.
		return new HibernateTransactionManager(getSessionFactory());
	}

	public String getLoginUser() {
		LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		if (user==null){
			return "els";
		}
		return user.getElsAccount()+"_"+user.getSubAccount();
	}

	public String getCategoryId() {
		return null;
	}

}
