/*
 * Defines the fixed set of account attributes, each with a multivalued flag, a field name, a
 * required flag and a type. Each constant renders itself as a JSON object string, so printing a
 * list of them yields JSON array text.
 */
package com.selbelor.modules.system.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * 自定义枚举类
 */
public enum AccountSchema {

    /**
     * Every entry is single-valued and of type String. required is TRUE only for subAccount,
     * realname, password, status and telephone.
     */
    SUBACCOUNT(Boolean.FALSE, "subAccount", Boolean.TRUE, "String"),
    REALNAME(Boolean.FALSE, "realname", Boolean.TRUE, "String"),
    PASSWORD(Boolean.FALSE, "password", Boolean.TRUE, "String"),
    BIRTHDAY(Boolean.FALSE, "birthday", Boolean.FALSE, "String"),
    SEX(Boolean.FALSE, "sex", Boolean.FALSE, "String"),
    EMAIL(Boolean.FALSE, "email", Boolean.FALSE, "String"),
    ORGCODE(Boolean.FALSE, "orgCode", Boolean.FALSE, "String"),
    STATUS(Boolean.FALSE, "status", Boolean.TRUE, "String"),
    POST(Boolean.FALSE, "post", Boolean.FALSE, "String"),
    TELEPHONE(Boolean.FALSE, "telephone", Boolean.TRUE, "String"),
    POSTCODE(Boolean.FALSE, "postcode", Boolean.FALSE, "String"),
    ADDRESS(Boolean.FALSE, "address", Boolean.FALSE, "String"),
    SELECTEDROLES(Boolean.FALSE, "selectedroles", Boolean.FALSE, "String"),
    ORGNAME(Boolean.FALSE, "orgName", Boolean.FALSE, "String"),
    POSTNAME(Boolean.FALSE, "postName", Boolean.FALSE, "String"),
    COMPANYCODE(Boolean.FALSE, "companyCode", Boolean.FALSE, "String"),
    COMPANYNAME(Boolean.FALSE, "companyName", Boolean.FALSE, "String"),
    WORKNO(Boolean.FALSE, "workNo", Boolean.FALSE, "String");

    /**
     * No getters are declared, so toString is the only way these values leave the enum. name()
     * still returns the constant name, such as SUBACCOUNT.
     */
    private final boolean multivalued;
    private final String name;
    private final boolean required;
    private final String type;


    AccountSchema(boolean multivalued, String name, boolean required, String type) {
        this.multivalued = multivalued;
        this.name = name;
        this.required = required;
        this.type = type;
    }

    /**
     * Replaces the default enum toString, which would return the constant name. For SUBACCOUNT it
     * gives {"multivalued":false,"name":"subAccount","required":true,"type":"String"}, with key
     * order left to JSONObject.
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        json.put("multivalued", multivalued);
        json.put("name", name);
        json.put("required", required);
        json.put("type", type);
        return json.toString();
    }

}
