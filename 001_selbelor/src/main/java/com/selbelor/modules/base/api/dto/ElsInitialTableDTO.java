/*
 * Carries a related business id, a JSON payload of business data, ten spare fbk slots and an
 * extend field, with every setter returning this so values can be set in one chained expression.
 * Lombok's @Data adds getters and field-based equality but generates no setters, because a method
 * of each setter's name is already declared here.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class ElsInitialTableDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 关联业务id
     */
    private java.lang.String relationId;
    /**
     * 业务数据json
     */
    private java.lang.String businessInfoJson;

    /**
     * The fbk fields are plain strings stored without checks. Their setters override supertype
     * methods and narrow the return type, so a chain started on this class keeps
     * ElsInitialTableDTO as its static type.
     */
    private java.lang.String fbk1;

    private java.lang.String fbk2;

    private java.lang.String fbk3;

    private java.lang.String fbk4;

    private java.lang.String fbk5;

    private java.lang.String fbk6;

    private java.lang.String fbk7;

    private java.lang.String fbk8;

    private java.lang.String fbk9;

    private java.lang.String fbk10;

    private java.lang.String extendField;

    public ElsInitialTableDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public ElsInitialTableDTO setBusinessInfoJson(String businessInfoJson) {
        this.businessInfoJson = businessInfoJson;
        return this;
    }
    @Override
    public ElsInitialTableDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }
    @Override
    public ElsInitialTableDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }
    @Override
    public ElsInitialTableDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }
    @Override
    public ElsInitialTableDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }
    @Override
    public ElsInitialTableDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }
    @Override
    public ElsInitialTableDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }
    @Override
    public ElsInitialTableDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }
    @Override
    public ElsInitialTableDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }
    @Override
    public ElsInitialTableDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }
    @Override
    public ElsInitialTableDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public ElsInitialTableDTO setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }
}
