/*
 * Holds one portal news record as a row of table els_tenant_portal_news, binding each field to a
 * column through @TableField and describing it for the API docs through @ApiModelProperty.
 * Lombok's @Data generates the accessors, and @EqualsAndHashCode(callSuper = false) makes equality
 * compare only the fields declared here, not those inherited from BaseEntity. All three Date
 * fields use the pattern yyyy-MM-dd HH:mm:ss for request binding and JSON, with JSON written in
 * the GMT+8 zone.
 */
package com.selbelor.modules.news.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 门户新闻管理
 */
@Data
@TableName("els_tenant_portal_news")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_tenant_portal_news对象", description = "门户新闻管理")
public class ElsTenantPortalNews extends BaseEntity {
	private static final long serialVersionUID = 1L;
    @Dict("portalNewsType")
    @ApiModelProperty(value = "新闻类型",position = 2)
    @TableField("portal_news_type")
    @SrmLength(max = 100,scopeTitle = "新闻类型",scopeI18key = "")
    private String portalNewsType;
    @ApiModelProperty(value = "新闻标题",position = 3)
    @TableField("portal_news_title")
    @SrmLength(max = 100,scopeTitle = "标题",scopeI18key = "")
    @KeyWord
    private String portalNewsTitle;
    @ApiModelProperty(value = "新闻简介",position = 4)
    @TableField("portal_news_intro")
    @KeyWord
    private String portalNewsIntro;
    @ApiModelProperty(value = "新闻详情",position = 5)
    @TableField("portal_news_detail")
    private String portalNewsDetail;
    @ApiModelProperty(value = "新闻缩略图",position = 6)
    @TableField("portal_news_thumbnail")
    private String portalNewsThumbnail;
    @Dict("srmSendStatus")
    @ApiModelProperty(value = "状态",position = 8)
    @TableField("status")
    @SrmLength(max = 100)
    private String status;
    /**
     * The sort order is kept as a String, so values compare as text: "10" sorts before "9" unless
     * they are converted to numbers first.
     */
    @ApiModelProperty(value = "排序",position = 8)
    @TableField("sort")
    @SrmLength(max = 100)
    private String sort;
    @ApiModelProperty(value = "浏览数",position = 9)
    @TableField("visitor_volume")
    @SrmLength(max = 100,scopeTitle = "浏览数",scopeI18key = "")
    private Integer visitorVolume;
    /**
     * The API doc gives the codes: 1 means plain text and 2 means hyperlink, and linkUrl below
     * gets a larger 1000-character limit for that case.
     */
    @TableField("news_redirect_type")
    @ApiModelProperty(value = "1:文本、2:超链接",position = 8)
    @Dict("newsRedirectType")
    @SrmLength(max = 100,scopeTitle = "新闻跳转类型",scopeI18key = "")
    private String newsRedirectType;
    @TableField("link_url")
    @ApiModelProperty(value = "超链接",position = 8)
    @SrmLength(max = 1000,scopeTitle = "超链接",scopeI18key = "")
    private String linkUrl;
    /**
     * Effective, expiry and publish times share one format, so a value such as 09:30:00 on a given
     * day must be sent with the full date and seconds.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("effective_time")
    @ApiModelProperty(value = "生效时间",position = 10)
    private Date effectiveTime;
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("expiry_time")
    @ApiModelProperty(value = "失效时间",position = 11)
    private Date expiryTime;
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("publish_time")
    @ApiModelProperty(value = "发布时间",position = 12)
    private Date publishTime;
    @ApiModelProperty(value = "备注",position = 10)
    @TableField("remark")
    @SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_field_remark")
    private String remark;
    /**
     * The spare columns fbk1 to fbk5 carry no fixed meaning here and are each capped at 100.
     */
    @ApiModelProperty(value = "备用字段1",position = 11)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @ApiModelProperty(value = "备用字段2",position = 12)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @ApiModelProperty(value = "备用字段3",position = 13)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @ApiModelProperty(value = "备用字段4",position = 14)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "备用字段5",position = 15)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @ApiModelProperty(value = "版本号",position = 16)
    @TableField("data_version")
    private Integer dataVersion;
}
