/*
 * Maps one row of the supplier_master_custom_7 table onto an object through MyBatis-Plus: a head
 * reference, a purchaser account, an item number and thirty spare text columns fbk1 to fbk30, each
 * bound by @TableField to its column. Lombok's @Data supplies the getters, equals, hashCode and
 * toString, while the hand-written setters below return the instance so assignments can be chained
 * in one expression. Because @EqualsAndHashCode sets callSuper to false, two instances compare
 * equal when these thirty-three fields match, whatever the inherited BaseEntity fields hold. The
 * @ApiModelProperty positions 2 to 34 fix the order the fields appear in the generated Swagger
 * model.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: supplier_master_custom_7-自定义列表17
 */
@EqualsAndHashCode(callSuper = false)
@Data
@TableName("supplier_master_custom_7")
@ApiModel(value="supplier_master_custom_7对象", description="自定义列表17")
public class SupplierMasterCustom7 extends BaseEntity {
	/**
	 * Kept fixed at 1 so that, whenever instances are serialized, Java accepts objects written
	 * before fields were added or removed; changing it makes such stored forms fail to deserialize
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /** 供应商主数据对应id */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @SrmLength(max = 50)
	private String headId;

    /** 采购Els账号 */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购Els账号", position = 3)
    @SrmLength(max = 50)
	private String toElsAccount;

    /** 行号 */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 4)
    @SrmLength(max = 100)
	private String itemNumber;

    /** 备用字段1 */
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 5)
    @SrmLength(max = 100)
    private String fbk1;

    /** 备用字段2 */
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 6)
    @SrmLength(max = 100)
    private String fbk2;

    /** 备用字段3 */
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 7)
    @SrmLength(max = 100)
    private String fbk3;

    /** 备用字段4 */
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 8)
    @SrmLength(max = 100)
    private String fbk4;

    /** 备用字段5 */
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 9)
    @SrmLength(max = 100)
    private String fbk5;

    /** 备用字段6 */
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength(max = 100)
    private String fbk6;

    /** 备用字段7 */
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max = 100)
    private String fbk7;

    /** 备用字段8 */
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
    private String fbk8;

    /** 备用字段9 */
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private String fbk9;

    /** 备用字段10 */
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private String fbk10;

    /** 备用字段11 */
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private String fbk11;

    /** 备用字段12 */
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
    private String fbk12;

    /** 备用字段13 */
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private String fbk13;

    /** 备用字段14 */
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max = 100)
    private String fbk14;

    /** 备用字段15 */
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max = 100)
    private String fbk15;

    /** 备用字段16 */
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段", position = 20)
    @SrmLength(max = 100)
    private String fbk16;

    /** 备用字段17 */
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段", position = 21)
    @SrmLength(max = 100)
    private String fbk17;

    /** 备用字段18 */
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段", position = 22)
    @SrmLength(max = 100)
    private String fbk18;

    /** 备用字段19 */
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段", position = 23)
    @SrmLength(max = 100)
    private String fbk19;

    /** 备用字段20 */
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段", position = 24)
    @SrmLength(max = 100)
    private String fbk20;

    /** 备用字段21 */
    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段", position = 25)
    @SrmLength(max = 100)
    private String fbk21;

    /** 备用字段22 */
    @TableField("fbk22")
    @ApiModelProperty(value = "备用字段", position = 26)
    @SrmLength(max = 100)
    private String fbk22;

    /** 备用字段23 */
    @TableField("fbk23")
    @ApiModelProperty(value = "备用字段", position = 27)
    @SrmLength(max = 100)
    private String fbk23;

    /** 备用字段24 */
    @TableField("fbk24")
    @ApiModelProperty(value = "备用字段", position = 28)
    @SrmLength(max = 100)
    private String fbk24;

    /** 备用字段25 */
    @TableField("fbk25")
    @ApiModelProperty(value = "备用字段", position = 29)
    @SrmLength(max = 100)
    private String fbk25;

    /** 备用字段26 */
    @TableField("fbk26")
    @ApiModelProperty(value = "备用字段", position = 30)
    @SrmLength(max = 100)
    private String fbk26;

    /** 备用字段27 */
    @TableField("fbk27")
    @ApiModelProperty(value = "备用字段", position = 31)
    @SrmLength(max = 100)
    private String fbk27;

    /** 备用字段28 */
    @TableField("fbk28")
    @ApiModelProperty(value = "备用字段", position = 32)
    @SrmLength(max = 100)
    private String fbk28;

    /** 备用字段29 */
    @TableField("fbk29")
    @ApiModelProperty(value = "备用字段", position = 33)
    @SrmLength(max = 100)
    private String fbk29;

    /** 备用字段30 */
    @TableField("fbk30")
    @ApiModelProperty(value = "备用字段", position = 34)
    @SrmLength(max = 100)
    private String fbk30;

    public SupplierMasterCustom7 setHeadId(String headId) {
        this.headId = headId;
        // Returning this lets calls chain, e.g. new
        // SupplierMasterCustom7().setHeadId("h1").setItemNumber("10") yields one object with both
        // fields set.
        return this;
    }

    /**
     * The field declares a 50-character limit, half the 100 allowed for itemNumber and the spare
     * columns, so a value that fits the other fields may exceed this one.
     */
    public SupplierMasterCustom7 setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    /**
     * Stored as text with up to 100 characters declared, so any numbering format passes through
     * unchanged; nothing is parsed or checked here.
     */
    public SupplierMasterCustom7 setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    /**
     * fbk1 through fbk30 follow one pattern: field fbkN maps to column fbkN and Swagger position N
     * + 4, e.g. fbk1 at 5 and fbk30 at 34; a new spare column should keep that offset so the
     * documented order stays contiguous.
     */
    public SupplierMasterCustom7 setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SupplierMasterCustom7 setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SupplierMasterCustom7 setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SupplierMasterCustom7 setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SupplierMasterCustom7 setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SupplierMasterCustom7 setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SupplierMasterCustom7 setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SupplierMasterCustom7 setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SupplierMasterCustom7 setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Like every setter here it overwrites the previous value without merging, so calling setFbk10
     * twice keeps only the second string.
     */
    public SupplierMasterCustom7 setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public SupplierMasterCustom7 setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public SupplierMasterCustom7 setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public SupplierMasterCustom7 setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public SupplierMasterCustom7 setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public SupplierMasterCustom7 setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public SupplierMasterCustom7 setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public SupplierMasterCustom7 setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public SupplierMasterCustom7 setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public SupplierMasterCustom7 setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public SupplierMasterCustom7 setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public SupplierMasterCustom7 setFbk21(String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }

    public SupplierMasterCustom7 setFbk22(String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }

    public SupplierMasterCustom7 setFbk23(String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }

    public SupplierMasterCustom7 setFbk24(String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }

    /**
     * Because equals and hashCode cover every fbk field, changing fbk25 on an object already
     * stored in a HashSet or used as a HashMap key leaves it under the old hash; remove it, set
     * the value, then reinsert.
     */
    public SupplierMasterCustom7 setFbk25(String fbk25) {
        this.fbk25 = fbk25;
        return this;
    }

    public SupplierMasterCustom7 setFbk26(String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }

    public SupplierMasterCustom7 setFbk27(String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }

    public SupplierMasterCustom7 setFbk28(String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }

    public SupplierMasterCustom7 setFbk29(String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }

    public SupplierMasterCustom7 setFbk30(String fbk30) {
        this.fbk30 = fbk30;
        return this;
    }
}
