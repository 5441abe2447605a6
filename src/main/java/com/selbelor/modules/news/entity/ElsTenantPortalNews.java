/*
 * Maps one portal news row of table els_tenant_portal_news through MyBatis-Plus, with each field
 * bound to its column by @TableField and described for OpenAPI by @Schema. Lombok generates the
 * accessors, toString, equals and hashCode, and callSuper = false leaves every inherited
 * BaseEntity field out of equality, so two objects with identical news fields but different
 * inherited values compare equal. The three time fields use the pattern yyyy-MM-dd HH:mm:ss both
 * ways: Jackson writes and reads JSON in GMT+8 whatever the server zone is, while @DateTimeFormat
 * parses request parameters with that pattern but no zone of its own. The String fields carry
 * @SrmLength caps of 100 or 1000 characters.
 */
package com.selbelor.modules.news.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_tenant_portal_news
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("els_tenant_portal_news")
@Tag(name = "els_tenant_portal_news对象", description = "门户新闻管理")
public class ElsTenantPortalNews extends BaseEntity {
	
	/**
	 * Fixed at 1, so serialized instances stay readable while this value is kept; changing it
	 * makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**新闻类型*/
	@Dict("portalNewsType")
    @Schema(description = "新闻类型")
    @TableField(value = "portal_news_type")
    @SrmLength(max = 100, scopeTitle = "新闻类型", scopeI18key = "")
	private String portalNewsType;

	/**新闻标题*/
	@Schema(description = "新闻标题")
    @TableField(value = "portal_news_title")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "标题", scopeI18key = "")
	private String portalNewsTitle;

	/**新闻简介*/
	@Schema(description = "新闻简介")
    @TableField(value = "portal_news_intro")
	@KeyWord
	private String portalNewsIntro;

	/**新闻详情*/
	@Schema(description = "新闻详情")
    @TableField(value = "portal_news_detail")
	private String portalNewsDetail;

	/**新闻缩略图*/
	@Schema(description = "新闻缩略图")
	@TableField(value = "portal_news_thumbnail")
	private String portalNewsThumbnail;

	/**状态*/
	@Dict("srmSendStatus")
	@Schema(description = "状态")
    @TableField(value = "status")
	@SrmLength(max = 100)
	private String status;

	/**排序*/
	@Schema(description = "排序")
    @TableField(value = "sort")
	@SrmLength(max = 100)
	private String sort;

	/**浏览数*/
	@Schema(description = "浏览数")
	@TableField(value = "visitor_volume")
	@SrmLength(max = 100, scopeTitle = "浏览数", scopeI18key = "")
	private Integer visitorVolume;

    /**
     * Held as a String, with the schema naming 1 as text and 2 as hyperlink, and it carries the
     * newsRedirectType dictionary code. Nothing in this class requires linkUrl to be set when the
     * value is 2.
     */
    @TableField(value = "news_redirect_type")
    @Schema(description = "1:文本、2:超链接")
    @Dict("newsRedirectType")
    @SrmLength(max = 100, scopeTitle = "新闻跳转类型", scopeI18key = "")
    private String newsRedirectType;


    /**
     * Capped at 1000 characters, ten times the 100 limit on most fields here, and nothing in this
     * class checks that the text is a well-formed link.
     */
    @TableField(value = "link_url")
    @Schema(description = "超链接")
    @SrmLength(max = 1000, scopeTitle = "超链接", scopeI18key = "")
    private String linkUrl;


	/**生效时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "effective_time")
	@Schema(description = "生效时间")
	private Date effectiveTime;

	/**失效时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "expiry_time")
	@Schema(description = "失效时间")
	private Date expiryTime;

	/**发布时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
	@Schema(description = "发布时间")
	private Date publishTime;

	/**备注*/
	@Schema(description = "备注")
    @TableField(value = "remark")
	@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
	private String remark;
	/**备用字段1*/
	@Schema(description = "备用字段1")
    @TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**备用字段2*/
	@Schema(description = "备用字段2")
    @TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**备用字段3*/
	@Schema(description = "备用字段3")
    @TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**备用字段4*/
	@Schema(description = "备用字段4")
    @TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**备用字段5*/
	@Schema(description = "备用字段5")
    @TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**版本号*/
	@Schema(description = "版本号")
    @TableField(value = "data_version")
	private Integer dataVersion;

}
