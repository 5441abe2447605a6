/*
 * Carries one purchase organization record: template identity, codes and names, the business and
 * management hierarchy with their responsible persons, status and enable and freeze dates, twenty
 * spare fbk strings, an untyped extendFields value, tax identifiers, and source and
 * interface-return fields. Lombok @Data generates getters, setters, equals, hashCode and toString
 * from these fields. @Accessors(chain = true) makes each generated setter return this, so calls
 * can be chained. The fbk setters are written by hand to override those declared up the BaseDTO
 * hierarchy, while keeping the chained return typed as this class.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/***
 * 采购组织制单
 */
@Data
@Accessors(chain = true)
public class PurchaseOrgBaseInfoDTO extends BaseDTO {
    /**
     * Pins the serialization version id, so adding or removing fields does not change it the way a
     * computed default would; it has to be changed by hand when older serialized forms should stop
     * being accepted.
     */
    private static final long serialVersionUID = 1L;

    //模版编号
    private String templateNumber;

    //模版名称
    private String templateName;

    //模版版本
    private Integer templateVersion;

    //模版帐套
    private String templateAccount;

    //采购组织编码
    private String orgCode;

    //采购组织名称
    private String orgName;

    //采购组织简称
    private String orgAbbreviation;

    //采购组织描述
    private String orgDesc;

    //采购组织类型代码
    private String orgCategoryCode;

    //采购组织类型描述
    private String orgCategoryDesc;

    //业务上级采购组织代码
    private String superBusinessId;

    //关联业务组织
    private String relateBusinessId;

    //业务负责人
    private String businessPerson;

    //业务负责人描述
    private String businessDesc;

    //业务负责人区域
    private String businessRegion;

    //业务负责人职级
    private String businessLevel;

    //业务负责人排序号
    private String businessOrder;

    //管理上级采购组织代码
    private String superExecutiveId;

    //管理负责人
    private String executivePerson;

    //管理负责人描述
    private String executiveDesc;

    //管理负责人区域
    private String executiveRegion;

    //管理负责人职级
    private String executiveLevel;

    //管理负责人排序号
    private String executiveOrder;

    //采购组织性质
    private String orgNature;

    //采购组织生效状态
    private String status;

    //采购组织数据源
    private String dataSource;

    //采购组织启用日期
    private Date enableTime;

    //采购组织冻结日期
    private Date freezeTime;

    /**
     * Twenty spare string slots with no meaning fixed in this class; Lombok generates their
     * getters, while their setters are the hand-written overrides below.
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

    /**
     * Lombok generates no setter when a method of the same name already exists, so this body is
     * the only setFbk1; returning this class rather than the supertype lets a chain continue with
     * subclass-only setters, e.g. dto.setFbk1("a").setOrgCode("P01") compiles and leaves both
     * fields set on dto.
     */
    @Override
    public PurchaseOrgBaseInfoDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseOrgBaseInfoDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * Each override from setFbk1 to setFbk20 follows the same pattern, assigning the field and
     * returning this, so any of them can start or sit inside a chain.
     */
    @Override
    public PurchaseOrgBaseInfoDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * 扩展字段
     */
    private Object extendFields;

    //采购组织币别
    private String chargeCurrency;

    //纳税人识别号
    private String taxNumber;

    //统一社会信用代码
    private String creditCode;

    /**
     * ID 或关联ID
     */
    private String sourceId;
    /**
     * 单据类型
     */
    private String sourceType;
    /**
     * 来源系统
     */
    private String sourceSystem;
    /**
     * 返回状态
     */
    private String returnState;

    /**
     * 返回信息
     */
    private String interfaceMsg;

    /**
     * 返回表体状态
     */
    private String interfaceStatus;

    /**
     * 返回表体信息
     */
    private String interfaceMessage;

    private String category;
}
