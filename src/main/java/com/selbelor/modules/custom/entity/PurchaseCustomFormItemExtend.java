/*
 * Maps one row of the purchase_custom_form_item_extend table through MyBatis-Plus, holding one
 * extra name/value field for a single form line: headId links it to a document, itemId and
 * itemGroup to a line and its group within it, and elsAccount to a tenant. Lombok @Data generates
 * the getters, setters, equals, hashCode and toString. MyBatis-Plus fills id through ASSIGN_ID on
 * insert when it is left null. Every value, including fieldValue, is kept as a String. Only id,
 * elsAccount and headId lack the @Excel annotation.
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

/**
 * @Description: 采购自定义表单行字段扩展表
 */
@Data
@TableName("purchase_custom_form_item_extend")
@Tag(name = "purchase_custom_form_item_extend对象", description = "采购自定义表单行字段扩展表")
public class PurchaseCustomFormItemExtend implements Serializable {
    /**
     * Fixed serialization version; change it only if older serialized instances must stop being
     * readable.
     */
    private static final long serialVersionUID = 1L;

	/**ID*/
	@TableId(type = IdType.ASSIGN_ID)
    @Schema(description = "ID")
    private String id;

	/**租户ID*/
	@Schema(description = "租户ID", hidden = true)
	@TableField("els_account")
	private String elsAccount;

	/**业务类型*/
	@Excel(name = "业务类型", width = 15)
	@TableField("business_type")
	@Schema(description = "业务类型")
	private String businessType;

	/**单据id*/
	@TableField("head_id")
    @Schema(description = "单据id")
    private String headId;

	/**组编码*/
	@Excel(name = "行分组编码", width = 15)
	@TableField("item_group")
	@Schema(description = "行分组编码")
	private String itemGroup;

	/**行id*/
	@Excel(name = "行id", width = 15)
	@TableField("item_id")
    @Schema(description = "行id")
    private String itemId;

	/**字段名*/
	@Excel(name = "字段名", width = 15)
	@TableField("field_name")
    @Schema(description = "字段名")
    private String fieldName;

	/**字段值*/
	@Excel(name = "字段值", width = 15)
	@TableField("field_value")
    @Schema(description = "字段值")
    private String fieldValue;

}
