/*
 * Maps one row of im_glm_record, which holds the tenant, sub-account, user name and send time,
 * plus the question, reply and source documents, all three typed as Object. On insert,
 * MyBatis-Plus fills a null id with a generated value. Lombok supplies the accessors, and its
 * setters return this so they can be chained. The controller compares elsAccount with the caller's
 * tenant, and Swagger hides that field. sendTime is written to JSON in GMT+8 and parsed from
 * request parameters, both with the pattern yyyy-MM-dd HH:mm:ss, so midnight UTC is shown as
 * 08:00:00.
 */
package com.selbelor.modules.glm.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 智能客服回复记录
 */
@Data
@TableName("im_glm_record")
@ApiModel(value = "im_glm_record对象", description = "智能客服回复记录")
@Accessors(chain = true)
public class GlmRecord implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID", hidden = true)
    @TableField(value = "els_account")
    private String elsAccount;

    /**
     * ID
     */
    @TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty(position = 1, value = "ID")
    private String id;

    /**
     * 子账号
     */
    @ApiModelProperty(position = 2, value = "子账号")
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
    private String subAccount;

    /**
     * 姓名
     */
    @ApiModelProperty(position = 3, value = "姓名")
    @TableField(value = "user_name")
    @SrmLength(max = 100)
    @KeyWord
    private String userName;

    /**
     * 发送时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(position = 4, value = "发送时间")
    @TableField(value = "send_time")
    private Date sendTime;

    /**
     * 问题
     */
    @ApiModelProperty(position = 5, value = "问题")
    @TableField(value = "question")
    @KeyWord
    private Object question;

    /**
     * GLM回复
     */
    @ApiModelProperty(position = 6, value = "GLM回复")
    @TableField(value = "response")
    private Object response;

    /**
     * 来源
     */
    @ApiModelProperty(position = 7, value = "来源")
    @TableField(value = "source_documents")
    private Object sourceDocuments;
}
