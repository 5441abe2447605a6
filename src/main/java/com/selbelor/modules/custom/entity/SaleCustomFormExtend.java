/*
 * Maps one row of sale_custom_form_extend through MyBatis-Plus: one extra header-level name/value
 * field for the document given by headId under tenant elsAccount, with no itemId or itemGroup,
 * unlike the purchase line extension. Lombok @Data supplies the accessors, equals and hashCode,
 * and MyBatis-Plus fills id through ASSIGN_ID on insert when it is null.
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
 * @Description: sale_custom_form_extend对象
 */
@Data
@TableName("sale_custom_form_extend")
@Tag(name = "sale_custom_form_extend对象", description = "供应商自定义表单头字段扩展表")
public class SaleCustomFormExtend implements Serializable {
    /**
     * Kept at 1L so serialized instances stay readable while the class fields remain compatible.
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
