package com.selbelor.modules.inquiry.qualification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 资格审查：供应商报名公开寻源单据后，采购方审查其资格
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("purchase_qualification_review")
@ApiModel(value = "purchase_qualification_review对象", description = "资格审查：供应商报名公开寻源单据后，采购方审查其资格")
public class PurchaseQualificationReview extends BaseEntity {

    /**
     * Every field maps one column of purchase_qualification_review except participateQuantity,
     * which has no column (exist = false) and so is never written on insert or update. relationId
     * holds the sourcing document id that selectByMainId matches on. reviewTime is read and
     * written as yyyy-MM-dd HH:mm:ss, and its JSON form uses GMT+8.
     */
    private static final long serialVersionUID = 1L;

    /** 寻源单据ID */
    @TableField("relation_id")
    @ApiModelProperty(value = "寻源单据ID")
    private String relationId;

    /** 寻源单据类型 */
    @TableField("source_type")
    @ApiModelProperty(value = "寻源单据类型")
    private String sourceType;

    /** 寻源单据号 */
    @TableField("source_number")
    @ApiModelProperty(value = "寻源单据号")
    private String sourceNumber;

    /** 资格审查单号 */
    @TableField("qua_review_number")
    @ApiModelProperty(value = "资格审查单号")
    private String quaReviewNumber;

    /** 供应商ELS账号 */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS账号")
    private String toElsAccount;

    /** 供应商主数据ID */
    @TableField("supplier_id")
    @ApiModelProperty(value = "供应商主数据ID")
    private String supplierId;

    /** 供应商编码 */
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商编码")
    private String supplierCode;

    /** 供应商名称 */
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称")
    private String supplierName;

    /** 是否需要协同 */
    @TableField("need_coordination")
    @ApiModelProperty(value = "是否需要协同")
    private String needCoordination;

    /** 供应商资质要求 */
    @TableField("supplier_qualification")
    @ApiModelProperty(value = "供应商资质要求")
    private String supplierQualification;

    /** 联系人 */
    @TableField("contacts")
    @ApiModelProperty(value = "联系人")
    private String contacts;

    /** 联系电话 */
    @TableField("phone")
    @ApiModelProperty(value = "联系电话")
    private String phone;

    /** 邮箱 */
    @TableField("email")
    @ApiModelProperty(value = "邮箱")
    private String email;

    /** 地址 */
    @TableField("address")
    @ApiModelProperty(value = "地址")
    private String address;

    /** 报名人 */
    @TableField("bidder")
    @ApiModelProperty(value = "报名人")
    private String bidder;

    /** 采购负责人 */
    @TableField("purchase_principal")
    @ApiModelProperty(value = "采购负责人")
    private String purchasePrincipal;

    /** 审查状态 */
    @TableField("review_status")
    @ApiModelProperty(value = "审查状态")
    private String reviewStatus;

    /** 审查截止时间 */
    @TableField("review_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "审查截止时间")
    private Date reviewTime;

    /** 备注 */
    @TableField("remark")
    @ApiModelProperty(value = "备注")
    private String remark;

    /** 按审查状态统计的数量 */
    @TableField(exist = false)
    @ApiModelProperty(value = "按审查状态统计的数量")
    private Integer participateQuantity;
}
