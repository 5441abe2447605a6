/*
 * Maps one row of the purchase_mould_data table to a Java object through MyBatis-Plus, with
 * BaseHeadEntity contributing whatever columns it declares. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString from the fields declared here, so adding a field is
 * enough to expose it to mappers, JSON and the @Schema-driven API description. Every persisted
 * field names its column explicitly in @TableField, while one field is marked non-existent and
 * lives only in memory and JSON. The fields cover mould identity, holder and mould-supplier
 * accounts, organisational placement, the opening-notice link, design figures, workflow state and
 * fifty generic text slots.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("purchase_mould_data")
@Tag(name = "purchase_mould_data对象", description = "采购模具主数据")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseMouldData extends BaseHeadEntity {

    /**
     * Pinned so that adding or removing fields does not change the serialization version Java
     * would otherwise compute; the value is only consulted when the class is serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Public no-argument constructor that frameworks such as MyBatis-Plus result mapping and
     * Jackson can call before filling fields through the generated setters; it assigns nothing, so
     * every field starts as null.
     */
    public PurchaseMouldData() {}

    /**
     * The supplier link is a plain id string with no object reference, so loading this entity
     * never loads the related supplier and callers must resolve it themselves.
     */
    @Schema(description = "关联供应商id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * exist = false keeps this field out of the SELECT, INSERT and UPDATE statements MyBatis-Plus
     * generates, so after a plain load it is null until code fills it, yet it still appears in
     * JSON because it has a getter. As a boxed Integer, a missing count shows as null rather than
     * zero.
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    @SrmLength(max = 12)
    private Integer participateQuantity;

    @Schema(description = "业务账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    @Schema(description = "模板编码")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * Boxed Integer, so a row without a version reads back as null, and unboxing it into an int
     * without a check throws NullPointerException.
     */
    @Schema(description = "模板版本")
    @TableField(value = "template_version")
    @SrmLength(max = 12)
    private Integer templateVersion;

    @Schema(description = "模板账号")
    @TableField(value = "template_account")
    @SrmLength(max = 100)
    private String templateAccount;

    /**
     * The holding supplier (this account, supplierCode, supplierName) and the mould supplier (the
     * three mould-prefixed fields below) are independent columns, and nothing in this class keeps
     * one set in step with the other.
     */
    @Schema(description = "持有供应商账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    @Schema(description = "采购方名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;

    @Schema(description = "持有供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 50)
    private String supplierCode;

    @Schema(description = "持有供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    @Schema(description = "模具供应商账号")
    @TableField(value = "mould_els_account")
    @SrmLength(max = 50)
    private String mouldElsAccount;

    @Schema(description = "模具供应商ERP编码")
    @TableField(value = "mould_supplier_code")
    @SrmLength(max = 100)
    private String mouldSupplierCode;

    @Schema(description = "模具供应商名称")
    @TableField(value = "mould_supplier_name")
    @SrmLength(max = 100)
    private String mouldSupplierName;

    @Schema(description = "模具编号")
    @TableField(value = "mould_number")
    @SrmLength(max = 100)
    @BusinessNumber
    private String mouldNumber;

    @Schema(description = "模具描述")
    @TableField(value = "mould_Desc")
    @SrmLength(max = 1000)
    private String mouldDesc;

    @KeyWord
    @Schema(description = "模具组编号")
    @TableField(value = "mould_group_number")
    @SrmLength(max = 100)
    private String mouldGroupNumber;

    @KeyWord
    @Schema(description = "模具组描述")
    @TableField(value = "mould_group_desc")
    @SrmLength(max = 1000)
    private String mouldGroupDesc;

    @Schema(description = "模具状态")
    @TableField(value = "mould_status")
    @Dict("srmMouldDataStatus")
    @SrmLength(max = 100)
    private String mouldStatus;

    @Schema(description = "模具序号")
    @TableField(value = "mould_serial")
    @SrmLength(max = 100)
    private String mouldSerial;

    @Schema(description = "公司")
    @TableField(value = "company")
    @SrmLength(max = 100)
    private String company;

    @Schema(description = "采购组")
    @TableField(value = "purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;

    @Schema(description = "采购组织")
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;

    @Schema(description = "工厂")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;

    @Schema(description = "机台编号")
    @TableField(value = "machine_number")
    @SrmLength(max = 100)
    private String machineNumber;

    @Schema(description = "机台描述")
    @TableField(value = "machine_desc")
    @SrmLength(max = 1000)
    private String machineDesc;

    @Schema(description = "模具材质")
    @TableField(value = "mould_timber")
    @SrmLength(max = 100)
    private String mouldTimber;

    /**
     * Cavity count, design life and daily capacity are held as strings, so sorting or comparing
     * them is lexical: "16" sorts before "8", and any arithmetic needs an explicit parse that
     * fails on non-numeric text.
     */
    @Schema(description = "腔数")
    @TableField(value = "cavity_number")
    @SrmLength(max = 100)
    private String cavityNumber;

    /**
     * The opening-notice number, line number and line id are copied into three separate columns;
     * this class does not check that they refer to the same notice line.
     */
    @Schema(description = "开模通知单号")
    @TableField(value = "open_mould_number")
    @SrmLength(max = 100)
    private String openMouldNumber;

    @Schema(description = "开模通知单行号")
    @TableField(value = "open_mould_item_number")
    @SrmLength(max = 100)
    private String openMouldItemNumber;

    @Schema(description = "开模通知行id")
    @TableField(value = "open_mould_item_id")
    @SrmLength(max = 50)
    private String openMouldItemId;

    @Schema(description = "项目")
    @TableField(value = "project")
    @SrmLength(max = 100)
    private String project;

    @Schema(description = "申请日期")
    @TableField(value = "apply_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date applyDate;

    @Schema(description = "申请人")
    @TableField(value = "apply_user")
    @SrmLength(max = 100)
    private String applyUser;

    @Schema(description = "设计寿命")
    @TableField(value = "design_life")
    @SrmLength(max = 100)
    private String designLife;

    @Schema(description = "设计日产能")
    @TableField(value = "design_day_product")
    @SrmLength(max = 100)
    private String designDayProduct;

    @Schema(description = "目标状态")
    @TableField(value = "target_status")
    @SrmLength(max = 100)
    private String targetStatus;

    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1 through fbk50 are fifty identically shaped generic string columns, each mapped
     * one-to-one to the column of the same name; adding another slot needs a new field and a
     * matching table column.
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    @Schema(description = "fbk21")
    @TableField(value = "fbk21")
    @SrmLength(max = 100)
    private String fbk21;

    @Schema(description = "fbk22")
    @TableField(value = "fbk22")
    @SrmLength(max = 100)
    private String fbk22;

    @Schema(description = "fbk23")
    @TableField(value = "fbk23")
    @SrmLength(max = 100)
    private String fbk23;

    @Schema(description = "fbk24")
    @TableField(value = "fbk24")
    @SrmLength(max = 100)
    private String fbk24;

    @Schema(description = "fbk25")
    @TableField(value = "fbk25")
    @SrmLength(max = 100)
    private String fbk25;

    @Schema(description = "fbk26")
    @TableField(value = "fbk26")
    @SrmLength(max = 100)
    private String fbk26;

    @Schema(description = "fbk27")
    @TableField(value = "fbk27")
    @SrmLength(max = 100)
    private String fbk27;

    @Schema(description = "fbk28")
    @TableField(value = "fbk28")
    @SrmLength(max = 100)
    private String fbk28;

    @Schema(description = "fbk29")
    @TableField(value = "fbk29")
    @SrmLength(max = 100)
    private String fbk29;

    @Schema(description = "fbk30")
    @TableField(value = "fbk30")
    @SrmLength(max = 100)
    private String fbk30;

    @Schema(description = "fbk31")
    @TableField(value = "fbk31")
    @SrmLength(max = 100)
    private String fbk31;

    @Schema(description = "fbk32")
    @TableField(value = "fbk32")
    @SrmLength(max = 100)
    private String fbk32;

    @Schema(description = "fbk33")
    @TableField(value = "fbk33")
    @SrmLength(max = 100)
    private String fbk33;

    @Schema(description = "fbk34")
    @TableField(value = "fbk34")
    @SrmLength(max = 100)
    private String fbk34;

    @Schema(description = "fbk35")
    @TableField(value = "fbk35")
    @SrmLength(max = 100)
    private String fbk35;

    @Schema(description = "fbk36")
    @TableField(value = "fbk36")
    @SrmLength(max = 100)
    private String fbk36;

    @Schema(description = "fbk37")
    @TableField(value = "fbk37")
    @SrmLength(max = 100)
    private String fbk37;

    @Schema(description = "fbk38")
    @TableField(value = "fbk38")
    @SrmLength(max = 100)
    private String fbk38;

    @Schema(description = "fbk39")
    @TableField(value = "fbk39")
    @SrmLength(max = 100)
    private String fbk39;

    @Schema(description = "fbk40")
    @TableField(value = "fbk40")
    @SrmLength(max = 100)
    private String fbk40;

    @Schema(description = "fbk41")
    @TableField(value = "fbk41")
    @SrmLength(max = 100)
    private String fbk41;

    @Schema(description = "fbk42")
    @TableField(value = "fbk42")
    @SrmLength(max = 100)
    private String fbk42;

    @Schema(description = "fbk43")
    @TableField(value = "fbk43")
    @SrmLength(max = 100)
    private String fbk43;

    @Schema(description = "fbk44")
    @TableField(value = "fbk44")
    @SrmLength(max = 100)
    private String fbk44;

    @Schema(description = "fbk45")
    @TableField(value = "fbk45")
    @SrmLength(max = 100)
    private String fbk45;

    @Schema(description = "fbk46")
    @TableField(value = "fbk46")
    @SrmLength(max = 100)
    private String fbk46;

    @Schema(description = "fbk47")
    @TableField(value = "fbk47")
    @SrmLength(max = 100)
    private String fbk47;

    @Schema(description = "fbk48")
    @TableField(value = "fbk48")
    @SrmLength(max = 100)
    private String fbk48;

    @Schema(description = "fbk49")
    @TableField(value = "fbk49")
    @SrmLength(max = 100)
    private String fbk49;

    @Schema(description = "fbk50")
    @TableField(value = "fbk50")
    @SrmLength(max = 100)
    private String fbk50;

    /**
     * A single text column, so any structured content has to be turned into a string before it is
     * set; nothing in this class parses it.
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

    /**
     * Audit status, flow id and submit status are free strings with no dictionary annotation, so
     * unlike mouldStatus their allowed values are not declared here.
     */
    @Schema(description = "审批状态")
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    private String auditStatus;

    @Schema(description = "流程id")
    @TableField(value = "flow_id")
    @SrmLength(max = 100)
    private String flowId;

    @Schema(description = "提交状态")
    @TableField(value = "submit_status")
    @SrmLength(max = 100)
    private String submitStatus;
}
