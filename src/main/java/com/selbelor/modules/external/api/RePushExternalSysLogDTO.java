/*
 * Carries business identifiers, platform code, status, error details and ten spare fbk strings as
 * one data object. Lombok generates the accessors, and chain accessors make each setter return the
 * object, so calls can be chained.
 */
package com.selbelor.modules.external.api;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class RePushExternalSysLogDTO extends BaseDTO{

    private static final long serialVersionUID = 1L;

    private String businessType;
    private String businessId;
    private String businessNumber;
    private String businessStatus;
    private String mallOrderNumber;


    private String platformCode;
    /**
     * Declared as Object, so any value fits and readers must cast it.
     */
    private Object errorInfo;
    private String status;

    /**
     * Overrides the BaseDTO setter with a narrower return type, so a setter chain keeps this
     * class's type after fbk1 is set; the nine overrides below do the same.
     */
    @Override
    public RePushExternalSysLogDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public RePushExternalSysLogDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public RePushExternalSysLogDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public RePushExternalSysLogDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public RePushExternalSysLogDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public RePushExternalSysLogDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public RePushExternalSysLogDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public RePushExternalSysLogDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public RePushExternalSysLogDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public RePushExternalSysLogDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Back the overrides above; Lombok generates their getters but skips setters whose names
     * already exist.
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
