/*
 * Maps one row of table mcn_popularize_topman_item to a MyBatis-Plus entity: an influencer line
 * tied to a header record through headId. It also carries a quoted price, status and tracking
 * fields, and ten spare text columns. Lombok generates the accessors. Swagger reads the position
 * values to order the fields in API docs. Four fields carry @Dict codes naming the dictionary
 * their stored values belong to.
 */
package com.selbelor.modules.popularize.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@TableName("mcn_popularize_topman_item")
@ApiModel(value="mcn_popularize_topman_item对象", description="推广项目管理达人信息")
@Accessors(chain = true)
public class PopularizeTopmanItem extends BaseEntity {

    /**
     * Fixed serialization version; keeping it at 1 lets previously serialized instances still
     * deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    

	/**头信息ID*/
	@ApiModelProperty(value = "头信息ID",position = 1)
    @TableField(value = "head_id")
	private java.lang.String headId;
	
	/**对方ELS账号*/
	@ApiModelProperty(value = "对方ELS账号",position = 2)
    @TableField(value = "to_els_account")
	private java.lang.String toElsAccount;
	
	/**行状态*/
	@ApiModelProperty(value = "行状态",position = 3)
	@TableField(value = "item_status")
    @Dict(dicCode = "popularizeProjectStatus")
	private java.lang.String itemStatus;
	
	/**子账号*/
	@ApiModelProperty(value = "子账号",position = 4)
    @TableField(value = "sub_els_account")
	private java.lang.String subElsAccount;
	
	/**媒介投手*/
	@ApiModelProperty(value = "媒介投手",position = 5)
    @TableField(value = "medium_pitcher")
	private java.lang.String mediumPitcher;
	
	/**内外部分类*/
	@ApiModelProperty(value = "内外部分类",position = 6)
	@TableField(value = "type")
    @Dict(dicCode = "innerOrOuter")
	private java.lang.String type;

	/**达人级别*/
	@ApiModelProperty(value = "达人级别",position = 7)
	@TableField(value = "topman_level")
    @Dict(dicCode = "topManLevel")
	private String topmanLevel;
	
	/**达人账号*/
	@ApiModelProperty(value = "达人账号",position = 8)
    @TableField(value = "topman_id")
	private java.lang.String topmanId;
	
	/**达人*/
	@ApiModelProperty(value = "达人",position = 9)
    @TableField(value = "topman_name")
	private java.lang.String topmanName;

	/**"报价"*/
	@ApiModelProperty(value = "报价",position = 10)
	@TableField(value = "quoted_price")
	private BigDecimal quotedPrice;
	
	/**提供的服务*/
	@ApiModelProperty(value = "提供的服务",position = 11)
    @TableField(value = "render_services")
	private java.lang.String renderServices;
	
	/**库存分配跟踪*/
	@ApiModelProperty(value = "库存分配跟踪",position = 12)
	@TableField(value = "repertory_distribution")
    @Dict(dicCode = "inventoryAllocationStatus")
	private java.lang.String repertoryDistribution;
	
	/**样品寄送跟踪*/
	@ApiModelProperty(value = "样品寄送跟踪",position = 13)
	@TableField(value = "sample_send")
    @Dict(dicCode = "talentSampleItemStauts")
	private java.lang.String sampleSend;
	
	/**推广档期*/
	@ApiModelProperty(value = "推广档期",position = 14)
    @TableField(value = "timeline")
	private java.lang.String timeline;

	/**
	 * exist = false tells MyBatis-Plus there is no such column, so remark is never written by
	 * inserts or updates nor filled by selects. It only travels in memory or in request and
	 * response bodies.
	 */
	@ApiModelProperty(value = "备注",position = 15)
	@TableField(value = "remark", exist = false)
	private String remark;

	/**
	 * fbk1 through fbk10 map one-to-one to columns of the same names. They share the doc label 备注
	 * and are told apart only by their position values, 16 to 25.
	 */
	@ApiModelProperty(value = "备注",position = 16)
	@TableField(value = "fbk1")
	private String fbk1;

	@ApiModelProperty(value = "备注",position = 17)
	@TableField(value = "fbk2")
	private String fbk2;

	@ApiModelProperty(value = "备注",position = 18)
	@TableField(value = "fbk3")
	private String fbk3;

	@ApiModelProperty(value = "备注",position = 19)
	@TableField(value = "fbk4")
	private String fbk4;

	@ApiModelProperty(value = "备注",position = 20)
	@TableField(value = "fbk5")
	private String fbk5;

	@ApiModelProperty(value = "备注",position = 21)
	@TableField(value = "fbk6")
	private String fbk6;

	@ApiModelProperty(value = "备注",position = 22)
	@TableField(value = "fbk7")
	private String fbk7;

	@ApiModelProperty(value = "备注",position = 23)
	@TableField(value = "fbk8")
	private String fbk8;

	@ApiModelProperty(value = "备注",position = 24)
	@TableField(value = "fbk9")
	private String fbk9;

	/**
	 * Last spare column. Any new field should take position 26 onward to keep the documented order
	 * unique.
	 */
	@ApiModelProperty(value = "备注",position = 25)
	@TableField(value = "fbk10")
	private String fbk10;

}
