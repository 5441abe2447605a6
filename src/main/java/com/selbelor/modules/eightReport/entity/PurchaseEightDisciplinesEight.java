/*
 * Holds one row of the purchase_eight_disciplines_eight table as a MyBatis-Plus entity, with
 * Lombok @Data generating the getters, setters, equals, hashCode and toString for every field.
 * Each field is a String bound to its column through @TableField. The explicit mapping matters
 * most for closeOrder, whose column is is_close_order, so renaming the field alone would not
 * change the column it reads or writes. @SrmLength caps each value: 50 for the id, account and
 * close fields, 100 for the report number, source type and fbk1 to fbk20, and 1000 for the
 * evaluation, both remarks and extendField. Any further columns come from BaseEntity. @Schema and
 * @Tag only describe the fields and class in the generated OpenAPI documentation.
 */
package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 8D报告D7预防在发生
 */
@Data
@TableName("purchase_eight_disciplines_eight")
@Tag(name = "purchase_eight_disciplines_eight对象", description = "8D报告D7预防在发生")
public class PurchaseEightDisciplinesEight extends BaseEntity {

    /**
     * Fixed version number used by Java serialization when instances are serialized. Keeping it at
     * 1L lets bytes written before a compatible field change still deserialize. Changing it makes
     * older serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**headId*/
    @Schema(description = "headId")
    @TableField("head_id")
    @SrmLength(max = 50)
	private String headId;
	/**业务账号*/
    @Schema(description = "业务账号")
    @TableField("bus_account")
    @SrmLength(max = 50)
	private String busAccount;
	/**关联id*/
    @Schema(description = "关联id")
    @TableField("relation_id")
    @SrmLength(max = 50)
	private String relationId;
	/**8D报告编号*/
    @Schema(description = "8D报告编号")
    @TableField("eight_disciplines_number")
    @SrmLength(max = 100)
	private String eightDisciplinesNumber;
	/**结案评价*/
    @Schema(description = "结案评价")
    @TableField("closed_condition")
    @SrmLength(max = 1000)
	private String closedCondition;
	/**关闭标识*/
    @Schema(description = "关闭标识")
    @TableField("is_close_order")
    @SrmLength(max = 50)
	private String closeOrder;
	/**需方备注*/
    @Schema(description = "需方备注")
    @TableField("purchase_remark")
    @SrmLength(max = 1000)
	private String purchaseRemark;
	/**供方备注*/
    @Schema(description = "供方备注")
    @TableField("supplier_remark")
    @SrmLength(max = 1000)
	private String supplierRemark;
	/**来源类型*/
    @Schema(description = "来源类型")
    @TableField("source_type")
    @SrmLength(max = 100)
	private String sourceType;
	/**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
    @Schema(description = "fbk11")
    @TableField("fbk11")
    @SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
    @Schema(description = "fbk12")
    @TableField("fbk12")
    @SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
    @Schema(description = "fbk13")
    @TableField("fbk13")
    @SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
    @Schema(description = "fbk14")
    @TableField("fbk14")
    @SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
    @Schema(description = "fbk15")
    @TableField("fbk15")
    @SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
    @Schema(description = "fbk16")
    @TableField("fbk16")
    @SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
    @Schema(description = "fbk17")
    @TableField("fbk17")
    @SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
    @Schema(description = "fbk18")
    @TableField("fbk18")
    @SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
    @Schema(description = "fbk19")
    @TableField("fbk19")
    @SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
    @Schema(description = "fbk20")
    @TableField("fbk20")
    @SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField("extend_field")
    @SrmLength(max = 1000)
	private String extendField;

}
