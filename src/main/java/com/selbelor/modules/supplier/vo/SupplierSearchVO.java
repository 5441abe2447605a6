/*
 * Holds supplier search criteria (name, two category levels, base, company type, staff range and
 * business scope) on top of the fields inherited from BaseEntity.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;

@Data
public class SupplierSearchVO extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * 一级分类
     */
    private String industryCategoryMiddle;
    /**
     * 二级分类
     */
    private String industry;
    /**
     * 基地
     */
    private String base;

    private String companyOrgType;

    private String staffNumRange;
    /**
     * 业务范围
     */
    private String businessScope;



}
