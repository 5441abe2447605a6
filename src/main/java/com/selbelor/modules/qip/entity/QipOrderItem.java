/*
 * Maps one row of the qip_order_item table to a Java object for MyBatis-Plus. Each field is tied
 * to its column by @TableField and described for Swagger, whose position values set the field
 * order in the API docs. Lombok generates getters, setters, equals, hashCode and toString. Setters
 * return this so calls can be chained, and equals and hashCode compare only the fields declared
 * here, not those inherited from BaseEntity. Both Date fields use the pattern yyyy-MM-dd HH:mm:ss:
 * JSON reads and writes them at GMT+8, and Spring binds request parameters with the same pattern.
 * Quantities, amounts and prices are kept as strings, so nothing here checks that they are
 * numeric.
 */
package com.selbelor.modules.qip.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: qip_order_item
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("qip_order_item")
@ApiModel(value = "qip_order_item对象", description = "QIP订单行")
public class QipOrderItem extends BaseEntity {
	
	/**
	 * As a static field this is not mapped to any column, since MyBatis-Plus skips static fields
	 * when it builds the table mapping. Under Java serialization this value is compared with the
	 * one recorded in the stream. Keeping it at 1L while columns are added or removed lets older
	 * serialized rows still load, with fields they lack left null. Changing it makes every
	 * previously serialized instance fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
    

	/**头id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头id", position = 2)
	private String headId;
	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 3)
	private String busAccount;
	/**订单编号*/
	@TableField(value = "order_number")
	@ApiModelProperty(value = "订单编号", position = 4)
	private String orderNumber;
	/**产品编码*/
	@TableField(value = "product_code")
	@ApiModelProperty(value = "产品编码", position = 5)
	private String productCode;
	/**产品数量*/
	@TableField(value = "product_quantity")
	@ApiModelProperty(value = "产品数量", position = 6)
	private String productQuantity;
	/**数量单位*/
	@TableField(value = "quantity_unit")
	@ApiModelProperty(value = "数量单位", position = 7)
	private String quantityUnit;
	/**计价方式（0:固定 1:浮动）*/
	@TableField(value = "price_mode")
	@ApiModelProperty(value = "计价方式（0:固定 1:浮动）", position = 8)
	private String priceMode;
	/**生效开始时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "effective_time")
	@ApiModelProperty(value = "生效开始时间", position = 9)
	private Date effectiveTime;
	/**失效时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "failure_time")
	@ApiModelProperty(value = "失效时间", position = 10)
	private Date failureTime;
	/**活动编码*/
	@TableField(value = "activity_code")
	@ApiModelProperty(value = "活动编码", position = 11)
	private String activityCode;
	/**充值金额*/
	@TableField(value = "recharge_amount")
	@ApiModelProperty(value = "充值金额", position = 12)
	private String rechargeAmount;
	/**阶梯价格*/
	@TableField(value = "ladder_price")
	@ApiModelProperty(value = "阶梯价格", position = 13)
	private String ladderPrice;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 14)
	private String remark;
	/**扩展字段*/
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 15)
	private Object extendFields;
	/**备用字段fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 16)
	private String fbk1;
	/**备用字段fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 17)
	private String fbk2;
	/**备用字段fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 18)
	private String fbk3;
	/**备用字段fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 19)
	private String fbk4;
	/**备用字段fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 20)
	private String fbk5;
	/**备用字段fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 21)
	private String fbk6;
	/**备用字段fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 22)
	private String fbk7;
	/**备用字段fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 23)
	private String fbk8;
	/**备用字段fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 24)
	private String fbk9;
	/**备用字段fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 25)
	private String fbk10;
	/**备用字段fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段", position = 26)
	private String fbk11;
	/**备用字段fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段", position = 27)
	private String fbk12;
	/**备用字段fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段", position = 28)
	private String fbk13;
	/**备用字段fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段", position = 29)
	private String fbk14;
	/**备用字段fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段", position = 30)
	private String fbk15;
	/**备用字段fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段", position = 31)
	private String fbk16;
	/**备用字段fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段", position = 32)
	private String fbk17;
	/**备用字段fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段", position = 33)
	private String fbk18;
	/**备用字段fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段", position = 34)
	private String fbk19;
	/**备用字段fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段", position = 35)
	private String fbk20;


}
