/*
 * Maps one row of the purchase_notice table for MyBatis-Plus: each field names its column through
 * @TableField, so the column stays fixed even where the field name differs, as with tops and
 * is_tops. Lombok's @Data generates the accessors, equals, hashCode and toString. By Lombok's
 * default, equals and hashCode cover only the fields declared here and not those inherited from
 * BaseEntity. Every String field except noticeContent carries @SrmLength(max = 100). Code-valued
 * fields such as businessType, noticeType, noticeStatus, noticeScope and tops name a dictionary
 * through @Dict, and noticeNumber, noticeTitle and noticeContent are marked @KeyWord. The three
 * Date fields are written to JSON as yyyy-MM-dd HH:mm:ss in the fixed zone GMT+8, whatever the
 * server's zone, while @DateTimeFormat binds the same pattern from request parameters.
 */
package com.selbelor.modules.notice.entity;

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

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_notice对象
 */
@Data
@TableName("purchase_notice")
@Tag(name="purchase_notice对象", description = "采购公告")
public class PurchaseNotice extends BaseEntity {
    /**
     * Fixed at 1L, so changing it makes Java deserialization reject instances written under the
     * old value. It only matters if BaseEntity makes this hierarchy Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @TableField( value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 100)
    private String busAccount;
    /**业务类型*/
    @Dict(value = "srmNoticeSourceType")
    @TableField( value = "business_type")
    @Schema(description = "业务类型")
    @SrmLength(max = 100)
    private String businessType;
    /**业务id*/
    @TableField( value = "business_id")
    @Schema(description = "业务id")
    @SrmLength(max = 100)
    private String businessId;
    /**模板编码*/
    @TableField( value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
    @TableField( value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;
    /**模板账号*/
    @TableField( value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 100)
    private String templateAccount;
    /**通知单号*/
    @TableField( value = "notice_number")
    @Schema(description = "通知单号")
    @KeyWord
    @SrmLength(max = 100)
    private String noticeNumber;
    /**标题*/
    @TableField( value = "notice_title")
    @Schema(description = "标题")
    @KeyWord
    @SrmLength(scopeTitle = "标题",scopeI18key = "i18n_field_titel",max = 100)
    private String noticeTitle;
    /**内容*/
    @TableField( value = "notice_content")
    @Schema(description = "内容")
    @KeyWord
    private String noticeContent;
    /**类型：1:紧急通知、2:常规公告*/
    @TableField( value = "notice_type")
    @Schema(description = "类型：1:紧急通知、2:常规公告")
    @Dict(value = "srmNoticeType")
    @SrmLength(max = 100)
    private String noticeType;
    /**状态：1：新建、2：已发布、3：作废*/
    @TableField( value = "notice_status")
    @Schema(description = "状态：1：新建、2：已发布、3：作废")
    @Dict(value ="srmNoticeStatus")
    @SrmLength(max = 100)
    private String noticeStatus;
    /**通知范围：1:内部公开、2:对内公开、3:对外公开、4:指定供应商、5:站内+站外*/
    @TableField( value = "notice_scope")
    @Schema(description = "通知范围：1:内部公开、2:对内公开、3:对外公开、4:指定供应商、5:站内+站外")
    @Dict(value = "srmNoticeScope")
    @SrmLength(max = 100)
    private String noticeScope;
    /**是否置顶：0：否、1：是*/
    @TableField( value = "is_tops")
    @Schema(description = "是否置顶：0：否、1：是")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String tops;
    /**生效时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField( value = "effective_time")
    @Schema(description = "生效时间")
    private Date effectiveTime;
    /**失效时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField( value = "expiry_time")
    @Schema(description = "失效时间")
    private Date expiryTime;
    /**发布时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField( value = "publish_time")
    @Schema(description = "发布时间")
    private Date publishTime;
    /**发布人*/
    @TableField( value = "publish_user")
    @Schema(description = "发布人")
    @SrmLength(max = 100)
    private String publishUser;
    /**发布人id*/
    @TableField( value = "publish_user_id")
    @Schema(description = "发布人id")
    @SrmLength(max = 100)
    private String publishUserId;
    @TableField( value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @TableField( value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @TableField( value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @TableField( value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @TableField( value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @TableField( value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @TableField( value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @TableField( value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @TableField( value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @TableField( value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    @TableField( value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    @TableField( value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    @TableField( value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    @TableField( value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    @TableField( value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    @TableField( value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    @TableField( value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    @TableField( value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    @TableField( value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20 ends the numbered sequence. Any field added after it needs a matching column in
     * purchase_notice, because MyBatis-Plus maps every field that is not marked exist = false.
     */
    @TableField( value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField( value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
}
