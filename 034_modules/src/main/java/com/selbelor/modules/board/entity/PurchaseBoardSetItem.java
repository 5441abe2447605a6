/*
 * Maps one row of the purchase_board_set_item table to a Java object for MyBatis-Plus, and each
 * @TableField names the column that its field reads and writes. Each row is a line item tied to a
 * head record through headId. It holds four BigDecimal columns, title text with an i18n key, a
 * template type, a request url with its params, a column code, a remark, twenty spare string
 * columns and an extension field. Lombok writes the accessors, and @Accessors(chain = true) makes
 * each setter return this so calls can be chained. Equality and hash code use only the fields
 * declared here, leaving out those inherited from BaseEntity.
 */
package com.selbelor.modules.board.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 看板配置行表
 */
@Data
@Accessors(chain = true)
@TableName("purchase_board_set_item")
@ApiModel(value="purchase_board_set_item对象", description="看板配置行表")
@EqualsAndHashCode(callSuper = false)
public class PurchaseBoardSetItem extends BaseEntity{

	private static final long serialVersionUID = 1L;

	/**头id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头id", position = 2)
	private String headId;

	/**序号*/
	@TableField(value = "i")
	@ApiModelProperty(value = "序号", position = 3)
	private String i;

	/**高度*/
	@TableField(value = "h")
	@ApiModelProperty(value = "高度", position = 4)
	private BigDecimal h;

	/**宽度*/
	@TableField(value = "w")
	@ApiModelProperty(value = "宽度", position = 5)
	private BigDecimal w;

	/**X轴*/
	@TableField(value = "x")
	@ApiModelProperty(value = "X轴", position = 6)
	private BigDecimal x;

	/**Y轴*/
	@TableField(value = "y")
	@ApiModelProperty(value = "Y轴", position = 7)
	private BigDecimal y;

	/**标题*/
	@TableField(value = "title")
	@ApiModelProperty(value = "标题", position = 8)
	private String title;

	/**标题国际化key*/
	@TableField(value = "title_i18n_key")
	@ApiModelProperty(value = "标题国际化key", position = 8)
	private String titleI18nKey;

	/**模板类型*/
	@TableField(value = "type")
	@ApiModelProperty(value = "模板类型", position = 9)
	private String type;

	/**请求地址url*/
	@TableField(value = "url")
	@ApiModelProperty(value = "请求地址url", position = 10)
	private String url;

	/**请求参数*/
	@TableField(value = "params")
	@ApiModelProperty(value = "请求参数", position = 11)
	private String params;

	/**列编码*/
	@TableField(value = "table_code")
	@ApiModelProperty(value = "列编码", position = 12)
	private String tableCode;

	/**测试*/
	@TableField(value = "tested")
	@ApiModelProperty(value = "测试", position = 12)
	private String tested;

	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 12)
	private Object remark;

	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 13)
	private String fbk1;

	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 14)
	private String fbk2;

	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 15)
	private String fbk3;

	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 16)
	private String fbk4;

	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 17)
	private String fbk5;

	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 18)
	private String fbk6;

	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 19)
	private String fbk7;

	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 20)
	private String fbk8;

	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 21)
	private String fbk9;

	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 22)
	private String fbk10;

	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 23)
	private String fbk11;

	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 24)
	private String fbk12;

	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 25)
	private String fbk13;

	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 26)
	private String fbk14;

	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 27)
	private String fbk15;

	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 28)
	private String fbk16;

	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 29)
	private String fbk17;

	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 30)
	private String fbk18;

	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 31)
	private String fbk19;

	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 32)
	private String fbk20;

	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 33)
	private String extendField;


}
