package com.selbelor.modules.productpricing.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Talent line of a product pricing (second child table of ProductPricingHead, keyed by headId).
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_inventory_topman_item")
public class InventoryTopmanItem extends BaseEntity {

    /**
     * equals and hashCode use only headId (callSuper = false), so two lines of the same head
     * compare equal and collapse into one entry in a Set.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField(value = "head_id")
    private String headId;
}
