/*
 * Maps one row of the sale_mould_maintain table to an object that MyBatis-Plus reads and writes
 * column by column through each @TableField name, with Lombok generating the accessors, equals,
 * hashCode and toString. Because callSuper is false, two instances compare equal whenever the
 * fields declared here match, even when the inherited BaseEntity fields differ. The four Date
 * fields share one format: Jackson writes and reads them as yyyy-MM-dd HH:mm:ss in GMT+8, and
 * Spring binds request parameters with that same pattern, so the two annotations on each date must
 * change together. String fields carry @SrmLength limits, and maintainStatus and maintainWay name
 * their @Dict dictionaries.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_mould_maintain
 */
@Data
@TableName("sale_mould_maintain")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_mould_maintain对象", description = "销售模具维修单")
public class SaleMouldMaintain extends BaseEntity {
    /**
     * Fixed at 1L so that Java serialization keeps matching this class when fields are added or
     * removed. Changing the value would make instances serialized under the old value fail to
     * deserialize with InvalidClassException. To add a column, declare one more annotated field.
     * Its column mapping, its getter and setter, and its JSON property name all come from that
     * field declaration, so nothing else in this class has to change. Any new Date field should
     * copy the JsonFormat and DateTimeFormat pair used on the existing dates so that it is parsed
     * and written the same way.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联采购id
     */
    @Schema(description = "关联采购id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 采购账号
     */
    @Schema(description = "采购账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 业务方账号
     */
    @Schema(description = "业务方账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 采购方名称
     */
    @Schema(description = "采购方名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * 持有供应商ERP编码
     */
    @Schema(description = "持有供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 50)
    private String supplierCode;

    /**
     * 持有供应商名称
     */
    @Schema(description = "持有供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 维修单号
     */
    @Schema(description = "维修单号")
    @TableField(value = "maintain_number")
    @SrmLength(max = 100)
    @BusinessNumber
    private String maintainNumber;

    /**
     * 维修状态
     */
    @Schema(description = "维修状态")
    @TableField(value = "maintain_status")
    @Dict("srmMouldMaintainStatus")
    @SrmLength(max = 100)
    private String maintainStatus;

    /**
     * 公司
     */
    @Schema(description = "公司")
    @TableField(value = "company")
    @SrmLength(max = 100)
    private String company;

    /**
     * 采购组
     */
    @Schema(description = "采购组")
    @TableField(value = "purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 采购组织
     */
    @Schema(description = "采购组织")
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 工厂
     */
    @Schema(description = "工厂")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 模具主数据id
     */
    @Schema(description = "模具主数据id")
    @TableField(value = "mould_data_id")
    @SrmLength(max = 50)
    private String mouldDataId;

    /**
     * 模具编号
     */
    @Schema(description = "模具编号")
    @TableField(value = "mould_number")
    @SrmLength(max = 100)
    private String mouldNumber;

    /**
     * 模具组编号
     */
    @Schema(description = "模具组编号")
    @TableField(value = "mould_group_number")
    @SrmLength(max = 100)
    private String mouldGroupNumber;

    /**
     * 模具组描述
     */
    @Schema(description = "模具组描述")
    @TableField(value = "mould_group_desc")
    @SrmLength(max = 1000)
    private String mouldGroupDesc;

    /**
     * 模具序号
     */
    @Schema(description = "模具序号")
    @TableField(value = "mould_serial")
    @SrmLength(max = 100)
    private String mouldSerial;

    /**
     * 预计开始时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "预计开始时间")
    @TableField(value = "plan_start_time")
    private Date planStartTime;

    /**
     * 预计完成时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "预计完成时间")
    @TableField(value = "plan_finish_time")
    private Date planFinishTime;

    /**
     * 维修方式
     */
    @Dict("srmMaintainWay")
    @Schema(description = "维修方式")
    @TableField(value = "maintain_way")
    @SrmLength(max = 100)
    private String maintainWay;

    /**
     * 维修原因
     */
    @Schema(description = "维修原因")
    @TableField(value = "maintain_reason")
    @SrmLength(max = 1000,scopeTitle = "维修原因",scopeI18key = "i18n_field_LcjW_3aec301b")
    private String maintainReason;

    /**
     * 确认时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "确认时间")
    @TableField(value = "confirm_time")
    private Date confirmTime;

    /**
     * 完成时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "完成时间")
    @TableField(value = "finish_time")
    private Date finishTime;

    /**
     * 发送时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "发送时间")
    @TableField(value = "send_time")
    private Date sendTime;

    /**
     * 供方备注
     */
    @Schema(description = "供方备注")
    @TableField(value = "sale_remark")
    @SrmLength(max = 1000, scopeTitle = "供方备注", scopeI18key = "i18n_field_supplierRemark")
    private String saleRemark;

    /**
     * 采购备注
     */
    @Schema(description = "采购备注")
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000, scopeTitle = "采购备注", scopeI18key = "i18n_field_purchaseRemark")
    private String purchaseRemark;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

}
