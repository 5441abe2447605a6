/*
 * Carries both the filters and the results of log queries. Services set logMonth, supplierName,
 * paging and toElsAccountList before calling LogMapper, and the mapper returns its rows in the
 * same type with account, user, module and a total count. Lombok's @Data generates the accessors,
 * and toElsAccountList starts as an empty list, not null.
 */
package com.selbelor.modules.log.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 返回给前端的参数
 *
 */
@Data
public class LogVO implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Els系统账号
     */
    private String elsAccount;

    /**
     * 供应商账号
     */
    private String toElsAccount;

    /**
     * 供应商名称
     */
    private String supplierName;
    
    /**
     * 功能模块
     */
    private String busModule;
	
    /**
     * 用户账号
     */
    private String subAccount;
    
    /**
     * 用户名称
     */
    private String userName;
    
    /**
     * 日志年月
     */
    private String logMonth;
    
    /**
     * 总数
     */
    private String totalCount;
    
    /**
     * 当前页数
     */
    private Integer pageNo;
    
    /**
     * 一页大小
     */
    private Integer pageSize;

	/**
	 * 选中的数据
	 */
	private List<String> selections;

    /**
     * 一些需要使用集合接收的查询条件，一律使用这个字段
     */
	private List<String> toElsAccountList = new ArrayList<>();

}
