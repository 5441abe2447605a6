/*
 * Maps one row of the purchase_minerals_collect table for MyBatis-Plus, adding supplier, template,
 * material, status and date columns to those inherited from BaseHeadEntity. Lombok's @Data
 * generates the accessors, and each field names its column explicitly through @TableField, so
 * renaming a Java field leaves its column unchanged as long as that name stays. Most strings carry
 * an @SrmLength maximum, and collectStatus and invalidLocal name their value dictionaries through
 * @Dict. The four Date fields are written to JSON as yyyy-MM-dd in GMT+8, which drops the time of
 * day, while request binding through @DateTimeFormat expects yyyy-MM-dd HH:mm:ss.
 */
package com.selbelor.modules.minerals.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 矿产资源收集单表
 */
@Data
@TableName("purchase_minerals_collect")
@Tag(name = "purchase_minerals_collect对象", description = "矿产资源收集单表")
public class PurchaseMineralsCollect extends BaseHeadEntity {

    /**
     * Fixed at 1 so that Java-serialized instances stay readable after recompiling. Changing it
     * makes earlier serialized copies fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商els账号
     */
    @TableField("to_els_account")
    @SrmLength(max = 255)
    @Schema(description = "供应商els账号")
    private String toElsAccount;

    /**
     * 供应商erp编号
     */
    @TableField("supplier_code")
    @SrmLength(max = 255)
    @Schema(description = "供应商erp编号")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @SrmLength(max = 255)
    @Schema(description = "供应商名称")
    private String supplierName;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @SrmLength(max = 100)
    @Schema(description = "模板名称")
    private String templateName;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @SrmLength(max = 100)
    @Schema(description = "模板编号")
    private String templateNumber;

    /**
     * 版本
     */
    @TableField("template_version")
    @Schema(description = "版本")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @SrmLength(max = 50)
    @Schema(description = "模板账号")
    private String templateAccount;

    /**
     * 关联id
     */
    @TableField("relation_id")
    @SrmLength(max = 20)
    @Schema(description = "关联id")
    private String relationId;

    /**
     * 产地收集批次
     */
    @TableField("batch_number")
    @SrmLength(max = 100)
    @Schema(description = "产地收集批次")
    @KeyWord
    private String batchNumber;

    /**
     * 矿产资源收集单编号
     */
    @TableField("collect_number")
    @SrmLength(max = 100)
    @Schema(description = "矿产资源收集单编号")
    private String collectNumber;

    /**
     * 矿产资源收集单名称
     */
    @TableField("collect_name")
    @SrmLength(max = 255)
    @Schema(description = "矿产资源收集单名称")
    private String collectName;

    /**
     * 收集单状态
     */
    @TableField("collect_status")
    @Schema(description = "收集单状态")
    @Dict("mineralCollectStatus")
    private String collectStatus;

    /**
     * 物料编号
     */
    @TableField("material_number")
    @SrmLength(max = 100)
    @Schema(description = "物料编号")
    private String materialNumber;

    /**
     * 物料名称
     */
    @TableField("material_name")
    @SrmLength(max = 255)
    @Schema(description = "物料名称")
    private String materialName;

    /**
     * 版次
     */
    @TableField("revision")
    @SrmLength(max = 10)
    @Schema(description = "版次")
    private String revision;

    /**
     * 工厂
     */
    @TableField("factory")
    @SrmLength(max = 10)
    @Schema(description = "工厂")
    private String factory;

    /**
     * 制造商
     */
    @TableField("manufacturer")
    @SrmLength(max = 100)
    @Schema(description = "制造商")
    private String manufacturer;

    /**
     * 制造商零件号
     */
    @TableField("manufacturer_partno")
    @SrmLength(max = 100)
    @Schema(description = "制造商零件号")
    private String manufacturerPartno;

    /**
     * APL状态
     */
    @TableField("apl_status")
    @SrmLength(max = 10)
    @Schema(description = "APL状态")
    private String aplStatus;

    /**
     * 公司
     */
    @TableField("company")
    @Schema(description = "公司")
    private String company;

    /**
     * 采购组织
     */
    @TableField("purchase_org")
    @SrmLength(max = 100)
    @Schema(description = "采购组织")
    private String purchaseOrg;

    /**
     * 发布日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("publish_time")
    @Schema(description = "发布日期")
    private Date publishTime;

    /**
     * 提交日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("publishconfirm_time")
    @Schema(description = "提交日期")
    private Date publishconfirmTime;

    /**
     * confirmTime
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("confirm_time")
    @Schema(description = "confirmTime")
    private Date confirmTime;

    /**
     * 截止日期
     */
    @Schema(description = "截止日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("end_date")
    private Date endDate;

    /**
     * 备注
     */
    @TableField("remark")
    @SrmLength(max = 1000)
    @Schema(description = "备注")
    private String remark;

    /**
     * 是否存在矿产产地驳回
     */
    @TableField("is_invalid_local")
    @Dict("yn")
    @Schema(description = "是否存在矿产产地驳回")
    private String invalidLocal;
    
    /**
     * 扩展字段
     */
    @TableField(value="extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @SrmLength(max = 100)
    @Schema(description = "备用字段1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @SrmLength(max = 100)
    @Schema(description = "备用字段2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField("fbk3")
    @SrmLength(max = 100)
    @Schema(description = "备用字段3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @SrmLength(max = 100)
    @Schema(description = "备用字段4")
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @SrmLength(max = 100)
    @Schema(description = "备用字段5")
    private String fbk5;

    /**
     * 备用字段6
     */
    @TableField("fbk6")
    @SrmLength(max = 100)
    @Schema(description = "备用字段6")
    private String fbk6;

    /**
     * 备用字段7
     */
    @TableField("fbk7")
    @SrmLength(max = 100)
    @Schema(description = "备用字段7")
    private String fbk7;

    /**
     * 备用字段8
     */
    @TableField("fbk8")
    @SrmLength(max = 100)
    @Schema(description = "备用字段8")
    private String fbk8;

    /**
     * 备用字段9
     */
    @TableField("fbk9")
    @SrmLength(max = 100)
    @Schema(description = "备用字段9")
    private String fbk9;

    /**
     * 备用字段10
     */
    @TableField("fbk10")
    @SrmLength(max = 100)
    @Schema(description = "备用字段10")
    private String fbk10;

    /**
     * 备用字段11
     */
    @TableField("fbk11")
    @SrmLength(max = 100)
    @Schema(description = "备用字段11")
    private String fbk11;

    /**
     * 备用字段12
     */
    @TableField("fbk12")
    @SrmLength(max = 100)
    @Schema(description = "备用字段12")
    private String fbk12;

    /**
     * 备用字段13
     */
    @TableField("fbk13")
    @SrmLength(max = 100)
    @Schema(description = "备用字段13")
    private String fbk13;

    /**
     * 备用字段14
     */
    @TableField("fbk14")
    @SrmLength(max = 100)
    @Schema(description = "备用字段14")
    private String fbk14;

    /**
     * 备用字段15
     */
    @TableField("fbk15")
    @SrmLength(max = 100)
    @Schema(description = "备用字段15")
    private String fbk15;

    /**
     * 备用字段16
     */
    @TableField("fbk16")
    @SrmLength(max = 100)
    @Schema(description = "备用字段16")
    private String fbk16;

    /**
     * 备用字段17
     */
    @TableField("fbk17")
    @SrmLength(max = 100)
    @Schema(description = "备用字段17")
    private String fbk17;

    /**
     * 备用字段18
     */
    @TableField("fbk18")
    @SrmLength(max = 100)
    @Schema(description = "备用字段18")
    private String fbk18;

    /**
     * 备用字段19
     */
    @TableField("fbk19")
    @SrmLength(max = 100)
    @Schema(description = "备用字段19")
    private String fbk19;

    /**
     * 备用字段20
     */
    @TableField("fbk20")
    @SrmLength(max = 100)
    @Schema(description = "备用字段20")
    private String fbk20;

    /**
     * busAccount
     */
    @TableField("bus_account")
    @SrmLength(max = 20)
    @Schema(description = "busAccount")
    private String busAccount;

    /**
     * 作废原因
     */
    @TableField("cancel_reason")
    @SrmLength(max = 100)
    @Schema(description = "作废原因")
    private String cancelReason;
}
