/*
 * Holds one repair record for a mould, as stored in the table sale_mould_maintain, with each
 * column mapped to a field of the same meaning in camel case. Through the MyBatis-Plus @TableField
 * mapping, each field reads or writes the matching snake_case column. Jackson serializes the five
 * Date fields as "yyyy-MM-dd HH:mm:ss" in GMT+8, and Spring form binding parses them with the same
 * pattern. No method is written by hand: Lombok generates the accessors, so instances are plain
 * data carriers with no call order to respect.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel(value = "sale_mould_maintain对象", description = "销售模具维修单")
@Data
@TableName("sale_mould_maintain")
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
public class SaleMouldMaintain extends BaseEntity {
    /**
     * A fixed version number keeps the Java serialized form compatible when fields are added and
     * the class is recompiled, as long as the class is serialized this way. Changing the value
     * makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**关联采购id*/
    @ApiModelProperty(value = "关联采购id", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**采购账号*/
    @ApiModelProperty(value = "采购账号", position = 3)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**业务方账号*/
    @ApiModelProperty(value = "业务方账号", position = 3)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**采购方名称*/
    @ApiModelProperty(value = "采购方名称", position = 4)
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;

    /**持有供应商ERP编码*/
    @ApiModelProperty(value = "持有供应商ERP编码", position = 5)
    @TableField(value = "supplier_code")
    @SrmLength(max = 50)
    private String supplierCode;

    /**持有供应商名称*/
    @ApiModelProperty(value = "持有供应商名称", position = 6)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**维修单号*/
    @ApiModelProperty(value = "维修单号", position = 7)
    @TableField(value = "maintain_number")
    @SrmLength(max = 100)
    @BusinessNumber
    private String maintainNumber;

    /**维修状态*/
    @ApiModelProperty(value = "维修状态", position = 7)
    @TableField(value = "maintain_status")
    @Dict(dicCode = "srmMouldMaintainStatus")
    @SrmLength(max = 100)
    private String maintainStatus;

    /**公司*/
    @ApiModelProperty(value = "公司", position = 8)
    @TableField(value = "company")
    @SrmLength(max = 100)
    private String company;

    /**采购组*/
    @ApiModelProperty(value = "采购组",position = 9)
    @TableField(value = "purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**采购组织*/
    @ApiModelProperty(value = "采购组织",position = 10)
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**工厂*/
    @ApiModelProperty(value = "工厂", position = 11)
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;

    /**模具主数据id*/
    @ApiModelProperty(value = "模具主数据id", position = 12)
    @TableField(value = "mould_data_id")
    @SrmLength(max = 50)
    private String mouldDataId;

    /**模具编号*/
    @ApiModelProperty(value = "模具编号", position = 13)
    @TableField(value = "mould_number")
    @SrmLength(max = 100)
    private String mouldNumber;

    /**模具组编号*/
    @ApiModelProperty(value = "模具组编号", position = 14)
    @TableField(value = "mould_group_number")
    @SrmLength(max = 100)
    private String mouldGroupNumber;

    /**模具组描述*/
    @ApiModelProperty(value = "模具组描述", position = 15)
    @TableField(value = "mould_group_desc")
    @SrmLength(max = 1000)
    private String mouldGroupDesc;

    /**模具序号*/
    @ApiModelProperty(value = "模具序号", position = 16)
    @TableField(value = "mould_serial")
    @SrmLength(max = 100)
    private String mouldSerial;

    /**预计开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "预计开始时间", position = 17)
    @TableField(value = "plan_start_time")
    private Date planStartTime;

    /**预计完成时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "预计完成时间", position = 18)
    @TableField(value = "plan_finish_time")
    private Date planFinishTime;

    /**维修方式*/
    @Dict(dicCode = "srmMaintainWay")
    @ApiModelProperty(value = "维修方式", position = 19)
    @TableField(value = "maintain_way")
    @SrmLength(max = 100)
    private String maintainWay;

    /**维修原因*/
    @ApiModelProperty(value = "维修原因", position = 20)
    @TableField(value = "maintain_reason")
    @SrmLength(max = 1000,scopeTitle = "维修原因",scopeI18key = "i18n_field_LcjW_3aec301b")
    private String maintainReason;

    /**确认时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "确认时间", position = 21)
    @TableField(value = "confirm_time")
    private Date confirmTime;

    /**完成时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "完成时间", position = 22)
    @TableField(value = "finish_time")
    private Date finishTime;

    /**发送时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "发送时间", position = 23)
    @TableField(value = "send_time")
    private Date sendTime;

    /**供方备注*/
    @ApiModelProperty(value = "供方备注", position = 24)
    @TableField(value = "sale_remark")
    @SrmLength(max = 1000,scopeTitle = "供方备注",scopeI18key = "i18n_field_supplierRemark")
    private String saleRemark;

    /**采购备注*/
    @ApiModelProperty(value = "采购备注", position = 25)
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000,scopeTitle = "采购备注",scopeI18key = "i18n_field_purchaseRemark")
    private String purchaseRemark;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 26)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 27)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 28)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 29)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 30)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 31)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 32)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 33)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 34)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 35)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**fbk11*/
    @ApiModelProperty(value = "fbk11", position = 36)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**fbk12*/
    @ApiModelProperty(value = "fbk12", position = 37)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13*/
    @ApiModelProperty(value = "fbk13", position = 38)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14*/
    @ApiModelProperty(value = "fbk14", position = 39)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15*/
    @ApiModelProperty(value = "fbk15", position = 40)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16*/
    @ApiModelProperty(value = "fbk16", position = 41)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17*/
    @ApiModelProperty(value = "fbk17", position = 42)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18*/
    @ApiModelProperty(value = "fbk18", position = 43)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19*/
    @ApiModelProperty(value = "fbk19", position = 44)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20*/
    @ApiModelProperty(value = "fbk20", position = 45)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 46)
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;


}
