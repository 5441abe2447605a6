package com.selbelor.modules.org.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 集中采购组织信息：某供应商分类由集团中心采购组织集中采购，为哪些公司代码负责
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_centralized_org_info")
public class PurchaseCentralizedOrgInfo extends BaseEntity {
    /**
     * callSuper = false: equality ignores inherited fields, so two rows with the same
     * classification, organisation and company code compare equal.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商分类 */
    @TableField("supplier_classify")
    private String supplierClassify;
    /** 集中采购组织编码 */
    @TableField("purchase_org")
    private String purchaseOrg;
    /** 负责的公司代码 */
    @TableField("company_code")
    private String companyCode;
}
