/*
 * Holds one message record, one row of table els_msg_record: the sender's account, sub-account, id
 * and name; the receiver's sub-account, id and name; the title, content and link; the business and
 * operate type; the send and read times; the read flag; and five spare text columns fbk1 to fbk5.
 * MyBatis-Plus maps each field to the column named in its TableField, and the Excel and
 * ApiModelProperty annotations set the export column titles and widths and the API documentation
 * order. Lombok generates the getters, setters that return this so calls can be chained, and
 * equals and hashCode built only from the fields declared here, so two records that differ only in
 * fields inherited from BaseEntity compare equal. The Dict annotations give four fields a
 * dictionary code; on sendElsAccount its attributes name table els_enterprise_info, text column
 * name and a condition matching els_account to the field's own value.
 */
package com.selbelor.modules.message.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_msg_record
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_msg_record")
@ApiModel(value="els_msg_record对象", description="消息记录")
public class ElsMsgRecord extends BaseEntity {

	/**
	 * The fixed value keeps the serialized form of this class compatible when fields are added.
	 * Both date fields use the pattern yyyy-MM-dd HH:mm:ss for Excel output, for binding request
	 * parameters and for JSON. The JSON side writes them in GMT+8, so an instant of 00:30 UTC is
	 * written as 08:30 of the same day. The read flag and the type fields are stored as strings,
	 * not numbers.
	 */
	private static final long serialVersionUID = 1L;

	/**接收方子账号*/
	@Excel(name = "接收方子账号", width = 15)
    @ApiModelProperty(value = "接收方子账号", position = 2)
	@TableField(value = "sub_account")
	private String subAccount;
	/**接收人ID*/
	@Excel(name = "接收人ID", width = 15)
    @ApiModelProperty(value = "接收人ID", position = 3)
	@TableField(value = "receiver_id")
	private String receiverId;
	/**接收人Name*/
	@Excel(name = "接收人Name", width = 15)
    @ApiModelProperty(value = "接收人Name", position = 4)
	@TableField(value = "receiver_name")
	private String receiverName;
	/**发送人账号*/
	@Excel(name = "发送人账号", width = 15)
    @ApiModelProperty(value = "发送人账号", position = 5)
	@TableField(value = "send_els_account")
    @Dict(dicCode = "els_account = '${sendElsAccount}'", dicText = "name", dictTable="els_enterprise_info")
	private String sendElsAccount;
	/**发送人子账号*/
	@Excel(name = "发送人子账号", width = 15)
    @ApiModelProperty(value = "发送人子账号", position = 6)
	@TableField(value = "send_sub_account")
	private String sendSubAccount;
	/**发送人id*/
	@Excel(name = "发送人id", width = 15)
    @ApiModelProperty(value = "发送人id", position = 7)
	@TableField(value = "send_id")
	private String sendId;
	/**发送方Name*/
	@Excel(name = "发送方name", width = 15)
    @ApiModelProperty(value = "发送方name", position = 8)
	@TableField(value = "send_name")
	private String sendName;
	/**消息内容*/
	@Excel(name = "消息内容", width = 15)
    @ApiModelProperty(value = "消息内容", position = 9)
	@TableField(value = "msg_content")
	private String msgContent;
	/**消息标题*/
	@Excel(name = "消息标题", width = 15)
    @ApiModelProperty(value = "消息标题", position = 10)
	@TableField(value = "msg_title")
	private String msgTitle;
	/**消息链接地址*/
	@Excel(name = "消息链接地址", width = 15)
    @ApiModelProperty(value = "消息链接地址", position = 11)
	@TableField(value = "link_url")
	private String linkUrl;
	/**业务类型*/
	@Excel(name = "业务类型", width = 15)
    @ApiModelProperty(value = "业务类型", position = 12)
	@TableField(value = "business_type")
    @Dict(dicCode = "srmBusinessType")
	private String businessType;
	/**操作类型*/
	@Excel(name = "操作类型", width = 15)
    @ApiModelProperty(value = "操作类型", position = 13)
	@TableField(value = "operate_type")
    @Dict(dicCode = "srmOperateType")
	private String operateType;
	/**发送时间*/
	@Excel(name = "发送时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "发送时间", position = 14)
	@TableField(value = "send_time")
	private Date sendTime;
	/**阅读标志,0:未读、1:已读*/
	@Excel(name = "阅读标志,0:未读、1:已读", width = 15)
    @ApiModelProperty(value = "阅读标志,0:未读、1:已读", position = 15)
	@TableField(value = "handle_flag")
    @Dict(dicCode = "srmHandleFlag")
	private String handleFlag;
	/**阅读时间*/
	@Excel(name = "阅读时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "阅读时间", position = 16)
	@TableField(value = "handle_time")
	private Date handleTime;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 17)
	@TableField(value = "fbk1")
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 18)
	@TableField(value = "fbk2")
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 19)
	@TableField(value = "fbk3")
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 20)
	@TableField(value = "fbk4")
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 21)
	@TableField(value = "fbk5")
	private String fbk5;
}
