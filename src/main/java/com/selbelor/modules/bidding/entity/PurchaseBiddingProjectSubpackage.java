/*
 * Models one bidding row whose columns come from two aliased sources. Package-level fields such as
 * number, description, status and organisation use the "subpackage." prefix. Creator, template,
 * approval and deletion fields use the "project." prefix. Because the column names carry these
 * aliases verbatim, any SQL built from this entity must define both the subpackage and project
 * aliases. The @TableName table alone does not supply them. The logical-delete flag is read from
 * project.is_deleted, so a row's visibility follows its project's flag. keyWord has no column and
 * only carries a search term. The three date annotations use the same pattern for Jackson,
 * fastjson and Spring binding, with Jackson also pinned to GMT+8. @Accessors(chain = true) makes
 * the Lombok setters return this, so they can be chained.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_bidding_head对象
 */
@Data
@Accessors(chain = true)
@TableName("purchase_bidding_head")
@ApiModel(value = "purchase_bidding_head对象", description = "采购招标单")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseBiddingProjectSubpackage implements Serializable {

    /**版本号*/
    private static final long serialVersionUID = 1L;
 
    /**租户id*/
    @ApiModelProperty(value = "租户ID",hidden = true)
    @TableField("subpackage.els_account")
    private String elsAccount;
    /**ID*/
    @TableField("subpackage.id")
    @ApiModelProperty(value = "ID",position = 1)
    private String id;
    /**创建人*/
    @ApiModelProperty(value = "创建人",hidden = true)
    @TableField("project.create_by")
    @Dict(dicCode = "id = '${createById}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String createBy;
    /**创建人Id*/
    @ApiModelProperty(value = "创建人Id",hidden = true)
    @TableField("project.create_by_id")
    private String createById;
    /**创建时间*/
    @ApiModelProperty(value = "创建时间",hidden = true)
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format ="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("subpackage.create_time")
    private Date createTime;
    /**更新人*/
    @ApiModelProperty(value = "更新人",hidden = true)
    @TableField("subpackage.update_by")
    @Dict(dicCode = "id = '${updateById}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String updateBy;
    /**更新人ID*/
    @ApiModelProperty(value = "更新人ID",hidden = true)
    @TableField("subpackage.update_by_id")
    private String updateById;
    /**更新时间*/
    @ApiModelProperty(value = "更新时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("subpackage.update_time")
    private Date updateTime;
    /**关键字*/
    @ApiModelProperty(value = "关键字")
    @TableField(exist = false)
    private String keyWord;
    /**招标单号*/
    @KeyWord
    @TableField("subpackage.bidding_number")
    @ApiModelProperty(value = "招标单号",position = 3)
    @SrmLength(max = 100)
    @BusinessNumber
    private String biddingNumber;
    /**单据简称*/
    @KeyWord
    @TableField("subpackage.bidding_desc")
    @ApiModelProperty(value = "单据简称",position = 4)
    @SrmLength(max = 100)
    private String biddingDesc;
    /**公司代码*/
    @TableField("subpackage.company")
    @ApiModelProperty(value = "公司代码",position = 58)
    @SrmLength(max = 100)
    private String company;
    /**结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField("subpackage.result_audit_status")
    @ApiModelProperty(value = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 34)
    @SrmLength(max = 100)
    private String resultAuditStatus;
    /**需方负责人*/
    @TableField("subpackage.purchase_principal")
    @ApiModelProperty(value = "需方负责人",position = 60)
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /**采购组织*/
    @TableField("subpackage.purchase_org")
    @ApiModelProperty(value = "采购组织",position = 61)
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**项目Id*/
    @TableField("subpackage.project_id")
    @ApiModelProperty(value = "项目Id",position = 3)
    @SrmLength(max = 50)
    private String projectId;
    /**项目名称*/
    @TableField("subpackage.project_name")
    @ApiModelProperty(value = "项目名称",position = 11)
    @SrmLength(max = 100)
    private String projectName;
    /**项目状态*/
    @TableField("project.project_status")
    @ApiModelProperty(value = "项目状态",position = 35)
    @Dict(dicCode = "srmProjectStatus")
    @SrmLength(max = 100)
    private String projectStatus;
    /**采购组*/
    @TableField("subpackage.purchase_group")
    @ApiModelProperty(value = "采购组",position = 63)
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**招标单状态：0：招标公告编辑中；1：招标中；2：已开标；3：评标中；4：定标中；
     * 5：已定标；6：流标；7：废标*/
    @TableField("subpackage.bidding_status")
    @ApiModelProperty(value = "招标单状态：0：招标公告编辑中；1：招标中；2：已开标；3：评标中；" +
            "4：定标中；5：已定标；6：流标；7：废标",position = 31)
    @SrmLength(max = 100)
    @Dict(dicCode = "srmProjectBiddingStatus")
    private String biddingProjectStatus;

    /**模板名称*/
    @TableField("project.template_name")
    @ApiModelProperty(value = "模板名称",position = 6)
    @SrmLength(max = 100)
    private String templateName;
    /**模板账号*/
    @TableField("project.template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 50)
    private String templateAccount;
    /**模板编码*/
    @TableField("project.template_number")
    @ApiModelProperty(value = "模板编码",position = 7)
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
    @TableField("project.template_version")
    @ApiModelProperty(value = "模板版本",position = 8)
    private Integer templateVersion;
    @TableField("project.current_by_id")
    @ApiModelProperty(hidden = true)
    private String currentById;
    /**项目编号*/
    @TableField("project.project_number")
    @ApiModelProperty(value = "项目编号",position = 12)
    @SrmLength(max = 100)
    private String projectNumber;
    /**发布前审批策略：0:否、1：是*/
    @TableField("project.is_publish_audit")
    @ApiModelProperty(value = "发布前审批策略：0:否、1：是",position = 13)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String publishAudit;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField("project.audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 38)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**删除标识*/
    @ApiModelProperty(value = "删除标识",hidden = true)
    @TableLogic
    @TableField("project.is_deleted")
    @Dict(dicCode = "del_flag")
    private Integer deleted;

}
