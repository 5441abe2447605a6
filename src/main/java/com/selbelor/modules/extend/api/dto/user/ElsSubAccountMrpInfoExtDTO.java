/*
 * Holds one sub-account's link to an MRP, identified by its name and code, plus ten free-form
 * extension strings. Lombok supplies the getters, chainable setters that return this, and
 * toString. Its equals and hashCode use only the fields declared in this class and ignore anything
 * inherited from BaseDTO. The ten extension setters are written by hand, so Lombok leaves them
 * alone.
 */
package com.selbelor.modules.extend.api.dto.user;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 子账户mrp关系信息
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsSubAccountMrpInfoExtDTO extends BaseDTO {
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
     * MRP名称
     */
    private String mrpName;

    /**
     * MRP编码
     */
    private String mrpCode;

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
     * Overriding the supertype setter with a covariant return type lets a chain that starts with
     * setFbk1 carry on into setters such as setMrpCode. The value goes into this class's own fbk1
     * field, which the generated getter, equals and hashCode read.
     */
    @Override
    public ElsSubAccountMrpInfoExtDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public ElsSubAccountMrpInfoExtDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public ElsSubAccountMrpInfoExtDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public ElsSubAccountMrpInfoExtDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public ElsSubAccountMrpInfoExtDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public ElsSubAccountMrpInfoExtDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public ElsSubAccountMrpInfoExtDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public ElsSubAccountMrpInfoExtDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public ElsSubAccountMrpInfoExtDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * This follows the same pattern as setFbk1 through setFbk9: it assigns the argument without
     * checking it, so null simply clears the field, and then returns this.
     */
    @Override
    public ElsSubAccountMrpInfoExtDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
}
