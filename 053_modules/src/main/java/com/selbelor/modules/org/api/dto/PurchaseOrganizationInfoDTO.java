/*
 * A plain data carrier for one purchase organization: template identity, organization codes and
 * names, two parallel sets of business and administrative hierarchy fields, status and source
 * codes, twenty free string slots, and interface-sync results.
 */
package com.selbelor.modules.org.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over the fields declared here;
 * by default equals and hashCode do not take BaseDTO's fields into account.
 */
@Data
public class PurchaseOrganizationInfoDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    @FieldDescribe(name = "模板名称")
    private String templateName;

    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;

    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    @FieldDescribe(name = "组织编码")
    private String orgCode;

    @FieldDescribe(name = "组织名称")
    private String orgName;

    @FieldDescribe(name = "组织简称")
    private String orgAbbreviation;

    @FieldDescribe(name = "组织描述")
    private String orgDesc;

    @FieldDescribe(name = "组织类型编码")
    private String orgCategoryCode;

    @FieldDescribe(name = "组织类型描述")
    private String orgCategoryDesc;

    /**
     * The business group (superior ID, person, description, region, level, order) mirrors the
     * administrative group starting at superExecutiveId.
     */
    @FieldDescribe(name = "上级业务组织ID")
    private String superBusinessId;

    @FieldDescribe(name = "关联业务组织ID")
    private String relateBusinessId;

    @FieldDescribe(name = "业务组织负责人")
    private String businessPerson;

    /**
     * The person ID has no FieldDescribe label, unlike the person name above it.
     */
    private String businessPersonId;

    @FieldDescribe(name = "业务组织描述")
    private String businessDesc;

    @FieldDescribe(name = "业务组织地区")
    private String businessRegion;

    @FieldDescribe(name = "业务组织层级")
    private String businessLevel;

    /**
     * Order and level are Strings, so sorting by them is lexical: "10" comes before "9".
     */
    @FieldDescribe(name = "业务组织排序")
    private String businessOrder;

    @FieldDescribe(name = "上级行政组织ID")
    private String superExecutiveId;

    @FieldDescribe(name = "行政组织负责人")
    private String executivePerson;

    private String executivePersonId;

    @FieldDescribe(name = "行政组织描述")
    private String executiveDesc;

    @FieldDescribe(name = "行政组织地区")
    private String executiveRegion;

    @FieldDescribe(name = "行政组织层级")
    private String executiveLevel;

    @FieldDescribe(name = "行政组织排序")
    private String executiveOrder;

    @FieldDescribe(name = "组织性质(0-业务组织, 1-行政组织)")
    private String orgNature;
    /**
     * Code fields like orgNature, status and dataSource are Strings, so compare them with
     * equals("1"), not numerically.
     */
    @FieldDescribe(name = "状态(1-正常, 2-冻结)")
    private String status;

    @FieldDescribe(name = "数据来源(1-外部系统, 2-手工创建)")
    private String dataSource;

    /**
     * java.util.Date is mutable, and the generated getter returns the held reference.
     */
    private Date enableTime;

    private Date freezeTime;

    /**
     * fbk1 through fbk20 are unlabeled generic slots, each with its own generated accessor.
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
     * Typed as Object, so readers must check or cast the runtime type before use.
     */
    private Object extendFields;

    private String chargeCurrency;
    private String taxNumber;
    private String creditCode;
    private String interfaceStatus;
    private String interfaceMessage;
    private String sourceId;
    private String sourceType;
    private String sourceSystem;
    private String returnState;
}
