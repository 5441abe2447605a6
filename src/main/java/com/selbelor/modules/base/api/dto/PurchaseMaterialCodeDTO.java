/*
 * Holds one purchase material category record as seventy nullable fields. They cover the category
 * identity and its parent, purchasing assignments, ten numbered supplier slots, seven numbered
 * chain nodes with cycles, a remark, an untyped extension object, ten spare columns and a weight
 * limit. Every field but the extension object is a String, so numeric-looking values stay unparsed
 * text. The accessors only read and write fields, and equals, hashCode and toString each walk the
 * same seventy getters in declaration order. Since those members are declared here, Lombok adds
 * only a no-argument constructor and a seventy-parameter constructor in field declaration order.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 采购物料分类表
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseMaterialCodeDTO implements Serializable{

    /**
     * Getters return the stored reference as is, with no defaulting, so a field never set reads
     * back as null and callers must check for it. Equality, hashing and the text form read fields
     * through these getters, not directly, so a subclass that overrides a getter changes those
     * results too.
     */
    public String getCateCode() {
        return cateCode;
    }

    /**
     * The name is independent of cateCode, and nothing here checks that a name belongs to its
     * code, so callers must update both together when a category changes.
     */
    public String getCateName() {
        return cateName;
    }

    /**
     * The status is free text. Any value is accepted, including ones outside the enabled and
     * disabled pair in the field comment, and equals compares it case-sensitively.
     */
    public String getCateStatus() {
        return cateStatus;
    }

    /**
     * The level is text and is not checked against the parent, so a record can hold a level that
     * does not follow from upCateCode.
     */
    public String getCateLevelCode() {
        return cateLevelCode;
    }

    /**
     * The parent code and name are plain copies, not a link to another instance. The class cannot
     * walk up the hierarchy, and nothing here requires either value to be present.
     */
    public String getUpCateCode() {
        return upCateCode;
    }

    public String getUpCateName() {
        return upCateName;
    }

    /**
     * Returned without checking against the APP and WEB values listed at the declaration. An empty
     * string and null are distinct values for equals and hashCode.
     */
    public String getSourceType() {
        return sourceType;
    }

    public String getTransportType() {
        return transportType;
    }

    /**
     * The purchasing group and organisation are separate values, with no check that the group
     * belongs to the organisation.
     */
    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    /**
     * The principal is a single string, so one record holds one responsible party.
     */
    public String getPurchasePrincipal() {
        return purchasePrincipal;
    }

    /**
     * The lead time is text, so "05" and "5" are different values here. equals treats them as
     * unequal, they hash differently, and any arithmetic must parse the string first.
     */
    public String getAdvanceDay() {
        return advanceDay;
    }

    /**
     * Like the status, the admit type is unrestricted text and is compared exactly.
     */
    public String getAdmitType() {
        return admitType;
    }

    /**
     * Supplier slot 1 is split into three fields that are read, written and compared separately.
     * Nothing keeps one slot's account, code and name consistent, and a slot may be only partly
     * filled.
     */
    public String getToElsAccount1() {
        return toElsAccount1;
    }

    public String getSupplierCode1() {
        return supplierCode1;
    }

    public String getSupplierName1() {
        return supplierName1;
    }

    /**
     * Slot 2 follows the slot 1 pattern. Slots are not packed, so slot 2 may be filled while slot
     * 1 is null, and code that looks for suppliers must check all ten.
     */
    public String getToElsAccount2() {
        return toElsAccount2;
    }

    public String getSupplierCode2() {
        return supplierCode2;
    }

    public String getSupplierName2() {
        return supplierName2;
    }

    public String getToElsAccount3() {
        return toElsAccount3;
    }

    public String getSupplierCode3() {
        return supplierCode3;
    }

    public String getSupplierName3() {
        return supplierName3;
    }

    public String getToElsAccount4() {
        return toElsAccount4;
    }

    public String getSupplierCode4() {
        return supplierCode4;
    }

    public String getSupplierName4() {
        return supplierName4;
    }

    public String getToElsAccount5() {
        return toElsAccount5;
    }

    public String getSupplierCode5() {
        return supplierCode5;
    }

    public String getSupplierName5() {
        return supplierName5;
    }

    public String getToElsAccount6() {
        return toElsAccount6;
    }

    public String getSupplierCode6() {
        return supplierCode6;
    }

    public String getSupplierName6() {
        return supplierName6;
    }

    public String getToElsAccount7() {
        return toElsAccount7;
    }

    public String getSupplierCode7() {
        return supplierCode7;
    }

    public String getSupplierName7() {
        return supplierName7;
    }

    public String getToElsAccount8() {
        return toElsAccount8;
    }

    public String getSupplierCode8() {
        return supplierCode8;
    }

    public String getSupplierName8() {
        return supplierName8;
    }

    public String getToElsAccount9() {
        return toElsAccount9;
    }

    public String getSupplierCode9() {
        return supplierCode9;
    }

    public String getSupplierName9() {
        return supplierName9;
    }

    /**
     * Slot 10 is the last one, and there is no list or count of suppliers. An eleventh slot would
     * need three new fields plus matching changes to the setters, equals, hashCode, toString and
     * the order of the all-arguments constructor.
     */
    public String getToElsAccount10() {
        return toElsAccount10;
    }

    public String getSupplierCode10() {
        return supplierCode10;
    }

    public String getSupplierName10() {
        return supplierName10;
    }

    /**
     * Node 1 pairs with nodeCycle1 only through the shared suffix. The class does not bind them
     * together, so a node may be set without its cycle, or the reverse.
     */
    public String getNode1() {
        return node1;
    }

    /**
     * Cycle values are text like the other fields, so "7" is compared as a string, not a number,
     * and "7.0" does not equal it.
     */
    public String getNodeCycle1() {
        return nodeCycle1;
    }

    public String getNode2() {
        return node2;
    }

    public String getNodeCycle2() {
        return nodeCycle2;
    }

    public String getNode3() {
        return node3;
    }

    public String getNodeCycle3() {
        return nodeCycle3;
    }

    public String getNode4() {
        return node4;
    }

    public String getNodeCycle4() {
        return nodeCycle4;
    }

    public String getNode5() {
        return node5;
    }

    public String getNodeCycle5() {
        return nodeCycle5;
    }

    public String getNode6() {
        return node6;
    }

    public String getNodeCycle6() {
        return nodeCycle6;
    }

    public String getNode7() {
        return node7;
    }

    /**
     * Position 7 is the last node slot. Adding positions means adding fields and matching entries
     * in every method that walks all the fields, as with the supplier slots.
     */
    public String getNodeCycle7() {
        return nodeCycle7;
    }

    /**
     * The remark comes back unchanged, with any line breaks or length, and toString embeds it raw.
     */
    public String getRemark() {
        return remark;
    }

    /**
     * The field is typed Object, so its runtime class decides how it behaves in equals, hashCode
     * and toString. A Map or List compares by contents, while an array compares by identity. The
     * getter returns the held object itself, so changes a caller makes through it show up in this
     * record. Java serialization of the record also needs this object to be Serializable, or it
     * throws NotSerializableException.
     */
    public Object getExtendFields() {
        return extendFields;
    }

    /**
     * fbk1 to fbk10 are spare text columns that the class gives no meaning; any use is agreed
     * between the code that fills and reads them.
     */
    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    /**
     * Like the other spare columns, fbk10 takes part in equality, so two records that differ only
     * here are unequal.
     */
    public String getFbk10() {
        return fbk10;
    }

    /**
     * The weight limit is text as well. "10" and "10.0" are unequal under equals, and a missing
     * limit stays null rather than becoming zero.
     */
    public String getMinimumWeightLimit() {
        return minimumWeightLimit;
    }

    /**物料分类编码
     */
    private String cateCode;

    /**物料分类名称
     */
    private String cateName;

    /**物料分类状态：启用/停用
     */
    private String cateStatus;

    /**物料分类等级
     */
    private String cateLevelCode;

    /**上级物料分类编码
     */
    private String upCateCode;

    /**上级物料分类名称
     */
    private String upCateName;

    /**来源类型：APP/WEB
     */
    private String sourceType;

    /**运输类型
     */
    private String transportType;

    /**采购组
     */
    private String purchaseGroup;

    /**采购组织
     */
    private String purchaseOrg;

    /**采购负责人
     */
    private String purchasePrincipal;

    /**最小采购提前期
     */
    private String advanceDay;

    /**入围类型
     */
    private String admitType;

    /**默认供应商
     */
    private String toElsAccount1;

    /**供应商编码
     */
    private String supplierCode1;

    /**供应商名称
     */
    private String supplierName1;

    /**默认供应商
     */
    private String toElsAccount2;

    /**供应商编码
     */
    private String supplierCode2;

    /**供应商名称
     */
    private String supplierName2;

    /**默认供应商
     */
    private String toElsAccount3;

    /**供应商编码
     */
    private String supplierCode3;

    /**供应商名称
     */
    private String supplierName3;

    /**默认供应商
     */
    private String toElsAccount4;

    /**供应商编码
     */
    private String supplierCode4;

    /**供应商名称
     */
    private String supplierName4;

    /**默认供应商
     */
    private String toElsAccount5;

    /**供应商编码
     */
    private String supplierCode5;

    /**供应商名称
     */
    private String supplierName5;

    /**默认供应商
     */
    private String toElsAccount6;

    /**供应商编码
     */
    private String supplierCode6;

    /**供应商名称
     */
    private String supplierName6;

    /**默认供应商
     */
    private String toElsAccount7;

    /**供应商编码
     */
    private String supplierCode7;

    /**供应商名称
     */
    private String supplierName7;

    /**默认供应商
     */
    private String toElsAccount8;

    /**供应商编码
     */
    private String supplierCode8;

    /**供应商名称
     */
    private String supplierName8;

    /**默认供应商
     */
    private String toElsAccount9;

    /**供应商编码
     */
    private String supplierCode9;

    /**供应商名称
     */
    private String supplierName9;

    /**默认供应商
     */
    private String toElsAccount10;

    /**供应商编码
     */
    private String supplierCode10;

    /**供应商名称
     */
    private String supplierName10;
    
    /**第一链路节点
     */
    private String node1;

    /**第一链路出厂周期
     */
    private String nodeCycle1;

    /**第二链路节点
     */
    private String node2;

    /**第二链路出厂周期
     */
    private String nodeCycle2;

    /**第三链路节点
     */
    private String node3;

    /**第三链路出厂周期
     */
    private String nodeCycle3;

    /**第四链路节点
     */
    private String node4;

    /**第四链路出厂周期
     */
    private String nodeCycle4;

    /**第五链路节点
     */
    private String node5;

    /**第五链路出厂周期
     */
    private String nodeCycle5;

    /**第六链路节点
     */
    private String node6;

    /**第六链路出厂周期
     */
    private String nodeCycle6;

    /**第七链路节点
     */
    private String node7;

    /**第七链路出厂周期
     */
    private String nodeCycle7;

    /**备注
     */
    private String remark;

    /**扩展字段对象
     */
    private Object extendFields;

    /**fbk1
     */
    private String fbk1;

    /**fbk2
     */
    private String fbk2;

    /**fbk3
     */
    private String fbk3;

    /**fbk4
     */
    private String fbk4;

    /**fbk5
     */
    private String fbk5;

    /**fbk6
     */
    private String fbk6;

    /**fbk7
     */
    private String fbk7;

    /**fbk8
     */
    private String fbk8;

    /**fbk9
     */
    private String fbk9;

    /**fbk10
     */
    private String fbk10;
    
    /**最小重量限制（KG）
     */
    private String minimumWeightLimit;

    /**
     * Setters store the argument without trimming, checking or copying, so null, empty and any
     * other text are accepted and the last call wins. Because hashCode reads these fields,
     * changing one after the record is placed in a HashSet or used as a HashMap key leaves it in
     * the wrong bucket, where lookups no longer find it.
     */
    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    /**
     * Changing only the name still makes the record unequal to an earlier copy, because equals
     * covers every field, not just the code.
     */
    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    /**
     * Any status string is stored; values other than the two the field comment lists are not
     * rejected.
     */
    public void setCateStatus(String cateStatus) {
        this.cateStatus = cateStatus;
    }

    /**
     * The setter does not compare the level with the parent's level or with any fixed range.
     */
    public void setCateLevelCode(String cateLevelCode) {
        this.cateLevelCode = cateLevelCode;
    }

    /**
     * Setting the parent code does not update upCateName. Callers that move a category must set
     * both, or the pair will disagree.
     */
    public void setUpCateCode(String upCateCode) {
        this.upCateCode = upCateCode;
    }

    public void setUpCateName(String upCateName) {
        this.upCateName = upCateName;
    }

    /**
     * Stored as given; a value outside APP and WEB is kept.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    /**
     * The group, organisation and principal setters are independent, so a partial update leaves
     * the other two as they were.
     */
    public void setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
    }

    public void setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
    }

    public void setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
    }

    /**
     * The lead time is stored as given, so negative or non-numeric text is kept; any checking has
     * to happen before this call or after reading.
     */
    public void setAdvanceDay(String advanceDay) {
        this.advanceDay = advanceDay;
    }

    public void setAdmitType(String admitType) {
        this.admitType = admitType;
    }

    /**
     * Filling a supplier slot takes up to three setter calls. Clearing a slot means setting all
     * three of its fields to null, because setting one leaves the other two in place.
     */
    public void setToElsAccount1(String toElsAccount1) {
        this.toElsAccount1 = toElsAccount1;
    }

    public void setSupplierCode1(String supplierCode1) {
        this.supplierCode1 = supplierCode1;
    }

    public void setSupplierName1(String supplierName1) {
        this.supplierName1 = supplierName1;
    }

    /**
     * Writing slot 2 while slot 1 is empty is allowed and leaves slot 1 empty.
     */
    public void setToElsAccount2(String toElsAccount2) {
        this.toElsAccount2 = toElsAccount2;
    }

    public void setSupplierCode2(String supplierCode2) {
        this.supplierCode2 = supplierCode2;
    }

    public void setSupplierName2(String supplierName2) {
        this.supplierName2 = supplierName2;
    }

    public void setToElsAccount3(String toElsAccount3) {
        this.toElsAccount3 = toElsAccount3;
    }

    public void setSupplierCode3(String supplierCode3) {
        this.supplierCode3 = supplierCode3;
    }

    public void setSupplierName3(String supplierName3) {
        this.supplierName3 = supplierName3;
    }

    public void setToElsAccount4(String toElsAccount4) {
        this.toElsAccount4 = toElsAccount4;
    }

    public void setSupplierCode4(String supplierCode4) {
        this.supplierCode4 = supplierCode4;
    }

    public void setSupplierName4(String supplierName4) {
        this.supplierName4 = supplierName4;
    }

    public void setToElsAccount5(String toElsAccount5) {
        this.toElsAccount5 = toElsAccount5;
    }

    public void setSupplierCode5(String supplierCode5) {
        this.supplierCode5 = supplierCode5;
    }

    public void setSupplierName5(String supplierName5) {
        this.supplierName5 = supplierName5;
    }

    public void setToElsAccount6(String toElsAccount6) {
        this.toElsAccount6 = toElsAccount6;
    }

    public void setSupplierCode6(String supplierCode6) {
        this.supplierCode6 = supplierCode6;
    }

    public void setSupplierName6(String supplierName6) {
        this.supplierName6 = supplierName6;
    }

    public void setToElsAccount7(String toElsAccount7) {
        this.toElsAccount7 = toElsAccount7;
    }

    public void setSupplierCode7(String supplierCode7) {
        this.supplierCode7 = supplierCode7;
    }

    public void setSupplierName7(String supplierName7) {
        this.supplierName7 = supplierName7;
    }

    public void setToElsAccount8(String toElsAccount8) {
        this.toElsAccount8 = toElsAccount8;
    }

    public void setSupplierCode8(String supplierCode8) {
        this.supplierCode8 = supplierCode8;
    }

    public void setSupplierName8(String supplierName8) {
        this.supplierName8 = supplierName8;
    }

    public void setToElsAccount9(String toElsAccount9) {
        this.toElsAccount9 = toElsAccount9;
    }

    public void setSupplierCode9(String supplierCode9) {
        this.supplierCode9 = supplierCode9;
    }

    public void setSupplierName9(String supplierName9) {
        this.supplierName9 = supplierName9;
    }

    /**
     * Writing slot 10 does not shift or compact any other slot.
     */
    public void setToElsAccount10(String toElsAccount10) {
        this.toElsAccount10 = toElsAccount10;
    }

    public void setSupplierCode10(String supplierCode10) {
        this.supplierCode10 = supplierCode10;
    }

    public void setSupplierName10(String supplierName10) {
        this.supplierName10 = supplierName10;
    }

    /**
     * Nodes and cycles are set separately and in either order; nothing checks that each node gets
     * a cycle.
     */
    public void setNode1(String node1) {
        this.node1 = node1;
    }

    public void setNodeCycle1(String nodeCycle1) {
        this.nodeCycle1 = nodeCycle1;
    }

    public void setNode2(String node2) {
        this.node2 = node2;
    }

    public void setNodeCycle2(String nodeCycle2) {
        this.nodeCycle2 = nodeCycle2;
    }

    public void setNode3(String node3) {
        this.node3 = node3;
    }

    public void setNodeCycle3(String nodeCycle3) {
        this.nodeCycle3 = nodeCycle3;
    }

    public void setNode4(String node4) {
        this.node4 = node4;
    }

    public void setNodeCycle4(String nodeCycle4) {
        this.nodeCycle4 = nodeCycle4;
    }

    public void setNode5(String node5) {
        this.node5 = node5;
    }

    public void setNodeCycle5(String nodeCycle5) {
        this.nodeCycle5 = nodeCycle5;
    }

    public void setNode6(String node6) {
        this.node6 = node6;
    }

    public void setNodeCycle6(String nodeCycle6) {
        this.nodeCycle6 = nodeCycle6;
    }

    public void setNode7(String node7) {
        this.node7 = node7;
    }

    public void setNodeCycle7(String nodeCycle7) {
        this.nodeCycle7 = nodeCycle7;
    }

    /**
     * The remark is stored as given, so a multi-line remark makes the toString output span several
     * lines.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The extension object is stored by reference, so the caller and this record share it. Later
     * changes to that object alter this record's equals, hashCode and toString results.
     */
    public void setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
    }

    /**
     * Spare columns take any text, with no length limit here.
     */
    public void setFbk1(String fbk1) {
        this.fbk1 = fbk1;
    }

    public void setFbk2(String fbk2) {
        this.fbk2 = fbk2;
    }

    public void setFbk3(String fbk3) {
        this.fbk3 = fbk3;
    }

    public void setFbk4(String fbk4) {
        this.fbk4 = fbk4;
    }

    public void setFbk5(String fbk5) {
        this.fbk5 = fbk5;
    }

    public void setFbk6(String fbk6) {
        this.fbk6 = fbk6;
    }

    public void setFbk7(String fbk7) {
        this.fbk7 = fbk7;
    }

    public void setFbk8(String fbk8) {
        this.fbk8 = fbk8;
    }

    public void setFbk9(String fbk9) {
        this.fbk9 = fbk9;
    }

    /**
     * Writing a spare column changes equality and the hash like any other field.
     */
    public void setFbk10(String fbk10) {
        this.fbk10 = fbk10;
    }

    /**
     * Nothing is cached after a write, because the hash and the text form are computed fresh on
     * each call.
     */
    public void setMinimumWeightLimit(String minimumWeightLimit) {
        this.minimumWeightLimit = minimumWeightLimit;
    }

    /**
     * Two records are equal when the other is this class, or a subclass that accepts the
     * comparison, and all seventy getters return pairwise equal values, with null equal only to
     * null. For example, two records alike except that one has remark null and the other remark ""
     * are unequal, because a null on one side requires null on the other.
     */
    @Override
    public boolean equals(final Object o) {
        // Comparing a record with itself returns true here before any field is read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check, and objects of unrelated classes are rejected here as well.
        if (!(o instanceof PurchaseMaterialCodeDTO)) return false;
        // The cast cannot fail after the instanceof test above, and it lets the rest read the
        // other side through the same getters.
        final PurchaseMaterialCodeDTO other = (PurchaseMaterialCodeDTO) o;
        // Asking the other side whether it accepts this one keeps equals symmetric across
        // subclasses. If a subclass overrides canEqual to require its own type, comparing a plain
        // record with it fails here, just as the subclass's own equals would reject the plain
        // record.
        if (!other.canEqual(this)) return false;
        // Fields are compared in turn and the first mismatch returns false, so field order affects
        // only how much work is done, not the result.
        final Object this$cateCode = this.getCateCode();
        final Object other$cateCode = other.getCateCode();
        // When this side is null the fields match only if the other side is null too. Otherwise
        // String.equals compares the text, which is case-sensitive and false for a null argument.
        if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) return false;
        final Object this$cateName = this.getCateName();
        final Object other$cateName = other.getCateName();
        if (this$cateName == null ? other$cateName != null : !this$cateName.equals(other$cateName)) return false;
        final Object this$cateStatus = this.getCateStatus();
        final Object other$cateStatus = other.getCateStatus();
        // The status uses the same null-aware pattern, so a record with a null status matches only
        // another record whose status is null.
        if (this$cateStatus == null ? other$cateStatus != null : !this$cateStatus.equals(other$cateStatus))
            return false;
        final Object this$cateLevelCode = this.getCateLevelCode();
        final Object other$cateLevelCode = other.getCateLevelCode();
        if (this$cateLevelCode == null ? other$cateLevelCode != null : !this$cateLevelCode.equals(other$cateLevelCode))
            return false;
        final Object this$upCateCode = this.getUpCateCode();
        final Object other$upCateCode = other.getUpCateCode();
        if (this$upCateCode == null ? other$upCateCode != null : !this$upCateCode.equals(other$upCateCode))
            return false;
        final Object this$upCateName = this.getUpCateName();
        final Object other$upCateName = other.getUpCateName();
        if (this$upCateName == null ? other$upCateName != null : !this$upCateName.equals(other$upCateName))
            return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
            return false;
        final Object this$transportType = this.getTransportType();
        final Object other$transportType = other.getTransportType();
        if (this$transportType == null ? other$transportType != null : !this$transportType.equals(other$transportType))
            return false;
        final Object this$purchaseGroup = this.getPurchaseGroup();
        final Object other$purchaseGroup = other.getPurchaseGroup();
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
            return false;
        final Object this$purchaseOrg = this.getPurchaseOrg();
        final Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
            return false;
        final Object this$purchasePrincipal = this.getPurchasePrincipal();
        final Object other$purchasePrincipal = other.getPurchasePrincipal();
        if (this$purchasePrincipal == null ? other$purchasePrincipal != null : !this$purchasePrincipal.equals(other$purchasePrincipal))
            return false;
        final Object this$advanceDay = this.getAdvanceDay();
        final Object other$advanceDay = other.getAdvanceDay();
        if (this$advanceDay == null ? other$advanceDay != null : !this$advanceDay.equals(other$advanceDay))
            return false;
        final Object this$admitType = this.getAdmitType();
        final Object other$admitType = other.getAdmitType();
        if (this$admitType == null ? other$admitType != null : !this$admitType.equals(other$admitType)) return false;
        // Suppliers are compared slot by slot, so the same supplier in slot 1 of one record and
        // slot 2 of another makes the records unequal; slot order is part of equality.
        final Object this$toElsAccount1 = this.getToElsAccount1();
        final Object other$toElsAccount1 = other.getToElsAccount1();
        if (this$toElsAccount1 == null ? other$toElsAccount1 != null : !this$toElsAccount1.equals(other$toElsAccount1))
            return false;
        final Object this$supplierCode1 = this.getSupplierCode1();
        final Object other$supplierCode1 = other.getSupplierCode1();
        if (this$supplierCode1 == null ? other$supplierCode1 != null : !this$supplierCode1.equals(other$supplierCode1))
            return false;
        final Object this$supplierName1 = this.getSupplierName1();
        final Object other$supplierName1 = other.getSupplierName1();
        if (this$supplierName1 == null ? other$supplierName1 != null : !this$supplierName1.equals(other$supplierName1))
            return false;
        final Object this$toElsAccount2 = this.getToElsAccount2();
        final Object other$toElsAccount2 = other.getToElsAccount2();
        if (this$toElsAccount2 == null ? other$toElsAccount2 != null : !this$toElsAccount2.equals(other$toElsAccount2))
            return false;
        final Object this$supplierCode2 = this.getSupplierCode2();
        final Object other$supplierCode2 = other.getSupplierCode2();
        if (this$supplierCode2 == null ? other$supplierCode2 != null : !this$supplierCode2.equals(other$supplierCode2))
            return false;
        final Object this$supplierName2 = this.getSupplierName2();
        final Object other$supplierName2 = other.getSupplierName2();
        if (this$supplierName2 == null ? other$supplierName2 != null : !this$supplierName2.equals(other$supplierName2))
            return false;
        final Object this$toElsAccount3 = this.getToElsAccount3();
        final Object other$toElsAccount3 = other.getToElsAccount3();
        if (this$toElsAccount3 == null ? other$toElsAccount3 != null : !this$toElsAccount3.equals(other$toElsAccount3))
            return false;
        final Object this$supplierCode3 = this.getSupplierCode3();
        final Object other$supplierCode3 = other.getSupplierCode3();
        if (this$supplierCode3 == null ? other$supplierCode3 != null : !this$supplierCode3.equals(other$supplierCode3))
            return false;
        final Object this$supplierName3 = this.getSupplierName3();
        final Object other$supplierName3 = other.getSupplierName3();
        if (this$supplierName3 == null ? other$supplierName3 != null : !this$supplierName3.equals(other$supplierName3))
            return false;
        final Object this$toElsAccount4 = this.getToElsAccount4();
        final Object other$toElsAccount4 = other.getToElsAccount4();
        if (this$toElsAccount4 == null ? other$toElsAccount4 != null : !this$toElsAccount4.equals(other$toElsAccount4))
            return false;
        final Object this$supplierCode4 = this.getSupplierCode4();
        final Object other$supplierCode4 = other.getSupplierCode4();
        if (this$supplierCode4 == null ? other$supplierCode4 != null : !this$supplierCode4.equals(other$supplierCode4))
            return false;
        final Object this$supplierName4 = this.getSupplierName4();
        final Object other$supplierName4 = other.getSupplierName4();
        if (this$supplierName4 == null ? other$supplierName4 != null : !this$supplierName4.equals(other$supplierName4))
            return false;
        final Object this$toElsAccount5 = this.getToElsAccount5();
        final Object other$toElsAccount5 = other.getToElsAccount5();
        if (this$toElsAccount5 == null ? other$toElsAccount5 != null : !this$toElsAccount5.equals(other$toElsAccount5))
            return false;
        final Object this$supplierCode5 = this.getSupplierCode5();
        final Object other$supplierCode5 = other.getSupplierCode5();
        if (this$supplierCode5 == null ? other$supplierCode5 != null : !this$supplierCode5.equals(other$supplierCode5))
            return false;
        final Object this$supplierName5 = this.getSupplierName5();
        final Object other$supplierName5 = other.getSupplierName5();
        if (this$supplierName5 == null ? other$supplierName5 != null : !this$supplierName5.equals(other$supplierName5))
            return false;
        final Object this$toElsAccount6 = this.getToElsAccount6();
        final Object other$toElsAccount6 = other.getToElsAccount6();
        if (this$toElsAccount6 == null ? other$toElsAccount6 != null : !this$toElsAccount6.equals(other$toElsAccount6))
            return false;
        final Object this$supplierCode6 = this.getSupplierCode6();
        final Object other$supplierCode6 = other.getSupplierCode6();
        if (this$supplierCode6 == null ? other$supplierCode6 != null : !this$supplierCode6.equals(other$supplierCode6))
            return false;
        final Object this$supplierName6 = this.getSupplierName6();
        final Object other$supplierName6 = other.getSupplierName6();
        if (this$supplierName6 == null ? other$supplierName6 != null : !this$supplierName6.equals(other$supplierName6))
            return false;
        final Object this$toElsAccount7 = this.getToElsAccount7();
        final Object other$toElsAccount7 = other.getToElsAccount7();
        if (this$toElsAccount7 == null ? other$toElsAccount7 != null : !this$toElsAccount7.equals(other$toElsAccount7))
            return false;
        final Object this$supplierCode7 = this.getSupplierCode7();
        final Object other$supplierCode7 = other.getSupplierCode7();
        if (this$supplierCode7 == null ? other$supplierCode7 != null : !this$supplierCode7.equals(other$supplierCode7))
            return false;
        final Object this$supplierName7 = this.getSupplierName7();
        final Object other$supplierName7 = other.getSupplierName7();
        if (this$supplierName7 == null ? other$supplierName7 != null : !this$supplierName7.equals(other$supplierName7))
            return false;
        final Object this$toElsAccount8 = this.getToElsAccount8();
        final Object other$toElsAccount8 = other.getToElsAccount8();
        if (this$toElsAccount8 == null ? other$toElsAccount8 != null : !this$toElsAccount8.equals(other$toElsAccount8))
            return false;
        final Object this$supplierCode8 = this.getSupplierCode8();
        final Object other$supplierCode8 = other.getSupplierCode8();
        if (this$supplierCode8 == null ? other$supplierCode8 != null : !this$supplierCode8.equals(other$supplierCode8))
            return false;
        final Object this$supplierName8 = this.getSupplierName8();
        final Object other$supplierName8 = other.getSupplierName8();
        if (this$supplierName8 == null ? other$supplierName8 != null : !this$supplierName8.equals(other$supplierName8))
            return false;
        final Object this$toElsAccount9 = this.getToElsAccount9();
        final Object other$toElsAccount9 = other.getToElsAccount9();
        if (this$toElsAccount9 == null ? other$toElsAccount9 != null : !this$toElsAccount9.equals(other$toElsAccount9))
            return false;
        final Object this$supplierCode9 = this.getSupplierCode9();
        final Object other$supplierCode9 = other.getSupplierCode9();
        if (this$supplierCode9 == null ? other$supplierCode9 != null : !this$supplierCode9.equals(other$supplierCode9))
            return false;
        final Object this$supplierName9 = this.getSupplierName9();
        final Object other$supplierName9 = other.getSupplierName9();
        if (this$supplierName9 == null ? other$supplierName9 != null : !this$supplierName9.equals(other$supplierName9))
            return false;
        final Object this$toElsAccount10 = this.getToElsAccount10();
        final Object other$toElsAccount10 = other.getToElsAccount10();
        if (this$toElsAccount10 == null ? other$toElsAccount10 != null : !this$toElsAccount10.equals(other$toElsAccount10))
            return false;
        final Object this$supplierCode10 = this.getSupplierCode10();
        final Object other$supplierCode10 = other.getSupplierCode10();
        if (this$supplierCode10 == null ? other$supplierCode10 != null : !this$supplierCode10.equals(other$supplierCode10))
            return false;
        final Object this$supplierName10 = this.getSupplierName10();
        final Object other$supplierName10 = other.getSupplierName10();
        if (this$supplierName10 == null ? other$supplierName10 != null : !this$supplierName10.equals(other$supplierName10))
            return false;
        // Nodes and cycles are also compared by position, so the same chain stored from node 2
        // onward differs from one stored from node 1.
        final Object this$node1 = this.getNode1();
        final Object other$node1 = other.getNode1();
        if (this$node1 == null ? other$node1 != null : !this$node1.equals(other$node1)) return false;
        final Object this$nodeCycle1 = this.getNodeCycle1();
        final Object other$nodeCycle1 = other.getNodeCycle1();
        if (this$nodeCycle1 == null ? other$nodeCycle1 != null : !this$nodeCycle1.equals(other$nodeCycle1))
            return false;
        final Object this$node2 = this.getNode2();
        final Object other$node2 = other.getNode2();
        if (this$node2 == null ? other$node2 != null : !this$node2.equals(other$node2)) return false;
        final Object this$nodeCycle2 = this.getNodeCycle2();
        final Object other$nodeCycle2 = other.getNodeCycle2();
        if (this$nodeCycle2 == null ? other$nodeCycle2 != null : !this$nodeCycle2.equals(other$nodeCycle2))
            return false;
        final Object this$node3 = this.getNode3();
        final Object other$node3 = other.getNode3();
        if (this$node3 == null ? other$node3 != null : !this$node3.equals(other$node3)) return false;
        final Object this$nodeCycle3 = this.getNodeCycle3();
        final Object other$nodeCycle3 = other.getNodeCycle3();
        if (this$nodeCycle3 == null ? other$nodeCycle3 != null : !this$nodeCycle3.equals(other$nodeCycle3))
            return false;
        final Object this$node4 = this.getNode4();
        final Object other$node4 = other.getNode4();
        if (this$node4 == null ? other$node4 != null : !this$node4.equals(other$node4)) return false;
        final Object this$nodeCycle4 = this.getNodeCycle4();
        final Object other$nodeCycle4 = other.getNodeCycle4();
        if (this$nodeCycle4 == null ? other$nodeCycle4 != null : !this$nodeCycle4.equals(other$nodeCycle4))
            return false;
        final Object this$node5 = this.getNode5();
        final Object other$node5 = other.getNode5();
        if (this$node5 == null ? other$node5 != null : !this$node5.equals(other$node5)) return false;
        final Object this$nodeCycle5 = this.getNodeCycle5();
        final Object other$nodeCycle5 = other.getNodeCycle5();
        if (this$nodeCycle5 == null ? other$nodeCycle5 != null : !this$nodeCycle5.equals(other$nodeCycle5))
            return false;
        final Object this$node6 = this.getNode6();
        final Object other$node6 = other.getNode6();
        if (this$node6 == null ? other$node6 != null : !this$node6.equals(other$node6)) return false;
        final Object this$nodeCycle6 = this.getNodeCycle6();
        final Object other$nodeCycle6 = other.getNodeCycle6();
        if (this$nodeCycle6 == null ? other$nodeCycle6 != null : !this$nodeCycle6.equals(other$nodeCycle6))
            return false;
        final Object this$node7 = this.getNode7();
        final Object other$node7 = other.getNode7();
        if (this$node7 == null ? other$node7 != null : !this$node7.equals(other$node7)) return false;
        final Object this$nodeCycle7 = this.getNodeCycle7();
        final Object other$nodeCycle7 = other.getNodeCycle7();
        if (this$nodeCycle7 == null ? other$nodeCycle7 != null : !this$nodeCycle7.equals(other$nodeCycle7))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        // A remark difference alone is enough to make otherwise identical records unequal.
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        // The comparison delegates to the extension object's own equals. Two distinct arrays with
        // the same contents make the records unequal, while two maps with the same entries do not.
        final Object this$extendFields = this.getExtendFields();
        final Object other$extendFields = other.getExtendFields();
        if (this$extendFields == null ? other$extendFields != null : !this$extendFields.equals(other$extendFields))
            return false;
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
        // The weight limit is the last field checked. A field added to hashCode but not to equals
        // lets equal records hash differently, while one added here but not there only weakens the
        // hash.
        final Object this$minimumWeightLimit = this.getMinimumWeightLimit();
        final Object other$minimumWeightLimit = other.getMinimumWeightLimit();
        if (this$minimumWeightLimit == null ? other$minimumWeightLimit != null : !this$minimumWeightLimit.equals(other$minimumWeightLimit))
            return false;
        // Reaching this point means all seventy fields matched.
        return true;
    }

    /**
     * canEqual is protected so that subclasses can override it. Returning true for any instance of
     * this class means plain records, and subclasses that leave it alone, compare by fields only.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseMaterialCodeDTO;
    }

    /**
     * The hash mixes the seventy getter values in the order equals compares them, so equal records
     * always give the same hash, as hash-based collections require.
     */
    @Override
    public int hashCode() {
        // Every step multiplies by 59. A null field contributes the constant 43 in place of a hash
        // code, so a missing value still moves the result.
        final int PRIME = 59;
        // With every field null, the first step gives 1 * 59 + 43 = 102 and the second gives 102 *
        // 59 + 43 = 6061. Each later step repeats the same pattern on the running value.
        int result = 1;
        final Object $cateCode = this.getCateCode();
        // With cateCode "A", whose String hash is 65, the first step gives 1 * 59 + 65 = 124
        // instead of 102.
        result = result * PRIME + ($cateCode == null ? 43 : $cateCode.hashCode());
        final Object $cateName = this.getCateName();
        // int arithmetic wraps on overflow without error. Since 59 to the sixth power already
        // exceeds the int range, this happens within a few steps. The result stays deterministic,
        // and negative hashes are normal.
        result = result * PRIME + ($cateName == null ? 43 : $cateName.hashCode());
        final Object $cateStatus = this.getCateStatus();
        result = result * PRIME + ($cateStatus == null ? 43 : $cateStatus.hashCode());
        final Object $cateLevelCode = this.getCateLevelCode();
        result = result * PRIME + ($cateLevelCode == null ? 43 : $cateLevelCode.hashCode());
        final Object $upCateCode = this.getUpCateCode();
        result = result * PRIME + ($upCateCode == null ? 43 : $upCateCode.hashCode());
        final Object $upCateName = this.getUpCateName();
        result = result * PRIME + ($upCateName == null ? 43 : $upCateName.hashCode());
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $transportType = this.getTransportType();
        result = result * PRIME + ($transportType == null ? 43 : $transportType.hashCode());
        final Object $purchaseGroup = this.getPurchaseGroup();
        result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
        final Object $purchaseOrg = this.getPurchaseOrg();
        result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
        final Object $purchasePrincipal = this.getPurchasePrincipal();
        result = result * PRIME + ($purchasePrincipal == null ? 43 : $purchasePrincipal.hashCode());
        final Object $advanceDay = this.getAdvanceDay();
        result = result * PRIME + ($advanceDay == null ? 43 : $advanceDay.hashCode());
        final Object $admitType = this.getAdmitType();
        result = result * PRIME + ($admitType == null ? 43 : $admitType.hashCode());
        final Object $toElsAccount1 = this.getToElsAccount1();
        // Position matters here as it does for equality. Swapping two supplier slots changes the
        // multiplier each value receives, so the hash usually changes too.
        result = result * PRIME + ($toElsAccount1 == null ? 43 : $toElsAccount1.hashCode());
        final Object $supplierCode1 = this.getSupplierCode1();
        result = result * PRIME + ($supplierCode1 == null ? 43 : $supplierCode1.hashCode());
        final Object $supplierName1 = this.getSupplierName1();
        result = result * PRIME + ($supplierName1 == null ? 43 : $supplierName1.hashCode());
        final Object $toElsAccount2 = this.getToElsAccount2();
        result = result * PRIME + ($toElsAccount2 == null ? 43 : $toElsAccount2.hashCode());
        final Object $supplierCode2 = this.getSupplierCode2();
        result = result * PRIME + ($supplierCode2 == null ? 43 : $supplierCode2.hashCode());
        final Object $supplierName2 = this.getSupplierName2();
        result = result * PRIME + ($supplierName2 == null ? 43 : $supplierName2.hashCode());
        final Object $toElsAccount3 = this.getToElsAccount3();
        result = result * PRIME + ($toElsAccount3 == null ? 43 : $toElsAccount3.hashCode());
        final Object $supplierCode3 = this.getSupplierCode3();
        result = result * PRIME + ($supplierCode3 == null ? 43 : $supplierCode3.hashCode());
        final Object $supplierName3 = this.getSupplierName3();
        result = result * PRIME + ($supplierName3 == null ? 43 : $supplierName3.hashCode());
        final Object $toElsAccount4 = this.getToElsAccount4();
        result = result * PRIME + ($toElsAccount4 == null ? 43 : $toElsAccount4.hashCode());
        final Object $supplierCode4 = this.getSupplierCode4();
        result = result * PRIME + ($supplierCode4 == null ? 43 : $supplierCode4.hashCode());
        final Object $supplierName4 = this.getSupplierName4();
        result = result * PRIME + ($supplierName4 == null ? 43 : $supplierName4.hashCode());
        final Object $toElsAccount5 = this.getToElsAccount5();
        result = result * PRIME + ($toElsAccount5 == null ? 43 : $toElsAccount5.hashCode());
        final Object $supplierCode5 = this.getSupplierCode5();
        result = result * PRIME + ($supplierCode5 == null ? 43 : $supplierCode5.hashCode());
        final Object $supplierName5 = this.getSupplierName5();
        result = result * PRIME + ($supplierName5 == null ? 43 : $supplierName5.hashCode());
        final Object $toElsAccount6 = this.getToElsAccount6();
        result = result * PRIME + ($toElsAccount6 == null ? 43 : $toElsAccount6.hashCode());
        final Object $supplierCode6 = this.getSupplierCode6();
        result = result * PRIME + ($supplierCode6 == null ? 43 : $supplierCode6.hashCode());
        final Object $supplierName6 = this.getSupplierName6();
        result = result * PRIME + ($supplierName6 == null ? 43 : $supplierName6.hashCode());
        final Object $toElsAccount7 = this.getToElsAccount7();
        result = result * PRIME + ($toElsAccount7 == null ? 43 : $toElsAccount7.hashCode());
        final Object $supplierCode7 = this.getSupplierCode7();
        result = result * PRIME + ($supplierCode7 == null ? 43 : $supplierCode7.hashCode());
        final Object $supplierName7 = this.getSupplierName7();
        result = result * PRIME + ($supplierName7 == null ? 43 : $supplierName7.hashCode());
        final Object $toElsAccount8 = this.getToElsAccount8();
        result = result * PRIME + ($toElsAccount8 == null ? 43 : $toElsAccount8.hashCode());
        final Object $supplierCode8 = this.getSupplierCode8();
        result = result * PRIME + ($supplierCode8 == null ? 43 : $supplierCode8.hashCode());
        final Object $supplierName8 = this.getSupplierName8();
        result = result * PRIME + ($supplierName8 == null ? 43 : $supplierName8.hashCode());
        final Object $toElsAccount9 = this.getToElsAccount9();
        result = result * PRIME + ($toElsAccount9 == null ? 43 : $toElsAccount9.hashCode());
        final Object $supplierCode9 = this.getSupplierCode9();
        result = result * PRIME + ($supplierCode9 == null ? 43 : $supplierCode9.hashCode());
        final Object $supplierName9 = this.getSupplierName9();
        result = result * PRIME + ($supplierName9 == null ? 43 : $supplierName9.hashCode());
        final Object $toElsAccount10 = this.getToElsAccount10();
        result = result * PRIME + ($toElsAccount10 == null ? 43 : $toElsAccount10.hashCode());
        final Object $supplierCode10 = this.getSupplierCode10();
        result = result * PRIME + ($supplierCode10 == null ? 43 : $supplierCode10.hashCode());
        final Object $supplierName10 = this.getSupplierName10();
        result = result * PRIME + ($supplierName10 == null ? 43 : $supplierName10.hashCode());
        final Object $node1 = this.getNode1();
        // Node values are mixed in after all supplier fields, node then cycle for each position,
        // matching the order in equals.
        result = result * PRIME + ($node1 == null ? 43 : $node1.hashCode());
        final Object $nodeCycle1 = this.getNodeCycle1();
        result = result * PRIME + ($nodeCycle1 == null ? 43 : $nodeCycle1.hashCode());
        final Object $node2 = this.getNode2();
        result = result * PRIME + ($node2 == null ? 43 : $node2.hashCode());
        final Object $nodeCycle2 = this.getNodeCycle2();
        result = result * PRIME + ($nodeCycle2 == null ? 43 : $nodeCycle2.hashCode());
        final Object $node3 = this.getNode3();
        result = result * PRIME + ($node3 == null ? 43 : $node3.hashCode());
        final Object $nodeCycle3 = this.getNodeCycle3();
        result = result * PRIME + ($nodeCycle3 == null ? 43 : $nodeCycle3.hashCode());
        final Object $node4 = this.getNode4();
        result = result * PRIME + ($node4 == null ? 43 : $node4.hashCode());
        final Object $nodeCycle4 = this.getNodeCycle4();
        result = result * PRIME + ($nodeCycle4 == null ? 43 : $nodeCycle4.hashCode());
        final Object $node5 = this.getNode5();
        result = result * PRIME + ($node5 == null ? 43 : $node5.hashCode());
        final Object $nodeCycle5 = this.getNodeCycle5();
        result = result * PRIME + ($nodeCycle5 == null ? 43 : $nodeCycle5.hashCode());
        final Object $node6 = this.getNode6();
        result = result * PRIME + ($node6 == null ? 43 : $node6.hashCode());
        final Object $nodeCycle6 = this.getNodeCycle6();
        result = result * PRIME + ($nodeCycle6 == null ? 43 : $nodeCycle6.hashCode());
        final Object $node7 = this.getNode7();
        result = result * PRIME + ($node7 == null ? 43 : $node7.hashCode());
        final Object $nodeCycle7 = this.getNodeCycle7();
        result = result * PRIME + ($nodeCycle7 == null ? 43 : $nodeCycle7.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $extendFields = this.getExtendFields();
        // The extension object's own hashCode is used, so adding an element to a collection held
        // there changes this record's hash.
        result = result * PRIME + ($extendFields == null ? 43 : $extendFields.hashCode());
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
        final Object $minimumWeightLimit = this.getMinimumWeightLimit();
        // The weight limit is added last and goes through only the final multiplication. Records
        // that differ only here still hash differently whenever their string hashes differ.
        result = result * PRIME + ($minimumWeightLimit == null ? 43 : $minimumWeightLimit.hashCode());
        return result;
    }

    /**
     * The text form lists every field as name=value in declaration order, read through the
     * getters. A null shows as the word null, and the extension object shows through its own
     * toString.
     */
    @Override
    public String toString() {
        // A single concatenation builds the whole string. Because all seventy values go in, a log
        // line that prints a record carries every supplier name and remark, and an empty string
        // shows as nothing between the equals sign and the next comma.
        return "PurchaseMaterialCodeDTO(cateCode=" + this.getCateCode() + ", cateName=" + this.getCateName() + ", cateStatus=" + this.getCateStatus() + ", cateLevelCode=" + this.getCateLevelCode() + ", upCateCode=" + this.getUpCateCode() + ", upCateName=" + this.getUpCateName() + ", sourceType=" + this.getSourceType() + ", transportType=" + this.getTransportType() + ", purchaseGroup=" + this.getPurchaseGroup() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchasePrincipal=" + this.getPurchasePrincipal() + ", advanceDay=" + this.getAdvanceDay() + ", admitType=" + this.getAdmitType() + ", toElsAccount1=" + this.getToElsAccount1() + ", supplierCode1=" + this.getSupplierCode1() + ", supplierName1=" + this.getSupplierName1() + ", toElsAccount2=" + this.getToElsAccount2() + ", supplierCode2=" + this.getSupplierCode2() + ", supplierName2=" + this.getSupplierName2() + ", toElsAccount3=" + this.getToElsAccount3() + ", supplierCode3=" + this.getSupplierCode3() + ", supplierName3=" + this.getSupplierName3() + ", toElsAccount4=" + this.getToElsAccount4() + ", supplierCode4=" + this.getSupplierCode4() + ", supplierName4=" + this.getSupplierName4() + ", toElsAccount5=" + this.getToElsAccount5() + ", supplierCode5=" + this.getSupplierCode5() + ", supplierName5=" + this.getSupplierName5() + ", toElsAccount6=" + this.getToElsAccount6() + ", supplierCode6=" + this.getSupplierCode6() + ", supplierName6=" + this.getSupplierName6() + ", toElsAccount7=" + this.getToElsAccount7() + ", supplierCode7=" + this.getSupplierCode7() + ", supplierName7=" + this.getSupplierName7() + ", toElsAccount8=" + this.getToElsAccount8() + ", supplierCode8=" + this.getSupplierCode8() + ", supplierName8=" + this.getSupplierName8() + ", toElsAccount9=" + this.getToElsAccount9() + ", supplierCode9=" + this.getSupplierCode9() + ", supplierName9=" + this.getSupplierName9() + ", toElsAccount10=" + this.getToElsAccount10() + ", supplierCode10=" + this.getSupplierCode10() + ", supplierName10=" + this.getSupplierName10() + ", node1=" + this.getNode1() + ", nodeCycle1=" + this.getNodeCycle1() + ", node2=" + this.getNode2() + ", nodeCycle2=" + this.getNodeCycle2() + ", node3=" + this.getNode3() + ", nodeCycle3=" + this.getNodeCycle3() + ", node4=" + this.getNode4() + ", nodeCycle4=" + this.getNodeCycle4() + ", node5=" + this.getNode5() + ", nodeCycle5=" + this.getNodeCycle5() + ", node6=" + this.getNode6() + ", nodeCycle6=" + this.getNodeCycle6() + ", node7=" + this.getNode7() + ", nodeCycle7=" + this.getNodeCycle7() + ", remark=" + this.getRemark() + ", extendFields=" + this.getExtendFields() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", minimumWeightLimit=" + this.getMinimumWeightLimit() + ")";
    }
}
