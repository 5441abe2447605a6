/*
 * Holds the filters and paging values for a log query: who committed it, the supplier account and
 * name, the log module, sub-account, user name and month, plus the start index and page size,
 * which may be null when unset.
 */
package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 请求参数规定
 * 使用了Lombok插件，编译期自动生成get和set方法，以及equals、hashCode和toString方法
 *
 */
@Data
public class LogVO implements Serializable {

	/**
	 * Fixed serial version so serialized copies stay readable while the fields do not change.
	 */
	private static final long serialVersionUID = 1L;

	/**committer-登录用户*/
	private String elsAccount;

	/**供应商账号*/
	private String toElsAccount;

	/**供应商名称*/
	private String supplierName;
	/**
	* key-日志模块
	*/
	private String busModule;

	/**子账号名称*/
	private String subAccount;

	/**用户名*/
	private String userName;

	/**日志更新月份*/
	private String logMonth;

	/**翻页时，当前页面收到的总条数*/
	private String totalCount;

	/**分页起始项*/
	private Integer fromIndex;

	/**分页大小*/
	private Integer pageSize;

}
