/*
 * Holds one supplier-side mould master record, mapped by MyBatis-Plus onto the sale_mould_data
 * table, with each field bound to an explicitly named column through TableField. Lombok's Data
 * generates the getters, setters, equals, hashCode and toString, and the persistence layer and
 * Jackson read and write the fields through them. Columns shared by header-type documents come
 * from BaseHeadEntity, so they do not appear here. The class contains no logic, so callers need no
 * particular call order and share no state beyond the field values themselves.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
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

/**
 * @Description: 供应商模具主数据
 */
@Data
@TableName("sale_mould_data")
@Tag(name = "sale_mould_data对象", description = "供应商模具主数据")
@ReadConfig(ReadConfigType.HEAD)
public class SaleMouldData extends BaseHeadEntity {
    /**
     * When instances are Java-serialized, this fixed value stops the JVM from deriving a version
     * from the class shape, so adding a field alone does not break reading older streams; changing
     * the value does break them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identifier of the linked supplier, held as a string rather than a numeric key, so any lookup
     * must compare it as text.
     */
    @Schema(description = "关联供应商id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * Each string field carries an SrmLength bound next to its column mapping; widening a column
     * in the database does not change that bound, so both must be edited together.
     */
    @Schema(description = "业务账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * Name, code, version and account together identify the template this record was created from,
     * so all four should be copied as a group when cloning a record.
     */
    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    @Schema(description = "模板编码")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * The only Integer in the class; as a wrapper type it is null rather than 0 when no template
     * version has been set, so unboxing it without a check throws a NullPointerException.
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
     * Account and name of the purchasing party the mould record is addressed to; the name is
     * stored alongside the account rather than looked up, so it can drift if the purchaser is
     * renamed.
     */
    @Schema(description = "采购方账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    @Schema(description = "采购方名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * These two fields describe the supplier that holds the mould, which may differ from the mould
     * supplier recorded in the three fields below, so the two sets must not be merged.
     */
    @Schema(description = "持有供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 50)
    private String supplierCode;

    @Schema(description = "持有供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * Account, ERP code and name of the supplier that made or provides the mould; this ERP code
     * allows 100 characters, while the holder's code above allows 50.
     */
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

    /**
     * The only field in the class marked BusinessNumber, which makes the mould number the record's
     * business key for whatever processing reads that annotation.
     */
    @Schema(description = "模具编号")
    @TableField(value = "mould_number")
    @SrmLength(max = 100)
    @BusinessNumber
    private String mouldNumber;

    /**
     * The column is named exactly as mould_Desc in the mapping, unlike the all-lowercase names
     * elsewhere; keep that spelling when writing raw SQL against this table.
     */
    @Schema(description = "模具描述")
    @TableField(value = "mould_Desc")
    @SrmLength(max = 1000)
    private String mouldDesc;

    /**
     * Group number and description let several mould records be tied to one mould group; no link
     * to a separate group entity is declared here.
     */
    @Schema(description = "模具组编号")
    @TableField(value = "mould_group_number")
    @SrmLength(max = 100)
    private String mouldGroupNumber;

    @Schema(description = "模具组描述")
    @TableField(value = "mould_group_desc")
    @SrmLength(max = 1000)
    private String mouldGroupDesc;

    /**
     * Status is free text with no enum, so any allowed values and transitions are enforced outside
     * this class.
     */
    @Schema(description = "模具状态")
    @TableField(value = "mould_status")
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

    /**
     * Company, purchase group, purchase organisation and factory place the mould within the
     * purchaser's organisation and are stored as plain strings.
     */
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
     * Cavity count is kept as a String, so comparing or sorting it in Java orders it as text: "10"
     * sorts before "9".
     */
    @Schema(description = "腔数")
    @TableField(value = "cavity_number")
    @SrmLength(max = 100)
    private String cavityNumber;

    /**
     * Notice number, line number and line id together point back to the mould-opening notice line
     * that produced this record; the id is capped at 50 characters, while the two numbers allow
     * 100.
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

    /**
     * Jackson writes and reads this value as a date-only string in the fixed GMT+8 zone, so an
     * instant at 20:00 UTC is shown as the following day because it is 04:00 in GMT+8.
     * DateTimeFormat applies the same pattern when Spring binds request parameters.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "申请日期")
    @TableField(value = "apply_date")
    private Date applyDate;

    @Schema(description = "申请人")
    @TableField(value = "apply_user")
    @SrmLength(max = 100)
    private String applyUser;

    /**
     * Design life and daily design capacity are numeric in meaning but stored as strings, so any
     * arithmetic on them needs an explicit parse that can fail on non-numeric text.
     */
    @Schema(description = "设计寿命")
    @TableField(value = "design_life")
    @SrmLength(max = 100)
    private String designLife;

    @Schema(description = "设计日产能")
    @TableField(value = "design_day_product")
    @SrmLength(max = 100)
    private String designDayProduct;

    /**
     * Target status is free text, like mouldStatus, and nothing here ties the two fields together.
     */
    @Schema(description = "目标状态")
    @TableField(value = "target_status")
    @SrmLength(max = 100)
    private String targetStatus;

    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1 to fbk50 are generic spare columns with no fixed meaning in this class. Each maps to
     * the column of the same name and carries the same 100-character bound.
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
     * A wider free-form column with a 1000-character bound, larger than any single fbk column.
     * Content that does not fit the named fields can go here.
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

}
