/*
 * Carries one mould record as a plain data holder with supplier, template, mould,
 * purchasing-organisation, machine and open-notice attributes, plus fifty reserved string slots
 * and one extension field. It has no logic of its own. Lombok generates its accessors, equals,
 * hashCode and toString at compile time, and its chained setters let a caller fill an instance in
 * one expression. Each named attribute carries a FieldDescribe label, while the reserved slots and
 * the extension field carry none. Nothing here assigns a field, so every value starts as null
 * until a caller sets it.
 */
package com.selbelor.modules.mould.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Data generates a getter and a setter for each non-static field, plus toString, equals and
 * hashCode. By Lombok's default, the generated equals and hashCode use only the fields declared in
 * this class, so two instances that differ only in fields inherited from BaseDTO compare equal.
 * Accessors with chain set to true makes each setter return this. For example, new
 * PurchaseMouldDataDTO().setMouldNumber(n).setFactory(f) yields that same instance with both
 * fields set. Generated getters hand back the stored reference, so mutating the Date returned by
 * getApplyDate changes this object's state.
 */
@Data
@Accessors(chain = true)
public class PurchaseMouldDataDTO extends BaseDTO {

    /**
     * When instances go through Java serialization, this constant is compared with the one in the
     * reading class. Keeping it at 1 while fields are added lets older serialized instances still
     * load, with the new fields left null. Changing it makes those instances fail with
     * InvalidClassException. Removing or retyping an existing field still changes what an old
     * stream restores, even with the same value here. Giving an fbk slot a new meaning leaves the
     * serialized layout untouched.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联供应商id
     */
    @FieldDescribe(name="关联供应商id")
    private String relationId;

    /**
     * 业务账号
     */
    @FieldDescribe(name="业务账号")
    private String busAccount;
    /**
     * 模板名称
     */
    @FieldDescribe(name="模板名称")
    private String templateName;
    /**
     * 模板编码
     */
    @FieldDescribe(name="模板编码")
    private String templateNumber;
    /**
     * 模板版本
     */
    @FieldDescribe(name="模板版本")
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @FieldDescribe(name="模板账号")
    private String templateAccount;

    /**
     * 持有供应商账号
     */
    @FieldDescribe(name="持有供应商账号")
    private String toElsAccount;

    /**
     * 采购方名称
     */
    @FieldDescribe(name="采购方名称")
    private String purchaseName;

    /**
     * 持有供应商ERP编码
     */
    @FieldDescribe(name="持有供应商ERP编码")
    private String supplierCode;

    /**
     * 持有供应商名称
     */
    @FieldDescribe(name="持有供应商名称")
    private String supplierName;

    /**
     * 模具供应商账号
     */
    @FieldDescribe(name="模具供应商账号")
    private String mouldElsAccount;

    /**
     * 模具供应商ERP编码
     */
    @FieldDescribe(name="模具供应商ERP编码")
    private String mouldSupplierCode;

    /**
     * 模具供应商名称
     */
    @FieldDescribe(name="模具供应商名称")
    private String mouldSupplierName;

    /**
     * 模具编号
     */
    @FieldDescribe(name="模具编号")
    private String mouldNumber;

    /**
     * 模具组编号
     */
    @FieldDescribe(name="模具组编号")
    private String mouldGroupNumber;

    /**
     * 模具组描述
     */
    @FieldDescribe(name="模具组描述")
    private String mouldGroupDesc;

    /**
     * 模具状态
     */
    @FieldDescribe(name="模具状态")
    private String mouldStatus;

    /**
     * 模具序号
     */
    @FieldDescribe(name="模具序号")
    private String mouldSerial;

    /**
     * 公司
     */
    @FieldDescribe(name="公司")
    private String company;

    /**
     * 采购组
     */
    @FieldDescribe(name="采购组")
    private String purchaseGroup;

    /**
     * 采购组织
     */
    @FieldDescribe(name="采购组织")
    private String purchaseOrg;

    /**
     * 工厂
     */
    @FieldDescribe(name="工厂")
    private String factory;

    /**
     * 机台编号
     */
    @FieldDescribe(name="机台编号")
    private String machineNumber;

    /**
     * 机台描述
     */
    @FieldDescribe(name="机台描述")
    private String machineDesc;

    /**
     * 模具材质
     */
    @FieldDescribe(name="模具材质")
    private String mouldTimber;

    /**
     * 腔数
     */
    @FieldDescribe(name="腔数")
    private String cavityNumber;

    /**
     * 开模通知单号
     */
    @FieldDescribe(name="开模通知单号")
    private String openMouldNumber;

    /**
     * 开模通知单行号
     */
    @FieldDescribe(name="开模通知单行号")
    private String openMouldItemNumber;
    /**
     * 开模通知行id
     */
    @FieldDescribe(name="开模通知行id")
    private String openMouldItemId;

    /**
     * 项目
     */
    @FieldDescribe(name="项目")
    private String project;

    /**
     * 申请日期
     */
    @FieldDescribe(name="申请日期")
    private Date applyDate;

    /**
     * 申请人
     */
    @FieldDescribe(name="申请人")
    private String applyUser;

    /**
     * 设计寿命
     */
    @FieldDescribe(name="设计寿命")
    private String designLife;

    /**
     * 设计日产能
     */
    @FieldDescribe(name="设计日产能")
    private String designDayProduct;

    /**
     * 目标状态
     */
    @FieldDescribe(name="目标状态")
    private String targetStatus;

    /**
     * 备注
     */
    @FieldDescribe(name="备注")
    private String remark;

    /**
     * 预留字段1
     */
    private String fbk1;

    /**
     * 预留字段2
     */
    private String fbk2;

    /**
     * 预留字段3
     */
    private String fbk3;

    /**
     * 预留字段4
     */
    private String fbk4;

    /**
     * 预留字段5
     */
    private String fbk5;

    /**
     * 预留字段6
     */
    private String fbk6;

    /**
     * 预留字段7
     */
    private String fbk7;

    /**
     * 预留字段8
     */
    private String fbk8;

    /**
     * 预留字段9
     */
    private String fbk9;

    /**
     * 预留字段10
     */
    private String fbk10;

    /**
     * 预留字段11
     */
    private String fbk11;

    /**
     * 预留字段12
     */
    private String fbk12;

    /**
     * 预留字段13
     */
    private String fbk13;

    /**
     * 预留字段14
     */
    private String fbk14;

    /**
     * 预留字段15
     */
    private String fbk15;

    /**
     * 预留字段16
     */
    private String fbk16;

    /**
     * 预留字段17
     */
    private String fbk17;

    /**
     * 预留字段18
     */
    private String fbk18;

    /**
     * 预留字段19
     */
    private String fbk19;

    /**
     * 预留字段20
     */
    private String fbk20;

    /**
     * 预留字段21
     */
    private String fbk21;

    /**
     * 预留字段22
     */
    private String fbk22;

    /**
     * 预留字段23
     */
    private String fbk23;

    /**
     * 预留字段24
     */
    private String fbk24;

    /**
     * 预留字段25
     */
    private String fbk25;

    /**
     * 预留字段26
     */
    private String fbk26;

    /**
     * 预留字段27
     */
    private String fbk27;

    /**
     * 预留字段28
     */
    private String fbk28;

    /**
     * 预留字段29
     */
    private String fbk29;

    /**
     * 预留字段30
     */
    private String fbk30;

    /**
     * 预留字段31
     */
    private String fbk31;

    /**
     * 预留字段32
     */
    private String fbk32;

    /**
     * 预留字段33
     */
    private String fbk33;

    /**
     * 预留字段34
     */
    private String fbk34;

    /**
     * 预留字段35
     */
    private String fbk35;

    /**
     * 预留字段36
     */
    private String fbk36;

    /**
     * 预留字段37
     */
    private String fbk37;

    /**
     * 预留字段38
     */
    private String fbk38;

    /**
     * 预留字段39
     */
    private String fbk39;

    /**
     * 预留字段40
     */
    private String fbk40;

    /**
     * 预留字段41
     */
    private String fbk41;

    /**
     * 预留字段42
     */
    private String fbk42;

    /**
     * 预留字段43
     */
    private String fbk43;

    /**
     * 预留字段44
     */
    private String fbk44;

    /**
     * 预留字段45
     */
    private String fbk45;

    /**
     * 预留字段46
     */
    private String fbk46;

    /**
     * 预留字段47
     */
    private String fbk47;

    /**
     * 预留字段48
     */
    private String fbk48;

    /**
     * 预留字段49
     */
    private String fbk49;

    /**
     * 预留字段50
     */
    private String fbk50;

    /**
     * 扩展字段
     */
    private String extendField;
}
