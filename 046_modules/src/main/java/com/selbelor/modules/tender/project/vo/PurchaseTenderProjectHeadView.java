/*
 * A Lombok @Data bean holding one row of a joined query: fields mapped to "pro." columns come from
 * the tender project alias and "sub." columns from the subpackage alias, so each row pairs a
 * project with one of its subpackages. Fields marked exist = false are not read from any column;
 * they carry request inputs such as keyword, sort column and order, selections and the response
 * flag, or values set after the query. Date fields use the "yyyy-MM-dd HH:mm:ss" pattern for
 * Jackson, fastjson and Spring binding, with Jackson in GMT+8.
 */
package com.selbelor.modules.tender.project.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.ElsStatusLog;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 多包视图表
 */
@Data
public class  PurchaseTenderProjectHeadView implements Serializable {
    /**
     * Java serialization compares this value when reading a stored or transferred instance, so it
     * stays fixed at 1L.
     */
    private static final long serialVersionUID = 1L;
    @Schema(description = "ID")
    private String id;
    /**
     * elsAccount
     */
    @Schema(description = "租户ID", hidden = true)
    @TableField(value = "pro.els_account")
    private java.lang.String elsAccount;
    /**
     * 创建人
     */
    @Schema(description = "创建人", hidden = true)
    @TableField(value = "pro.create_by")
    private java.lang.String createBy;
    /**
     * 创建人Id
     */
    @Schema(description = "创建人Id", hidden = true)
    @TableField(value = "pro.create_by_id")
    private java.lang.String createById;
    /**
     * 创建时间
     */
    @Schema(description = "创建时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "pro.create_time")
    private java.util.Date createTime;
    /**
     * 更新人
     */
    @Schema(description = "更新人", hidden = true)
    @TableField(value = "pro.update_by")
    private java.lang.String updateBy;
    /**
     * 更新人ID
     */
    @Schema(description = "更新人ID", hidden = true)
    @TableField(value = "pro.update_by_id")
    private java.lang.String updateById;
    /**
     * 更新时间
     */
    @Schema(description = "更新时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "pro.update_time")
    private java.util.Date updateTime;
    /**
     * 删除标识
     */
    @Schema(description = "删除标识", hidden = true)
    @TableLogic
    @Dict("del_flag")
    @TableField(exist = false)
    private Integer deleted;
    /**
     * 关键字(非表字段)
     */
    @Schema(description = "关键字")
    @TableField(exist = false)
    private String keyWord;
    /**
     * Both ids are read in the same row, so a project with three subpackages yields three views
     * that share one projectId and differ in subpackageId.
     */
    @Schema(description = "分包ID")
    @TableField(value = "sub.id")
    private String subpackageId;

    @Schema(description = "分包编码")
    @TableField(value = "sub.subpackage_number")
    @KeyWord
    private String subpackageNumber;

    @Schema(description = "分包ID")
    @TableField(value = "pro.id")
    private String projectId;

    /**
     * The four template fields are not columns, so they stay null unless code outside the query
     * sets them.
     */
    @Schema(description = "模板名称")
    @TableField(exist = false)
    private String templateName;
    @Schema(description = "模板编码")
    @TableField(exist = false)
    private String templateNumber;
    /**
     * templateVersion is an Integer rather than a primitive, so an unset version is null, not 0.
     */
    @Schema(description = "模板版本")
    @TableField(exist = false)
    private Integer templateVersion;
    @Schema(description = "模板账号")
    @TableField(exist =false)
    private String templateAccount;

    /**
     * Both project identifiers come from the pro alias, so every subpackage row of one project
     * repeats the same values.
     */
    @Schema(description = "项目编码")
    @TableField(value = "pro.tender_project_number")
    @KeyWord
    private String tenderProjectNumber;

    @Schema(description = "项目名称")
    @TableField(value = "pro.tender_project_name")
    @KeyWord
    private String tenderProjectName;

    @Schema(description = "分包名称")
    @TableField(value = "sub.subpackage_name")
    @KeyWord
    private String subpackageName;

    /**
     * Holds a code rather than a label; per its description "0" means self-run purchasing and "1"
     * agency purchasing, and the agency account and name below go with the latter.
     */
    @Dict("tenderOrgType")
    @Schema(description = "采购组织形式：0-自行采购，1-代理采购")
    @TableField(value = "pro.purchase_org_type")
    private String purchaseOrgType;

    @Schema(description = "代理机构账号")
    @TableField(value = "pro.agency_els_account")
    private String agencyElsAccount;

    @Schema(description = "代理机构名称")
    @TableField(value = "pro.agency_els_name")
    private String agencyElsName;

    @Schema(description = "采购执行人名称")
    @TableField(value = "pro.purchase_executor_name")
    private String purchaseExecutorName;

    /**
     * Audit status is kept as a string code from "0" to "3" per its description, with the
     * srmAuditStatus dictionary supplying labels.
     */
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @Dict("srmAuditStatus")
    @TableField(value = "pro.audit_status")
    private String auditStatus;

    @Schema(description = "招标单位名称")
    @TableField(value = "pro.purchase_enterprise_name")
    private String purchaseEnterpriseName;
    /**
     * 采购执行人els账号
     */
    @Schema(description ="采购执行人els账号")
    @SrmLength(max = 50)
    @TableField(value = "pro.purchase_executor_account")
    private java.lang.String purchaseExecutorAccount;
    /**
     * 采购执行人els子账号
     */
    @Schema(description ="采购执行人els子账号")
    @SrmLength(max = 50)
    @TableField(value = "pro.purchase_executor_sub_account")
    private java.lang.String purchaseExecutorSubAccount;
    /**
     * tenderProjectType is a code from "0" to "2" per its description.
     */
    @Schema(description = "项目类型:0-货物，1-工程，2-服务")
    @Dict("tenderProjectType")
    @TableField(value = "pro.tender_project_type")
    private String tenderProjectType;

    @Schema(description = "行业分类")
    @Dict("invoiceKindOcr")
    @TableField(value = "pro.industry_category")
    private String industryCategory;

    /**
     * Per its description the amount is in units of ten thousand, so 12.5 stands for 125,000;
     * BigDecimal keeps the decimal exact.
     */
    @Schema(description = "分包预算金额(万元)")
    @TableField(value = "sub.budget")
    private BigDecimal subpackageBudget;

    /**
     * currency holds a code looked up in the srmCurrency dictionary.
     */
    @Schema(description = "币种")
    @Dict("srmCurrency")
    @TableField(value = "pro.currency")
    private String currency;

    /**
     * Typed as Object, so the value keeps whatever Java type the column mapping produces instead
     * of being forced to a string.
     */
    @Schema(description = "变更原因")
    @TableField(value = "pro.change_desc")
    private Object changeDesc;
    /**
     * 项目状态0-新建,1-已发布
     */
    @Schema(description = "招标项目状态:0-新建,1-已发布")
    @Dict("tenderStatus")
    @TableField(value = "pro.tender_status")
    private String tenderStatus;
    /**
     * 采购方式：0-招标，1-竞争性磋商，2-竞争性谈判，3-单一来源
     */
    @Schema(description = "采购方式：0-招标，1-竞争性磋商，2-竞争性谈判，3-单一来源")
    @Dict("modelPurchaseType")
    @TableField(value = "sub.purchase_type")
    private String purchaseType;

    /**
     * status is not a column, unlike tenderStatus on the project and purchaseType on the
     * subpackage, so it stays null unless set after the query.
     */
    @Schema(description = "分包状态")
    @Dict("subpackageStatus")
    @TableField(exist = false)
    private String status;


    /**
     *  列表标签页状态
     */
    @Schema(description = "列表标签页状态")
    @TableField(exist = false)
    private String subpackageStageStatus;

    /**
     * 排序字段
     */
    @TableField(exist = false)
    private String column;

    /**
     * 排序方式
     */
    @TableField(exist = false)
    private String order;

    /**
     *  是否查询响应情况，0 不查询 ，1 查询
     */
    @Schema(description = "是否查询响应情况，0 不查询 ，1 查询")
    @TableField(exist = false)
    private String selectResponse;

    /**
     * 响应人数
     */
    @Schema(description = "响应人数")
    @TableField(exist = false)
    private Integer responseNumber = 0;

    /**
     * 预审开标时间
     */
    @Schema(description = "预审开标时间")
    @TableField(value = "sub.pre_open_bidding_time")
    private Date preOpenBiddingTime;

    /**
     * 开标时间
     */
    @Schema(description = "开标时间")
    @TableField(value = "sub.result_open_bidding_time")
    private Date resultOpenBiddingTime;

    /**
     * Initialised to false, just as responseNumber starts at 0, so a freshly built view never
     * holds null for either.
     */
    @TableField(exist = false)
    private Boolean injectionEls = false;

    /**
     * els阶段流转日志
     */
    @TableField(exist = false)
    private List<ElsStatusLog> elsStatusLogList;

    /**
     * 选中对象
     */
    @TableField(exist = false)
    private List<String> selections;
}
