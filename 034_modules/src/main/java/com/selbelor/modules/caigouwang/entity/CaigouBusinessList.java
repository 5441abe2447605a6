/*
 * Holds one row of the caigou_business_list table as a MyBatis-Plus entity, with each field bound
 * to its column by @TableField, on top of whatever BaseEntity declares. Lombok @Data generates
 * getters, setters, equals, hashCode and toString. @Accessors(chain = true) makes each setter
 * return this, so calls chain as in new CaigouBusinessList().setTitle(t).setBusinessNo(n). The
 * Swagger annotations label and order fields in API docs by position. releaseTime is written to
 * JSON and read from request parameters as yyyy-MM-dd HH:mm:ss, with JSON using GMT+8. The push
 * and view count fields are Strings, so arithmetic on them needs parsing first.
 */
package com.selbelor.modules.caigouwang.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: caigou_business_list
 */
@Data
@TableName("caigou_business_list")
@ApiModel(value = "caigou_business_list对象", description = "采购网商机列表")
@Accessors(chain = true)
public class CaigouBusinessList extends BaseEntity {
    /**
     * Fixes the serialization version. If instances go through Java serialization, streams written
     * before a field is added or removed still deserialize, and changing this value makes such
     * older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购公司名称
     */
    @ApiModelProperty(value = "采购公司名称", position = 2)
    @TableField("purchaser_company")
    private String purchaserCompany;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 3)
    @TableField("bus_account")
    private String busAccount;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 4)
    @TableField("template_name")
    private String templateName;

    /**
     * 模板编码
     */
    @ApiModelProperty(value = "模板编码", position = 5)
    @TableField("template_number")
    private String templateNumber;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 6)
    @TableField("template_version")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 7)
    @TableField("template_account")
    private String templateAccount;

    /**
     * 项目编号
     */
    @ApiModelProperty(value = "项目编号", position = 8)
    @TableField("business_no")
    private String businessNo;

    /**
     * 商机创建时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "商机创建时间", position = 9)
    @TableField("release_time")
    private Date releaseTime;
    /**
     * 标题
     */
    @ApiModelProperty(value = "标题", position = 10)
    @TableField("title")
    private String title;
    /**
     * 推送企业次数
     */
    @ApiModelProperty(value = "推送企业次数", position = 11)
    @TableField("push_member_count")
    private String pushMemberCount;
    /**
     * 查看商机次数
     */
    @ApiModelProperty(value = "查看商机次数", position = 12)
    @TableField("see_business")
    private String seeBusiness;
    /**
     * 获取电话次数
     */
    @ApiModelProperty(value = "获取电话次数", position = 13)
    @TableField("see_phone")
    private String seePhone;
    /**
     * 商机类型
     */
    @ApiModelProperty(value = "商机类型", position = 14)
    @TableField("type")
    private String type;
    /**
     * 商机类型
     */
    @ApiModelProperty(value = "商机类型", position = 14)
    @TableField("type_str")
    private String typeStr;
    /**
     * 商机来源
     */
    @ApiModelProperty(value = "商机来源", position = 15)
    @TableField("data_source")
    private String dataSource;
    /**
     * 商机来源
     */
    @ApiModelProperty(value = "商机来源", position = 15)
    @TableField("data_source_str")
    private String dataSourceStr;
    /**
     * 电话状态
     */
    @ApiModelProperty(value = "电话状态", position = 16)
    @TableField("phone_status")
    private String phoneStatus;
    /**
     * 是否商机
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "是否商机", position = 17)
    @TableField("is_business")
    private String isBusiness;
    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型", position = 18)
    @TableField("business_type")
    private String businessType;
    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型", position = 18)
    @TableField("business_type_str")
    private String businessTypeStr;
    /**
     * 公告id
     */
    @ApiModelProperty(value = "公告id", position = 19)
    @TableField("notice_id")
    private String noticeId;
    /**
     * 商机id
     */
    @ApiModelProperty(value = "商机id", position = 20)
    @TableField("business_id")
    private String businessId;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 21)
    @TableField("fbk1")
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 22)
    @TableField("fbk2")
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 23)
    @TableField("fbk3")
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 24)
    @TableField("fbk4")
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 25)
    @TableField("fbk5")
    private String fbk5;
    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 26)
    @TableField("fbk6")
    private String fbk6;
    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 27)
    @TableField("fbk7")
    private String fbk7;
    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 28)
    @TableField("fbk8")
    private String fbk8;
    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 29)
    @TableField("fbk9")
    private String fbk9;

    /**
     * detail_url
     */
    @ApiModelProperty(value = "detail_url", position = 35)
    @TableField("detail_url")
    private String detailUrl;
}
