/*
 * Holds one row of the purchase_supplier_option_evaluation_stander table. MyBatis-Plus maps each
 * field to the column named in its TableField annotation, Excel annotations give export headers
 * and widths, and Swagger annotations describe the fields in API docs. Setters return the same
 * instance so calls can be chained. toString, equals and hashCode all read the same 25 fields
 * declared here, through the getters and in declaration order. They never call into BaseEntity, so
 * inherited state plays no part in printing, equality or hashing.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 核价供应商意见信息
 */
@TableName("purchase_supplier_option_evaluation_stander")
@ApiModel(value="purchase_supplier_option_evaluation_stander对象", description="核价供应商意见信息")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseSupplierOptionEvaluationStander extends BaseEntity {
    /**
     * Pinned to 1L so that, wherever Java serialization applies, the stream id does not change
     * when fields are added or reordered.
     */
    private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id", position = 2)
	private String headId;

	/**头表id*/
    @Excel(name = "头表id", width = 15)
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "头表id", position = 3)
	private String relationId;

	/**联查id*/
    @Excel(name = "联查id", width = 15)
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id", position = 4)
	private Object documentId;

	/**父节点id*/
    @Excel(name = "父节点id", width = 15)
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点id", position = 5)
	private Object documentParentId;

	/**单据编号*/
    @Excel(name = "单据编号", width = 15)
	@TableField(value = "document_number")
	@ApiModelProperty(value = "单据编号", position = 6)
	private String documentNumber;

	/**业务账号*/
    @Excel(name = "业务账号", width = 15)
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 7)
	private String busAccount;

	/**确认状态0新建1待确认2接受3拒绝*/
    @Excel(name = "确认状态0新建1待确认2接受3拒绝", width = 15)
	@TableField(value = "item_status")
	@ApiModelProperty(value = "确认状态0新建1待确认2接受3拒绝", position = 8)
	private String itemStatus;

	/**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商账号", position = 9)
	private String toElsAccount;

	/**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 10)
	private String supplierCode;

	/**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 11)
	private String supplierName;

	/**供应商意见*/
    @Excel(name = "供应商意见", width = 15)
	@TableField(value = "supplier_option")
	@ApiModelProperty(value = "supplier_option", position = 12)
	private String supplierOption;

	/**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人ID", position = 13)
	private String createById;

	/**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 14)
	private String updateById;

	/**fbk1*/
    @Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 15)
	private String fbk1;

	/**fbk2*/
    @Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 16)
	private String fbk2;

	/**fbk3*/
    @Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 17)
	private String fbk3;

	/**fbk4*/
    @Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 18)
	private String fbk4;

	/**fbk5*/
    @Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 19)
	private String fbk5;

	/**fbk6*/
    @Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 20)
	private String fbk6;

	/**fbk7*/
    @Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 21)
	private String fbk7;

	/**fbk8*/
    @Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 22)
	private String fbk8;

	/**fbk9*/
    @Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 23)
	private String fbk9;

	/**fbk10*/
    @Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 24)
	private String fbk10;

	/**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 25)
	private String extendField;

	/**remark*/
    @Excel(name = "remark", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "remark", position = 26)
	private String remark;

	/**
	 * Getters return the stored reference with no defaulting or copying, so a field that was never
	 * set reads as null.
	 */
	public String getHeadId(){
		return headId;
	}
	public String getRelationId(){
		return relationId;
	}
	/**
	 * The static type is Object, so callers get back exactly what was passed to setDocumentId and
	 * must cast it themselves.
	 */
	public Object getDocumentId(){
		return documentId;
	}
	/**
	 * Typed Object like documentId, so its runtime type decides how it prints, compares and hashes
	 * further down.
	 */
	public Object getDocumentParentId(){
		return documentParentId;
	}
	public String getDocumentNumber(){
		return documentNumber;
	}
	public String getBusAccount(){
		return busAccount;
	}
	/**
	 * Status is kept as a free string. The field comment lists the codes 0 to 3, but nothing here
	 * enforces them, so any text, including null, can come back.
	 */
	public String getItemStatus(){
		return itemStatus;
	}
	public String getToElsAccount(){
		return toElsAccount;
	}
	public String getSupplierCode(){
		return supplierCode;
	}
	public String getSupplierName(){
		return supplierName;
	}
	public String getSupplierOption(){
		return supplierOption;
	}
	public String getCreateById(){
		return createById;
	}
	public String getUpdateById(){
		return updateById;
	}
	public String getFbk1(){
		return fbk1;
	}
	public String getFbk2(){
		return fbk2;
	}
	public String getFbk3(){
		return fbk3;
	}
	public String getFbk4(){
		return fbk4;
	}
	public String getFbk5(){
		return fbk5;
	}
	public String getFbk6(){
		return fbk6;
	}
	public String getFbk7(){
		return fbk7;
	}
	public String getFbk8(){
		return fbk8;
	}
	public String getFbk9(){
		return fbk9;
	}
	public String getFbk10(){
		return fbk10;
	}
	public String getExtendField(){
		return extendField;
	}
	/**
	 * Last of the 25 getters. toString, equals and hashCode go through these getters rather than
	 * the fields, so a subclass that overrides one changes all three.
	 */
	public String getRemark(){
		return remark;
	}
	/**
	 * Setters store the argument as given, with no validation or trimming, and return this for
	 * chaining. For example, new
	 * PurchaseSupplierOptionEvaluationStander().setHeadId("h1").setRelationId("r1") yields one
	 * object with both fields set.
	 */
	public PurchaseSupplierOptionEvaluationStander setHeadId(final String headId){
		this.headId = headId;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setRelationId(final String relationId){
		this.relationId = relationId;
		return this;
	}
	/**
	 * Accepts any object. Later equals and hashCode calls delegate to that object's own methods,
	 * so the type chosen here affects comparisons.
	 */
	public PurchaseSupplierOptionEvaluationStander setDocumentId(final Object documentId){
		this.documentId = documentId;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setDocumentParentId(final Object documentParentId){
		this.documentParentId = documentParentId;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setDocumentNumber(final String documentNumber){
		this.documentNumber = documentNumber;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setBusAccount(final String busAccount){
		this.busAccount = busAccount;
		return this;
	}
	/**
	 * No check against the status codes listed on the field. An out-of-range value such as "9" is
	 * stored and later compared like any other string.
	 */
	public PurchaseSupplierOptionEvaluationStander setItemStatus(final String itemStatus){
		this.itemStatus = itemStatus;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setToElsAccount(final String toElsAccount){
		this.toElsAccount = toElsAccount;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setSupplierCode(final String supplierCode){
		this.supplierCode = supplierCode;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setSupplierName(final String supplierName){
		this.supplierName = supplierName;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setSupplierOption(final String supplierOption){
		this.supplierOption = supplierOption;
		return this;
	}
	/**
	 * Overrides the BaseEntity method with a covariant return type, so a chain that starts on this
	 * class keeps this type after the call. It writes the field declared in this class, which is
	 * the one the getter, equals, hashCode and toString read.
	 */
	@Override
	public PurchaseSupplierOptionEvaluationStander setCreateById(final String createById){
		this.createById = createById;
		return this;
	}
	/**
	 * Same pattern as setCreateById: it overrides the parent method, returns this concrete type,
	 * and writes only the updateById field declared here.
	 */
	@Override
	public PurchaseSupplierOptionEvaluationStander setUpdateById(final String updateById){
		this.updateById = updateById;
		return this;
	}
	/**
	 * fbk1 to fbk10 are ten generic string slots with identical setters. Each is stored verbatim
	 * and takes full part in equals, hashCode and toString.
	 */
	public PurchaseSupplierOptionEvaluationStander setFbk1(final String fbk1){
		this.fbk1 = fbk1;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setFbk2(final String fbk2){
		this.fbk2 = fbk2;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setFbk3(final String fbk3){
		this.fbk3 = fbk3;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setFbk4(final String fbk4){
		this.fbk4 = fbk4;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setFbk5(final String fbk5){
		this.fbk5 = fbk5;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setFbk6(final String fbk6){
		this.fbk6 = fbk6;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setFbk7(final String fbk7){
		this.fbk7 = fbk7;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setFbk8(final String fbk8){
		this.fbk8 = fbk8;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setFbk9(final String fbk9){
		this.fbk9 = fbk9;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setFbk10(final String fbk10){
		this.fbk10 = fbk10;
		return this;
	}
	/**
	 * Stores the extension text as one opaque string. No parsing or format check happens here.
	 */
	public PurchaseSupplierOptionEvaluationStander setExtendField(final String extendField){
		this.extendField = extendField;
		return this;
	}
	public PurchaseSupplierOptionEvaluationStander setRemark(final String remark){
		this.remark = remark;
		return this;
	}

	/**
	 * Joins all 25 fields in declaration order using string concatenation, so unset values print
	 * as the text null. A fresh instance begins
	 * PurchaseSupplierOptionEvaluationStander(headId=null, relationId=null, and so on up to
	 * remark=null). Object-typed fields print through their own toString.
	 */
	@Override
    public String toString() {
        return "PurchaseSupplierOptionEvaluationStander(headId=" + this.getHeadId() + ", relationId=" + this.getRelationId() + ", documentId=" + this.getDocumentId() + ", documentParentId=" + this.getDocumentParentId() + ", documentNumber=" + this.getDocumentNumber() + ", busAccount=" + this.getBusAccount() + ", itemStatus=" + this.getItemStatus() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", supplierOption=" + this.getSupplierOption() + ", createById=" + this.getCreateById() + ", updateById=" + this.getUpdateById() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", extendField=" + this.getExtendField() + ", remark=" + this.getRemark() + ")";
    }

	/**
	 * Value equality over the 25 declared fields. Checks run in order: identity, type, then
	 * canEqual, then each field, returning false at the first mismatch. Because hashCode reads the
	 * same mutable fields, changing any of them after the object is placed in a HashSet or used as
	 * a HashMap key makes it unfindable there.
	 */
	@Override
    public boolean equals(final Object o) {
        // Same reference short-circuits to true, which skips the field comparisons that follow.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof PurchaseSupplierOptionEvaluationStander)) return false;
        final PurchaseSupplierOptionEvaluationStander other = (PurchaseSupplierOptionEvaluationStander) o;
        // Asks the other object whether it accepts this one. A subclass that narrows canEqual to
        // its own type then makes base.equals(sub) and sub.equals(base) both false, which keeps
        // the relation symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        // Null-safe comparison used for every field: two nulls match, a null never matches a
        // non-null, otherwise String.equals decides. An empty string and null therefore count as
        // different.
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        final Object this$documentId = this.getDocumentId();
        final Object other$documentId = other.getDocumentId();
        // Compared with the runtime type's equals. For example, Integer 5 and Long 5 stored here
        // make two otherwise identical rows unequal.
        if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId))
            return false;
        final Object this$documentParentId = this.getDocumentParentId();
        final Object other$documentParentId = other.getDocumentParentId();
        if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId))
            return false;
        final Object this$documentNumber = this.getDocumentNumber();
        final Object other$documentNumber = other.getDocumentNumber();
        if (this$documentNumber == null ? other$documentNumber != null : !this$documentNumber.equals(other$documentNumber))
            return false;
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$itemStatus = this.getItemStatus();
        final Object other$itemStatus = other.getItemStatus();
        // Status strings must match exactly, so "1" and " 1" differ because nothing trims them.
        if (this$itemStatus == null ? other$itemStatus != null : !this$itemStatus.equals(other$itemStatus))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$supplierOption = this.getSupplierOption();
        final Object other$supplierOption = other.getSupplierOption();
        if (this$supplierOption == null ? other$supplierOption != null : !this$supplierOption.equals(other$supplierOption))
            return false;
        final Object this$createById = this.getCreateById();
        final Object other$createById = other.getCreateById();
        if (this$createById == null ? other$createById != null : !this$createById.equals(other$createById))
            return false;
        final Object this$updateById = this.getUpdateById();
        final Object other$updateById = other.getUpdateById();
        if (this$updateById == null ? other$updateById != null : !this$updateById.equals(other$updateById))
            return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        // The fbk slots are compared as well, so two rows that differ only in one of these free
        // slots are unequal.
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
        final Object this$extendField = this.getExtendField();
        final Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        // Reached only after all 25 field pairs have matched.
        return true;
    }

	/**
	 * True for this class and any subclass. A subclass that adds fields to its equality should
	 * override this to demand its own type, otherwise the check in equals cannot keep the relation
	 * symmetric.
	 */
	protected boolean canEqual(final Object other) {
        return other instanceof PurchaseSupplierOptionEvaluationStander;
    }

	/**
	 * Built from the same 25 fields as equals, so equal objects always hash alike. It starts from
	 * 1, and for each field in declaration order it multiplies by 59 and adds the field's hash. A
	 * null field adds 43.
	 */
	@Override
    public int hashCode() {
        // The multiplier makes the result depend on field order. Swapping the values of headId and
        // relationId normally changes the hash.
        final int PRIME = 59;
        int result = 1;
        final Object $headId = this.getHeadId();
        // A null adds 43 while an empty string adds 0 ("".hashCode() is 0), so null and "" hash
        // apart. Worked example with only headId set to "a" (hash 97): the first step gives
        // 1*59+97 = 156, and the next step, with null relationId, gives 156*59+43 = 9247.
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $relationId = this.getRelationId();
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $documentId = this.getDocumentId();
        // Uses the runtime object's hashCode, which matches equals only as far as that type's own
        // equals and hashCode agree.
        result = result * PRIME + ($documentId == null ? 43 : $documentId.hashCode());
        final Object $documentParentId = this.getDocumentParentId();
        result = result * PRIME + ($documentParentId == null ? 43 : $documentParentId.hashCode());
        final Object $documentNumber = this.getDocumentNumber();
        result = result * PRIME + ($documentNumber == null ? 43 : $documentNumber.hashCode());
        final Object $busAccount = this.getBusAccount();
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $itemStatus = this.getItemStatus();
        result = result * PRIME + ($itemStatus == null ? 43 : $itemStatus.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $supplierOption = this.getSupplierOption();
        result = result * PRIME + ($supplierOption == null ? 43 : $supplierOption.hashCode());
        final Object $createById = this.getCreateById();
        result = result * PRIME + ($createById == null ? 43 : $createById.hashCode());
        final Object $updateById = this.getUpdateById();
        result = result * PRIME + ($updateById == null ? 43 : $updateById.hashCode());
        final Object $fbk1 = this.getFbk1();
        // The fbk slots feed the hash just as they feed equals, so changing one after insertion
        // into a hash-based collection moves the object to another bucket.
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
        final Object $extendField = this.getExtendField();
        result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        // int arithmetic wraps on overflow without error, so after 25 steps the result can be any
        // int, negative values included.
        return result;
    }
}
