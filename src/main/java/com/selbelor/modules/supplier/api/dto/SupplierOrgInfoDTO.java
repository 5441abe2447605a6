/*
 * Lombok-generated data carrier for one supplier organization record, holding its head and
 * organization identifiers, codes and names, payment, freeze, tax, currency and admission settings
 * as plain strings. @Data generates getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this so calls can be chained.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * With callSuper = false, equals and hashCode compare only the fields declared in this class, so
 * two instances that differ only in BaseDTO fields still count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
@ToString
public class SupplierOrgInfoDTO extends BaseDTO {

    /**
     * Keep this value fixed, because under Java serialization a changed UID makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    private String headId;

    /**
     * 供应商账号
     */
    private String toElsAccount;

    /**
     * 供应商组织uuid
     */
    private String orgId;

    /**
     * 组织分类id
     */
    private String orgCategoryId;

    /**
     * 组织分类名称
     */
    private String orgCategoryDesc;

    /**
     * 组织代码
     */
    private String orgCode;

    /**
     * 组织名称
     */
    private String orgDesc;

    /**
     * 地址
     */
    private String addrId;

    /**
     * 地址描述
     */
    private String addrDesc;

    /**
     * 组织简称描述
     */
    private String remark;

    /**
     * 条件付款代码
     */
    private String payConditionCode;

    /**
     * 付款方式
     */
    private String paymentMethod;

    /**
     * 冻结标识
     */
    private String frozenFlag;

    /**
     * 冻结功能范围
     */
    private String frozenFunction;

    /**
     * 会计主体
     */
    private String ledgerSubject;

    /**
     * 付款设定
     */
    private String paymentList;

    /**
     * 采购科室
     */
    private String procurementSection;

    /**
     * 采购科室名称
     */
    private String procurementSectionName;

    /**
     * 采购负责人或主管
     */
    private String principal;

    /**
     * 数据来源
     */
    private String dataSource;

    /**
     * 组织完整描述
     */
    private String orgFullDesc;

    /**
     * 组织英文描述
     */
    private String orgEnDesc;

    /**
     * 收货人
     */
    private String receiveClerk;

    /**
     * fbk1 through fbk20 are twenty untyped String slots. Each gets its own accessor pair and
     * takes part in equals, hashCode and toString.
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
     * Declared as Object, so any value fits. Equality and toString delegate to that value's own
     * equals and toString.
     */
    private Object extendFields;

    /**
     * 币别
     */
    private String currency;

    /**
     * 税代码
     */
    private String taxCode;

    /**
     * 付款条款描述
     */
    private String paymentClauseDesc;

    /**
     * 公司代码
     */
    private String companyCode;

    /**
     * 监管类型
     */
    private String regulationType;

    /**
     * 有无准入
     */
    private String accessed;

    /**
     * 准入类别
     */
    private String accessCategory;

    /**
     * 供应商编码
     */
    private String supplierCode;
}
