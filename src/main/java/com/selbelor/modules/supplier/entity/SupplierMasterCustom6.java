/*
 * Maps one row of the supplier_master_custom_6 table to a MyBatis-Plus entity, with each field
 * bound to its column through @TableField and inheriting whatever BaseEntity declares. Besides a
 * head_id link and a to_els_account value, each row holds an item number and thirty free-form
 * string columns, fbk1 through fbk30. @SrmLength caps each field's length: 50 for headId and
 * toElsAccount, 100 for itemNumber and every fbk column. @Schema only adds OpenAPI descriptions
 * and has no effect on persistence. Lombok's @Data generates accessors, toString, equals and
 * hashCode, and by default equals and hashCode compare only the 33 fields declared here, not
 * inherited ones.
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
 * @Description: supplier_master_custom_6
 */
@Data
@Tag(name = "supplier_master_custom_6对象", description = "自定义列表6")
@TableName("supplier_master_custom_6")
public class SupplierMasterCustom6 extends BaseEntity {
    /**
     * Pins the Java serialization version to 1L, so instances stay compatible across changes to
     * the field list when the class is serialized through its superclass chain; adding or renaming
     * fbk columns leaves this value unchanged, and only a deliberate bump would mark older
     * serialized forms as incompatible.
     */
    private static final long serialVersionUID = 1L;

        /**
     * 供应商主数据对应id
     */
        @Schema(description = "供应商主数据对应id")
	@TableField(value = "head_id")
        @SrmLength(max = 50)
        private String headId;
        
        /**
     * 采购els账号
     */
        @Schema(description = "采购Els账号")
	@TableField(value = "to_els_account")
        @SrmLength(max = 50)
        private String toElsAccount;
        
        /**
     * 行号
     */
        @Schema(description = "行号")
	@TableField(value = "item_number")
        @SrmLength(max = 100)
        private String itemNumber;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk1")
        @SrmLength(max = 100)
        private String fbk1;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk2")
        @SrmLength(max = 100)
        private String fbk2;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk3")
        @SrmLength(max = 100)
        private String fbk3;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk4")
        @SrmLength(max = 100)
        private String fbk4;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk5")
        @SrmLength(max = 100)
        private String fbk5;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk6")
        @SrmLength(max = 100)
        private String fbk6;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk7")
        @SrmLength(max = 100)
        private String fbk7;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk8")
        @SrmLength(max = 100)
        private String fbk8;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk9")
        @SrmLength(max = 100)
        private String fbk9;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk10")
        @SrmLength(max = 100)
        private String fbk10;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk11")
        @SrmLength(max = 100)
        private String fbk11;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk12")
        @SrmLength(max = 100)
        private String fbk12;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk13")
        @SrmLength(max = 100)
        private String fbk13;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk14")
        @SrmLength(max = 100)
        private String fbk14;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk15")
        @SrmLength(max = 100)
        private String fbk15;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk16")
        @SrmLength(max = 100)
        private String fbk16;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk17")
        @SrmLength(max = 100)
        private String fbk17;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk18")
        @SrmLength(max = 100)
        private String fbk18;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk19")
        @SrmLength(max = 100)
        private String fbk19;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk20")
        @SrmLength(max = 100)
        private String fbk20;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk21")
        @SrmLength(max = 100)
        private String fbk21;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk22")
        @SrmLength(max = 100)
        private String fbk22;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk23")
        @SrmLength(max = 100)
        private String fbk23;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk24")
        @SrmLength(max = 100)
        private String fbk24;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk25")
        @SrmLength(max = 100)
        private String fbk25;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk26")
        @SrmLength(max = 100)
        private String fbk26;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk27")
        @SrmLength(max = 100)
        private String fbk27;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk28")
        @SrmLength(max = 100)
        private String fbk28;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk29")
        @SrmLength(max = 100)
        private String fbk29;
        
        /**
     * 备用字段
     */
        @Schema(description = "备用字段")
	@TableField(value = "fbk30")
        @SrmLength(max = 100)
        private String fbk30;
}
