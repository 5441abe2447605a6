package com.selbelor.modules.touch.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * @Description: mcn_pd_customer_item
 */
@TableName("mcn_pd_customer_item")
@ApiModel(value="mcn_pd_customer_item对象", description="私域获客行表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PdCustomerItem extends BaseEntity {
	
	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;
	
	/**头id*/
	@ApiModelProperty(value = "头id", position = 2)
	@TableField(value="head_id")
	private java.lang.String headId;
	/**客户ID*/
	@ApiModelProperty(value = "客户ID", position = 3)
	@TableField(value="customer_id")
	private java.lang.String customerId;
	/**关注类型*/
	@ApiModelProperty(value = "关注类型", position = 4)
	@TableField(value="attention_type")
	@Dict(dicCode = "pdAttentionType")
	private java.lang.String attentionType;
	/**内容链接*/
	@ApiModelProperty(value = "内容链接", position = 5)
	@TableField(value="content_links")
	private java.lang.String contentLinks;
	/**关注方式*/
	@ApiModelProperty(value = "关注方式", position = 6)
	@TableField(value="attention_mode")
	@Dict(dicCode = "pdAttentionMode")
	private java.lang.String attentionMode;
	/**关注时间*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "关注时间", position = 7)
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value="attention_time")
	private Date attentionTime;
	/**评论内容*/
	@ApiModelProperty(value = "评论内容", position = 8)
	@TableField(value="comments")
	private java.lang.String comments;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 9)
	@TableField(value="remark")
	private java.lang.String remark;
	/**是否已删除*/
	@TableField(value="is_deleted")
	private java.lang.Integer deleted;
}
