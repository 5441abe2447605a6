/*
 * Holds a company's registration, capital, contact, classification and status data as one
 * serializable transfer object, with no logic of its own. Lombok generates every getter and
 * setter, and chained setters return this so calls can be strung together. Date fields are read
 * and written by fastjson as text in a fixed pattern.
 */
package com.selbelor.modules.enterprise.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsEnterpriseInfoRelationDTO extends BaseDTO {

    /**
     * A fixed value keeps Java serialization of older instances readable after the class is
     * recompiled.
     */
    private static final long serialVersionUID = 1L;

    private String toElsAccount;
    /**
     * Being a boxed Integer, a missing score stays null instead of defaulting to 0.
     */
    private Integer percentileScore;
    private String staffNumRange;
    /**
     * fastjson formats and parses this field as four-digit year, month, day, then 24-hour time to
     * the second; text in any other shape fails to parse.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date fromTime;
    private String type;
    private String bondBame;
    private String microEnt;
    private String usedBondName;
    private String regNumber;
    /**
     * Capital is kept as raw text, with its currency in a separate field, so nothing here checks
     * or converts amounts.
     */
    private String regCapital;
    private String name;
    private String regInstitute;
    private String regLocation;
    private String industry;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date approvedTime;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateTimes;
    private Integer socialStaffNum;
    private String tags;
    private String taxNumber;
    private String businessScope;
    private String property3;
    private String alias;
    private String orgNumber;
    private String regStatus;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date establishTime;
    private String bondType;
    private String legalPersonName;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date toTime;
    private String actualCapital;
    private String companyOrgType;
    private String base;
    private String area;
    private String country;
    private String creditCode;
    private String historyNames;
    private String historyNameList;
    private String bondNum;
    private String regCapitalCurrency;
    private String actualCapitalCurrency;
    private String email;
    private String websiteList;
    private String phoneNumber;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date revokeDate;
    private String revokeReason;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date cancelDate;
    private String cancelReason;
    private String city;
    private String district;
    private String category;
    private String categoryBig;
    private String categoryMiddle;
    private String categorySmall;
    private String extendFields;
    /**
     * These forty String fields share the same generated accessors and carry no format or
     * validation.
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
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    private String fbk21;
    private String fbk22;
    private String fbk23;
    private String fbk24;
    private String fbk25;
    private String fbk26;
    private String fbk27;
    private String fbk28;
    private String fbk29;
    private String fbk30;
    private String fbk31;
    private String fbk32;
    private String fbk33;
    private String fbk34;
    private String fbk35;
    private String fbk36;
    private String fbk37;
    private String fbk38;
    private String fbk39;
    private String fbk40;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date registerDate;
    private String businessLicense;
    private String staging;
    private String stagingReason;
    private String enterpriseLogo;
    private String phone;
    /**
     * Because the type is String, not boolean, Lombok names the accessors getIsPerson and
     * setIsPerson.
     */
    private String isPerson;
}
