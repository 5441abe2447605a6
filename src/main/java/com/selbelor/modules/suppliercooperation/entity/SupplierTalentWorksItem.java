/*
 * Maps one row of mcn_supplier_talent_works_item, a child line of a talent cooperation head.
 * Lombok generates accessors, chainable setters and equals/hashCode that include the BaseEntity
 * fields.
 */
package com.selbelor.modules.suppliercooperation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * mcn_supplier_talent_works_item表数据实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("mcn_supplier_talent_works_item")
@Accessors(chain = true)
@ApiModel(value="mcn_supplier_talent_works_item对象", description="供应商作品集信息")
public class SupplierTalentWorksItem extends BaseEntity {

	private static final long serialVersionUID = 1L;
    private String toElsAccount;

    private String itemStatus;

    /**
     * Links the row to its head; queryById loads these items by matching the head_id column to the
     * head's id, together with els_account.
     */
    private String headId;

}
