/*
 * Holds one bidding subpackage row together with fields of its parent project, as a flat
 * MyBatis-Plus entity for list and detail reads. Most column names carry a subpackage or project
 * alias prefix, so the entity maps only against a query that joins the two tables under those
 * aliases. Date fields share one text pattern across Jackson, fastjson and Spring binding, so JSON
 * output and request parameters round-trip in the same form. Lombok generates the accessors,
 * equals and hashCode.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 招标单信息
 */
@Data
@TableName("purchase_bidding_head")
@Tag(name = "purchase_bidding_head对象", description = "采购招标单")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseBiddingProjectSubpackage implements Serializable {

    /**
     * Fixed value keeps serialized instances compatible while the field set stays unchanged.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "租户ID", hidden = true)
    @TableField("subpackage.els_account")
    private String elsAccount;

    /**
     * The row id comes from the subpackage alias, not the project, so two subpackages of the same
     * project yield distinct entities.
     */
    @TableField("subpackage.id")
    @Schema(description = "ID")
    private String id;

    /**
     * Creator identity is read from the project, while creation time is read from the subpackage,
     * so these two fields can describe different records.
     */
    @Schema(description = "创建人", hidden = true)
    @TableField("project.create_by")
    private String createBy;

    @Schema(description = "创建人Id", hidden = true)
    @TableField("project.create_by_id")
    private String createById;

    /**
     * Jackson renders this with an explicit GMT+8 zone, so output does not depend on the server's
     * default zone; a stored instant at 02:00 UTC prints as 10:00.
     */
    @Schema(description = "创建时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("subpackage.create_time")
    private Date createTime;

    @Schema(description = "更新人", hidden = true)
    @TableField("subpackage.update_by")
    private String updateBy;

    @Schema(description = "更新人ID", hidden = true)
    @TableField("subpackage.update_by_id")
    private String updateById;

    @Schema(description = "更新时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("subpackage.update_time")
    private Date updateTime;

    /**
     * Not a column: exist = false keeps it out of generated SQL, so it only carries a search term.
     */
    @Schema(description = "关键字")
    @TableField(exist = false)
    private String keyWord;

    @KeyWord
    @TableField("subpackage.bidding_number")
    @Schema(description = "招标单号")
    @SrmLength(max = 100)
    @BusinessNumber
    private String biddingNumber;

    @KeyWord
    @TableField("subpackage.bidding_desc")
    @Schema(description = "单据简称")
    @SrmLength(max = 100)
    private String biddingDesc;

    @TableField("subpackage.company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;

    /**
     * Holds a dictionary code; the listed values 0 to 3 are the audit states this column stores.
     */
    @TableField("subpackage.result_audit_status")
    @Schema(description = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @SrmLength(max = 100)
    @Dict("srmAuditStatus")
    private String resultAuditStatus;

    @TableField("subpackage.purchase_principal")
    @Schema(description = "需方负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;

    @TableField("subpackage.purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    @TableField("subpackage.project_id")
    @Schema(description = "项目Id")
    @SrmLength(max = 50)
    private String projectId;

    @TableField("subpackage.project_name")
    @Schema(description = "项目名称")
    @KeyWord
    @SrmLength(max = 100)
    private String projectName;

    /**
     * Project status comes from the project alias, while biddingProjectStatus comes from the
     * subpackage, so the two can differ for one row.
     */
    @TableField("project.project_status")
    @Schema(description = "项目状态")
    @Dict("srmProjectStatus")
    @SrmLength(max = 100)
    private String projectStatus;

    @TableField("subpackage.purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * The Java name differs from the column name bidding_status, so code that filters by property
     * must use biddingProjectStatus.
     */
    @TableField("subpackage.bidding_status")
    @Schema(description = "招标单状态：0：招标公告编辑中；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标")
    @SrmLength(max = 100)
    @Dict("srmProjectBiddingStatus")
    private String biddingProjectStatus;

    @TableField("project.template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    @TableField("project.template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    @TableField("project.template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * The only template field kept as Integer, so no length check applies to it.
     */
    @TableField("project.template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    @TableField("project.current_by_id")
    private String currentById;

    @TableField("project.project_number")
    @Schema(description = "项目编号")
    @SrmLength(max = 100)
    private String projectNumber;

    @TableField("project.is_publish_audit")
    @Schema(description = "发布前审批策略：0:否、1：是")
    @SrmLength(max = 100)
    @Dict("yn")
    private String publishAudit;

    @TableField("project.audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * MyBatis-Plus logic delete reads this project column, so deletion state follows the project
     * rather than the subpackage, and a deleted project hides its subpackages from queries that
     * apply the logic-delete filter.
     */
    @Schema(description = "删除标识", hidden = true)
    @TableLogic
    @TableField("project.is_deleted")
    @Dict("del_flag")
    private Integer deleted;

    /**
     * Unlike the fields above, this field and the following ones carry no alias, so each column
     * name must exist in only one joined table for the query to resolve it.
     */
    @TableField("bidding_type")
    @Schema(description = "招标类型：0：邀请招标、1：公开招标")
    @SrmLength(max = 100)
    @Dict("srmBiddingType")
    private String biddingType;

    @TableField("participate_quantity")
    @Schema(description = "参与数量")
    private Integer participateQuantity;

    @TableField("supplier_scope")
    @Dict("srmSupplierStatus")
    @Schema(description = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商")
    @SrmLength(max = 100)
    private String supplierScope;

    @TableField("public_scope")
    @Schema(description = "公开范围：1：SRM门户、2：企企通平台")
    @Dict("srmPublicScope")
    @SrmLength(max = 100)
    private String publicScope;

    @TableField("price_create_way")
    @Schema(description = "价格表生成方式：1：自动生成、2：手工生成、3：不生成")
    @SrmLength(max = 100)
    private String priceCreateWay;

    @TableField("is_test")
    @Dict("yn")
    @Schema(description = "是否测试标：0:否、1：是")
    @SrmLength(max = 100)
    private String test;

    @TableField("confirm_bid_way")
    @Schema(description = "定标方式：0：价格决标、1：综合决标")
    @SrmLength(max = 100)
    @Dict("confirmBidWay")
    private String confirmBidWay;

    @TableField("award_bid_way")
    @Dict("awardBidWay")
    @Schema(description = "授标方式：0：自动授标、1：手工授标")
    @SrmLength(max = 100)
    private String awardBidWay;

    @TableField("bid_evaluation_name")
    @Schema(description = "评标模板名称")
    @SrmLength(max = 100)
    private String bidEvaluationName;

    /**
     * Integer round counter read straight from its column, with no dictionary or length check.
     */
    @TableField("current_round")
    @Schema(description = "当前轮次")
    private Integer currentRound;
}
