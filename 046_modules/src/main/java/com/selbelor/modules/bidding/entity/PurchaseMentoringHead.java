/*
 * Maps one row of the purchase_mentoring_head table through MyBatis-Plus: a purchaser-side
 * question-and-answer header that ties a purchaser and a supplier account to a business document,
 * and holds the question text, the questioner's contact details, a reply count and twenty spare
 * columns. Lombok generates the accessors, equals, hashCode and toString. Swagger annotations
 * describe each field for the API schema. Jackson and Spring formatting annotations fix how
 * receiveTime is written and read. Columns shared by all header entities come from BaseHeadEntity,
 * while participateQuantity exists only in memory.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * With callSuper=false, equals and hashCode compare only the fields declared here and ignore
 * everything inherited from BaseHeadEntity. Two heads that differ only in inherited values
 * therefore count as equal and hash alike, so keep that in mind before putting these objects in
 * sets or using them as map keys.
 */
@Data
@TableName("purchase_mentoring_head")
@EqualsAndHashCode(callSuper=false)
@Tag(name="purchase_mentoring_head对象", description="采购方答疑信息头")
public class PurchaseMentoringHead extends BaseHeadEntity {
	/**
	 * The serialization version is declared explicitly, so adding or removing fields does not
	 * change the value Java serialization checks.
	 */
	private static final long serialVersionUID = 1L;

    /**relationId*/
    @TableField(value = "relation_id")
    @Schema(description = "relationId")
    @SrmLength(max = 50)
    private String relationId;

    /**采购商名称*/
    @TableField(value = "purchase_name")
    @Schema(description = "采购商名称")
    @SrmLength(max = 100,scopeTitle = "采购商名称",scopeI18key = "i18n_field_purchaseName")
    private String purchaseName;

    /**供应商ELS号*/
    @TableField(value = "to_els_account")
    @Schema(description = "供应商ELS号")
    @SrmLength(max = 50,scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_29902478")
    private String toElsAccount;
    
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100,scopeTitle = "供应商名称", scopeI18key = "i18n_field_toElsDesc")
    private String supplierName;

    /**答疑单号*/
    @TableField(value = "mentoring_number")
    @Schema(description = "答疑单号")
    @SrmLength(max = 100)
    private String mentoringNumber;

    /**业务类型*/
    @TableField(value = "business_type")
    @Schema(description = "业务类型")
    @Dict("srmClarificationBusinessType")
    @SrmLength(max = 100)
    private String businessType;
    
    /**业务单号*/
    @TableField(value = "business_number")
    @Schema(description = "业务单号")
    @SrmLength(max = 100)
    private String businessNumber;
    
    /**业务名称*/
    @TableField(value = "business_name")
    @Schema(description = "业务描述")
    @SrmLength(max = 1000,scopeTitle = "业务描述", scopeI18key = "i18n_field_businessName")
    private String businessName;
    
    /**标题*/
    @TableField(value = "titel")
    @Schema(description = "标题")
    @SrmLength(max = 100,scopeTitle = "标题", scopeI18key = "i18n_field_titel")
    private String titel;

    /**疑问内容*/
    @TableField(value = "mentoring_content")
    @Schema(description = "疑问内容")
    private String mentoringContent;

    /**回复对象*/
    @TableField(value = "mentoring_object")
    @Schema(description = "答疑对象")
    @Dict("srmMentoringReplier")
    @SrmLength(max = 100,scopeTitle = "答疑对象", scopeI18key = "i18n_field_mentoringObject")
    private String mentoringObject;

    /**提交状态*/
    @TableField(value = "submit_status")
    @Schema(description = "提交状态")
    @SrmLength(max = 100)
    private String submitStatus;
    
    /**提问人账号*/
    @TableField(value = "questioner")
    @Schema(description = "提问人账号")
    @SrmLength(max = 100,scopeTitle = "联系人账号", scopeI18key = "i18n_title_contactAccount")
    private String questioner;

    /**提问人姓名*/
    @TableField(value = "name")
    @Schema(description = "提问人姓名")
    @SrmLength(max = 100,scopeTitle = "联系人姓名", scopeI18key = "i18n_title_ContactName")
    private String name;

    /**联系电话*/
    @TableField(value = "phone")
    @Schema(description = "联系电话")
    @SrmLength(max = 100,scopeTitle = "联系电话", scopeI18key = "i18n_field_contactNumber")
    private String phone;

    /**传真*/
    @TableField(value = "tax")
    @Schema(description = "传真")
    @SrmLength(max = 100,scopeTitle = "传真", scopeI18key = "i18n_field_fax")
    private String tax;

    /**电子邮箱*/
    @TableField(value = "email")
    @Schema(description = "电子邮箱")
    @SrmLength(max = 100,scopeTitle = "电子邮箱", scopeI18key = "i18n_field_CJjd_36b04abe")
    private String email;

    /**答疑次数*/
    @TableField(value = "mentoring_times")
    @Schema(description = "答疑次数")
    private Integer mentoringTimes;

    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    @TableField(value = "fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private String fbk10;
    
    @TableField(value = "fbk11")
    @Schema(description = "备用字段11")
    @SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @Schema(description = "备用字段12")
    @SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @Schema(description = "备用字段13")
    @SrmLength(max = 100)
    private String fbk13;

    @TableField(value = "fbk14")
    @Schema(description = "备用字段14")
    @SrmLength(max = 100)
    private String fbk14;

    @TableField(value = "fbk15")
    @Schema(description = "备用字段15")
    @SrmLength(max = 100)
    private String fbk15;
    
    @TableField(value = "fbk16")
    @Schema(description = "备用字段16")
    @SrmLength(max = 100)
    private String fbk16;

    @TableField(value = "fbk17")
    @Schema(description = "备用字段17")
    @SrmLength(max = 100)
    private String fbk17;

    @TableField(value = "fbk18")
    @Schema(description = "备用字段18")
    @SrmLength(max = 100)
    private String fbk18;

    @TableField(value = "fbk19")
    @Schema(description = "备用字段19")
    @SrmLength(max = 100)
    private String fbk19;

    @TableField(value = "fbk20")
    @Schema(description = "备用字段20")
    @SrmLength(max = 100)
    private String fbk20;
    
    /**
     * The business document is referenced twice: by this id, capped at 50 characters like
     * relationId, and by businessNumber above, capped at 100. Nothing in this class keeps the two
     * in step.
     */
    @Schema(description = "业务单据id")
    @TableField(value = "business_id")
    @SrmLength(max = 50)
    private String businessId;
    
    @Schema(description = "查看状态")
    @TableField(value = "view_status")
    @Dict("srmHandleFlag")
    @SrmLength(max = 100)
    private String viewStatus;
    
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "接收时间")
    @TableField(value = "receive_time")
    private Date receiveTime;
    
    /**
     * exist = false keeps this field out of the mapped columns, so MyBatis-Plus neither writes it
     * nor fills it from purchase_mentoring_head. It stays null on a loaded entity unless code sets
     * it after the query.
     */
    @Schema(description = "参与数量")
    @TableField(exist = false)
    @SrmLength(max = 12)
    private Integer participateQuantity;

}
