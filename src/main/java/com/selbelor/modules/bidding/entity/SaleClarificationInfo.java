/*
 * Holds one supplier-side clarification record as a MyBatis-Plus entity bound to the
 * sale_clarification_info table, with each persisted field tied to its column by @TableField.
 * Lombok's @Data generates the accessors, and @Accessors(chain=true) makes every setter return
 * this, so a record can be filled in one chained expression. @EqualsAndHashCode(callSuper = false)
 * compares only the fields declared here, so two records that differ only in inherited
 * BaseHeadEntity fields count as equal and share a hash code. String sizes are bounded by
 * @SrmLength, and businessType and viewStatus carry @Dict dictionary codes. receiveTime is written
 * to JSON as yyyy-MM-dd HH:mm:ss in GMT+8, while Spring's @DateTimeFormat parses incoming values
 * with the same pattern but names no zone, so parsing uses the server's default zone.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售方澄清信息
 */
@Data
@TableName("sale_clarification_info")
@Accessors(chain=true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="sale_clarification_info对象", description="销售方澄清信息")
public class SaleClarificationInfo extends BaseHeadEntity {

    /**
     * Java serialization checks this version id when it reads an instance back and rejects a
     * stream whose id differs. Keeping it fixed at 1L lets records that were serialized before a
     * field was added or removed still be read. Change it only when older serialized records
     * should stop loading.
     */
    private static final long serialVersionUID = 1L;

    /**relationId*/
    @ApiModelProperty(value = "relationId", position = 2)
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**采购ELS账号*/
    @ApiModelProperty(value = "采购ELS账号", position = 3)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**采购商名称*/
    @ApiModelProperty(value = "采购商名称", position = 4)
    @TableField("purchase_name")
    @SrmLength(max = 100, scopeI18key = "i18n_field_purchaseName", scopeTitle = "采购商名称")
    private String purchaseName;

    /**采购商ELS号*/
    @ApiModelProperty(value = "采购商ELS号", position = 5)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 6)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**澄清单号*/
    @ApiModelProperty(value = "澄清单号", position = 7)
    @TableField("clarification_number")
    @SrmLength(max = 100)
    private String clarificationNumber;

    /**业务类型*/
    @ApiModelProperty(value = "业务类型", position = 8)
    @TableField("business_type")
    @Dict(dicCode = "srmClarificationBusinessType")
    @SrmLength(max = 100)
    private String businessType;

    /**业务单号*/
    @ApiModelProperty(value = "业务单号", position = 9)
    @TableField("business_number")
    @SrmLength(max = 100)
    private String businessNumber;

    /**业务描述*/
    @ApiModelProperty(value = "业务描述", position = 10)
    @TableField("business_name")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_businessName", scopeTitle = "业务描述")
    private String businessName;

    /**事项标题*/
    @ApiModelProperty(value = "事项标题", position = 11)
    @TableField("matter_titel")
    @SrmLength(max = 100, scopeI18key = "i18n_field_matterTitel", scopeTitle = "事项标题")
    private String matterTitel;

    /**发布状态*/
    @ApiModelProperty(value = "发布状态", position = 12)
    @TableField("send_status")
    @SrmLength(max = 100)
    private String sendStatus;

    /**查看状态*/
    @ApiModelProperty(value = "查看状态", position = 13)
    @TableField("view_status")
    @Dict(dicCode = "srmHandleFlag")
    @SrmLength(max = 100)
    private String viewStatus;

    /**澄清事项*/
    @ApiModelProperty(value = "澄清事项", position = 14)
    @TableField("clarification_matter")
    private String clarificationMatter;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 15)
    @TableField("remark")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
    private String remark;

    /**备用字段1*/
    @ApiModelProperty(value = "备用字段1", position = 16)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段2*/
    @ApiModelProperty(value = "备用字段2", position = 17)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段3*/
    @ApiModelProperty(value = "备用字段3", position = 18)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段4*/
    @ApiModelProperty(value = "备用字段4", position = 19)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段5*/
    @ApiModelProperty(value = "备用字段5", position = 20)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段6*/
    @ApiModelProperty(value = "备用字段6", position = 21)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段7*/
    @ApiModelProperty(value = "备用字段7", position = 22)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段8*/
    @ApiModelProperty(value = "备用字段8", position = 23)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段9*/
    @ApiModelProperty(value = "备用字段9", position = 24)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段10*/
    @ApiModelProperty(value = "备用字段10", position = 25)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**备用字段11*/
    @ApiModelProperty(value = "备用字段11", position = 26)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**备用字段12*/
    @ApiModelProperty(value = "备用字段12", position = 27)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**备用字段13*/
    @ApiModelProperty(value = "备用字段13", position = 28)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**备用字段14*/
    @ApiModelProperty(value = "备用字段14", position = 29)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**备用字段15*/
    @ApiModelProperty(value = "备用字段15", position = 30)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**备用字段16*/
    @ApiModelProperty(value = "备用字段16", position = 31)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**备用字段17*/
    @ApiModelProperty(value = "备用字段17", position = 32)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**备用字段18*/
    @ApiModelProperty(value = "备用字段18", position = 33)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**备用字段19*/
    @ApiModelProperty(value = "备用字段19", position = 34)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**备用字段20*/
    @ApiModelProperty(value = "备用字段20", position = 35)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**业务单据id*/
    @ApiModelProperty(value = "业务单据id", position = 34)
    @TableField("business_id")
    @SrmLength(max = 50)
    private String businessId;

    /**接收时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "接收时间", position = 35)
    @TableField("receive_time")
    private Date receiveTime;

    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 99)
    @SrmLength(max = 12)
    private Integer participateQuantity;
}
