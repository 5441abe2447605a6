package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A supplier row of a category change. It repeats the category code and name and the supplier
 * names alongside headId.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("material_category_supplier_item_change")
public class MaterialCategorySupplierItemChange extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String supplierCode;

    private String supplierStatus;

    private String headId;

    private String fbk2;

    private String supplierDelamination;

    private String supplierGradation;

    private String company;

    /**
     * The underscore name is kept, so Lombok generates getCompany_dictText and
     * setCompany_dictText. Renaming the field renames those accessors.
     */
    private String company_dictText;

    private String toElsAccount;

    private String categoryCode;

    private String categoryName;

    private String companyName;

    private String supplierName;
}
