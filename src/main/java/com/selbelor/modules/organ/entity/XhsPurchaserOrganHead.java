/*
 * Maps one Xiaohongshu institution record to a row of table mcn_xhs_organ_head, and MyBatis-Plus
 * reads and writes each field through the column named in its TableField annotation. Lombok's Data
 * generates getters, setters, toString, equals and hashCode. Accessors(chain = true) makes each
 * setter return the object, so setters can be chained. Because callSuper is false, equals and
 * hashCode compare only the fields declared here, so two records that differ only in BaseEntity
 * fields are equal. The ApiModelProperty values only shape the Swagger documentation.
 */
package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 小红书机构采购商
 */
@Data
@Accessors(chain = true)
@TableName("mcn_xhs_organ_head")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="mcn_xhs_organ_head对象", description="小红书机构模块")
public class XhsPurchaserOrganHead extends BaseEntity{

    /**
     * Explicit serialization version, so serialized instances stay compatible only while this
     * value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "机构大B账号", position = 2)
    @TableField(value= "org_els_account")
    private String orgElsAccount;

    @ApiModelProperty(value = "平台", position = 3)
    @TableField(value= "platform")
    private String platform;

    @ApiModelProperty(value = "机构logo", position = 4)
    @TableField(value= "logo")
    private String logo;

    @ApiModelProperty(value = "机构名称", position = 5)
    @TableField(value= "organ_name")
    private String organName;

    @ApiModelProperty(value = "地域", position = 5)
    @TableField(value= "region")
    private String region;

    /**
     * The Dict annotation links this stored value to the dictionary code industryOrganType.
     */
    @ApiModelProperty(value = "机构类型", position = 11)
    @TableField(value= "organ_type")
    @Dict(dicCode = "industryOrganType")
    private String organType;

    @ApiModelProperty(value = "认证企业", position = 6)
    @TableField(value= "authen_enterprise")
    private String authenEnterprise;

    /**
     * The counts are BigDecimal, so an unset count is null, and arithmetic on them must go through
     * BigDecimal methods, not operators.
     */
    @ApiModelProperty(value = "签约达人数", position = 7)
    @TableField(value= "signer_num")
    private BigDecimal signerNum;

    @ApiModelProperty(value = "粉丝总数", position = 8)
    @TableField(value= "fan_num")
    private BigDecimal fanNum;

    @ApiModelProperty(value = "笔记达人数", position = 9)
    @TableField(value= "note_num")
    private BigDecimal noteNum;

    @ApiModelProperty(value = "直播达人数", position = 10)
    @TableField(value= "live_num")
    private BigDecimal liveNum;

    @ApiModelProperty(value = "小红书号", position = 11)
    @TableField(value= "xhs_account")
    private String xhsAccount;

    /**
     * Lombok derives getShortdescription and setShortdescription from this field name, while the
     * column name comes only from TableField.
     */
    @ApiModelProperty(value = "简短描述", position = 12)
    @TableField(value= "short_description")
    private String shortdescription;

    @ApiModelProperty(value = "机构id", position = 13)
    @TableField(value = "organ_code")
    private String organCode;

    @ApiModelProperty(value = "备注", position = 14)
    @TableField(value= "remark")
    private Object remark;

    /**
     * fbk1 through fbk10 are persisted like the other columns, but JsonIgnore drops them from both
     * JSON output and JSON input, so API clients can neither see nor set them.
     */
    @ApiModelProperty(value = "fbk1",position = 15)
    @TableField(value= "fbk1")
    @JsonIgnore
    private String fbk1;

    @ApiModelProperty(value = "fbk2",position = 16)
    @TableField(value= "fbk2")
    @JsonIgnore
    private String fbk2;

    @ApiModelProperty(value = "fbk3",position = 17)
    @TableField(value= "fbk3")
    @JsonIgnore
    private String fbk3;

    @ApiModelProperty(value = "fbk4",position = 18)
    @TableField(value= "fbk4")
    @JsonIgnore
    private String fbk4;

    @ApiModelProperty(value = "fbk5",position = 19)
    @TableField(value= "fbk5")
    @JsonIgnore
    private String fbk5;

    @ApiModelProperty(value = "fbk6",position = 20)
    @TableField(value= "fbk6")
    @JsonIgnore
    private String fbk6;

    @ApiModelProperty(value = "fbk7",position = 21)
    @TableField(value= "fbk7")
    @JsonIgnore
    private String fbk7;

    @ApiModelProperty(value = "fbk8",position = 22)
    @TableField(value= "fbk8")
    @JsonIgnore
    private String fbk8;

    @ApiModelProperty(value = "fbk9",position = 23)
    @TableField(value= "fbk9")
    @JsonIgnore
    private String fbk9;

    /**
     * A further hidden column would follow the same TableField plus JsonIgnore pattern.
     */
    @ApiModelProperty(value = "fbk10",position = 24)
    @TableField(value= "fbk10")
    @JsonIgnore
    private String fbk10;
}
