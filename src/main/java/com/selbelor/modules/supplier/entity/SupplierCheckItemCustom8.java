/*
 * Maps one row of the supplier_check_item_custom_8 table to a MyBatis-Plus entity with a head id,
 * an ELS account, an item number, a remark typed as Object, creator and updater ids, and fifty
 * string columns fbk1 to fbk50. Lombok's @Data writes the getters, setters, toString, equals and
 * hashCode, and @Accessors(chain = true) makes each generated setter return the same instance so
 * calls can be chained. Because callSuper is false, equals and hashCode compare only the fields
 * declared here, so two rows that differ only in BaseEntity fields count as equal. Every field but
 * headId carries @Excel, and the fifty fbk columns all share one header name, so in a sheet they
 * are told apart only by their order. The two hand-written setters at the end take the place of
 * the Lombok ones for createById and updateById, which a superclass also declares as methods.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商调查表--自定义行表8
 */
@Data
@TableName("supplier_check_item_custom_8")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="supplier_check_item_custom_8对象", description="供应商调查表--自定义行表8")
@Accessors(chain=true)
public class SupplierCheckItemCustom8 extends BaseEntity {

    /**
     * Java serialization checks this value against the one written in a stream; fixing it at 1
     * keeps it from being derived from the class layout, so adding or removing one of the many
     * columns here does not by itself make rows serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
	@ApiModelProperty(value = "头表id", position = 2)
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private java.lang.String headId;

	/**供应商ELS账号*/
	@Excel(name = "供应商ELS账号", width = 15)
    @ApiModelProperty(value = "供应商ELS账号", position = 3)
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private java.lang.String toElsAccount;

	/**行号*/
	@Excel(name = "行号", width = 15)
    @ApiModelProperty(value = "行号", position = 4)
	@TableField(value = "item_number")
	@SrmLength(max = 100)
	private java.lang.String itemNumber;

	/**备注*/
	@Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注", position = 5)
	@TableField(value = "remark")
	@SrmLength(max = 65535)
	private java.lang.Object remark;

	/**创建人id*/
	@Excel(name = "创建人ID", width = 15)
    @ApiModelProperty(value = "创建人ID", position = 6)
	@TableField(value = "create_by_id")
	@SrmLength(max = 50)
	private java.lang.String createById;

	/**修改人id*/
	@Excel(name = "修改人ID", width = 15)
    @ApiModelProperty(value = "修改人ID", position = 7)
	@TableField(value = "update_by_id")
	@SrmLength(max = 50)
	private java.lang.String updateById;

	/**备用字段1*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 8)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;

	/**备用字段2*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 9)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;

	/**备用字段3*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 10)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;

	/**备用字段4*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 11)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;

	/**备用字段5*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 12)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;

	/**备用字段6*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 13)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;

	/**备用字段7*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 14)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;

	/**备用字段8*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 15)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;

	/**备用字段9*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 16)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;

	/**备用字段10*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 17)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;

	/**备用字段11*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 18)
	@TableField(value = "fbk11")
	@SrmLength(max = 100)
	private java.lang.String fbk11;

	/**备用字段12*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 19)
	@TableField(value = "fbk12")
	@SrmLength(max = 100)
	private java.lang.String fbk12;

	/**备用字段13*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 20)
	@TableField(value = "fbk13")
	@SrmLength(max = 100)
	private java.lang.String fbk13;

	/**备用字段14*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 21)
	@TableField(value = "fbk14")
	@SrmLength(max = 100)
	private java.lang.String fbk14;

	/**备用字段15*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 22)
	@TableField(value = "fbk15")
	@SrmLength(max = 100)
	private java.lang.String fbk15;

	/**备用字段16*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 23)
	@TableField(value = "fbk16")
	@SrmLength(max = 100)
	private java.lang.String fbk16;

	/**备用字段17*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 24)
	@TableField(value = "fbk17")
	@SrmLength(max = 100)
	private java.lang.String fbk17;

	/**备用字段18*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 25)
	@TableField(value = "fbk18")
	@SrmLength(max = 100)
	private java.lang.String fbk18;

	/**备用字段19*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 26)
	@TableField(value = "fbk19")
	@SrmLength(max = 100)
	private java.lang.String fbk19;

	/**备用字段20*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 27)
	@TableField(value = "fbk20")
	@SrmLength(max = 100)
	private java.lang.String fbk20;

	/**备用字段21*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 28)
	@TableField(value = "fbk21")
	@SrmLength(max = 100)
	private java.lang.String fbk21;

	/**备用字段22*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 29)
	@TableField(value = "fbk22")
	@SrmLength(max = 100)
	private java.lang.String fbk22;

	/**备用字段23*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 30)
	@TableField(value = "fbk23")
	@SrmLength(max = 100)
	private java.lang.String fbk23;

	/**备用字段24*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 31)
	@TableField(value = "fbk24")
	@SrmLength(max = 100)
	private java.lang.String fbk24;

	/**备用字段25*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 32)
	@TableField(value = "fbk25")
	@SrmLength(max = 100)
	private java.lang.String fbk25;

	/**备用字段26*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 33)
	@TableField(value = "fbk26")
	@SrmLength(max = 100)
	private java.lang.String fbk26;

	/**备用字段27*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 34)
	@TableField(value = "fbk27")
	@SrmLength(max = 100)
	private java.lang.String fbk27;

	/**备用字段28*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 35)
	@TableField(value = "fbk28")
	@SrmLength(max = 100)
	private java.lang.String fbk28;

	/**备用字段29*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 36)
	@TableField(value = "fbk29")
	@SrmLength(max = 100)
	private java.lang.String fbk29;

	/**备用字段30*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 37)
	@TableField(value = "fbk30")
	@SrmLength(max = 100)
	private java.lang.String fbk30;

	/**备用字段31*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 38)
	@TableField(value = "fbk31")
	@SrmLength(max = 100)
	private java.lang.String fbk31;

	/**备用字段32*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 39)
	@TableField(value = "fbk32")
	@SrmLength(max = 100)
	private java.lang.String fbk32;

	/**备用字段33*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 40)
	@TableField(value = "fbk33")
	@SrmLength(max = 100)
	private java.lang.String fbk33;

	/**备用字段34*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 41)
	@TableField(value = "fbk34")
	@SrmLength(max = 100)
	private java.lang.String fbk34;

	/**备用字段35*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 42)
	@TableField(value = "fbk35")
	@SrmLength(max = 100)
	private java.lang.String fbk35;

	/**备用字段36*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 43)
	@TableField(value = "fbk36")
	@SrmLength(max = 100)
	private java.lang.String fbk36;

	/**备用字段37*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 44)
	@TableField(value = "fbk37")
	@SrmLength(max = 100)
	private java.lang.String fbk37;

	/**备用字段38*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 45)
	@TableField(value = "fbk38")
	@SrmLength(max = 100)
	private java.lang.String fbk38;

	/**备用字段39*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 46)
	@TableField(value = "fbk39")
	@SrmLength(max = 100)
	private java.lang.String fbk39;

	/**备用字段40*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 47)
	@TableField(value = "fbk40")
	@SrmLength(max = 100)
	private java.lang.String fbk40;

	/**备用字段41*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 48)
	@TableField(value = "fbk41")
	@SrmLength(max = 100)
	private java.lang.String fbk41;

	/**备用字段42*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 49)
	@TableField(value = "fbk42")
	@SrmLength(max = 100)
	private java.lang.String fbk42;

	/**备用字段43*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 50)
	@TableField(value = "fbk43")
	@SrmLength(max = 100)
	private java.lang.String fbk43;

	/**备用字段44*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 51)
	@TableField(value = "fbk44")
	@SrmLength(max = 100)
	private java.lang.String fbk44;

	/**备用字段45*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 52)
	@TableField(value = "fbk45")
	@SrmLength(max = 100)
	private java.lang.String fbk45;

	/**备用字段46*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 53)
	@TableField(value = "fbk46")
	@SrmLength(max = 100)
	private java.lang.String fbk46;

	/**备用字段47*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 54)
	@TableField(value = "fbk47")
	@SrmLength(max = 100)
	private java.lang.String fbk47;

	/**备用字段48*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 55)
	@TableField(value = "fbk48")
	@SrmLength(max = 100)
	private java.lang.String fbk48;

	/**备用字段49*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 56)
	@TableField(value = "fbk49")
	@SrmLength(max = 100)
	private java.lang.String fbk49;

	/**备用字段50*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 57)
	@TableField(value = "fbk50")
	@SrmLength(max = 100)
	private java.lang.String fbk50;

	@Override
	@SuppressWarnings("unchecked")
	public SupplierCheckItemCustom8 setCreateById(String createById) {
		// Stores into the createById field declared in this class, the one mapped to create_by_id
		// and read by the Lombok getter here. Java dispatches the call to this override even
		// through the superclass type, so for example BaseEntity e = row; e.setCreateById("u1")
		// makes row.getCreateById() return "u1".
		this.createById = createById;
		// Returning this lets calls chain on one object: new
		// SupplierCheckItemCustom8().setCreateById("u1").setFbk1("x") sets both fields on the same
		// instance, and the narrowed return type is what lets setFbk1, which exists only on this
		// class, be called on the result.
		return this;
	}

	/**
	 * Follows the same pattern as setCreateById: this hand-written setter takes the place of the
	 * Lombok one for updateById and narrows the return type to this class. It replaces nothing
	 * else, so the fbk columns and the other fields keep their generated chained setters.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public SupplierCheckItemCustom8 setUpdateById(String updateById) {
		// Writes this class's updateById field, mapped to update_by_id; a null argument is stored
		// as is with no check, so it clears the value on this object.
		this.updateById = updateById;
		// Returns the same instance rather than a copy, so an update path can write
		// row.setUpdateById("u2").setRemark(note) and carry on working with that row.
		return this;
	}
}
