package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * equals and hashCode ignore BaseEntity fields (callSuper = false), so heads that differ only in
 * id compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("material_category_supplier_head")
public class MaterialCategorySupplierHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String templateName;

    private String templateNumber;

    private Integer templateVersion;

    private String templateAccount;

    private String categoryCode;
}
