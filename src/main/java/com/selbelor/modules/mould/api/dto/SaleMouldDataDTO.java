/*
 * Holds one mould record as plain fields: template identity, purchaser, holding and mould
 * suppliers, mould and mould-group details, organisation and machine data, open-mould notice
 * references, and fifty free string slots. Lombok generates every accessor, and each setter
 * returns the instance, so calls chain, e.g. new
 * SaleMouldDataDTO().setMouldNumber(n).setFactory(f). Each FieldDescribe gives its field a
 * readable Chinese label; the fbk slots and extendField have none.
 */
package com.selbelor.modules.mould.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Because callSuper is not set, the generated equals, hashCode and toString use only the fields
 * declared here, not those inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
public class SaleMouldDataDTO extends BaseDTO {
    /**
     * A fixed value keeps the serialized form's version stable; changing it makes instances
     * serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Labelled as the related supplier's id; kept as a String like the other identifiers.
     */
    @FieldDescribe(name = "关联供应商id")
    private String relationId;

    @FieldDescribe(name = "业务账号")
    private String busAccount;

    @FieldDescribe(name = "模板名称")
    private String templateName;

    @FieldDescribe(name = "模板编码")
    private String templateNumber;

    /**
     * The only numeric field, so it stays null rather than zero when unset.
     */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;

    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    /**
     * 采购方账号
     */
    @FieldDescribe(name = "采购方账号")
    private String toElsAccount;

    /**
     * 采购方名称
     */
    @FieldDescribe(name = "采购方名称")
    private String purchaseName;

    /**
     * The supplierCode and supplierName pair is labelled as the holding supplier. It is kept apart
     * from the mould supplier fields below, because the two suppliers may differ.
     */
    @FieldDescribe(name = "持有供应商ERP编码")
    private String supplierCode;

    @FieldDescribe(name = "持有供应商名称")
    private String supplierName;

    @FieldDescribe(name = "模具供应商账号")
    private String mouldElsAccount;

    @FieldDescribe(name = "模具供应商ERP编码")
    private String mouldSupplierCode;

    @FieldDescribe(name = "模具供应商名称")
    private String mouldSupplierName;

    @FieldDescribe(name = "模具编号")
    private String mouldNumber;

    @FieldDescribe(name = "模具描述")
    private String mouldDesc;

    @FieldDescribe(name = "模具组编号")
    private String mouldGroupNumber;

    @FieldDescribe(name = "模具组描述")
    private String mouldGroupDesc;

    @FieldDescribe(name = "模具状态")
    private String mouldStatus;

    @FieldDescribe(name = "模具序号")
    private String mouldSerial;

    @FieldDescribe(name = "公司")
    private String company;

    @FieldDescribe(name = "采购组")
    private String purchaseGroup;

    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;

    @FieldDescribe(name = "工厂")
    private String factory;

    @FieldDescribe(name = "机台编号")
    private String machineNumber;

    @FieldDescribe(name = "机台描述")
    private String machineDesc;

    @FieldDescribe(name = "模具材质")
    private String mouldTimber;

    /**
     * The cavity count, design life and daily capacity are Strings, so no numeric range is checked
     * here.
     */
    @FieldDescribe(name = "腔数")
    private String cavityNumber;

    @FieldDescribe(name = "开模通知单号")
    private String openMouldNumber;

    @FieldDescribe(name = "开模通知单行号")
    private String openMouldItemNumber;

    @FieldDescribe(name = "开模通知行id")
    private String openMouldItemId;

    @FieldDescribe(name = "项目")
    private String project;

    /**
     * A java.util.Date is mutable, and the Lombok accessor hands out the same object, so a caller
     * can change it in place.
     */
    @FieldDescribe(name = "申请日期")
    private Date applyDate;

    @FieldDescribe(name = "申请人")
    private String applyUser;

    @FieldDescribe(name = "设计寿命")
    private String designLife;

    @FieldDescribe(name = "设计日产能")
    private String designDayProduct;

    @FieldDescribe(name = "目标状态")
    private String targetStatus;

    @FieldDescribe(name = "备注")
    private String remark;

    /**
     * fbk1 to fbk50 are unlabelled, general-purpose String slots. This class gives them no
     * meaning.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;

    private String fbk21;

    private String fbk22;

    private String fbk23;

    private String fbk24;

    private String fbk25;

    private String fbk26;

    private String fbk27;

    private String fbk28;

    private String fbk29;

    private String fbk30;

    private String fbk31;

    private String fbk32;

    private String fbk33;

    private String fbk34;

    private String fbk35;

    private String fbk36;

    private String fbk37;

    private String fbk38;

    private String fbk39;

    private String fbk40;

    private String fbk41;

    private String fbk42;

    private String fbk43;

    private String fbk44;

    private String fbk45;

    private String fbk46;

    private String fbk47;

    private String fbk48;

    private String fbk49;

    private String fbk50;
    /**
     * No label and no type beyond String. Any structure in its content is left to whoever reads
     * it.
     */
    private String extendField;


}
