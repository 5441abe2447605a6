package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 厂商表行: one material (Chinese and foreign description, remark, brands) of a company list
 * (PurchaseCompanyHead) with the supplier that makes it and that supplier's sales contact.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_company_item")
@ApiModel(value = "purchase_company_item对象", description = "厂商表行")
public class PurchaseCompanyItem extends BaseEntity {

    /**
     * Kept fixed so instances serialized earlier still deserialize. Setters return this (chain =
     * true), so calls can be chained.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Ties the line to its company list head. It has no length check at this level.
     */
    @TableField("head_id")
    @ApiModelProperty(value = "表头ID")
    private String headId;

    /**
     * Stored as a String, so ordering by this column compares text: "10" sorts before "9".
     */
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

    /**
     * A plain string, not bound to a dictionary, unlike the Dict-annotated fields of
     * PurchaseCompanyItemHis.
     */
    @TableField("agent_auth_type")
    @ApiModelProperty(value = "代理授权类型")
    private String agentAuthType;

    /**
     * name, telphone and email hold the supplier's sales contact for this line, not a user of the
     * system.
     */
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
}
