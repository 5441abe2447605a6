/*
 * Holds a tenant's company name, account status, expiry date, source type, remark and ten generic
 * fbk1–fbk10 strings. Lombok @Data adds the remaining accessors, and chain = true makes each
 * setter return this.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class ElsTenantDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String companyName;

    private String accountStatus;

    private Date expiryDate;

    private String sourceType;

    private String remark;

    @Override
    public String getFbk1() {
        return fbk1;
    }

    @Override
    public String getFbk2() {
        return fbk2;
    }

    @Override
    public String getFbk3() {
        return fbk3;
    }

    @Override
    public String getFbk4() {
        return fbk4;
    }

    @Override
    public String getFbk5() {
        return fbk5;
    }

    @Override
    public String getFbk6() {
        return fbk6;
    }

    @Override
    public String getFbk7() {
        return fbk7;
    }

    @Override
    public String getFbk8() {
        return fbk8;
    }

    @Override
    public String getFbk9() {
        return fbk9;
    }

    @Override
    public String getFbk10() {
        return fbk10;
    }

    /**
     * Lombok still generates setFbk1 through setFbk10 for these fields, each returning this for
     * chaining.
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

}
