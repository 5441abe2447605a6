/*
 * Maps one row of the els_msg_record table to a MyBatis-Plus entity that records a single message
 * sent from one account to a receiver, with its title, body, link, send time and read state.
 * Lombok @Data generates the getters, setters, equals, hashCode and toString, so the fields carry
 * no hand-written logic. Each @TableField names its column explicitly, so a field can be renamed
 * without changing the mapping. businessType, operateType and handleFlag are tagged with the
 * dictionary codes srmBusinessType, srmOperateType and srmHandleFlag, while @SrmLength sets upper
 * length limits on most string columns; msgContent, linkUrl and the two config fields have no such
 * limit. The two Date fields share one format pattern, yyyy-MM-dd HH:mm:ss: @DateTimeFormat
 * applies it when binding request parameters, and @JsonFormat applies it when reading or writing
 * JSON, always in GMT+8 rather than the server's zone. The fbk1 to fbk5 columns are generic string
 * slots of at most 100 characters.
 */
package com.selbelor.modules.message.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_msg_record
 */
@Data
@TableName("els_msg_record")
@Tag(name="els_msg_record对象", description="消息记录")
public class ElsMsgRecord extends BaseEntity {
	/**
	 * Java serialization uses this fixed id rather than one computed from the class shape. Adding
	 * or removing fields here therefore does not change the id, and data serialized before such a
	 * change can still be read.
	 */
	private static final long serialVersionUID = 1L;
	
	/**接收方子账号*/
	@Schema(description = "接收方子账号")
    @TableField(value = "sub_account")
    @SrmLength(max = 100)
	private String subAccount;
	/**接收人ID*/
	@Schema(description = "接收人ID")
    @TableField(value = "receiver_id")
    @SrmLength(max = 50)
	private String receiverId;
	/**接收人Name*/
	@Schema(description = "接收人Name")
    @TableField(value = "receiver_name")
    @SrmLength(max = 50)
	private String receiverName;
	/**发送人账号*/
	@Schema(description = "发送人账号")
    @TableField(value = "send_els_account")
    @SrmLength(max = 100)
	private String sendElsAccount;
	/**发送人子账号*/
	@Schema(description = "发送人子账号")
    @TableField(value = "send_sub_account")
    @SrmLength(max = 100)
	private String sendSubAccount;
	/**发送人id*/
	@Schema(description = "发送人id")
    @TableField(value = "send_id")
    @SrmLength(max = 100)
	private String sendId;
	/**发送方name*/
	@Schema(description = "发送方name")
    @TableField(value = "send_name")
    @SrmLength(max = 100)
	private String sendName;
	/**消息内容*/
	@Schema(description = "消息内容")
    @TableField(value = "msg_content")
	private String msgContent;
	/**消息标题*/
	@Schema(description = "消息标题")
    @TableField(value = "msg_title")
    @SrmLength(max = 100)
	private String msgTitle;
	/**消息链接地址*/
	@Schema(description = "消息链接地址")
    @TableField(value = "link_url")
	private String linkUrl;
	/**业务类型*/
	@Schema(description = "业务类型")
    @TableField(value = "business_type")
    @Dict("srmBusinessType")
    @SrmLength(max = 100)
	private String businessType;
	/**操作类型*/
	@Schema(description = "操作类型")
    @TableField(value = "operate_type")
    @Dict("srmOperateType")
    @SrmLength(max = 100)
	private String operateType;
	/**发送时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "发送时间")
    @TableField(value = "send_time")
	private Date sendTime;
	/**阅读标志,0:未读、1:已读*/
	@Schema(description = "阅读标志,0:未读、1:已读")
    @TableField(value = "handle_flag")
    @Dict("srmHandleFlag")
    @SrmLength(max = 100)
	private String handleFlag;
	/**阅读时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "阅读时间")
    @TableField(value = "handle_time")
	private Date handleTime;
	/**消息配置编码*/
	@Schema(description = "消息配置编码")
    @TableField(value = "msg_config_code")
	private String msgConfigCode;
	/**消息配置名称*/
	@Schema(description = "消息配置名称")
    @TableField(value = "msg_config_name")
	private String msgConfigName;
	/**fbk1*/
	@Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	
}
