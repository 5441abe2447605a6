/*
 * Carries supplier access search criteria and result fields between layers. Identity fields
 * include name, credit code and legal person. Type and status filters come both as single strings
 * and as lists, and account filters come as lists. Paging uses a start index and a page size.
 * Lombok generates the accessors and both constructors.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.aspect.annotation.Dict;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes its parameters in field declaration order, so reordering or
 * inserting fields changes its signature for every caller.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierAccessInfoVO implements Serializable {

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 租户账号
     */
    private String toElsAccount;

    /**
     * 供应商分类
     */
    @Dict(dicCode = "supplierClass")
    private String supplierClassify;

    /**
     * 最新股本
     */
    private String actualCapital;

    /**
     * 社会统一信用代码
     */
    private String creditCode;

    /**
     * 法人姓名
     */
    private String legalPersonName;

    /**
     * 关键字搜索
     */
    private String companyName;

    /**
     * 采管account
     */
    private List<String> elsAccountList;

    /**
     * 供应商类型
     */
    private String supplierTypes;

    /**
     * 供应商状态
     */
    private String supplierStatuses;

    /**
     * 供应商类型集合
     */
    private List<String> supplierTypeList;

    /**
     * 供应商状态集合
     */
    private List<String> supplierStatusList;

    /**
     * 起始下标
     */
    private Integer fromIndex;

    /**
     * 分页参数
     */
    private Integer pageSize;

    /**
     * 表体关键字
     */
    private String keyWord;

    /**
     * 采购商
     */
    private List<String> toElsAccountList;

    /**
     * 业务线编码
     */
    private String orgId;

    /**
     * 供应商分类
     */
    private String fbk4;

    /**
     * 全部供应商名称
     */
    private String fbk5;

    /**
     * 当前登录用户所属公司ID
     */
    private String loginUserCompanyId;

}
