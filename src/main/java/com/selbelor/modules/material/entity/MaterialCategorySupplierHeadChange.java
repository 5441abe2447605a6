package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Head of a material category supplier change. templateVersion is a String here, but
 * PurchasMaterialCategoryCompanyHead holds it as an Integer.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("material_category_supplier_head_change")
public class MaterialCategorySupplierHeadChange extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String changeNumber;

    private String auditStatus;

    private String categoryCode;

    private String categoryName;

    private String remark;

    private String fbk1;

    private String templateAccount;

    private String templateVersion;

    private String templateNumber;
}
