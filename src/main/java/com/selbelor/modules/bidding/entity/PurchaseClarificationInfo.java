/*
 * Maps one row of the purchase_clarification_info table to a MyBatis-Plus entity, with each field
 * bound to its column by @TableField and its caps declared by @SrmLength. Lombok generates
 * accessors, and chained accessors make each setter return this, so calls can be chained. The bare
 * @EqualsAndHashCode() leaves callSuper false, so equals and hashCode compare only the fields
 * declared here and ignore anything inherited from BaseHeadEntity. Swagger positions 2 to 34 order
 * the fields in the API model. The businessType and sendStatus fields carry dictionary codes,
 * clarificationNumber is tagged as a business number, and clarificationMatter is the only text
 * field with no length annotation.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_clarification_info
 */
@TableName("purchase_clarification_info")
@ApiModel(value = "purchase_clarification_info对象", description = "采购澄清信息")
@Data
@EqualsAndHashCode()
@Accessors(chain = true)
public class PurchaseClarificationInfo extends BaseHeadEntity {

	/**
	 * Pinned explicitly so that Java serialization uses this number as the stream version rather
	 * than one computed from the class shape. Adding or removing fields, such as the fbk1 to fbk20
	 * columns, then does not by itself make earlier serialized copies unreadable. Change the
	 * number only when old serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	
   	/**relationId*/
    @ApiModelProperty(value = "relationId", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**采购商名称*/
    @ApiModelProperty(value = "采购商名称", position = 3)
    @TableField(value = "purchase_name")
    @SrmLength(max = 100, scopeI18key = "i18n_field_purchaseName", scopeTitle = "采购商名称")
    private String purchaseName;

    /**toElsAccount*/
    @ApiModelProperty(value = "toElsAccount", position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 5)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100, scopeI18key = "i18n_field_toElsDesc", scopeTitle = "供应商名称")
    private String supplierName;

    /**澄清单号*/
    @ApiModelProperty(value = "澄清单号", position = 6)
    @TableField(value = "clarification_number")
    @SrmLength(max = 100)
    @BusinessNumber
    private String clarificationNumber;

    /** 业务类型 */
    @TableField(value = "business_type")
    @ApiModelProperty(value = "业务类型", position = 7)
    @Dict(dicCode = "srmClarificationBusinessType")
    @SrmLength(max = 100)
    private String businessType;

    /**业务单号*/
    @ApiModelProperty(value = "业务单号", position = 8)
    @TableField(value = "business_number")
    @SrmLength(max = 100)
    private String businessNumber;
    /**业务描述*/
    @ApiModelProperty(value = "业务描述", position = 9)
    @TableField(value = "business_name")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_businessName", scopeTitle = "业务描述")
    private String businessName;
    /**事项标题*/
    @ApiModelProperty(value = "事项标题", position = 10)
    @TableField(value = "matter_titel")
    @SrmLength(max = 100, scopeI18key = "i18n_field_matterTitel", scopeTitle = "事项标题")
    private String matterTitel;

    /**发布状态*/
    @ApiModelProperty(value = "发布状态", position = 11)
    @TableField(value = "send_status")
    @Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 100)
    private String sendStatus;

    /**澄清事项*/
    @ApiModelProperty(value = "澄清事项", position = 12)
    @TableField(value = "clarification_matter")
    private String clarificationMatter;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 13)
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
    private String remark;
    /**备用字段1*/
    @ApiModelProperty(value = "备用字段1", position = 14)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段2*/
    @ApiModelProperty(value = "备用字段2", position = 15)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段3*/
    @ApiModelProperty(value = "备用字段3", position = 16)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段4*/
    @ApiModelProperty(value = "备用字段4", position = 17)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段5*/
    @ApiModelProperty(value = "备用字段5", position = 18)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段6*/
    @ApiModelProperty(value = "备用字段6", position = 19)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段7*/
    @ApiModelProperty(value = "备用字段7", position = 20)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段8*/
    @ApiModelProperty(value = "备用字段8", position = 21)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段9*/
    @ApiModelProperty(value = "备用字段9", position = 22)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段10*/
    @ApiModelProperty(value = "备用字段10", position = 23)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**备用字段11*/
    @ApiModelProperty(value = "备用字段11", position = 24)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**备用字段12*/
    @ApiModelProperty(value = "备用字段12", position = 25)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**备用字段13*/
    @ApiModelProperty(value = "备用字段13", position = 26)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**备用字段14*/
    @ApiModelProperty(value = "备用字段14", position = 27)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**备用字段15*/
    @ApiModelProperty(value = "备用字段15", position = 28)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**备用字段16*/
    @ApiModelProperty(value = "备用字段16", position = 29)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**备用字段17*/
    @ApiModelProperty(value = "备用字段17", position = 30)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**备用字段18*/
    @ApiModelProperty(value = "备用字段18", position = 31)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**备用字段19*/
    @ApiModelProperty(value = "备用字段19", position = 32)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**备用字段20*/
    @ApiModelProperty(value = "备用字段20", position = 33)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**业务单据Id*/
    @ApiModelProperty(value = "业务单据id", position = 34)
    @TableField(value = "business_id")
    @SrmLength(max = 50)
    private String businessId;

}
