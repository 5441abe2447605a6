/*
 * Maps one row of the purchase_business_negotiation_head table to a MyBatis-Plus entity, with each
 * field bound to a named column through TableField and adding to whatever BaseHeadEntity supplies.
 * Lombok's Data generates the getters, setters, equals, hashCode and toString, and Accessors(chain
 * = true) makes every setter return this, so calls such as setBidId(a).setBusinessTitle(b) can be
 * chained. Each String field carries a SrmLength maximum (2 for the code-like fields, 50, 100 or
 * 1000 for others), and ApiModelProperty positions 2 through 28 fix the order in which Swagger
 * lists the fields. The publish time is read and written as yyyy-MM-dd HH:mm:ss, with JSON output
 * rendered in GMT+8 whatever the server's own zone is.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 商务谈判头信息
 */

@Data
@Accessors(chain = true)
@TableName("purchase_business_negotiation_head")
@ApiModel(value="purchase_business_negotiation_head对象", description="商务谈判头信息")
public class PurchaseBusinessNegotiationHead extends BaseHeadEntity {
    /**
     * Fixed version stamp that Java serialization checks when the inherited type is serializable;
     * keeping it at 1L lets instances written before a field change still be read back, while
     * changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**招标单id*/
    @TableField("bid_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "招标单id", position = 2)
    private java.lang.String bidId;

    /**商务编码*/
    @TableField("business_number")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "商务编码", position = 3)
    private java.lang.String businessNumber;

    /**主题*/
    @TableField("business_title")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "主题", position = 4)
    private java.lang.String businessTitle;

    /**需求单位*/
    @TableField("demand_unit")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "需求单位", position = 5)
    private java.lang.String demandUnit;

    /**报价项*/
    @TableField("quote_type")
    @SrmLength(max = 2)
    @ApiModelProperty(value = "报价项", position = 6)
    private java.lang.String quoteType;

    /**负责人*/
    @TableField("purchase_principal")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "负责人", position = 7)
    private java.lang.String purchasePrincipal;

    /**公司*/
    @TableField("company")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "公司", position = 8)
    private java.lang.String company;


    /**
     * Held in its own company_name column next to the company column above, with the same 50
     * limit; both fields carry the same Swagger label, so in the generated API docs only the
     * property name and position 9, which follows company at 8, tell them apart, and code that
     * fills one does not fill the other.
     */
    @TableField("company_name")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "公司", position = 9)
    private java.lang.String companyName;


    /**物料号必填*/
    @TableField("is_must_material_number")
    @SrmLength(max = 2)
    @ApiModelProperty(value = "物料号必填", position = 10)
    private java.lang.String mustMaterialNumber;

    /**定标方式*/
    @TableField("confirm_bid_way")
    @SrmLength(max = 2)
    @ApiModelProperty(value = "定标方式", position = 11)
    private java.lang.String confirmBidWay;

    /**发布时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("publish_time")
    @ApiModelProperty(value = "发布时间", position = 12)
    private java.util.Date publishTime;

    /**发布人*/
    @TableField("publish_user")
    @SrmLength(max = 20)
    @ApiModelProperty(value = "发布人", position = 13)
    private java.lang.String publishUser;

    /**状态*/
    @TableField("business_status")
    @SrmLength(max = 2)
    @ApiModelProperty(value = "状态", position = 14)
    private java.lang.String businessStatus;

    /**备注*/
    @TableField("purchase_remark")
    @SrmLength(max = 2)
    @ApiModelProperty(value = "备注", position = 15)
    private java.lang.String purchaseRemark;

    /**备注*/
    @TableField("remark")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "备注", position = 16)
    private java.lang.String remark;

    /**当前处理人ID*/
    @TableField("current_by_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "当前处理人ID", position = 17)
    private java.lang.String currentById;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk1", position = 18)
    private java.lang.String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk2", position = 19)
    private java.lang.String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk3", position = 20)
    private java.lang.String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk4", position = 21)
    private java.lang.String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk5", position = 22)
    private java.lang.String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk6", position = 23)
    private java.lang.String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk7", position = 24)
    private java.lang.String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk8", position = 25)
    private java.lang.String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk9", position = 26)
    private java.lang.String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk10", position = 27)
    private java.lang.String fbk10;


    /**扩展字段*/
    @TableField("extend_field")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "扩展字段", position = 28)
    private java.lang.String extendField;
}
