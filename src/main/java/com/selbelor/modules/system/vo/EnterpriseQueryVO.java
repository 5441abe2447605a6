/*
 * Request body for the SQL query and Excel export endpoints, carrying an account, the SQL text and
 * a verification code. The plain getters and setters let JAXB, through @XmlRootElement, and
 * Jackson bind it. Unknown JSON properties are dropped instead of failing deserialization.
 */
package com.selbelor.modules.system.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="EnterpriseQueryVO")
@JsonIgnoreProperties(ignoreUnknown = true)
public class EnterpriseQueryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String elsAccount;

    /** 查询sql */
    private String querySql;

    private String verifyCode;

    public String getElsAccount() {
        return elsAccount;
    }

    public void setElsAccount(String elsAccount) {
        this.elsAccount = elsAccount;
    }

    public String getQuerySql() {
        return querySql;
    }

    public void setQuerySql(String querySql) {
        this.querySql = querySql;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
