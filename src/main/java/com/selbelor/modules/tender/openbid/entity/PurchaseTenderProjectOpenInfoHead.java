/*
 * Maps one row of purchase_tender_project_open_info_head through MyBatis-Plus, linking a
 * subpackage and its tender project under a review mode to the bid-opening status and times. The
 * controller also binds this class straight from JSON request bodies. Every flag and status is
 * kept as a String, so open_bid_status holds codes "0" to "5" as text, and @Dict resolves them
 * through the tenderOpenBidStatus dictionary. Both timestamps use yyyy-MM-dd HH:mm:ss, fixed to
 * GMT+8 in JSON. Lombok setters return this for chaining, and equality ignores fields inherited
 * from BaseHeadEntity because callSuper is false.
 */
package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 采购招标项目开标基本信息
 */
@Data
@TableName("purchase_tender_project_open_info_head")
@ApiModel(value="purchase_tender_project_open_info_head对象", description = "采购招标项目开标基本信息")
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseTenderProjectOpenInfoHead extends BaseHeadEntity {
	/**
	 * Pinned at 1 so that Java serialization treats recompiled classes as compatible; it matters
	 * only when instances go through that mechanism. Adding or removing fields below does not
	 * change this value automatically, so older serialized copies would still load against the new
	 * field set.
	 */
	private static final long serialVersionUID = 1L;

	/**分包唯一标识*/
	@ApiModelProperty(value = "分包唯一标识",position = 2)
	@TableField(value = "subpackage_id")
	private java.lang.String subpackageId;
	/**项目ID*/
	@ApiModelProperty(value = "项目ID",position = 3)
	@TableField(value = "tender_project_id")
	private java.lang.String tenderProjectId;
	/**审查方式：0-预审，1-后审*/
	@ApiModelProperty(value = "审查方式：0-预审，1-后审",position = 4)
	@TableField(value = "check_type")
	private java.lang.String checkType;
	/**是否公布报价：0-不公布，1-公布*/
	@ApiModelProperty(value = "是否公布报价：0-不公布，1-公布",position = 5)
	@TableField(value = "is_anno_quote")
	private java.lang.String annoQuote;
	/**开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束*/
	@ApiModelProperty(value = "开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束",position = 6)
	@TableField(value = "open_bid_status")
	@Dict(dicCode = "tenderOpenBidStatus")
	private java.lang.String openBidStatus;
	/**开标时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "开标时间",position = 7)
	@TableField(value = "open_bid_time")
	private Date openBidTime;
	/**宣布开标时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "宣布开标时间",position = 7)
	@TableField(value = "announce_open_bid_time")
	private Date announceOpenBidTime;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 8)
	@TableField(value = "fbk1")
	private java.lang.String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 9)
	@TableField(value = "fbk2")
	private java.lang.String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 10)
	@TableField(value = "fbk3")
	private java.lang.String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 11)
	@TableField(value = "fbk4")
	private java.lang.String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 12)
	@TableField(value = "fbk5")
	private java.lang.String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 13)
	@TableField(value = "fbk6")
	private java.lang.String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 14)
	@TableField(value = "fbk7")
	private java.lang.String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 15)
	@TableField(value = "fbk8")
	private java.lang.String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 16)
	@TableField(value = "fbk9")
	private java.lang.String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 17)
	@TableField(value = "fbk10")
	private java.lang.String fbk10;


}
