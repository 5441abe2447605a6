/*
 * Holds one supplier organisation record as plain strings: identifiers, codes, descriptions,
 * payment and freeze settings, twenty numbered extension slots and one untyped extension object.
 * Lombok's @Data generates the getters, equals, hashCode and toString. The hand-written setters
 * each assign a single field and return the same instance, so callers can chain them in any order
 * to fill the record. The fbk setters override methods inherited from BaseDTO and narrow their
 * return type to this class, so a chain stays typed as SupplierOrgInfoDTO. No setter checks, trims
 * or converts its argument, and null is stored as given.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商组织信息
 */
@Data
@Accessors(chain = true)
public class SupplierOrgInfoDTO extends BaseDTO {
    /**
     * A fixed serialization id means that, if this type goes through Java serialization, adding or
     * removing a field does not change the id, as a computed one would.
     */
    private static final long serialVersionUID = 1L;

    private String headId;
    // 租户（供应商）账户
    private String toElsAccount;
    // 供应商内码
    private String orgId;
    // 供应商组id
    private String orgCategoryId;
    // 供应商组描述
    private String orgCategoryDesc;
    // 供应商编码
    private String orgCode;
    // 供应商描述
    private String orgDesc;
    // 地址id
    private String addrId;
    // 地址描述
    private String addrDesc;
    // 备注
    private String remark;
    // 支付条件
    private String payConditionCode;
    // 付款方式
    private String paymentMethod;
    // 冻结标识
    private String frozenFlag;
    // 冻结功能
    private String frozenFunction;
    // 账户组
    private String ledgerSubject;
    // 报账清单
    private String paymentList;
    // 采购科室
    private String procurementSection;
    // 采购科室名称
    private String procurementSectionName;
    // 负责人
    private String principal;
    // 数据来源
    private String dataSource;
    // 供应商全称
    private String orgFullDesc;
    // 供应商英文名
    private String orgEnDesc;
    // 收货人
    private String receiveClerk;
    // 扩展字段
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
     * Typed as Object, so it can hold any structure, such as a map or a parsed JSON node. Its
     * contents are whatever the caller puts in, and nothing in this class reads or checks them.
     */
    private Object extendFields;
    // 币种
    private String currency;
    // 税率代码
    private String taxCode;
    // 付款条件描述
    private String paymentClauseDesc;
    // 公司代码
    private String companyCode;
    // 监管类别
    private String regulationType;
    // 准入
    private String accessed;
    // 准入类别
    private String accessCategory;

    /**
     * Lombok does not generate a setter when a method of the same name already exists. The
     * hand-written chained setters are therefore the ones callers get. Each returns this, so a
     * call such as new SupplierOrgInfoDTO().setHeadId(a).setOrgId(b) yields one object with both
     * fields set.
     */
    public SupplierOrgInfoDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierOrgInfoDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SupplierOrgInfoDTO setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public SupplierOrgInfoDTO setOrgCategoryId(String orgCategoryId) {
        this.orgCategoryId = orgCategoryId;
        return this;
    }

    public SupplierOrgInfoDTO setOrgCategoryDesc(String orgCategoryDesc) {
        this.orgCategoryDesc = orgCategoryDesc;
        return this;
    }

    public SupplierOrgInfoDTO setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public SupplierOrgInfoDTO setOrgDesc(String orgDesc) {
        this.orgDesc = orgDesc;
        return this;
    }

    public SupplierOrgInfoDTO setAddrId(String addrId) {
        this.addrId = addrId;
        return this;
    }

    public SupplierOrgInfoDTO setAddrDesc(String addrDesc) {
        this.addrDesc = addrDesc;
        return this;
    }

    public SupplierOrgInfoDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public SupplierOrgInfoDTO setPayConditionCode(String payConditionCode) {
        this.payConditionCode = payConditionCode;
        return this;
    }

    public SupplierOrgInfoDTO setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
        return this;
    }

    /**
     * The freeze flag is kept as a raw string. Any value, including null or an empty string, is
     * stored unchanged, and no meaning is enforced here.
     */
    public SupplierOrgInfoDTO setFrozenFlag(String frozenFlag) {
        this.frozenFlag = frozenFlag;
        return this;
    }

    public SupplierOrgInfoDTO setFrozenFunction(String frozenFunction) {
        this.frozenFunction = frozenFunction;
        return this;
    }

    public SupplierOrgInfoDTO setLedgerSubject(String ledgerSubject) {
        this.ledgerSubject = ledgerSubject;
        return this;
    }

    public SupplierOrgInfoDTO setPaymentList(String paymentList) {
        this.paymentList = paymentList;
        return this;
    }

    public SupplierOrgInfoDTO setProcurementSection(String procurementSection) {
        this.procurementSection = procurementSection;
        return this;
    }

    public SupplierOrgInfoDTO setProcurementSectionName(String procurementSectionName) {
        this.procurementSectionName = procurementSectionName;
        return this;
    }

    public SupplierOrgInfoDTO setPrincipal(String principal) {
        this.principal = principal;
        return this;
    }

    public SupplierOrgInfoDTO setDataSource(String dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    public SupplierOrgInfoDTO setOrgFullDesc(String orgFullDesc) {
        this.orgFullDesc = orgFullDesc;
        return this;
    }

    public SupplierOrgInfoDTO setOrgEnDesc(String orgEnDesc) {
        this.orgEnDesc = orgEnDesc;
        return this;
    }

    public SupplierOrgInfoDTO setReceiveClerk(String receiveClerk) {
        this.receiveClerk = receiveClerk;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public SupplierOrgInfoDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * Assignment stores the reference itself, so a caller who later mutates the passed object
     * changes what this record holds.
     */
    public SupplierOrgInfoDTO setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    public SupplierOrgInfoDTO setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public SupplierOrgInfoDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    public SupplierOrgInfoDTO setPaymentClauseDesc(String paymentClauseDesc) {
        this.paymentClauseDesc = paymentClauseDesc;
        return this;
    }

    public SupplierOrgInfoDTO setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
        return this;
    }

    public SupplierOrgInfoDTO setRegulationType(String regulationType) {
        this.regulationType = regulationType;
        return this;
    }

    /**
     * The access fields are strings rather than booleans. Whatever text the caller supplies is
     * what equals and hashCode compare.
     */
    public SupplierOrgInfoDTO setAccessed(String accessed) {
        this.accessed = accessed;
        return this;
    }

    /**
     * Like every setter here, this returns the same instance. It does not return a copy, so all
     * references to the record see the change.
     */
    public SupplierOrgInfoDTO setAccessCategory(String accessCategory) {
        this.accessCategory = accessCategory;
        return this;
    }
}
