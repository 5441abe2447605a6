/*
 * Maps one row of the sale_standard_head table to a Java object through MyBatis-Plus: @TableName
 * picks the table and each @TableField names the column its field is read from and written to.
 * Fields inherited from BaseEntity are stored alongside these. Lombok's @Data generates the
 * getters and setters that MyBatis-Plus, Jackson and Spring binding go through, so the field names
 * here are also the JSON property names. Status and type columns hold short string codes, each
 * tied to the dictionary code named in its @Dict.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_standard_head对象
 */
@Data
@TableName("sale_standard_head")
@Tag(name = "supplier_standard_head对象", description = "供应商分项准入头")
public class SaleStandardHead extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("to_els_account")
    @Schema(description = "采购商els号")
    @SrmLength(max = 50)
    private String toElsAccount;

    @TableField("standard_number")
    @Schema(description = "检查单单号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String standardNumber;

    @TableField("supplier_name")
    @Schema(description = "供应商ELS名称")
    @SrmLength(max = 100)
    private String supplierName;

    @TableField("purchase_name")
    @Schema(description = "采购商名称")
    @SrmLength(max = 100)
    private String purchaseName;

    @TableField("standard_desc")
    @Schema(description = "检查单描述")
    @KeyWord
    @SrmLength(max = 1000)
    private String standardDesc;

    @TableField("standard_type")
    @Schema(description = "单据类型")
    @Dict(value = "srmStandardType")
    @SrmLength(max = 100)
    private String standardType;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("apply_date")
    @Schema(description = "申请日期")
    private Date applyDate;

    @TableField("els_sub_account")
    @Schema(description = "子账号")
    @SrmLength(max = 50)
    private String elsSubAccount;

    @TableField("person")
    @Schema(description = "负责人")
    @SrmLength(max = 100)
    private String person;

    /**
     * The codes are held as String, so checks must compare against the text "0" or "1", not
     * integers.
     */
    @TableField("send_status")
    @Schema(description = "发送状态(0:未发送,1:已发送)")
    @Dict(value = "srmSendStatus")
    @SrmLength(max = 100)
    private String sendStatus;

    /**
     * The four documented codes run 0 to 3 in workflow order. Like sendStatus they are strings, so
     * a numeric comparison such as status > 1 cannot be written against this field directly.
     */
    @TableField("standard_status")
    @Schema(description = "单据状态(0:新建,1:销售方填写中,2:采购方评估中,3:待审批中)")
    @Dict(value = "srmStandardStatus")
    @SrmLength(max = 100)
    private String standardStatus;

    @TableField("flow_id")
    @Schema(description = "审批过程")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * Unlike the status fields, the documented codes start at 1, not 0.
     */
    @TableField("audit_code")
    @Schema(description = "审批方式  1-审批流 2-自动 3-人工")
    @Dict(value = "srmStandardAuditCode")
    @SrmLength(max = 100)
    private String auditCode;

    /**
     * Here "0" means approved and "1" means not yet approved, so "0" must not be read as an
     * initial or empty state.
     */
    @TableField("audit_status")
    @Schema(description = "审批状态(0:审批通过,1:未审批,2:审批中,3:审批拒绝)")
    @Dict(value = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * A BigDecimal keeps fractional scores exact when they are summed. Nothing in this class ties
     * the value to fullMark or checks that it stays within it.
     */
    @TableField("total_score")
    @Schema(description = "总评分")
    @SrmLength(max = 12)
    private BigDecimal totalScore;

    @TableField("cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;

    @TableField("cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;

    @TableField("purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;

    @TableField("supplier_type")
    @Schema(description = "供应商分类(代注册，公开注册，邀请注册)")
    @Dict(value = "srmSupplierSourceType")
    @SrmLength(max = 100)
    private String supplierType;

    @TableField("supplier_code")
    @Schema(description = "ERP供应商编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * templateName, templateNumber and templateVersion are plain strings. Versions therefore
     * compare as text, for example "10" sorts before "9".
     */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    @TableField("fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField("fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private String fbk10;

    @TableField("fbk11")
    @Schema(description = "备用字段11")
    @SrmLength(max = 100)
    private String fbk11;

    @TableField("fbk12")
    @Schema(description = "备用字段12")
    @SrmLength(max = 100)
    private String fbk12;

    @TableField("fbk13")
    @Schema(description = "备用字段13")
    @SrmLength(max = 100)
    private String fbk13;

    @TableField("fbk14")
    @Schema(description = "备用字段14")
    @SrmLength(max = 100)
    private String fbk14;

    @TableField("fbk15")
    @Schema(description = "备用字段15")
    @SrmLength(max = 100)
    private String fbk15;

    @TableField("fbk16")
    @Schema(description = "备用字段16")
    @SrmLength(max = 100)
    private String fbk16;

    @TableField("fbk17")
    @Schema(description = "备用字段17")
    @SrmLength(max = 100)
    private String fbk17;

    @TableField("fbk18")
    @Schema(description = "备用字段18")
    @SrmLength(max = 100)
    private String fbk18;

    @TableField("fbk19")
    @Schema(description = "备用字段19")
    @SrmLength(max = 100)
    private String fbk19;

    @TableField("fbk20")
    @Schema(description = "备用字段20")
    @SrmLength(max = 100)
    private String fbk20;

    @TableField("regulation_type")
    @Schema(description = "条例类型")
    @Dict(value = "regulationType")
    @SrmLength(max = 100)
    private String regulationType;

    @TableField("industry")
    @Schema(description = "行业")
    @SrmLength(max = 100)
    private String industry;

    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * This field and finish both use the yn dictionary, but this one is capped at 6 characters
     * while finish allows 100.
     */
    @TableField("access_audit_before")
    @Schema(description = "准入前是否需要审批")
    @Dict(value = "yn")
    @SrmLength(max = 6)
    private String accessAuditBefore;

    @TableField("company")
    @Schema(description = "公司")
    @SrmLength(max = 100)
    private String company;

    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    @TableField("is_finish")
    @Schema(description = "是否完成（有审批时，审批完成；无需审批时，评估完成）")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String finish;

    /**
     * Declared separately from totalScore. A ratio such as totalScore divided by fullMark would
     * need a guard for a null or zero fullMark.
     */
    @TableField("full_mark")
    @Schema(description = "满分")
    @SrmLength(max = 12)
    private BigDecimal fullMark;

    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * respondentsList and scorerList each pack a whole collection into one String column of at
     * most 1000 characters. How the entries are separated is not defined in this class.
     */
    @TableField(value = "respondents_list")
    @Schema(description = "答题人集合")
    @SrmLength(max = 1000)
    private String respondentsList;

    @TableField(value = "scorer_list")
    @Schema(description = "评分人集合")
    @SrmLength(max = 1000)
    private String scorerList;

    /**
     * Uses the same date-only GMT+8 serialization and yyyy-MM-dd binding as applyDate.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "required_completion_date")
    @Schema(description = "要求完成日期")
    private Date requiredCompletionDate;

    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * exist = false tells MyBatis-Plus this field has no column, so it is left out of inserts,
     * updates and generated selects. It stays null unless set in memory, and because it is an
     * Integer, an unset value reads as null rather than 0.
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;
}
