/*
 * Value object that carries a sub-account name and a real name on top of the fields inherited from
 * BaseEntity, with plain accessors, an empty and a two-argument constructor, and a toString that
 * includes the parent's text.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.common.system.base.entity.BaseEntity;

/**
 * 用户子账号实体对象
 */
public class SubElsAccountVO extends BaseEntity {
    /**
     * Fixed serial version, so serialized instances stay readable as long as the class layout is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号
     */
    private String subAccount;
    /**
     * 真实姓名
     */
    private String realname;

    public void setSubAccount(final String subAccount) {
        this.subAccount = subAccount;
    }

    public void setRealname(final String realname) {
        this.realname = realname;
    }

    public String getSubAccount() {
        return this.subAccount;
    }

    public String getRealname() {
        return this.realname;
    }

    public SubElsAccountVO() {
    }

    public SubElsAccountVO(final String subAccount, final String realname) {
        this.subAccount = subAccount;
        this.realname = realname;
    }

    @Override
    public String toString() {
        // Begins with the BaseEntity text so the inherited fields show next to the two own fields;
        // a null field prints as "null".
        return "SubElsAccountVO(super=" + super.toString() +
                ", subAccount=" + getSubAccount() +
                ", realname=" + getRealname() +
                ")";
    }
}
