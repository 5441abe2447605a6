package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * This class declares no columns of its own. Every mapped field comes from BaseEntity.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_material_file_template")
public class PurchaseMaterialFileTemplate extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
