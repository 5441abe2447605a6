/*
 * Maps each row of the sale_minerals_detail table to one object, with @TableField binding every
 * property to its column so MyBatis-Plus can read and write rows without hand-written mapping.
 * Lombok @Data generates the accessors. Because callSuper is false, equals and hashCode compare
 * only the fields declared here and ignore anything inherited from BaseEntity, so two rows with
 * identical detail values are treated as equal even when their inherited fields differ. @Excel
 * picks the fields that get spreadsheet columns, so headId, batchNumber, collectNumber, itemNumber
 * and itemStatus are left out of those files. @SrmLength gives each string an upper bound from 20
 * to 1000, and @Dict ties itemStatus, metal and feedstockOriginate to the named code lists
 * mineralCollectStatus, mineralMetal and yn. Other fields carry no length bound: itemNumber,
 * itemStatus, feedstockOriginate and extendFields, which is typed as Object.
 */
package com.selbelor.modules.minerals.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: sale_minerals_detail
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_minerals_detail")
@Tag(name = "sale_minerals_detail对象", description = "矿产资源收集单明细表")
public class SaleMineralsDetail extends BaseEntity {
    /**
     * Java serialization compares this value when an instance is read back and throws
     * InvalidClassException if it differs from the loaded class. Keeping it fixed at 1 lets
     * columns be added or removed here without making earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**关联id*/
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 20)
    private String relationId;

    /**head_id*/
    @TableField(value = "head_id")
    @Schema(description = "headid")
    @SrmLength(max = 50)
    private String headId;

    /**供应商els账号*/
    @Excel(name = "供应商els账号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description = "供应商els账号")
    @SrmLength(max = 255)
    private String toElsAccount;

    /**供应商SAP编码*/
    @Excel(name = "供应商SAP编码", width = 15)
    @TableField(value = "supplier_code")
    @Schema(description = "供应商SAP编码")
    @SrmLength(max = 255)
    private String supplierCode;

    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 255)
    private String supplierName;

    /**批次号*/
    @TableField(value = "batch_number")
    @SrmLength(max = 100)
    @Schema(description = "产地收集批次")
    private String batchNumber;

    /**矿产资源收集单编号*/
    @TableField(value = "collect_number")
    @SrmLength(max = 100)
    @Schema(description = "矿产资源收集单编号")
    private String collectNumber;

    /**行号*/
    @TableField(value = "item_number")
    @Schema(description = "行号")
    private String itemNumber;

    /**行状态*/
    @TableField(value = "item_status")
    @Schema(description = "行状态")
    @Dict("mineralCollectStatus")
    private String itemStatus;

    /**矿产产地编码*/
    @Excel(name = "矿产产地编码", width = 15)
    @TableField(value = "smelter_identification_co")
    @Schema(description = "矿产产地编码")
    @SrmLength(max = 100)
    private String smelterIdentificationCo;

    /**金属*/
    @Excel(name = "金属", width = 15)
    @TableField(value = "metal")
    @Schema(description = "金属")
    @Dict("mineralMetal")
    @SrmLength(max = 100)
    private String metal;

    /**冶炼厂查找*/
    @Excel(name = "冶炼厂查找", width = 15)
    @TableField(value = "look_up")
    @Schema(description = "冶炼厂查找")
    @SrmLength(max = 100)
    private String lookUp;

    /**冶炼厂名称*/
    @Excel(name = "冶炼厂名称", width = 15)
    @TableField(value = "metal_name")
    @Schema(description = "冶炼厂名称")
    @SrmLength(max = 100)
    private String metalName;

    /**冶炼厂国家*/
    @Excel(name = "冶炼厂国家", width = 15)
    @TableField(value = "metal_country")
    @Schema(description = "冶炼厂国家")
    @SrmLength(max = 100)
    private String metalCountry;
    /**冶炼厂标识*/
    @Excel(name = "冶炼厂标识", width = 15)
    @TableField(value = "smelter_identification")
    @Schema(description = "冶炼厂标识")
    @SrmLength(max = 100)
    private String smelterIdentification;

    /**冶炼厂标识号来源*/
    @Excel(name = "冶炼厂标识号来源", width = 15)
    @TableField(value = "identification_source")
    @Schema(description = "冶炼厂标识号来源")
    @SrmLength(max = 100)
    private String identificationSource;

    /**冶炼厂街道*/
    @Excel(name = "冶炼厂街道", width = 15)
    @TableField(value = "smelter_street")
    @Schema(description = "冶炼厂街道")
    @SrmLength(max = 100)
    private String smelterStreet;

    /**冶炼厂城市*/
    @Excel(name = "冶炼厂城市", width = 15)
    @TableField(value = "smelter_city")
    @Schema(description = "冶炼厂城市")
    @SrmLength(max = 100)
    private String smelterCity;

    /**冶炼厂地点*/
    @Excel(name = "冶炼厂地点", width = 15)
    @TableField(value = "smelter_location")
    @Schema(description = "冶炼厂地点")
    @SrmLength(max = 100)
    private String smelterLocation;

    /**联系人*/
    @Excel(name = "联系人", width = 15)
    @TableField(value = "contact_name")
    @Schema(description = "联系人")
    @SrmLength(max = 100)
    private String contactName;

    /**联系人邮箱*/
    @Excel(name = "联系人邮箱", width = 15)
    @TableField(value = "contact_email")
    @Schema(description = "联系人邮箱")
    @SrmLength(max = 100)
    private String contactEmail;

    /**建议的下一步行动*/
    @Excel(name = "建议的下一步行动", width = 15)
    @TableField(value = "next_steps")
    @Schema(description = "建议的下一步行动")
    @SrmLength(max = 100)
    private String nextSteps;


    /**输入回收或废料名称*/
    @Excel(name = "输入回收或废料名称", width = 15)
    @TableField(value = "mine_name")
    @Schema(description = "输入回收或废料名称")
    @SrmLength(max = 100)
    private String mineName;

    /**输入回收或废料地点*/
    @Excel(name = "输入回收或废料地点", width = 15)
    @TableField(value = "mine_location")
    @Schema(description = "输入回收或废料地点")
    @SrmLength(max = 100)
    private String mineLocation;

    /**原料是否100%来自回收或废料来源*/
    @Excel(name = "原料是否100%来自回收或废料来源", width = 15)
    @TableField(value = "feedstock_originate")
    @Schema(description = "原料是否100%来自回收或废料来源")
    @Dict("yn")
    private String feedstockOriginate;

    /**供方备注*/
    @Excel(name = "供方备注", width = 15)
    @TableField(value = "metal_comments")
    @Schema(description = "供方备注")
    @SrmLength(max = 100)
    private String metalComments;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;

    /**备用字段1*/
    @Excel(name = "备用字段1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段2*/
    @Excel(name = "备用字段2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段3*/
    @Excel(name = "备用字段3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段4*/
    @Excel(name = "备用字段4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段5*/
    @Excel(name = "备用字段5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段6*/
    @Excel(name = "备用字段6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段7*/
    @Excel(name = "备用字段7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段8*/
    @Excel(name = "备用字段8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段9*/
    @Excel(name = "备用字段9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段10*/
    @Excel(name = "备用字段10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private String fbk10;

    /**备用字段11*/
    @Excel(name = "备用字段11", width = 15)
    @TableField(value = "fbk11")
    @Schema(description = "备用字段11")
    @SrmLength(max = 100)
    private String fbk11;

    /**备用字段12*/
    @Excel(name = "备用字段12", width = 15)
    @TableField(value = "fbk12")
    @Schema(description = "备用字段12")
    @SrmLength(max = 100)
    private String fbk12;

    /**备用字段13*/
    @Excel(name = "备用字段13", width = 15)
    @TableField(value = "fbk13")
    @Schema(description = "备用字段13")
    @SrmLength(max = 100)
    private String fbk13;

    /**备用字段14*/
    @Excel(name = "备用字段14", width = 15)
    @TableField(value = "fbk14")
    @Schema(description = "备用字段14")
    @SrmLength(max = 100)
    private String fbk14;

    /**备用字段15*/
    @Excel(name = "备用字段15", width = 15)
    @TableField(value = "fbk15")
    @Schema(description = "备用字段15")
    @SrmLength(max = 100)
    private String fbk15;

    /**备用字段16*/
    @Excel(name = "备用字段16", width = 15)
    @TableField(value = "fbk16")
    @Schema(description = "备用字段16")
    @SrmLength(max = 100)
    private String fbk16;

    /**备用字段17*/
    @Excel(name = "备用字段17", width = 15)
    @TableField(value = "fbk17")
    @Schema(description = "备用字段17")
    @SrmLength(max = 100)
    private String fbk17;

    /**备用字段18*/
    @Excel(name = "备用字段18", width = 15)
    @TableField(value = "fbk18")
    @Schema(description = "备用字段18")
    @SrmLength(max = 100)
    private String fbk18;

    /**备用字段19*/
    @Excel(name = "备用字段19", width = 15)
    @TableField(value = "fbk19")
    @Schema(description = "备用字段19")
    @SrmLength(max = 100)
    private String fbk19;

    /**备用字段20*/
    @Excel(name = "备用字段20", width = 15)
    @TableField(value = "fbk20")
    @Schema(description = "备用字段20")
    @SrmLength(max = 100)
    private String fbk20;

    /**busAccount*/
    @Excel(name = "busAccount", width = 15)
    @TableField(value = "bus_account")
    @Schema(description = "busAccount")
    @SrmLength(max = 20)
    private String busAccount;

    /**驳回原因*/
    @Excel(name = "驳回原因", width = 15)
    @TableField(value = "reject_desc")
    @Schema(description = "rejectDesc")
    @SrmLength(max = 500)
    private String rejectDesc;

    /**冶炼厂状态*/
    @Excel(name = "冶炼厂状态", width = 15)
    @TableField(value = "smelter_status")
    @Schema(description = "冶炼厂状态")
    @SrmLength(max = 20)
    private String smelterStatus;

}
