/*
 * Maps each row of the mcn_purchaser_sample_item table to one sample-shipment line object through
 * MyBatis-Plus, with every field bound to its column by @TableField and linked to a parent record
 * through headId. Lombok's @Data generates accessors, equals, hashCode and toString.
 * @Accessors(chain = true) makes each setter return the object so that calls can be chained.
 * Because @Data is used without callSuper, equals and hashCode compare only the fields declared
 * here, not those inherited from BaseEntity. The fbk1 to fbk10 columns are marked @JsonIgnore, so
 * Jackson leaves them out of JSON output and skips them in request bodies, while they are still
 * read from and written to the database. Money and count fields such as goodsPrice, commission,
 * quantity and assignedQuantity use BigDecimal, so their decimal values stay exact.
 */
package com.selbelor.modules.samplesend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: mcn_purchaser_sample_item
 */
@Data
@TableName("mcn_purchaser_sample_item")
@ApiModel(value="mcn_purchaser_sample_item对象", description="样品寄送管理行信息")
@Accessors(chain = true)
public class SampleTopMainItem extends BaseEntity {
	/**
	 * When instances are serialized, this fixed identifier lets streams written before fields were
	 * added still be read back. Changing the value makes those earlier streams fail to deserialize
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 与达人达人信息管理表id关联*/
	@ApiModelProperty(value = "与达人达人信息管理表id关联", position = 2)
	@TableField(value = "head_id")
	private String headId;

	/**对方ELS账号*/
	@ApiModelProperty(value = "对方ELS账号", position = 3)
	@TableField(value = "to_els_account")
	private String toElsAccount;

	/**商品编码*/
	@ApiModelProperty(value = "商品编码", position = 4)
	@TableField(value = "goods_code")
	private String goodsCode;

	/**商品名称*/
	@ApiModelProperty(value = "商品名称", position = 5)
	@TableField(value = "goods_name")
	private String goodsName;

	/**样品行状态*/
	@ApiModelProperty(value = "样品行状态", position = 3)
	@TableField(value = "item_status")
	@Dict(dicCode = "talentSampleItemStauts")
	private String itemStatus;
	
	/**商品组*/
	@ApiModelProperty(value = "商品组", position = 8)
	@TableField(value = "goods_group")
	private String goodsGroup;
	
	/**商品id*/
	@ApiModelProperty(value = "商品id", position = 4)
	@TableField(value = "goods_id")
	private String goodsId;
	
	/**商品类目*/
	@ApiModelProperty(value = "商品类目", position = 6)
	@TableField(value = "goods_category")
	private String goodsCategory;
	
	/**商品价格*/
	@ApiModelProperty(value = "商品价格", position = 7)
	@TableField(value = "goods_price")
	private java.math.BigDecimal goodsPrice;

	/**已分配数量*/
	@ApiModelProperty(value = "已分配数量")
	@TableField(value = "assigned_quantity")
	private BigDecimal assignedQuantity;
	
	/**佣金比*/
	@ApiModelProperty(value = "佣金比", position = 9)
	@TableField(value = "commission")
	private java.math.BigDecimal commission;
	
	/**寄送数量*/
	@ApiModelProperty(value = "寄送数量", position = 9)
	@TableField(value = "quantity")
	private java.math.BigDecimal quantity;
	
	/**备注*/
	@ApiModelProperty(value = "备注", position = 10)
	@TableField(value = "remark")
	private java.lang.String remark;
	
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 11)
	@TableField(value = "fbk1")
	@JsonIgnore
	private java.lang.String fbk1;
	
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 12)
	@TableField(value = "fbk2")
	@JsonIgnore
	private java.lang.String fbk2;
	
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 13)
	@TableField(value = "fbk3")
	@JsonIgnore
	private java.lang.String fbk3;
	
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 14)
	@TableField(value = "fbk4")
	@JsonIgnore
	private java.lang.String fbk4;
	
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 15)
	@TableField(value = "fbk5")
	@JsonIgnore
	private java.lang.String fbk5;
	
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 16)
	@TableField(value = "fbk6")
	@JsonIgnore
	private java.lang.String fbk6;
	
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 17)
	@TableField(value = "fbk7")
	@JsonIgnore
	private java.lang.String fbk7;
	
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 18)
	@TableField(value = "fbk8")
	@JsonIgnore
	private java.lang.String fbk8;
	
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 19)
	@TableField(value = "fbk9")
	@JsonIgnore
	private java.lang.String fbk9;
	
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 20)
	@TableField(value = "fbk10")
	@JsonIgnore
	private java.lang.String fbk10;
}
