/*
 * Maps one row of the supplier_master_custom_9 table through MyBatis-Plus, with each field bound
 * to the column named in its @TableField and described for the API schema by its @Schema. A row
 * ties to a supplier master record through headId and carries toElsAccount, an itemNumber and
 * thirty spare text columns, fbk1 to fbk30, all stored as String with no parsing or format checks
 * here. Each field declares an @SrmLength cap: 50 for headId and toElsAccount, 100 for itemNumber
 * and every fbk column. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString, so the class holds no logic of its own. Adding a column therefore means one annotated
 * field, and its name, table column and length cap must be kept in step.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 自定义列表9
 */
@Data
@TableName("supplier_master_custom_9")
@Tag(name = "supplier_master_custom_9对象", description = "自定义列表9")
public class SupplierMasterCustom9 extends BaseEntity {

	/**
	 * Pinned serialization version id, used by Java serialization whenever instances are
	 * serialized through the Serializable contract. Because the id is a fixed constant rather than
	 * one computed from the class shape, adding, removing or renaming fbk fields does not change
	 * it. Data written before such a change still deserializes: fields no longer present are
	 * dropped, and new fields come back null. Changing this value makes previously serialized
	 * instances fail to load with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**供应商主数据id*/
	@TableField(value = "head_id")
	@Schema(description = "供应商主数据对应id")
    @SrmLength(max = 50)
	private String headId; 
	/**采购Els账号*/
	@TableField(value = "to_els_account")
	@Schema(description = "采购Els账号")
    @SrmLength(max = 50)
	private String toElsAccount; 
	/**行号*/
	@TableField(value = "item_number")
	@Schema(description = "行号")
    @SrmLength(max = 100)
	private String itemNumber; 
	/**备用字段*/
	@TableField(value = "fbk1")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk1; 
	/**备用字段*/
	@TableField(value = "fbk2")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk2; 
	/**备用字段*/
	@TableField(value = "fbk3")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk3; 
	/**备用字段*/
	@TableField(value = "fbk4")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk4; 
	/**备用字段*/
	@TableField(value = "fbk5")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk5; 
	/**备用字段*/
	@TableField(value = "fbk6")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk6; 
	/**备用字段*/
	@TableField(value = "fbk7")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk7; 
	/**备用字段*/
	@TableField(value = "fbk8")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk8; 
	/**备用字段*/
	@TableField(value = "fbk9")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk9; 
	/**备用字段*/
	@TableField(value = "fbk10")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk10; 
	/**备用字段*/
	@TableField(value = "fbk11")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk11; 
	/**备用字段*/
	@TableField(value = "fbk12")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk12; 
	/**备用字段*/
	@TableField(value = "fbk13")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk13; 
	/**备用字段*/
	@TableField(value = "fbk14")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk14; 
	/**备用字段*/
	@TableField(value = "fbk15")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk15; 
	/**备用字段*/
	@TableField(value = "fbk16")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk16; 
	/**备用字段*/
	@TableField(value = "fbk17")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk17; 
	/**备用字段*/
	@TableField(value = "fbk18")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk18; 
	/**备用字段*/
	@TableField(value = "fbk19")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk19; 
	/**备用字段*/
	@TableField(value = "fbk20")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk20; 
	/**备用字段*/
	@TableField(value = "fbk21")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk21; 
	/**备用字段*/
	@TableField(value = "fbk22")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk22; 
	/**备用字段*/
	@TableField(value = "fbk23")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk23; 
	/**备用字段*/
	@TableField(value = "fbk24")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk24; 
	/**备用字段*/
	@TableField(value = "fbk25")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk25; 
	/**备用字段*/
	@TableField(value = "fbk26")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk26; 
	/**备用字段*/
	@TableField(value = "fbk27")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk27; 
	/**备用字段*/
	@TableField(value = "fbk28")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk28; 
	/**备用字段*/
	@TableField(value = "fbk29")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk29; 
	/**备用字段*/
	@TableField(value = "fbk30")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk30; 
}
