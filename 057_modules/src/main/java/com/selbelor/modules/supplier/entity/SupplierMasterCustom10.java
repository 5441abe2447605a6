/*
 * Maps one row of the table supplier_master_custom_10 to a MyBatis-Plus entity that extends
 * BaseEntity: a head id, a purchaser Els account, an item number and thirty spare string columns,
 * fbk1 through fbk30. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString. @Accessors(chain = true) makes each setter return this, so calls can be chained, for
 * example new SupplierMasterCustom10().setHeadId(id).setItemNumber("10"). Because
 * @EqualsAndHashCode has callSuper = false, equality and hash codes compare only the fields
 * declared here and ignore every field inherited from BaseEntity. SrmLength caps headId and
 * toElsAccount at 50 characters and every other string at 100. The ApiModelProperty positions run
 * from 2 to 34 and set the order in which Swagger lists the fields.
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
import lombok.experimental.Accessors;

/**
 * @Description: 自定义列表10
 */
@Data
@TableName("supplier_master_custom_10")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="supplier_master_custom_10对象", description="自定义列表10")
public class SupplierMasterCustom10 extends BaseEntity {
    /**
     * When instances are serialized, this fixed version keeps the JVM from computing one from the
     * class layout. As a result, adding or removing one of the spare columns does not by itself
     * cause earlier serialized instances to be rejected.
     */
    private static final long serialVersionUID = 1L;

	/**供应商主数据对应id*/
	@TableField("head_id")
	@ApiModelProperty(value = "供应商主数据对应id", position = 2)
	@SrmLength(max = 50)
	private String headId;
	/**
	 * Holds the purchaser's Els account in the to_els_account column, as its Swagger label states.
	 * It has the same 50-character limit as headId, while itemNumber and the fbk columns allow
	 * 100. Any change to these limits should be kept in step with the widths of the database
	 * columns, because the validator alone decides what input is accepted.
	 */
	@TableField("to_els_account")
	@ApiModelProperty(value = "采购Els账号", position = 3)
	@SrmLength(max = 50)
    private String toElsAccount;
	/**行号*/
	@TableField("item_number")
	@ApiModelProperty(value = "行号", position = 4)
	@SrmLength(max = 100)
	private String itemNumber;
	/**备用字段*/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段", position = 5)
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段", position = 6)
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段", position = 7)
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段", position = 8)
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段", position = 9)
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段", position = 10)
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段", position = 11)
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段", position = 12)
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段", position = 13)
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段", position = 14)
	@SrmLength(max = 100)
	private String fbk10;
	/**备用字段*/
	@TableField("fbk11")
	@ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
	private String fbk11;
	/**备用字段*/
	@TableField("fbk12")
	@ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max = 100)
	private String fbk12;
	/**备用字段*/
	@TableField("fbk13")
	@ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
	private String fbk13;
	/**备用字段*/
	@TableField("fbk14")
	@ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max = 100)
	private String fbk14;
	/**备用字段*/
	@TableField("fbk15")
	@ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max = 100)
	private String fbk15;
	/**备用字段*/
	@TableField("fbk16")
	@ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
	private String fbk16;
	/**备用字段*/
	@TableField("fbk17")
	@ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
	private String fbk17;
	/**备用字段*/
	@TableField("fbk18")
	@ApiModelProperty(value = "备用字段", position = 22)
	@SrmLength(max = 100)
	private String fbk18;
	/**备用字段*/
	@TableField("fbk19")
	@ApiModelProperty(value = "备用字段", position = 23)
	@SrmLength(max = 100)
	private String fbk19;
	/**备用字段*/
	@TableField("fbk20")
	@ApiModelProperty(value = "备用字段", position = 24)
	@SrmLength(max = 100)
	private String fbk20;
	/**备用字段*/
	@TableField("fbk21")
	@ApiModelProperty(value = "备用字段", position = 25)
	@SrmLength(max = 100)
	private String fbk21;
	/**备用字段*/
	@TableField("fbk22")
	@ApiModelProperty(value = "备用字段", position = 26)
	@SrmLength(max = 100)
	private String fbk22;
	/**备用字段*/
	@TableField("fbk23")
	@ApiModelProperty(value = "备用字段", position = 27)
	@SrmLength(max = 100)
	private String fbk23;
	/**备用字段*/
	@TableField("fbk24")
	@ApiModelProperty(value = "备用字段", position = 28)
	@SrmLength(max = 100)
	private String fbk24;
	/**备用字段*/
	@TableField("fbk25")
	@ApiModelProperty(value = "备用字段", position = 29)
	@SrmLength(max = 100)
	private String fbk25;
	/**备用字段*/
	@TableField("fbk26")
	@ApiModelProperty(value = "备用字段", position = 30)
	@SrmLength(max = 100)
	private String fbk26;
	/**备用字段*/
	@TableField("fbk27")
	@ApiModelProperty(value = "备用字段", position = 31)
	@SrmLength(max = 100)
	private String fbk27;
	/**备用字段*/
	@TableField("fbk28")
	@ApiModelProperty(value = "备用字段", position = 32)
	@SrmLength(max = 100)
	private String fbk28;
	/**备用字段*/
	@TableField("fbk29")
	@ApiModelProperty(value = "备用字段", position = 33)
	@SrmLength(max = 100)
	private String fbk29;
	/**备用字段*/
	@TableField("fbk30")
	@ApiModelProperty(value = "备用字段", position = 34)
	@SrmLength(max = 100)
	private String fbk30;

}
