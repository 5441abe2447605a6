/*
 * Carries one order line of a purchase contract as a flat record whose fields are bound to
 * database column names through MyBatis-Plus @TableField annotations, so a query that selects
 * those columns can fill it by name. Block comments group the fields: keys that identify the line,
 * thirty free-form fbk text columns, budget, material and request attributes, and the amounts used
 * for a first payment. No field is derived or checked here: each starts null and changes only
 * through its own setter. equals, hashCode and toString each walk the same 54 instance fields in
 * declaration order, so adding, removing or renaming a field means changing all three to keep them
 * in step.
 */
package com.selbelor.modules.contract.dto;

import com.baomidou.mybatisplus.annotation.TableField;

import java.math.BigDecimal;

/**
 * @Description: 商务合同采购订单行
 */
public class ContractItemCustom3DTO {

    /**
     * The constant is static, so equals, hashCode and toString never read it; only the 54 instance
     * fields below decide how two lines compare, hash and print.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 查询源单列表所需要的字段 begin
	 */

    // 采购行 headId
    @TableField(value = "head_id")
    private String headId;
    // 供应商公司ID
    @TableField(value = "to_els_account")
    private String toElsAccount;
    // 采购合同编号
    @TableField(value = "contract_number")
    private String contractNumber;
    // 采购行编号
    @TableField(value = "item_number")
    private String itemNumber;
    /**fbk字段客户自定义*/
    @TableField(value = "fbk1")
    private String fbk1;
    /**
     * fbk1 to fbk30 map one to one onto columns named fbk1 to fbk30, and the code puts no format,
     * length or meaning on any of them. Each is still compared, hashed and printed like every
     * other field, so two lines that differ only in one fbk value are not equal.
     */
    @TableField(value = "fbk2")
    private String fbk2;
    @TableField(value = "fbk3")
    private String fbk3;
    @TableField(value = "fbk4")
    private String fbk4;
    @TableField(value = "fbk5")
    private String fbk5;
    @TableField(value = "fbk6")
    private String fbk6;
    @TableField(value = "fbk7")
    private String fbk7;
    @TableField(value = "fbk8")
    private String fbk8;
    @TableField(value = "fbk9")
    private String fbk9;
    @TableField(value = "fbk10")
    private String fbk10;
    @TableField(value = "fbk11")
    private String fbk11;
    @TableField(value = "fbk12")
    private String fbk12;
    @TableField(value = "fbk13")
    private String fbk13;
    @TableField(value = "fbk14")
    private String fbk14;
    /**
     * The annotation value must match the real column name exactly; the field name plays no part
     * in the mapping when value is given, so renaming the field alone leaves the column binding
     * unchanged.
     */
    @TableField(value = "fbk15")
    private String fbk15;
    @TableField(value = "fbk16")
    private String fbk16;
    @TableField(value = "fbk17")
    private String fbk17;
    @TableField(value = "fbk18")
    private String fbk18;
    @TableField(value = "fbk19")
    private String fbk19;
    @TableField(value = "fbk20")
    private String fbk20;
    @TableField(value = "fbk21")
    private String fbk21;
    @TableField(value = "fbk22")
    private String fbk22;
    @TableField(value = "fbk23")
    private String fbk23;
    @TableField(value = "fbk24")
    private String fbk24;
    @TableField(value = "fbk25")
    private String fbk25;
    @TableField(value = "fbk26")
    private String fbk26;
    @TableField(value = "fbk27")
    private String fbk27;
    @TableField(value = "fbk28")
    private String fbk28;
    @TableField(value = "fbk29")
    private String fbk29;
    /**
     * fbk30 is the last of the custom text columns. The typed fields that follow keep amounts as
     * BigDecimal, so values carry an exact decimal scale rather than a binary floating-point
     * approximation.
     */
    @TableField(value = "fbk30")
    private String fbk30;
    /**fbk字段客户自定义 end*/
    // 费用类型编码
    @TableField(value = "cost_type")
    private String costType;
    // 费用类型名称
    @TableField(value = "expense_type_name")
    private String expenseTypeName;
    // 合同总额
    @TableField(value = "contract_total")
    private BigDecimal contractTotal;
    // 累计已支付总额
    @TableField(value = "contract_payment")
    private BigDecimal contractPayment;
    // 预算经办人工号
    @TableField(value = "budget_contact_person")
    private String budgetContactPerson;
    // 表头一级部门
    @TableField(value = "first_level_department")
    private String firstLevelDepartment;
    // 预算承办部门
    @TableField(value = "budget_department")
    private String budgetDepartment;
    // 预算项目编号
    @TableField(value = "budget_item")
    private String budgetItem;
    // 预算科目编号
    @TableField(value = "budget_subject")
    private String budgetSubject;
    // 物料名称
    @TableField(value = "material_name")
    private String materialName;
    // 物料号
    @TableField(value = "material_number")
    private String materialNumber;
    // 预请款请求单号
    @TableField(value = "request_number")
    private String requestNumber;
    // 预请款请求单行号
    @TableField(value = "request_item_number")
    private String requestItemNumber;
    /**
     * 查询源单列表所需要的字段 end
	 */


    /**
     * 首期付款所需要的字段 begin
     */
    // 首期付款合同框架变更补充部分总价（不含税）
    @TableField(value = "contract_update_total")
    private BigDecimal contractUpdateTotal;
    // 原币合同总金额
    @TableField(value = "origin_total")
    private BigDecimal originTotal;
    // 原币可累计付款总额，累计付款金额 - 累计已支付金额
    @TableField(value = "need_payment_total")
    private BigDecimal needPaymentTotal;

    /*
        查询付款分割线
     */
    // 源单id
    @TableField(value = "original_id")
    private String originalId;

    /**
     * 首期付款所需要的字段 end
     */

    // 预算承办部门公司代号
    @TableField(value = "budget_org_name")
    private String budgetOrgName;
    // 预算科目编码
    @TableField(value = "budget_subject_name")
    private String budgetSubjectName;
    //预算编号编码
    @TableField(value = "budget_item_one_name")
    private String budgetItemOneName;


    /**
     * Each getter returns the stored reference as it is, with no default value. A column the query
     * did not select, or a NULL column, reads back as null, so a caller must check before using
     * it, for example before calling compareTo on getContractTotal().
     */
    public String getHeadId() {
return this.headId;
}
    public String getToElsAccount() {
return this.toElsAccount;
}
    public String getContractNumber() {
return this.contractNumber;
}
    public String getItemNumber() {
return this.itemNumber;
}
    /**
     * equals, hashCode and toString read fields through these getters rather than directly, so a
     * subclass that overrides a getter also changes how the line compares, hashes and prints.
     */
    public String getFbk1() {
return this.fbk1;
}
    public String getFbk2() {
return this.fbk2;
}
    public String getFbk3() {
return this.fbk3;
}
    public String getFbk4() {
return this.fbk4;
}
    public String getFbk5() {
return this.fbk5;
}
    public String getFbk6() {
return this.fbk6;
}
    public String getFbk7() {
return this.fbk7;
}
    public String getFbk8() {
return this.fbk8;
}
    public String getFbk9() {
return this.fbk9;
}
    public String getFbk10() {
return this.fbk10;
}
    public String getFbk11() {
return this.fbk11;
}
    public String getFbk12() {
return this.fbk12;
}
    public String getFbk13() {
return this.fbk13;
}
    public String getFbk14() {
return this.fbk14;
}
    public String getFbk15() {
return this.fbk15;
}
    public String getFbk16() {
return this.fbk16;
}
    public String getFbk17() {
return this.fbk17;
}
    public String getFbk18() {
return this.fbk18;
}
    public String getFbk19() {
return this.fbk19;
}
    public String getFbk20() {
return this.fbk20;
}
    public String getFbk21() {
return this.fbk21;
}
    public String getFbk22() {
return this.fbk22;
}
    public String getFbk23() {
return this.fbk23;
}
    public String getFbk24() {
return this.fbk24;
}
    public String getFbk25() {
return this.fbk25;
}
    public String getFbk26() {
return this.fbk26;
}
    public String getFbk27() {
return this.fbk27;
}
    public String getFbk28() {
return this.fbk28;
}
    public String getFbk29() {
return this.fbk29;
}
    public String getFbk30() {
return this.fbk30;
}
    /**
     * costType and expenseTypeName are held as two separate columns; nothing here keeps the code
     * and the name consistent with each other, so setting one leaves the other as it was.
     */
    public String getCostType() {
return this.costType;
}
    public String getExpenseTypeName() {
return this.expenseTypeName;
}
    /**
     * The amount getters hand out the BigDecimal held here. Because BigDecimal is immutable,
     * arithmetic on the returned value such as add or subtract yields a new object and never
     * alters this line.
     */
    public BigDecimal getContractTotal() {
return this.contractTotal;
}
    public BigDecimal getContractPayment() {
return this.contractPayment;
}
    /**
     * budgetContactPerson, firstLevelDepartment and budgetDepartment are plain Strings compared by
     * exact content, so case or spacing differences make two lines unequal.
     */
    public String getBudgetContactPerson() {
return this.budgetContactPerson;
}
    public String getFirstLevelDepartment() {
return this.firstLevelDepartment;
}
    public String getBudgetDepartment() {
return this.budgetDepartment;
}
    public String getBudgetItem() {
return this.budgetItem;
}
    public String getBudgetSubject() {
return this.budgetSubject;
}
    public String getMaterialName() {
return this.materialName;
}
    public String getMaterialNumber() {
return this.materialNumber;
}
    public String getRequestNumber() {
return this.requestNumber;
}
    public String getRequestItemNumber() {
return this.requestItemNumber;
}
    /**
     * contractUpdateTotal, originTotal and needPaymentTotal come back exactly as they were set or
     * loaded. Nothing here recalculates needPaymentTotal from the other amounts, so it keeps its
     * value when contractTotal or contractPayment change later.
     */
    public BigDecimal getContractUpdateTotal() {
return this.contractUpdateTotal;
}
    public BigDecimal getOriginTotal() {
return this.originTotal;
}
    public BigDecimal getNeedPaymentTotal() {
return this.needPaymentTotal;
}
    /**
     * originalId is a plain String with no link to headId kept by this class; the two can be set
     * independently.
     */
    public String getOriginalId() {
return this.originalId;
}
    public String getBudgetOrgName() {
return this.budgetOrgName;
}
    public String getBudgetSubjectName() {
return this.budgetSubjectName;
}
    public String getBudgetItemOneName() {
return this.budgetItemOneName;
}
    /**
     * Setters assign the argument directly, with no checks, trimming or copying, and null is
     * accepted and simply clears the field. Because hashCode reads every field, calling any setter
     * on an object already stored in a HashSet, or used as a HashMap key, changes its hash and can
     * make it impossible to find there again.
     */
    public void setHeadId(final String headId) {
this.headId = headId;
}
    public void setToElsAccount(final String toElsAccount) {
this.toElsAccount = toElsAccount;
}
    public void setContractNumber(final String contractNumber) {
this.contractNumber = contractNumber;
}
    public void setItemNumber(final String itemNumber) {
this.itemNumber = itemNumber;
}
    /**
     * The fbk setters take any String without normalising it, so "A" and "A " stay different
     * values and make two lines unequal under equals.
     */
    public void setFbk1(final String fbk1) {
this.fbk1 = fbk1;
}
    public void setFbk2(final String fbk2) {
this.fbk2 = fbk2;
}
    public void setFbk3(final String fbk3) {
this.fbk3 = fbk3;
}
    public void setFbk4(final String fbk4) {
this.fbk4 = fbk4;
}
    public void setFbk5(final String fbk5) {
this.fbk5 = fbk5;
}
    public void setFbk6(final String fbk6) {
this.fbk6 = fbk6;
}
    public void setFbk7(final String fbk7) {
this.fbk7 = fbk7;
}
    public void setFbk8(final String fbk8) {
this.fbk8 = fbk8;
}
    public void setFbk9(final String fbk9) {
this.fbk9 = fbk9;
}
    public void setFbk10(final String fbk10) {
this.fbk10 = fbk10;
}
    public void setFbk11(final String fbk11) {
this.fbk11 = fbk11;
}
    public void setFbk12(final String fbk12) {
this.fbk12 = fbk12;
}
    public void setFbk13(final String fbk13) {
this.fbk13 = fbk13;
}
    public void setFbk14(final String fbk14) {
this.fbk14 = fbk14;
}
    public void setFbk15(final String fbk15) {
this.fbk15 = fbk15;
}
    public void setFbk16(final String fbk16) {
this.fbk16 = fbk16;
}
    public void setFbk17(final String fbk17) {
this.fbk17 = fbk17;
}
    public void setFbk18(final String fbk18) {
this.fbk18 = fbk18;
}
    public void setFbk19(final String fbk19) {
this.fbk19 = fbk19;
}
    public void setFbk20(final String fbk20) {
this.fbk20 = fbk20;
}
    public void setFbk21(final String fbk21) {
this.fbk21 = fbk21;
}
    public void setFbk22(final String fbk22) {
this.fbk22 = fbk22;
}
    public void setFbk23(final String fbk23) {
this.fbk23 = fbk23;
}
    public void setFbk24(final String fbk24) {
this.fbk24 = fbk24;
}
    public void setFbk25(final String fbk25) {
this.fbk25 = fbk25;
}
    public void setFbk26(final String fbk26) {
this.fbk26 = fbk26;
}
    public void setFbk27(final String fbk27) {
this.fbk27 = fbk27;
}
    public void setFbk28(final String fbk28) {
this.fbk28 = fbk28;
}
    public void setFbk29(final String fbk29) {
this.fbk29 = fbk29;
}
    public void setFbk30(final String fbk30) {
this.fbk30 = fbk30;
}
    public void setCostType(final String costType) {
this.costType = costType;
}
    public void setExpenseTypeName(final String expenseTypeName) {
this.expenseTypeName = expenseTypeName;
}
    /**
     * setContractTotal keeps the scale of the value it is given. equals uses BigDecimal.equals,
     * which compares scale as well as numeric value, so a total set as 100.0 on one line and
     * 100.00 on another makes two otherwise identical lines unequal. Callers that care only about
     * numeric value should compare the getters with compareTo.
     */
    public void setContractTotal(final BigDecimal contractTotal) {
this.contractTotal = contractTotal;
}
    public void setContractPayment(final BigDecimal contractPayment) {
this.contractPayment = contractPayment;
}
    public void setBudgetContactPerson(final String budgetContactPerson) {
this.budgetContactPerson = budgetContactPerson;
}
    public void setFirstLevelDepartment(final String firstLevelDepartment) {
this.firstLevelDepartment = firstLevelDepartment;
}
    public void setBudgetDepartment(final String budgetDepartment) {
this.budgetDepartment = budgetDepartment;
}
    public void setBudgetItem(final String budgetItem) {
this.budgetItem = budgetItem;
}
    public void setBudgetSubject(final String budgetSubject) {
this.budgetSubject = budgetSubject;
}
    public void setMaterialName(final String materialName) {
this.materialName = materialName;
}
    public void setMaterialNumber(final String materialNumber) {
this.materialNumber = materialNumber;
}
    public void setRequestNumber(final String requestNumber) {
this.requestNumber = requestNumber;
}
    public void setRequestItemNumber(final String requestItemNumber) {
this.requestItemNumber = requestItemNumber;
}
    /**
     * The same scale rule holds for contractUpdateTotal, originTotal and needPaymentTotal: 5 and
     * 5.00 store as different values, and equals treats them as different.
     */
    public void setContractUpdateTotal(final BigDecimal contractUpdateTotal) {
this.contractUpdateTotal = contractUpdateTotal;
}
    public void setOriginTotal(final BigDecimal originTotal) {
this.originTotal = originTotal;
}
    public void setNeedPaymentTotal(final BigDecimal needPaymentTotal) {
this.needPaymentTotal = needPaymentTotal;
}
    /**
     * originalId is stored as given; an empty string and null are kept apart here and in equals.
     */
    public void setOriginalId(final String originalId) {
this.originalId = originalId;
}
    public void setBudgetOrgName(final String budgetOrgName) {
this.budgetOrgName = budgetOrgName;
}
    public void setBudgetSubjectName(final String budgetSubjectName) {
this.budgetSubjectName = budgetSubjectName;
}
    public void setBudgetItemOneName(final String budgetItemOneName) {
this.budgetItemOneName = budgetItemOneName;
}
    /**
     * Checks identity first, which also covers a line compared with itself. Next it checks the
     * type with instanceof, which is false for null, so equals(null) returns false. It then asks
     * the other object whether it accepts this one, and finally compares all 54 fields pair by
     * pair in declaration order, returning false at the first mismatch, so later fields are not
     * read once one differs.
     */
    public boolean equals(final Object o) {
if (o == this) return true;
if (!(o instanceof ContractItemCustom3DTO)) return false;
// The cast cannot fail here because the instanceof test has just passed for this type or a
// subclass.
final ContractItemCustom3DTO other = (ContractItemCustom3DTO) o;
// canEqual is called on the other object, not on this one. If a subclass narrows canEqual to its
// own type, base.equals(sub) fails here and sub.equals(base) fails through the subclass's own
// check, so the relation stays symmetric.
if (!other.canEqual((Object) this)) return false;
final Object this$headId = this.getHeadId();
final Object other$headId = other.getHeadId();
// Every field uses this null-aware test: two nulls count as equal, a null against a value differs,
// and otherwise the value's own equals decides. For example, headId null on both sides passes,
// while "H1" against null returns false.
if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
final Object this$toElsAccount = this.getToElsAccount();
final Object other$toElsAccount = other.getToElsAccount();
if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
    return false;
final Object this$contractNumber = this.getContractNumber();
final Object other$contractNumber = other.getContractNumber();
if (this$contractNumber == null ? other$contractNumber != null : !this$contractNumber.equals(other$contractNumber))
    return false;
final Object this$itemNumber = this.getItemNumber();
final Object other$itemNumber = other.getItemNumber();
if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber)) return false;
final Object this$fbk1 = this.getFbk1();
final Object other$fbk1 = other.getFbk1();
if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
final Object this$fbk2 = this.getFbk2();
final Object other$fbk2 = other.getFbk2();
if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
final Object this$fbk3 = this.getFbk3();
final Object other$fbk3 = other.getFbk3();
if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
final Object this$fbk4 = this.getFbk4();
final Object other$fbk4 = other.getFbk4();
if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
final Object this$fbk5 = this.getFbk5();
final Object other$fbk5 = other.getFbk5();
if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
final Object this$fbk6 = this.getFbk6();
final Object other$fbk6 = other.getFbk6();
if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
final Object this$fbk7 = this.getFbk7();
final Object other$fbk7 = other.getFbk7();
if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
final Object this$fbk8 = this.getFbk8();
final Object other$fbk8 = other.getFbk8();
if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
final Object this$fbk9 = this.getFbk9();
final Object other$fbk9 = other.getFbk9();
if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
final Object this$fbk10 = this.getFbk10();
final Object other$fbk10 = other.getFbk10();
if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
final Object this$fbk11 = this.getFbk11();
final Object other$fbk11 = other.getFbk11();
if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
final Object this$fbk12 = this.getFbk12();
final Object other$fbk12 = other.getFbk12();
if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
final Object this$fbk13 = this.getFbk13();
final Object other$fbk13 = other.getFbk13();
if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
final Object this$fbk14 = this.getFbk14();
final Object other$fbk14 = other.getFbk14();
if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
final Object this$fbk15 = this.getFbk15();
final Object other$fbk15 = other.getFbk15();
if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
final Object this$fbk16 = this.getFbk16();
final Object other$fbk16 = other.getFbk16();
if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
final Object this$fbk17 = this.getFbk17();
final Object other$fbk17 = other.getFbk17();
if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
final Object this$fbk18 = this.getFbk18();
final Object other$fbk18 = other.getFbk18();
if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
final Object this$fbk19 = this.getFbk19();
final Object other$fbk19 = other.getFbk19();
if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
final Object this$fbk20 = this.getFbk20();
final Object other$fbk20 = other.getFbk20();
if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
final Object this$fbk21 = this.getFbk21();
final Object other$fbk21 = other.getFbk21();
if (this$fbk21 == null ? other$fbk21 != null : !this$fbk21.equals(other$fbk21)) return false;
final Object this$fbk22 = this.getFbk22();
final Object other$fbk22 = other.getFbk22();
if (this$fbk22 == null ? other$fbk22 != null : !this$fbk22.equals(other$fbk22)) return false;
final Object this$fbk23 = this.getFbk23();
final Object other$fbk23 = other.getFbk23();
if (this$fbk23 == null ? other$fbk23 != null : !this$fbk23.equals(other$fbk23)) return false;
final Object this$fbk24 = this.getFbk24();
final Object other$fbk24 = other.getFbk24();
if (this$fbk24 == null ? other$fbk24 != null : !this$fbk24.equals(other$fbk24)) return false;
final Object this$fbk25 = this.getFbk25();
final Object other$fbk25 = other.getFbk25();
if (this$fbk25 == null ? other$fbk25 != null : !this$fbk25.equals(other$fbk25)) return false;
final Object this$fbk26 = this.getFbk26();
final Object other$fbk26 = other.getFbk26();
if (this$fbk26 == null ? other$fbk26 != null : !this$fbk26.equals(other$fbk26)) return false;
final Object this$fbk27 = this.getFbk27();
final Object other$fbk27 = other.getFbk27();
if (this$fbk27 == null ? other$fbk27 != null : !this$fbk27.equals(other$fbk27)) return false;
final Object this$fbk28 = this.getFbk28();
final Object other$fbk28 = other.getFbk28();
if (this$fbk28 == null ? other$fbk28 != null : !this$fbk28.equals(other$fbk28)) return false;
final Object this$fbk29 = this.getFbk29();
final Object other$fbk29 = other.getFbk29();
if (this$fbk29 == null ? other$fbk29 != null : !this$fbk29.equals(other$fbk29)) return false;
final Object this$fbk30 = this.getFbk30();
final Object other$fbk30 = other.getFbk30();
// fbk30 closes the custom columns; all thirty take part in equality, so a line reloaded with any
// custom value changed is no longer equal to the copy held before.
if (this$fbk30 == null ? other$fbk30 != null : !this$fbk30.equals(other$fbk30)) return false;
final Object this$costType = this.getCostType();
final Object other$costType = other.getCostType();
if (this$costType == null ? other$costType != null : !this$costType.equals(other$costType)) return false;
final Object this$expenseTypeName = this.getExpenseTypeName();
final Object other$expenseTypeName = other.getExpenseTypeName();
if (this$expenseTypeName == null ? other$expenseTypeName != null : !this$expenseTypeName.equals(other$expenseTypeName))
    return false;
final Object this$contractTotal = this.getContractTotal();
final Object other$contractTotal = other.getContractTotal();
if (this$contractTotal == null ? other$contractTotal != null : !this$contractTotal.equals(other$contractTotal))
    return false;
final Object this$contractPayment = this.getContractPayment();
final Object other$contractPayment = other.getContractPayment();
if (this$contractPayment == null ? other$contractPayment != null : !this$contractPayment.equals(other$contractPayment))
    return false;
final Object this$budgetContactPerson = this.getBudgetContactPerson();
final Object other$budgetContactPerson = other.getBudgetContactPerson();
if (this$budgetContactPerson == null ? other$budgetContactPerson != null : !this$budgetContactPerson.equals(other$budgetContactPerson))
    return false;
final Object this$firstLevelDepartment = this.getFirstLevelDepartment();
final Object other$firstLevelDepartment = other.getFirstLevelDepartment();
if (this$firstLevelDepartment == null ? other$firstLevelDepartment != null : !this$firstLevelDepartment.equals(other$firstLevelDepartment))
    return false;
final Object this$budgetDepartment = this.getBudgetDepartment();
final Object other$budgetDepartment = other.getBudgetDepartment();
if (this$budgetDepartment == null ? other$budgetDepartment != null : !this$budgetDepartment.equals(other$budgetDepartment))
    return false;
final Object this$budgetItem = this.getBudgetItem();
final Object other$budgetItem = other.getBudgetItem();
if (this$budgetItem == null ? other$budgetItem != null : !this$budgetItem.equals(other$budgetItem)) return false;
final Object this$budgetSubject = this.getBudgetSubject();
final Object other$budgetSubject = other.getBudgetSubject();
if (this$budgetSubject == null ? other$budgetSubject != null : !this$budgetSubject.equals(other$budgetSubject))
    return false;
final Object this$materialName = this.getMaterialName();
final Object other$materialName = other.getMaterialName();
if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
    return false;
final Object this$materialNumber = this.getMaterialNumber();
final Object other$materialNumber = other.getMaterialNumber();
if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber))
    return false;
final Object this$requestNumber = this.getRequestNumber();
final Object other$requestNumber = other.getRequestNumber();
if (this$requestNumber == null ? other$requestNumber != null : !this$requestNumber.equals(other$requestNumber))
    return false;
final Object this$requestItemNumber = this.getRequestItemNumber();
final Object other$requestItemNumber = other.getRequestItemNumber();
if (this$requestItemNumber == null ? other$requestItemNumber != null : !this$requestItemNumber.equals(other$requestItemNumber))
    return false;
// contractUpdateTotal, originTotal and needPaymentTotal follow the same scale-sensitive comparison
// as contractTotal and contractPayment above.
final Object this$contractUpdateTotal = this.getContractUpdateTotal();
final Object other$contractUpdateTotal = other.getContractUpdateTotal();
if (this$contractUpdateTotal == null ? other$contractUpdateTotal != null : !this$contractUpdateTotal.equals(other$contractUpdateTotal))
    return false;
final Object this$originTotal = this.getOriginTotal();
final Object other$originTotal = other.getOriginTotal();
if (this$originTotal == null ? other$originTotal != null : !this$originTotal.equals(other$originTotal))
    return false;
final Object this$needPaymentTotal = this.getNeedPaymentTotal();
final Object other$needPaymentTotal = other.getNeedPaymentTotal();
if (this$needPaymentTotal == null ? other$needPaymentTotal != null : !this$needPaymentTotal.equals(other$needPaymentTotal))
    return false;
final Object this$originalId = this.getOriginalId();
final Object other$originalId = other.getOriginalId();
if (this$originalId == null ? other$originalId != null : !this$originalId.equals(other$originalId)) return false;
final Object this$budgetOrgName = this.getBudgetOrgName();
final Object other$budgetOrgName = other.getBudgetOrgName();
if (this$budgetOrgName == null ? other$budgetOrgName != null : !this$budgetOrgName.equals(other$budgetOrgName))
    return false;
final Object this$budgetSubjectName = this.getBudgetSubjectName();
final Object other$budgetSubjectName = other.getBudgetSubjectName();
if (this$budgetSubjectName == null ? other$budgetSubjectName != null : !this$budgetSubjectName.equals(other$budgetSubjectName))
    return false;
final Object this$budgetItemOneName = this.getBudgetItemOneName();
final Object other$budgetItemOneName = other.getBudgetItemOneName();
if (this$budgetItemOneName == null ? other$budgetItemOneName != null : !this$budgetItemOneName.equals(other$budgetItemOneName))
    return false;
// Reached only when the type check, canEqual and all 54 field comparisons have passed.
return true;
}
    /**
     * Returns true for this type and for any subclass. A subclass that adds its own fields to
     * equality needs to override this to accept only its own type; otherwise, under the check in
     * equals, a base instance could be judged equal to it.
     */
    protected boolean canEqual(final Object other) {
return other instanceof ContractItemCustom3DTO;
}
    /**
     * Builds the hash by folding each field into result as result * 59 + fieldHash, using 43 for a
     * null field. It reads the same 54 fields as equals, so lines that are equal always get the
     * same hash. The arithmetic is int and wraps silently on overflow, which only scatters the
     * value and never throws.
     */
    public int hashCode() {
final int PRIME = 59;
int result = 1;
final Object $headId = this.getHeadId();
// Worked example with every field null: after headId, result is 1 * 59 + 43 = 102; after
// toElsAccount it is 102 * 59 + 43 = 6061; later steps soon pass the int range and wrap.
result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
final Object $toElsAccount = this.getToElsAccount();
result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
final Object $contractNumber = this.getContractNumber();
result = result * PRIME + ($contractNumber == null ? 43 : $contractNumber.hashCode());
final Object $itemNumber = this.getItemNumber();
result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
final Object $fbk1 = this.getFbk1();
result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
final Object $fbk2 = this.getFbk2();
result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
final Object $fbk3 = this.getFbk3();
result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
final Object $fbk4 = this.getFbk4();
result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
final Object $fbk5 = this.getFbk5();
result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
final Object $fbk6 = this.getFbk6();
result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
final Object $fbk7 = this.getFbk7();
result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
final Object $fbk8 = this.getFbk8();
result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
final Object $fbk9 = this.getFbk9();
result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
final Object $fbk10 = this.getFbk10();
result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
final Object $fbk11 = this.getFbk11();
result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
final Object $fbk12 = this.getFbk12();
result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
final Object $fbk13 = this.getFbk13();
result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
final Object $fbk14 = this.getFbk14();
result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
final Object $fbk15 = this.getFbk15();
result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
final Object $fbk16 = this.getFbk16();
result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
final Object $fbk17 = this.getFbk17();
result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
final Object $fbk18 = this.getFbk18();
result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
final Object $fbk19 = this.getFbk19();
result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
final Object $fbk20 = this.getFbk20();
result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
final Object $fbk21 = this.getFbk21();
result = result * PRIME + ($fbk21 == null ? 43 : $fbk21.hashCode());
final Object $fbk22 = this.getFbk22();
result = result * PRIME + ($fbk22 == null ? 43 : $fbk22.hashCode());
final Object $fbk23 = this.getFbk23();
result = result * PRIME + ($fbk23 == null ? 43 : $fbk23.hashCode());
final Object $fbk24 = this.getFbk24();
result = result * PRIME + ($fbk24 == null ? 43 : $fbk24.hashCode());
final Object $fbk25 = this.getFbk25();
result = result * PRIME + ($fbk25 == null ? 43 : $fbk25.hashCode());
final Object $fbk26 = this.getFbk26();
result = result * PRIME + ($fbk26 == null ? 43 : $fbk26.hashCode());
final Object $fbk27 = this.getFbk27();
result = result * PRIME + ($fbk27 == null ? 43 : $fbk27.hashCode());
final Object $fbk28 = this.getFbk28();
result = result * PRIME + ($fbk28 == null ? 43 : $fbk28.hashCode());
final Object $fbk29 = this.getFbk29();
result = result * PRIME + ($fbk29 == null ? 43 : $fbk29.hashCode());
final Object $fbk30 = this.getFbk30();
// The order of fields here sets the hash value but does not affect correctness; what must match
// equals is the set of fields, so a field left out of one and not the other breaks the rule that
// equal lines hash equally.
result = result * PRIME + ($fbk30 == null ? 43 : $fbk30.hashCode());
final Object $costType = this.getCostType();
result = result * PRIME + ($costType == null ? 43 : $costType.hashCode());
final Object $expenseTypeName = this.getExpenseTypeName();
result = result * PRIME + ($expenseTypeName == null ? 43 : $expenseTypeName.hashCode());
final Object $contractTotal = this.getContractTotal();
// BigDecimal.hashCode also depends on scale, so 2.0 and 2.00 can hash differently. This fits
// equals, which treats them as unequal anyway.
result = result * PRIME + ($contractTotal == null ? 43 : $contractTotal.hashCode());
final Object $contractPayment = this.getContractPayment();
result = result * PRIME + ($contractPayment == null ? 43 : $contractPayment.hashCode());
final Object $budgetContactPerson = this.getBudgetContactPerson();
result = result * PRIME + ($budgetContactPerson == null ? 43 : $budgetContactPerson.hashCode());
final Object $firstLevelDepartment = this.getFirstLevelDepartment();
result = result * PRIME + ($firstLevelDepartment == null ? 43 : $firstLevelDepartment.hashCode());
final Object $budgetDepartment = this.getBudgetDepartment();
result = result * PRIME + ($budgetDepartment == null ? 43 : $budgetDepartment.hashCode());
final Object $budgetItem = this.getBudgetItem();
result = result * PRIME + ($budgetItem == null ? 43 : $budgetItem.hashCode());
final Object $budgetSubject = this.getBudgetSubject();
result = result * PRIME + ($budgetSubject == null ? 43 : $budgetSubject.hashCode());
final Object $materialName = this.getMaterialName();
result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
final Object $materialNumber = this.getMaterialNumber();
result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
final Object $requestNumber = this.getRequestNumber();
result = result * PRIME + ($requestNumber == null ? 43 : $requestNumber.hashCode());
final Object $requestItemNumber = this.getRequestItemNumber();
result = result * PRIME + ($requestItemNumber == null ? 43 : $requestItemNumber.hashCode());
final Object $contractUpdateTotal = this.getContractUpdateTotal();
result = result * PRIME + ($contractUpdateTotal == null ? 43 : $contractUpdateTotal.hashCode());
final Object $originTotal = this.getOriginTotal();
result = result * PRIME + ($originTotal == null ? 43 : $originTotal.hashCode());
final Object $needPaymentTotal = this.getNeedPaymentTotal();
result = result * PRIME + ($needPaymentTotal == null ? 43 : $needPaymentTotal.hashCode());
final Object $originalId = this.getOriginalId();
result = result * PRIME + ($originalId == null ? 43 : $originalId.hashCode());
final Object $budgetOrgName = this.getBudgetOrgName();
result = result * PRIME + ($budgetOrgName == null ? 43 : $budgetOrgName.hashCode());
final Object $budgetSubjectName = this.getBudgetSubjectName();
result = result * PRIME + ($budgetSubjectName == null ? 43 : $budgetSubjectName.hashCode());
final Object $budgetItemOneName = this.getBudgetItemOneName();
result = result * PRIME + ($budgetItemOneName == null ? 43 : $budgetItemOneName.hashCode());
// The value depends on every field, and every field can change through its setter, so nothing is
// cached: each call recomputes the hash from the current state.
return result;
}
    /**
     * Builds one string of the form ContractItemCustom3DTO(headId=..., toElsAccount=..., ...)
     * listing all 54 fields by name in declaration order. Null fields print as the word null
     * through string concatenation, and amounts print through BigDecimal.toString, which can use
     * exponent notation for some scales, for example a negative scale. Strings are printed in full
     * with no truncation, so long fbk values make the output long.
     */
    public String toString() {
return "ContractItemCustom3DTO(headId=" + this.getHeadId() + ", toElsAccount=" + this.getToElsAccount() + ", contractNumber=" + this.getContractNumber() + ", itemNumber=" + this.getItemNumber() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", fbk21=" + this.getFbk21() + ", fbk22=" + this.getFbk22() + ", fbk23=" + this.getFbk23() + ", fbk24=" + this.getFbk24() + ", fbk25=" + this.getFbk25() + ", fbk26=" + this.getFbk26() + ", fbk27=" + this.getFbk27() + ", fbk28=" + this.getFbk28() + ", fbk29=" + this.getFbk29() + ", fbk30=" + this.getFbk30() + ", costType=" + this.getCostType() + ", expenseTypeName=" + this.getExpenseTypeName() + ", contractTotal=" + this.getContractTotal() + ", contractPayment=" + this.getContractPayment() + ", budgetContactPerson=" + this.getBudgetContactPerson() + ", firstLevelDepartment=" + this.getFirstLevelDepartment() + ", budgetDepartment=" + this.getBudgetDepartment() + ", budgetItem=" + this.getBudgetItem() + ", budgetSubject=" + this.getBudgetSubject() + ", materialName=" + this.getMaterialName() + ", materialNumber=" + this.getMaterialNumber() + ", requestNumber=" + this.getRequestNumber() + ", requestItemNumber=" + this.getRequestItemNumber() + ", contractUpdateTotal=" + this.getContractUpdateTotal() + ", originTotal=" + this.getOriginTotal() + ", needPaymentTotal=" + this.getNeedPaymentTotal() + ", originalId=" + this.getOriginalId() + ", budgetOrgName=" + this.getBudgetOrgName() + ", budgetSubjectName=" + this.getBudgetSubjectName() + ", budgetItemOneName=" + this.getBudgetItemOneName() + ")";
}
}
