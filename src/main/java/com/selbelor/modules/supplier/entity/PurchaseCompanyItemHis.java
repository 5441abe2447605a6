package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

import java.util.Date;

/**
 * 厂商历史: a company list line as it stood when its list was approved (with the ship and project
 * fields of the list head), or a line imported as history. enable is "1" once a bidding project
 * has taken the line (PurchaseCompanyItemHisMapper.updateItemList).
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_company_item_his")
@ApiModel(value = "purchase_company_item_his对象", description = "厂商历史")
public class PurchaseCompanyItemHis extends BaseEntity {

    /**
     * Kept fixed so instances serialized earlier still deserialize. equals and hashCode skip
     * BaseEntity fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The fields from headId to remark mirror PurchaseCompanyItem column for column. A column
     * added there must also be added here, or the snapshot will not hold it.
     */
    @TableField("head_id")
    @ApiModelProperty(value = "表头ID")
    private String headId;

    @TableField("item_number")
    @ApiModelProperty(value = "行号")
    private String itemNumber;

    @TableField("material_chinese_desc")
    @ApiModelProperty(value = "物料中文描述")
    private String materialChineseDesc;

    @TableField("material_foreign_desc")
    @ApiModelProperty(value = "物料外文描述")
    private String materialForeignDesc;

    @TableField("material_desc_remark")
    @ApiModelProperty(value = "物料描述备注")
    private String materialDescRemark;

    @TableField("shipowners_brands")
    @ApiModelProperty(value = "船东品牌")
    private String shipownersBrands;

    @TableField("laifushi_brands")
    @ApiModelProperty(value = "莱富士品牌")
    private String laifushiBrands;

    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商编码")
    private String supplierCode;

    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称")
    private String supplierName;

    /** 是否代理商：0 否、1 是 */
    @TableField("agent")
    @ApiModelProperty(value = "是否代理商")
    private Integer agent;

    @TableField("agent_auth_type")
    @ApiModelProperty(value = "代理授权类型")
    private String agentAuthType;

    @TableField("name")
    @ApiModelProperty(value = "联系人")
    private String name;

    @TableField("telphone")
    @ApiModelProperty(value = "联系电话")
    private String telphone;

    @TableField("email")
    @ApiModelProperty(value = "邮箱")
    private String email;

    @TableField("remark")
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Points back to the PurchaseCompanyItem line this snapshot was taken from.
     */
    @TableField("item_id")
    @ApiModelProperty(value = "厂商表行ID")
    private String itemId;

    @TableField("project_name")
    @ApiModelProperty(value = "项目名称")
    private String projectName;

    /**
     * Holds a code from the shipTypeCode dictionary, not display text. classificationSociety and
     * projectStage follow the same rule with their own code lists.
     */
    @TableField("ship_type")
    @Dict(dicCode = "shipTypeCode")
    @ApiModelProperty(value = "船型")
    private String shipType;

    @TableField("shipowner_information")
    @ApiModelProperty(value = "船东信息")
    private String shipownerInformation;

    @TableField("classification_society")
    @Dict(dicCode = "classificationSocietyCode")
    @ApiModelProperty(value = "船级社")
    private String classificationSociety;

    @TableField("project_stage")
    @Dict(dicCode = "projectStageCode")
    @ApiModelProperty(value = "项目阶段")
    private String projectStage;

    /**
     * Stored as a String, so version numbers compare as text: "10" sorts before "9".
     */
    @TableField("version_number")
    @ApiModelProperty(value = "单据版本号")
    private String versionNumber;

    @TableField("purchase_principal")
    @ApiModelProperty(value = "项目采购经理/投标负责人")
    private String purchasePrincipal;

    /**
     * Written to JSON in GMT+8 as yyyy-MM-dd HH:mm:ss, and bound from requests with the same
     * pattern. A value holding only a date part will not bind.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("approval_date")
    @ApiModelProperty(value = "审批通过时间")
    private Date approvalDate;

    /** 是否已被招标项目采用：0 否、1 是 */
    @TableField("enable")
    @ApiModelProperty(value = "是否采用")
    private String enable;
}
