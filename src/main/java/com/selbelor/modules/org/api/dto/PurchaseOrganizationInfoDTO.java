/*
 * Holds one purchase-organization record as a mutable bean: its template identity, its code, name
 * and type, two parallel sets of hierarchy attributes (business and administrative), status and
 * source codes, twenty free text slots, a loosely typed extension value, an interface result pair,
 * the bookkeeping currency and a source ID. Lombok generates every accessor, so the class has no
 * logic of its own.
 */
package com.selbelor.modules.org.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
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

    @FieldDescribe(name = "上级业务组织ID")
    private String superBusinessId;
    @FieldDescribe(name = "关联业务组织ID")
    private String relateBusinessId;
    @FieldDescribe(name = "业务组织负责人")
    private String businessPerson;
    @FieldDescribe(name = "业务组织描述")
    private String businessDesc;
    @FieldDescribe(name = "业务组织地区")
    private String businessRegion;
    @FieldDescribe(name = "业务组织层级")
    private String businessLevel;
    @FieldDescribe(name = "业务组织排序")
    private String businessOrder;

    @FieldDescribe(name = "上级行政组织ID")
    private String superExecutiveId;
    @FieldDescribe(name = "行政组织负责人")
    private String executivePerson;
    @FieldDescribe(name = "行政组织描述")
    private String executiveDesc;
    @FieldDescribe(name = "行政组织地区")
    private String executiveRegion;
    @FieldDescribe(name = "行政组织层级")
    private String executiveLevel;
    @FieldDescribe(name = "行政组织排序")
    private String executiveOrder;

    /**
     * The codes are kept as text, so compare against the strings "0" or "1" with equals, not
     * against numbers.
     */
    @FieldDescribe(name = "组织性质(0-业务组织, 1-行政组织)")
    private String orgNature;
    /**
     * As with orgNature, the status codes "1" and "2" are strings, not integers.
     */
    @FieldDescribe(name = "状态(1-正常, 2-冻结)")
    private String status;
    @FieldDescribe(name = "数据来源(1-外部系统, 2-手工创建)")
    private String dataSource;

    private Date enableTime;
    private Date freezeTime;

    /**
     * The twenty fbk slots carry no description annotation and are all plain strings.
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
     * Declared as Object, so callers must check and cast the runtime type before reading anything
     * from it.
     */
    private Object extendFields;

    private String interfaceStatus;
    private String interfaceMessage;

    /**
     * 记账本位币
     */
    private String chargeCurrency;

    private String sourceId;

}
