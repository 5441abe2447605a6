/*
 * Parameter and result object for the log statistics and list queries; Lombok's @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.log.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class LogVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 登录账号
     */
    private String elsAccount;

    private String toElsAccount;


    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 业务板块
     */
    private String busModule;

    /**
     * 子账号
     */
    private String subAccount;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 统计时间
     */
    private String logMonth;

    /**
     * 统计数量
     */
    private String totalCount;

    /**
     * Start offset and page size for the paged list queries.
     */
    private Integer fromIndex;

    private Integer pageSize;
    
    /**
     * Starts as an empty list, so it is not null unless a caller sets it to null.
     */
    private List<String> toElsAccountList=new ArrayList<String>();

}
