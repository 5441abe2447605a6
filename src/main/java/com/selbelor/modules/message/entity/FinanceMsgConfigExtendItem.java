package com.selbelor.modules.message.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 消息配置行
 */
@Data
@TableName("els_msg_config_item")
@ApiModel(value="els_msg_config_item对象", description="消息配置行")
public class FinanceMsgConfigExtendItem extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**头id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id",position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**消息类型*/
    @TableField(value = "msg_type")
    @ApiModelProperty(value = "消息类型",position = 3)
    @Dict("srmMsgType")
    @SrmLength(max = 100)
    private String msgType;
    /**消息标题*/
    @TableField(value = "msg_title")
    @ApiModelProperty(value = "消息标题",position = 4)
    @SrmLength(max = 100, scopeTitle = "消息标题", scopeI18key = "i18n_field_msgTitle")
    private String msgTitle;
    /**消息内容*/
    @TableField(value = "msg_content")
    @ApiModelProperty(value = "消息内容",position = 5)
    private String msgContent;
    /**模板编号*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号",position = 6)
    @SrmLength(max = 100)
    private String templateNumber;
    /**链接地址*/
    @TableField(value = "link_url")
    @ApiModelProperty(value = "链接地址",position = 7)
    @SrmLength(max = 100, scopeTitle = "链接地址", scopeI18key = "i18n_title_linkAddress")
    private String linkUrl;
    /**备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 8)
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;
    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 9)
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 10)
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 11)
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 12)
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 13)
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 14)
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 15)
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 16)
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 17)
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 18)
    @SrmLength(max = 100)
    private String fbk10;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 19)
    @SrmLength(max = 100)
    private String extendField;
}
