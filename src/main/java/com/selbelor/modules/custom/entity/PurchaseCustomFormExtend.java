/*
 * Maps one row of the purchase_custom_form_extend table, holding a single field name and value
 * pair with its business type, head id and tenant account. MyBatis-Plus assigns the string id on
 * insert when it is empty, because of ASSIGN_ID. Only businessType, fieldName and fieldValue carry
 * the Excel annotation. The tenant account is hidden from the API schema.
 */
package com.selbelor.modules.custom.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_custom_form_extend
 */

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_custom_form_extend")
@Tag(name = "purchase_custom_form_extend对象", description = "采购自定义表单头字段扩展表")
public class PurchaseCustomFormExtend implements Serializable {
    /**
     * A fixed serial version keeps the Serializable form independent of the default that would
     * otherwise be computed from the class structure.
     */
    private static final long serialVersionUID = 1L;

	/**id*/
	@TableId(type = IdType.ASSIGN_ID)
    @Schema(description = "ID")
	private String id;
	/**租户ID*/
	@TableField(value = "els_account")
	@Schema(description = "租户ID",hidden = true)
	private String elsAccount;

    /**业务类型*/
    @Excel(name = "业务类型", width = 15)
    @TableField(value = "business_type")
    @Schema(description = "业务类型")
    private String businessType;
    /**单据id*/
    @TableField(value = "head_id")
    @Schema(description = "单据id")
    private String headId;
    /**字段名*/
    @Excel(name = "字段名", width = 15)
    @TableField(value = "field_name")
    @Schema(description = "字段名")
    private String fieldName;
    /**字段值*/
    @Excel(name = "字段值", width = 15)
    @TableField(value = "field_value")
    @Schema(description = "字段值")
    private String fieldValue;

}
