/*
 * Maps one row of the purchase_standard_head table to a MyBatis-Plus entity built on BaseEntity,
 * with Lombok @Data generating getters, setters, equals, hashCode and toString for the fields
 * declared here. Each persisted field names its column through @TableField, so renaming a field
 * such as finish (column is_finish) keeps the mapping. Each persisted field also carries an
 * @SrmLength maximum, and some carry @Dict codes, @KeyWord or @BusinessNumber. Statuses, types and
 * yes/no flags are plain strings, so values like auditStatus "0" (approved, per its comment) must
 * match dictionary codes exactly. Both Date fields format and parse as yyyy-MM-dd in JSON (GMT+8)
 * and request binding, so time of day is lost.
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
 * @Description: purchase_standard_head对象
 */
@Tag(name = "purchase_standard_head对象", description = "采购分项准入头")
@Data
@TableName("purchase_standard_head")
public class PurchaseStandardHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     *toElsAccount
     */
    @TableField("to_els_account")
    @Schema(description = "toElsAccount")
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     *检查单单号
     */
    @TableField("standard_number")
    @Schema(description = "检查单单号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String standardNumber;
    /**
     *供应商ELS名称
     */
    @TableField("supplier_name")
    @Schema(description = "供应商ELS名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     *采购商名称
     */
    @TableField("purchase_name")
    @Schema(description = "采购商名称")
    @KeyWord
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     *检查单描述
     */
    @TableField("standard_desc")
    @Schema(description = "检查单描述")
    @KeyWord
    @SrmLength(max = 1000)
    private String standardDesc;
    /**
     *单据类型
     */
    @TableField("standard_type")
    @Schema(description = "单据类型")
    @Dict("srmStandardType")
    @SrmLength(max = 100)
    private String standardType;
    /**
     *申请日期
     */
    @TableField("apply_date")
    @Schema(description = "申请日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date applyDate;
    /**
     *子账号
     */
    @TableField("els_sub_account")
    @Schema(description = "子账号")
    @SrmLength(max = 50)
    private String elsSubAccount;
    /**
     *负责人
     */
    @TableField("person")
    @Schema(description = "负责人")
    @KeyWord
    @SrmLength(max = 100)
    private String person;
    /**
     *发送状态(0:未发布,1:已发布;2:已撤销)
     */
    @TableField("send_status")
    @Schema(description = "发送状态(0:未发布,1:已发布;2:已撤销)")
    @Dict("srmSendStatus")
    @SrmLength(max = 100)
    private String sendStatus;
    /**
     *单据状态(0:新建,1:答题中,2:评估中,3：评估完成,4：驳回)
     */
    @TableField("standard_status")
    @Schema(description = "单据状态(0:新建,1:答题中,2:评估中,3：评估完成,4：驳回)")
    @Dict("srmStandardStatus")
    @SrmLength(max = 100)
    private String standardStatus;
    /**
     *审批过程
     */
    @TableField("flow_id")
    @Schema(description = "审批过程")
    @SrmLength(max = 50)
    private String flowId;
    /**
     *审批方式  1-审批流 2-自动 3-人工
     */
    @TableField("audit_code")
    @Schema(description = "审批方式  1-审批流 2-自动 3-人工")
    @Dict("srmStandardAuditCode")
    @SrmLength(max = 100)
    private String auditCode;
    /**
     *审批状态(0:审批通过,1:未审批,2:审批中,3:审批拒绝)
     */
    @TableField("audit_status")
    @Schema(description = "审批状态(0:审批通过,1:未审批,2:审批中,3:审批拒绝)")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     *总评分
     */
    @TableField("total_score")
    @Schema(description = "总评分")
    @SrmLength(max = 12)
    private BigDecimal totalScore;
    /**
     *物料分类编码
     */
    @TableField("cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;
    /**
     *物料分类名称
     */
    @TableField("cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;
    /**
     *采购组
     */
    @TableField("purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**
     *供应商分类(代注册，公开注册，邀请注册)
     */
    @TableField("supplier_type")
    @Schema(description = "供应商分类(代注册，公开注册，邀请注册)")
    @Dict("srmSupplierSourceType")
    @SrmLength(max = 100)
    private String supplierType;
    /**
     *ERP供应商编码
     */
    @TableField("supplier_code")
    @Schema(description = "ERP供应商编码")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     *模板名称
     */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**
     *模板编号
     */
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     *模板版本
     */
    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**
     *备注
     */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**
     *供应商范围
     */
    @TableField("fbk1")
    @Schema(description = "供应商范围")
    @Dict("srmSupplierStatus")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     *字段2
     */
    @TableField("fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     *字段3
     */
    @TableField("fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     *字段4
     */
    @TableField("fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     *字段5
     */
    @TableField("fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     *字段6
     */
    @TableField("fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     *字段7
     */
    @TableField("fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     *字段8
     */
    @TableField("fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     *字段9
     */
    @TableField("fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     *字段10
     */
    @TableField("fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     *字段11
     */
    @TableField("fbk11")
    @Schema(description = "备用字段11")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     *字段12
     */
    @TableField("fbk12")
    @Schema(description = "备用字段12")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     *字段13
     */
    @TableField("fbk13")
    @Schema(description = "备用字段13")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     *字段14
     */
    @TableField("fbk14")
    @Schema(description = "备用字段14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     *字段15
     */
    @TableField("fbk15")
    @Schema(description = "备用字段15")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     *字段16
     */
    @TableField("fbk16")
    @Schema(description = "备用字段16")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     *字段17
     */
    @TableField("fbk17")
    @Schema(description = "备用字段17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     *字段18
     */
    @TableField("fbk18")
    @Schema(description = "备用字段18")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     *字段19
     */
    @TableField("fbk19")
    @Schema(description = "备用字段19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     *字段20
     */
    @TableField("fbk20")
    @Schema(description = "备用字段20")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     *条例类型
     */
    @TableField("regulation_type")
    @Schema(description = "条例类型")
    @Dict("regulationType")
    @SrmLength(max = 100)
    private String regulationType;
    /**
     *行业
     */
    @TableField("industry")
    @Schema(description = "行业")
    @SrmLength(max = 100)
    private String industry;
    /**
     *关联id
     */
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     *准入前是否需要审批
     */
    @TableField("access_audit_before")
    @Schema(description = "准入前是否需要审批")
    @Dict("yn")
    @SrmLength(max = 100)
    private String accessAuditBefore;
    /**
     *公司
     */
    @TableField("company")
    @Schema(description = "公司")
    @SrmLength(max = 100)
    private String company;
    /**
     *采购组织
     */
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**
     *是否完成（有审批时，审批完成；无需审批时，评估完成）
     */
    @TableField("is_finish")
    @Schema(description = "是否完成（有审批时，审批完成；无需审批时，评估完成）")
    @Dict("yn")
    @SrmLength(max = 100)
    private String finish;

    /**
     *满分
     */
    @TableField("full_mark")
    @Schema(description = "满分")
    @SrmLength(max = 12)
    private BigDecimal fullMark;

    /**
     *业务账号
     */
    @TableField("bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     *答题人集合
     */
    @TableField("respondents_list")
    @Schema(description = "答题人集合")
    @SrmLength(max = 1000)
    private String respondentsList;
    /**
     *评分人集合
     */
    @TableField("scorer_list")
    @Schema(description = "评分人集合")
    @SrmLength(max = 1000)
    private String scorerList;

    /**
     *要求完成日期
     */
    @TableField("required_completion_date")
    @Schema(description = "要求完成日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date requiredCompletionDate;

    /**
     *模板账号
     */
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     *是否已转供应商认证资料
     */
    @TableField("is_shift_to")
    @Schema(description = "是否已转供应商认证资料")
    @SrmLength(max = 100)
    private String shiftTo;

    @TableField(exist = false, value = "participate_quantity")
    private Integer participateQuantity;
}
