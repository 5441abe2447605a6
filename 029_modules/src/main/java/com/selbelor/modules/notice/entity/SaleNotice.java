/*
 * Maps one row of the sale_notice table to a Java object through MyBatis-Plus, with each field
 * bound to its column by @TableField, and describes the same shape to Swagger for API
 * documentation. Types, statuses, scope and the top flag are stored as plain string codes rather
 * than enums, so any comparison against them must use string values. String fields carry
 * @SrmLength caps, mostly 100 characters with 1000 for the title, while the content and template
 * version have no length cap. The three timestamps use one "yyyy-MM-dd HH:mm:ss" pattern both for
 * JSON output and for binding request parameters.
 */
package com.selbelor.modules.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

@EqualsAndHashCode(callSuper = false)
@Data
@NoArgsConstructor
@TableName("sale_notice")
@ApiModel(value = "sale_notice对象", description = "采购公告")
public class SaleNotice extends BaseEntity {
	/**
	 * Fixing the version at 1L keeps the Java-serialized form of this class stable when fields are
	 * added, so instances serialized before such a change can still be read afterwards. Changing
	 * this number makes previously serialized instances fail to deserialize with an
	 * InvalidClassException. It has no effect on the database mapping or on the JSON produced by
	 * Jackson, which rely on the annotations on each field instead. Leave it at 1L unless old
	 * serialized copies are meant to be rejected on purpose.
	 */
	private static final long serialVersionUID = 1L;

    /**业务账号*/
    @TableField("notice_supplier_id")
    @ApiModelProperty(value = "业务账号", position = 2)
    @SrmLength(max = 100)
    private String noticeSupplierId;

    /**业务账号*/
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 3)
    @SrmLength(max = 100)
    private String busAccount;

    /**采购方账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购方账号", position = 4)
    @SrmLength(max = 100)
    private String toElsAccount;

    /**业务类型*/
    @Dict("srmNoticeSourceType")
    @TableField("business_type")
    @ApiModelProperty(value = "业务类型", position = 2)
    @SrmLength(max = 100)
    private String businessType;

    /**业务id*/
    @TableField("business_id")
    @ApiModelProperty(value = "业务id", position = 2)
    @SrmLength(max = 100)
    private String businessId;

    /**模板编码*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编码", position = 2)
    @SrmLength(max = 100)
    private String templateNumber;

    /**模版版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 2)
    private Integer templateVersion;

    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 3)
    @SrmLength(max = 100)
    private String templateAccount;

    /**通知单号*/
    @TableField("notice_number")
    @ApiModelProperty(value = "通知单号", position = 5)
    @SrmLength(max = 100)
    private String noticeNumber;

    /**标题*/
    @TableField("notice_title")
    @ApiModelProperty(value = "标题", position = 6)
    @SrmLength(max = 1000, scopeTitle = "标题", scopeI18key = "i18n_field_titel")
    private String noticeTitle;

    /**内容*/
    @TableField("notice_content")
    @ApiModelProperty(value = "内容", position = 7)
    private String noticeContent;

    /**类型：1:紧急通知、2:常规公告*/
    @TableField("notice_type")
    @ApiModelProperty(value = "类型：1:紧急通知、2:常规公告", position = 8)
    @SrmLength(max = 100)
    private String noticeType;

    /**状态：1：新建、2：已发布、3：作废*/
    @TableField("notice_status")
    @ApiModelProperty(value = "状态：1：新建、2：已发布、3：作废", position = 9)
    @SrmLength(max = 100)
    private String noticeStatus;

    /**通知范围：1:内部公开、2:对内公开、3:对外公开、4:指定供应商*/
    @TableField("notice_scope")
    @ApiModelProperty(value = "通知范围：1:内部公开、2:对内公开、3:对外公开、4:指定供应商", position = 8)
    @Dict("srmNoticeScope")
    @SrmLength(max = 100)
    private String noticeScope;

    /**是否置顶：0：否、1：是*/
    @TableField("is_tops")
    @ApiModelProperty(value = "是否置顶：0：否、1：是", position = 10)
    @SrmLength(max = 100)
    private String tops;

    /**生效时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("effective_time")
    @ApiModelProperty(value = "生效时间", position = 11)
    private Date effectiveTime;

    /**失效时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("expiry_time")
    @ApiModelProperty(value = "失效时间", position = 12)
    private Date expiryTime;

    /**发布时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("publish_time")
    @ApiModelProperty(value = "发布时间", position = 13)
    private Date publishTime;

    /**发布人*/
    @TableField("publish_user")
    @ApiModelProperty(value = "发布人", position = 14)
    @SrmLength(max = 100)
    private String publishUser;

    /**发布人id*/
    @TableField("publish_user_id")
    @ApiModelProperty(value = "发布人id", position = 15)
    @SrmLength(max = 100)
    private String publishUserId;

    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 16)
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 17)
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 18)
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 19)
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 20)
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 21)
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 22)
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 23)
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 24)
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 25)
    @SrmLength(max = 100)
    private String fbk10;

    /**fbk11*/
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 26)
    @SrmLength(max = 100)
    private String fbk11;

    /**fbk12*/
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 27)
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13*/
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 28)
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14*/
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 29)
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15*/
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 30)
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16*/
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 31)
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17*/
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 32)
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18*/
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 33)
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19*/
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 34)
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20*/
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 35)
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 36)
    @SrmLength(max = 100)
    private String extendField;
}
