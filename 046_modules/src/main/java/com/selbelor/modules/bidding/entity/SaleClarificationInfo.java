/*
 * Maps one row of the sale_clarification_info table to a MyBatis-Plus entity, with each field
 * bound to its column by @TableField and Lombok generating the accessors. @SrmLength sets a
 * maximum length on most fields, while clarificationMatter declares none. @Dict ties businessType
 * and viewStatus to dictionary codes. receiveTime is written to JSON by Jackson as yyyy-MM-dd
 * HH:mm:ss in GMT+8, and incoming request values must use the same pattern to bind.
 * participateQuantity has exist = false, so MyBatis-Plus leaves it out of inserts, updates and
 * selects, and it holds a value only when code sets it. Because callSuper is false, equals and
 * hashCode compare only the fields declared here and ignore everything inherited from
 * BaseHeadEntity.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售方澄清信息
 */
@Data
@TableName("sale_clarification_info")
@Tag(name = "sale_clarification_info对象", description = "销售方澄清信息")
@EqualsAndHashCode(callSuper = false)
public class SaleClarificationInfo extends BaseHeadEntity {

    /**
     * Fixes the serialization version at 1 so that adding or removing fields does not change it.
     * If the class is serialized through its parent, changing this number makes data written under
     * version 1 fail to read back with an InvalidClassException. Keeping it fixed while changing
     * fields means old data still loads, and fields missing from that data keep their Java
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * relationId
     */
    @Schema(description = "relationId")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 采购ELS账号
     */
    @Schema(description = "采购ELS账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 采购商名称
     */
    @Schema(description = "采购商名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 100,scopeI18key = "i18n_field_purchaseName",scopeTitle = "采购商名称")
    private String purchaseName;

    /**
     * 采购商ELS号
     */
    @Schema(description = "采购商ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 澄清单号
     */
    @Schema(description = "澄清单号")
    @TableField(value = "clarification_number")
    @SrmLength(max = 100)
    private String clarificationNumber;

    /**
     * 业务类型
     */
    @Dict("srmClarificationBusinessType")
    @Schema(description = "业务类型")
    @TableField(value = "business_type")
    @SrmLength(max = 100)
    private String businessType;

    /**
     * 业务单号
     */
    @Schema(description = "业务单号")
    @TableField(value = "business_number")
    @SrmLength(max = 100)
    private String businessNumber;

    /**
     * 业务描述
     */
    @Schema(description = "业务描述")
    @TableField(value = "business_name")
    @SrmLength(max = 1000,scopeI18key = "i18n_field_businessName",scopeTitle = "业务描述")
    private String businessName;

    /**
     * 事项标题
     */
    @Schema(description = "事项标题")
    @TableField(value = "matter_titel")
    @SrmLength(max = 100,scopeI18key = "i18n_field_matterTitel",scopeTitle = "事项标题")
    private String matterTitel;

    /**
     * 发布状态
     */
    @Schema(description = "发布状态")
    @TableField(value = "send_status")
    @SrmLength(max = 100)
    private String sendStatus;

    /**
     * 查看状态
     */
    @Dict("srmHandleFlag")
    @Schema(description = "查看状态")
    @TableField(value = "view_status")
    @SrmLength(max = 100)
    private String viewStatus;

    /**
     * 澄清事项
     */
    @Schema(description = "澄清事项")
    @TableField(value = "clarification_matter")
    private String clarificationMatter;
    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000,scopeI18key = "i18n_field_remark", scopeTitle = "备注")
    private java.lang.String remark;
    /**备用字段1*/
    @Schema(description = "备用字段1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**备用字段2*/
    @Schema(description = "备用字段2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**备用字段3*/
    @Schema(description = "备用字段3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**备用字段4*/
    @Schema(description = "备用字段4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**备用字段5*/
    @Schema(description = "备用字段5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**备用字段6*/
    @Schema(description = "备用字段6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**备用字段7*/
    @Schema(description = "备用字段7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**备用字段8*/
    @Schema(description = "备用字段8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**备用字段9*/
    @Schema(description = "备用字段9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**备用字段10*/
    @Schema(description = "备用字段10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**备用字段11*/
    @Schema(description = "备用字段11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**备用字段12*/
    @Schema(description = "备用字段12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**备用字段13*/
    @Schema(description = "备用字段13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**备用字段14*/
    @Schema(description = "备用字段14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**备用字段15*/
    @Schema(description = "备用字段15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**备用字段16*/
    @Schema(description = "备用字段16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**备用字段17*/
    @Schema(description = "备用字段17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**备用字段18*/
    @Schema(description = "备用字段18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**备用字段19*/
    @Schema(description = "备用字段19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**备用字段20*/
    @Schema(description = "备用字段20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;

    /**
     * 业务单据id
     */
    @Schema(description = "业务单据id")
    @TableField(value = "business_id")
    @SrmLength(max = 50)
    private String businessId;

    /**
     * 接收时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "接收时间")
    @TableField(value = "receive_time")
    private Date receiveTime;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    @SrmLength(max = 12)
    private Integer participateQuantity;
}
