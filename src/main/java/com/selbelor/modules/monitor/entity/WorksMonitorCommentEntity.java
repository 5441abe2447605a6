/*
 * Maps one comment row of mcn_works_monitor_comments, linked to its monitor head record through
 * headId. It has the same chained Lombok setters and inherited BaseEntity fields as the live
 * entity. Explicit column names let Java fields such as commCreateTime differ from their columns.
 */
package com.selbelor.modules.monitor.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: 作品监控详情
 */
@Data
@TableName("mcn_works_monitor_comments")
@ApiModel(value="mcn_works_monitor_comments对象", description="作品监控详情")
@Accessors(chain = true)
public class WorksMonitorCommentEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**监控主表id*/
	@TableField("head_id")
	private String headId;

	/**
	 * Primitive int, so seq, likes and replyCommentTotal default to 0 rather than null when never
	 * set.
	 */
	@TableField("seq")
	private int seq;

	@TableField("uid")
	private String uid;

	/**评论用户的昵称*/
	@TableField("nick_name")
	private String nickName;

	/**评论内容*/
	@TableField("text")
	private String text;

	/**评论时间*/
	@TableField("comment_create_time")
	private Date commCreateTime;

	@TableField("likes")
	private int likes;

	/**回复评论的总数量*/
	@TableField("reply_comment_total")
	private int replyCommentTotal;

}
