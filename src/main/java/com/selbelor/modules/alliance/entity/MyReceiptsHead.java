/*
 * Maps one row of table mcn_my_receipts_head, a receipt header tying a sub-account and a template
 * (number, name, version, account) to a spreader, with the order amount and the paid and unpaid
 * service charges kept as BigDecimal. MyBatis-Plus binds each field to the column named in its
 * TableField annotation, and the Swagger position values fix the order in which the fields appear
 * in API docs, from 2 through 20. Lombok generates the accessors, and chained setters return this
 * so calls can be strung together. The generated equals and hashCode do not call the BaseEntity
 * versions, so two rows that differ only in inherited fields compare equal. The Dict annotation on
 * confirmStatus points at the alliance_payStatus dictionary. The Dict annotation on company
 * selects purchase_organization_info rows whose org_code matches the company value and whose
 * org_category_code is companyCode, with the text org_code, underscore, org_name; for example code
 * 1000 and name East give 1000_East.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 我的收入头
 */
@TableName("mcn_my_receipts_head")
@ApiModel(value="mcn_my_receipts_head对象", description="我的收入头")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class MyReceiptsHead extends BaseEntity {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**子账号*/
    @TableField("sub_account")
    @ApiModelProperty(value = "子账号",position = 2)
    private String subAccount;

    /**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号",position = 3)
    private String templateNumber;

    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 4)
    private String templateName;

    /**模板版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本",position = 5)
    private Integer templateVersion;

    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    private String templateAccount;

    /**推广者ELS账号*/
    @TableField("spreader_els_account")
    @ApiModelProperty(value = "推广者ELS账号",position = 7)
    private String spreaderElsAccount;

    /**企业名称*/
    @TableField("company_name")
    @ApiModelProperty(value = "企业名称",position = 8)
    private String companyName;

    /**推广者子账号*/
    @TableField("spreader_sub_account")
    @ApiModelProperty(value = "推广者子账号",position = 9)
    @KeyWord
    private String spreaderSubAccount;

    /**推广者姓名*/
    @TableField("spreader_name")
    @ApiModelProperty(value = "推广者姓名",position = 10)
    @KeyWord
    private String spreaderName;

    /**订单金额*/
    @TableField("order_amount")
    @ApiModelProperty(value = "订单金额",position = 11)
    private BigDecimal orderAmount;

    /**已支付服务费*/
    @TableField("paid_service_charge")
    @ApiModelProperty(value = "已支付服务费",position = 12)
    private BigDecimal paidServiceCharge;

    /**未支付服务费*/
    @TableField("unpaid_service_charge")
    @ApiModelProperty(value = "未支付服务费",position = 13)
    private BigDecimal unpaidServiceCharge;

    /**核销状态（未核销、已核销）*/
    @Dict(dicCode = "alliance_payStatus")
    @TableField("confirm_status")
    @ApiModelProperty(value = "核销状态（未核销、已核销）",position = 14)
    private String confirmStatus;

    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 15)
    private String remark;

    /**商品ID*/
    @TableField("fbk1")
    @ApiModelProperty(value = "商品ID",position = 16)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 17)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 18)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 19)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 20)
    private String fbk5;


    /**
     * 公司
     */
    @ApiModelProperty(value = "公司")
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String company;
}
