/*
 * Data carrier for an expert member of a bidding project: links to a head record and a project,
 * member type and role, account, level and classes, contact details, a remark and ten spare fbk
 * slots. Lombok generates the other accessors, while the fbk setters are hand-written overrides so
 * that chained calls keep returning this class.
 */
package com.selbelor.modules.bidding.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description 招标项目专家数据传输类
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseBiddingSpecialistDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    private String headId;
    private String projectId;
    private String headItem;
    private String headName;
    private String memberType;
    private String memberRole;
    private String projectMemberType;
    private String subAccount;
    private String name;
    private String specialistLevel;
    private String specialistClasses;
    private String mobileTelephone;
    private String email;
    private String remark;
    /**
     * Lombok-generated getters for fbk1 to fbk10 read these fields, and the explicit setters below
     * are what write them.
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

    /**
     * Overrides the BaseDTO setter with a narrower return type, so a chain such as new
     * PurchaseBiddingSpecialistDTO().setFbk1(a).setName(b) still compiles. Lombok adds no setter
     * of its own because this one exists.
     */
    @Override
    public PurchaseBiddingSpecialistDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseBiddingSpecialistDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseBiddingSpecialistDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseBiddingSpecialistDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseBiddingSpecialistDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseBiddingSpecialistDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseBiddingSpecialistDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseBiddingSpecialistDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseBiddingSpecialistDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Follows the same pattern as the other nine fbk setters.
     */
    @Override
    public PurchaseBiddingSpecialistDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
}
