/*
 * Carries one supplier freeze or unfreeze record: supplier account and name, the frozen function,
 * the organisation scope, status, remark, operation time and an invalid flag, plus seven spare
 * text fields and a creation time. Lombok's @Data supplies getters, equals and hashCode, while
 * each setter is written out to return this object so calls can be chained. Because callSuper is
 * false, equality compares only the fields declared in this class and ignores anything held by
 * BaseDTO.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: 供应商冻结/解冻
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierFrezonDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**供应商账号*/
    private  String toElsAccount;
    /**供应商名称*/
    private  String supplierName;
    /**冻结功能点*/
    private  String frozenFunction;
    /**冻结组织类型*/
    private  String orgType;
    /**冻结组织编码*/
    private  String orgCode;
    /**冻结组织名称*/
    private  String orgCodeText;
    /**是否全选组织*/
    private  String isSelectAll;
    /**冻结状态*/
    private  String frozenStatus;
    /**备注*/
    private  String remark;
    /**操作时间*/
    private  Long operateTime;
    /**是否失效*/
    private  String isInvalid;
    /**备用字段1*/
    private  String fbk1;
    /**备用字段2*/
    private  String fbk2;
    /**备用字段3*/
    private  String fbk3;
    /**备用字段4*/
    private  String fbk4;
    /**备用字段5*/
    private  String fbk5;
    /**备用字段6*/
    private  String fbk6;
    /**备用字段7*/
    private  String fbk7;
    /**创建时间*/
    private  Date createTime;

    /**
     * Returning this lets a caller build a record in one expression, for example new
     * SupplierFrezonDTO().setToElsAccount(a).setFrozenStatus(s). Lombok does not generate a setter
     * where one is already written, so these hand-written versions are the ones used.
     */
    public SupplierFrezonDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SupplierFrezonDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SupplierFrezonDTO setFrozenFunction(String frozenFunction) {
        this.frozenFunction = frozenFunction;
        return this;
    }

    public SupplierFrezonDTO setOrgType(String orgType) {
        this.orgType = orgType;
        return this;
    }

    public SupplierFrezonDTO setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public SupplierFrezonDTO setOrgCodeText(String orgCodeText) {
        this.orgCodeText = orgCodeText;
        return this;
    }

    public SupplierFrezonDTO setIsSelectAll(String isSelectAll) {
        this.isSelectAll = isSelectAll;
        return this;
    }

    public SupplierFrezonDTO setFrozenStatus(String frozenStatus) {
        this.frozenStatus = frozenStatus;
        return this;
    }

    public SupplierFrezonDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * operateTime is a Long, unlike the Date used for createTime, so it stays null until set.
     */
    public SupplierFrezonDTO setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
        return this;
    }

    public SupplierFrezonDTO setIsInvalid(String isInvalid) {
        this.isInvalid = isInvalid;
        return this;
    }

    /**
     * These override BaseDTO setters but narrow the return type to SupplierFrezonDTO, so a chain
     * keeps the subtype. They store into the private fields declared in this class, which equals
     * and hashCode then include.
     */
    @Override
    public SupplierFrezonDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public SupplierFrezonDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SupplierFrezonDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public SupplierFrezonDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SupplierFrezonDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SupplierFrezonDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SupplierFrezonDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    /**
     * Follows the spare-field setters: the value goes to this class's own createTime, and the
     * covariant return keeps chaining intact.
     */
    @Override
    public SupplierFrezonDTO setCreateTime(Date createTime) {
        this.createTime = createTime;
        return this;
    }
}
