/*
 * Maps one supplier row of a sample to the sample_supplier_list table as a MyBatis-Plus entity,
 * with each field bound to its column by an explicit TableField name. SrmLength sets a maximum on
 * every string column: 50 for headId, toElsAccount and supplierCode, 1000 for extendField, and 100
 * for the rest, including the twenty fbk columns. Swagger positions run from 2 to 29 in field
 * order. A new field should take the next free position so the API model keeps listing fields in
 * declaration order.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Lombok's Data generates the getters and setters. With chained Accessors each setter returns
 * this, so calls such as setHeadId(a).setSupplierName(b) can follow one another. Because ToString
 * and EqualsAndHashCode set callSuper to false, only the fields declared here take part. Two
 * objects whose own columns match are equal and hash alike even when their inherited BaseEntity
 * fields differ, which matters when they are kept in sets or used as map keys. The explicit column
 * name is essential for needCoordination, whose column is is_need_coordination and not the name
 * MyBatis-Plus would derive from the field.
 */
@Data
@Accessors(chain = true)
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
@TableName("sample_supplier_list")
@ApiModel(value = "sample_supplier_list对象", description = "样品供应商")
public class SampleSupplierList extends BaseEntity {
	/**
	 * Java serialization uses this fixed stream version instead of one computed from the class
	 * shape. Adding or reordering fields therefore does not by itself make earlier serialized
	 * instances fail to deserialize. Changing this value does make them fail.
	 */
	private static final long serialVersionUID = 1L;

    /**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id",position = 2)
	@SrmLength(max = 50)
	private String headId;

    /**供应商账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商账号",position = 3)
	@SrmLength(max = 50)
	private String toElsAccount;

    /**供应商ERP编码*/
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码",position = 4)
	@SrmLength(max = 50)
	private String supplierCode;

    /**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 5)
	@SrmLength(max = 100)
	private String supplierName;

    /**供应商状态*/
	@TableField(value = "supplier_status")
	@ApiModelProperty(value = "供应商状态",position = 6)
	@SrmLength(max = 100)
	private String supplierStatus;

    /**是否协同*/
	@TableField(value = "is_need_coordination")
	@ApiModelProperty(value = "是否协同",position = 7)
	@SrmLength(max = 100)
	private String needCoordination;

    /**供方负责人*/
	@TableField(value = "supplier_principal")
	@ApiModelProperty(value = "供方负责人",position = 8)
	@SrmLength(max = 100)
	private String supplierPrincipal;

    /**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 9)
	@SrmLength(max = 100)
	private String fbk1;

    /**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 10)
	@SrmLength(max = 100)
	private String fbk2;

    /**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 11)
	@SrmLength(max = 100)
	private String fbk3;

    /**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 12)
	@SrmLength(max = 100)
	private String fbk4;

    /**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 13)
	@SrmLength(max = 100)
	private String fbk5;

    /**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 14)
	@SrmLength(max = 100)
	private String fbk6;

    /**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 15)
	@SrmLength(max = 100)
	private String fbk7;

    /**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 16)
	@SrmLength(max = 100)
	private String fbk8;

    /**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 17)
	@SrmLength(max = 100)
	private String fbk9;

    /**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 18)
	@SrmLength(max = 100)
	private String fbk10;

    /**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position = 19)
	@SrmLength(max = 100)
	private String fbk11;

    /**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position = 20)
	@SrmLength(max = 100)
	private String fbk12;

    /**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position = 21)
	@SrmLength(max = 100)
	private String fbk13;

    /**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position = 22)
	@SrmLength(max = 100)
	private String fbk14;

    /**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position = 23)
	@SrmLength(max = 100)
	private String fbk15;

    /**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position = 24)
	@SrmLength(max = 100)
	private String fbk16;

    /**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position = 25)
	@SrmLength(max = 100)
	private String fbk17;

    /**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position = 26)
	@SrmLength(max = 100)
	private String fbk18;

    /**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position = 27)
	@SrmLength(max = 100)
	private String fbk19;

    /**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position = 28)
	@SrmLength(max = 100)
	private String fbk20;

    /**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 29)
	@SrmLength(max = 1000)
	private String extendField;
}
