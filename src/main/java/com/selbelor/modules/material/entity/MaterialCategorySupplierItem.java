package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A supplier row of a material category in material_category_supplier_item. headId ties it to its
 * head row.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("material_category_supplier_item")
public class MaterialCategorySupplierItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String headId;

    private String supplierStatus;

    private String fbk2;

    private String company;

    private String companyName;

    private String supplierName;

    private String supplierGradation;

    private String supplierCode;

    private String toElsAccount;
}
