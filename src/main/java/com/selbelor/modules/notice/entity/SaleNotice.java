/*
 * Holds one notice row of the sale_notice table as a plain data carrier with no behaviour of its
 * own. MyBatis-Plus maps each field to the column named in its @TableField, Swagger describes it
 * through @Schema, and Jackson and Spring convert the three time fields to and from text. The
 * codes for type, status, scope and pinning are kept as strings, so they compare as text such as
 * "2", not as numbers. @SrmLength puts a 1000 limit on the title and 100 on most other strings.
 * The content and template version carry no length limit.
 */
package com.selbelor.modules.notice.entity;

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
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_notice")
@Tag(name = "sale_notice对象", description = "采购公告")
public class SaleNotice extends BaseEntity {

    /**
     * Under Java serialization this fixed value counts as the class version. Adding or removing
     * fields here leaves it unchanged, so older serialized notices still read back, and any field
     * missing from the stream stays null.
     */
    private static final long serialVersionUID = 1L;

    /**
     *  业务账号
     */
	@TableField("notice_supplier_id")
	@Schema(description = "业务账号")
    @SrmLength(max = 100)
	private java.lang.String noticeSupplierId;

	/**
	 * 业务账号
	 */
	@TableField("bus_account")
	@Schema(description = "业务账号")
    @SrmLength(max = 100)
	private java.lang.String busAccount;
	/**
     *  采购方账号
     */
	@TableField("to_els_account")
	@Schema(description = "采购方账号")
    @SrmLength(max = 100)
	private java.lang.String toElsAccount;
	/**
     *  业务类型
     */
	@Dict("srmNoticeSourceType")
	@TableField("business_type")
	@Schema(description = "业务类型")
    @SrmLength(max = 100)
	private java.lang.String businessType;
	/**
     *  业务id
     */
	@TableField("business_id")
	@Schema(description = "业务id")
    @SrmLength(max = 100)
	private java.lang.String businessId;
	/**
     *  模板编码
     */
	@TableField("template_number")
	@Schema(description = "模板编码")
    @SrmLength(max = 100)
	private java.lang.String templateNumber;
	/**
     *  模板版本
     */
	@TableField("template_version")
	@Schema(description = "模板版本")
	private java.lang.Integer templateVersion;
	/**
     *  模板账号
     */
	@TableField("template_account")
	@Schema(description = "模板账号")
    @SrmLength(max = 100)
	private java.lang.String templateAccount;
	/**
     *  通知单号
     */
	@TableField("notice_number")
	@Schema(description = "通知单号")
    @SrmLength(max = 100)
	private java.lang.String noticeNumber;
	/**
     *  标题
     */
	@TableField(value = "notice_title")
	@Schema(description = "标题")
	@SrmLength(max = 1000, scopeTitle = "标题", scopeI18key = "i18n_field_titel")
	private java.lang.String noticeTitle;
	/**
     *  内容
     */
	@TableField("notice_content")
	@Schema(description = "内容")
	private java.lang.String noticeContent;
	/**
     *  类型：1:紧急通知、2:常规公告
     */
	@TableField("notice_type")
	@Schema(description = "类型：1:紧急通知、2:常规公告")
    @SrmLength(max = 100)
	private java.lang.String noticeType;
	/**
     *  状态：1：新建、2：已发布、3：作废
     */
	@TableField("notice_status")
	@Schema(description = "状态：1：新建、2：已发布、3：作废")
    @SrmLength(max = 100)
	private java.lang.String noticeStatus;
	/**
     *  通知范围：1:内部公开、2:对内公开、3:对外公开、4:指定供应商
     */
	@Dict("srmNoticeScope")
	@TableField("notice_scope")
	@Schema(description = "通知范围：1:内部公开、2:对内公开、3:对外公开、4:指定供应商")
    @SrmLength(max = 100)
	private java.lang.String noticeScope;
	/**
     *  是否置顶：0：否、1：是
     */
	@TableField("is_tops")
	@Schema(description = "是否置顶：0：否、1：是")
    @SrmLength(max = 100)
	private java.lang.String tops;
	/**
     *  生效时间
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("effective_time")
	@Schema(description = "生效时间")
	private Date effectiveTime;
	/**
     *  失效时间
     */
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("expiry_time")
	@Schema(description = "失效时间")
	private Date expiryTime;
	/**
     *  发布时间
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("publish_time")
	@Schema(description = "发布时间")
	private Date publishTime;
	/**
     *  发布人
     */
	@TableField("publish_user")
	@Schema(description = "发布人")
    @SrmLength(max = 100)
	private java.lang.String publishUser;
	/**
     *  发布人id
     */
	@TableField("publish_user_id")
	@Schema(description = "发布人id")
    @SrmLength(max = 100)
	private java.lang.String publishUserId;
	/**
     *  fbk1
     */
	@TableField("fbk1")
	@Schema(description = "fbk1")
    @SrmLength(max = 100)
	private java.lang.String fbk1;
	/**
     *  fbk2
     */
	@TableField("fbk2")
	@Schema(description = "fbk2")
    @SrmLength(max = 100)
	private java.lang.String fbk2;
	/**
     *  fbk3
     */
	@TableField("fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 100)
	private java.lang.String fbk3;
	/**
     *  fbk4
     */
	@TableField("fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 100)
	private java.lang.String fbk4;
	/**
     *  fbk5
     */
	@TableField("fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 100)
	private java.lang.String fbk5;
	/**
     *  fbk6
     */
	@TableField("fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 100)
	private java.lang.String fbk6;
	/**
     *  fbk7
     */
	@TableField("fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 100)
	private java.lang.String fbk7;
	/**
     *  fbk8
     */
	@TableField("fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 100)
	private java.lang.String fbk8;
	/**
     *  fbk9
     */
	@TableField("fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 100)
	private java.lang.String fbk9;
	/**
     *  fbk10
     */
	@TableField("fbk10")
	@Schema(description = "fbk10")
    @SrmLength(max = 100)
	private java.lang.String fbk10;
	/**
     *  fbk11
     */
	@TableField("fbk11")
	@Schema(description = "fbk11")
    @SrmLength(max = 100)
	private java.lang.String fbk11;
	/**
     *  fbk12
     */
	@TableField("fbk12")
	@Schema(description = "fbk12")
    @SrmLength(max = 100)
	private java.lang.String fbk12;
	/**
     *  fbk13
     */
	@TableField("fbk13")
	@Schema(description = "fbk13")
    @SrmLength(max = 100)
	private java.lang.String fbk13;
	/**
     *  fbk14
     */
	@TableField("fbk14")
	@Schema(description = "fbk14")
    @SrmLength(max = 100)
	private java.lang.String fbk14;
	/**
     *  fbk15
     */
	@TableField("fbk15")
	@Schema(description = "fbk15")
    @SrmLength(max = 100)
	private java.lang.String fbk15;
	/**
     *  fbk16
     */
	@TableField("fbk16")
	@Schema(description = "fbk16")
    @SrmLength(max = 100)
	private java.lang.String fbk16;
	/**
     *  fbk17
     */
	@TableField("fbk17")
	@Schema(description = "fbk17")
    @SrmLength(max = 100)
	private java.lang.String fbk17;
	/**
     *  fbk18
     */
	@TableField("fbk18")
	@Schema(description = "fbk18")
    @SrmLength(max = 100)
	private java.lang.String fbk18;
	/**
     *  fbk19
     */
	@TableField("fbk19")
	@Schema(description = "fbk19")
    @SrmLength(max = 100)
	private java.lang.String fbk19;
	/**
     *  fbk20
     */
	@TableField("fbk20")
	@Schema(description = "fbk20")
    @SrmLength(max = 100)
	private java.lang.String fbk20;
	/**
     *  扩展字段
     */
	@TableField("extend_field")
	@Schema(description = "扩展字段")
    @SrmLength(max = 100)
	private java.lang.String extendField;
}
