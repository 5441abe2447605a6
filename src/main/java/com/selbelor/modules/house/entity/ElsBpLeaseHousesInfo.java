/*
 * Maps one row of table els_bp_lease_houses_info, a house lease contract, to a MyBatis-Plus entity
 * that also serves as the Swagger-documented API model. Its fields cover the contract template
 * reference, contract number and approval state, organisation codes, location and occupant, and
 * the lease period. They also hold monetary terms as BigDecimal, payment arrangements, contacts
 * and custody, remarks, and ten spare text columns. Lombok generates the accessors, equals,
 * hashCode and toString, and with chained accessors every setter returns the instance. One field
 * is kept out of the table mapping altogether.
 */
package com.selbelor.modules.house.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@TableName("els_bp_lease_houses_info")
@ApiModel(value = "els_bp_lease_houses_info对象", description = "房屋租赁合同")
@ReadConfig(ReadConfigType.HEAD)
@Data
@Accessors(chain = true)
public class ElsBpLeaseHousesInfo extends BaseEntity {

    /**
     * A fixed serialVersionUID stops Java serialization from rejecting previously written
     * instances when fields are added or removed; changing the value makes those instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


/**模板id*/
    @ApiModelProperty(value = "模板id", position = 2)
    @TableField(value = "template_id")
    @SrmLength(max = 50)
    private String templateId;
/**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 3)
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;
/**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 4)
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;
/**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 5)
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private String templateVersion;
/**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 6)
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    /**合同编号*/
    @TableField(value = "contract_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "合同编号",position = 5)
    private String contractNumber;

/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 11)
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
/**是否审批*/
    @ApiModelProperty(value = "是否审批", position = 12)
    @TableField(value = "is_audit")
    @SrmLength(max = 100)
    private String audit;
    /**流程id*/
    @ApiModelProperty(value = "流程id", position = 13)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * Unlike the plain code-list dictionaries elsewhere in this class, the three organisation
     * fields look up purchase_organization_info. The condition matches org_code against this
     * field's own value through the ${purchaseGroup} placeholder and keeps only rows of the
     * purchaseGroup category. The display expression joins code and name with an underscore, so
     * org_code P01 with org_name North reads P01_North. The placeholder spells the field name, so
     * renaming the field without editing the condition leaves the two out of step.
     */
    @ApiModelProperty(value = "采购组", position = 14)
    @TableField(value = "purchase_group")
    @SrmLength(max = 100)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;

    /**
     * Uses the same lookup as the purchase group, differing only in the ${purchaseOrg} placeholder
     * and the purchaseOrganization category literal; the company field after it repeats the
     * pattern with companyCode. Since all three read one table, a code stored here resolves only
     * if that table holds it under the matching category, so a group code placed in purchaseOrg
     * would not match.
     */
    @ApiModelProperty(value = "采购组织", position = 15)
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;
    /**公司代码*/
    @ApiModelProperty(value = "公司代码", position = 16)
    @TableField(value = "company")
    @SrmLength(max = 100)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String company;
/**地区*/
    @ApiModelProperty(value = "地区", position = 17)
    @TableField(value = "region")
    @SrmLength(max = 100)
    @Dict(dicCode = "area_code")
    private String region;
    /**所在地址*/
    @ApiModelProperty(value = "地址", position = 18)
    @TableField(value = "address")
    @SrmLength(max = 100)
    private String address;
/**关联项目/用途*/
    @ApiModelProperty(value = "关联项目/用途", position = 19)
    @TableField(value = "purpose")
    @SrmLength(max = 100)
    private String purpose;
    /**房型*/
    @ApiModelProperty(value = "房型", position = 20)
    @TableField(value = "house_model")
    @SrmLength(max = 100)
    @Dict(dicCode = "houseModel")
    private String houseModel;
/**居住员工姓名*/
    @ApiModelProperty(value = "居住员工姓名", position = 21)
    @TableField(value = "resident_staff")
    @SrmLength(max = 100)
    private String residentStaff;
/**租赁期限开始结束日期*/
    @JsonFormat(timezone = "GMT+8" ,pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "租赁结束日期", position = 11)
    @TableField(value = "lease_term_start")
    private Date leaseTermStart;
    /**
     * Like leaseTermStart, the end date is written to JSON as a bare yyyy-MM-dd string in the
     * UTC+8 zone and parsed from request parameters with the same pattern, so any time of day is
     * dropped. The zone decides the day. For example, an instant a few minutes after midnight in
     * UTC+8 is written as that UTC+8 day even though it still falls on the previous day in UTC.
     */
    @JsonFormat(timezone = "GMT+8" ,pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "租赁结束日期", position = 11)
    @TableField(value = "lease_term_end")
    private Date leaseTermEnd;
    /**月租金*/
    @ApiModelProperty(value = "月租金", position = 23)
    @TableField(value = "monthly_rent")
    @SrmLength(max = 18)
    private BigDecimal monthlyRent;
/**税码*/
    @ApiModelProperty(value = "税码", position = 17)
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;
/**税率*/
    @ApiModelProperty(value = "税率", position = 24)
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    @Dict(dicCode = "taxRate")
    private String taxRate;
/**物业水电*/
    @ApiModelProperty(value = "物业水电", position = 25)
    @TableField(value = "hydroellectricity")
    @SrmLength(max = 100)
    private String hydroellectricity;
    /**押金*/
    @ApiModelProperty(value = "押金", position = 26)
    @TableField(value = "deposit")
    @SrmLength(max = 18)
    private BigDecimal deposit;
/**支付方式*/
    @ApiModelProperty(value = "支付方式", position = 27)
    @TableField(value = "payer")
    @SrmLength(max = 100)
    @Dict(dicCode = "tenderPayType")
    private String payer;
    /**支付日*/
    @ApiModelProperty(value = "支付日", position = 28)
    @TableField(value = "payment_date")
    @SrmLength(max = 100)
    private String paymentDate;
/**付款方式*/
    @ApiModelProperty(value = "付款方式", position = 29)
    @TableField(value = "payment_method")
    @SrmLength(max = 100)
    @Dict(dicCode = "paymentMethod")
    private String paymentMethod;
    /**中介费*/
    @ApiModelProperty(value = "中介费", position = 30)
    @TableField(value = "agency_fee")
    @SrmLength(max = 18)
    private BigDecimal agencyFee;
/**承租方*/
    @ApiModelProperty(value = "承租方", position = 31)
    @TableField(value = "tenantry")
    @SrmLength(max = 100)
    private String tenantry;
    /**收款人账号信息*/
    @ApiModelProperty(value = "收款人账号信息", position = 32)
    @TableField(value = "payee_info")
    @SrmLength(max = 100)
    private String payeeInfo;
/**房东联系方式*/
    @ApiModelProperty(value = "房东联系方式", position = 33)
    @TableField(value = "landlord_info")
    @SrmLength(max = 100)
    private String landlordInfo;
    /**经办人ID*/
    @ApiModelProperty(value = "经办人ID", position = 34)
    @TableField(value = "handler_id")
    @SrmLength(max = 50)
    private String handlerId;
/**经办人姓名*/
    @ApiModelProperty(value = "经办人姓名", position = 35)
    @TableField(value = "handler_name")
    @SrmLength(max = 100)
    private String handlerName;
    /**合同保管*/
    @ApiModelProperty(value = "合同保管", position = 36)
    @TableField(value = "contract_custody")
    @SrmLength(max = 100)
    private String contractCustody;
/**押金条保管*/
    @ApiModelProperty(value = "押金条保管", position = 37)
    @TableField(value = "deposit_bar")
    @SrmLength(max = 100)
    private String depositBar;
    /**备注*/
    @ApiModelProperty(value = "备注", position = 38)
    @TableField(value = "remarks")
    @SrmLength(max = 1000)
    private String remarks;
    @ApiModelProperty(value = "fbk1", position = 39)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @ApiModelProperty(value = "fbk2", position = 40)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @ApiModelProperty(value = "fbk3", position = 41)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @ApiModelProperty(value = "fbk4", position = 42)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "fbk5", position = 43)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @ApiModelProperty(value = "fbk6", position = 44)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @ApiModelProperty(value = "fbk7", position = 45)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @ApiModelProperty(value = "fbk8", position = 46)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @ApiModelProperty(value = "fbk9", position = 47)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10 closes the spare columns at Swagger position 48, the highest position used in this
     * class.
     */
    @ApiModelProperty(value = "fbk10", position = 48)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * exist = false tells MyBatis-Plus this property has no column, so its generated insert,
     * update and select statements leave it out and the value attribute plays no part in them. It
     * therefore stays null on entities loaded through those statements until code or a
     * hand-written query fills it. Because it is an Integer rather than an int, null remains
     * distinguishable from zero.
     */
    @TableField(exist = false,value = "participate_quantity")
    private Integer participateQuantity;
}
