/*
 * Holds one sub-account's link to a BU and purchasing group, plus ten free-form extension strings.
 * Lombok generates the getters, chainable setters that return this, and toString. Its equals and
 * hashCode compare only the fields declared in this class and ignore anything inherited from
 * BaseDTO. The ten extension setters are written by hand, so Lombok does not generate its own
 * versions of them.
 */
package com.selbelor.modules.extend.api.dto.user;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 子账户bu关系信息
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsSubAccountBuInfoExtDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 用户表ID
     */
    private String userId;

    /**
     * 子账户
     */
    private String subAccount;

    /**
     * 子账户姓名
     */
    private String realname;

    /**
     * 采购组
     */
    private String materialClass;

    /**
     * BU名称
     */
    private String bu;

    /**
     * 扩展1
     */
    private String fbk1;

    /**
     * 扩展2
     */
    private String fbk2;

    /**
     * 扩展3
     */
    private String fbk3;

    /**
     * 扩展4
     */
    private String fbk4;

    /**
     * 扩展5
     */
    private String fbk5;

    /**
     * 扩展6
     */
    private String fbk6;

    /**
     * 扩展7
     */
    private String fbk7;

    /**
     * 扩展8
     */
    private String fbk8;

    /**
     * 扩展9
     */
    private String fbk9;

    /**
     * 扩展10
     */
    private String fbk10;

    /**
     * This overrides a supertype setter with the same signature but narrows the return type to
     * this class. A chain such as new ElsSubAccountBuInfoExtDTO().setFbk1(a).setBu(b) can then
     * still reach this class's setters. The value is stored in the field declared here, which is
     * the one read by the Lombok getter and by equals.
     */
    @Override
    public ElsSubAccountBuInfoExtDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public ElsSubAccountBuInfoExtDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public ElsSubAccountBuInfoExtDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public ElsSubAccountBuInfoExtDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public ElsSubAccountBuInfoExtDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public ElsSubAccountBuInfoExtDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public ElsSubAccountBuInfoExtDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public ElsSubAccountBuInfoExtDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public ElsSubAccountBuInfoExtDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Like the nine setters above it, this stores its argument as given and returns this. Passing
     * null clears the field, and there is no check on the value.
     */
    @Override
    public ElsSubAccountBuInfoExtDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
}
