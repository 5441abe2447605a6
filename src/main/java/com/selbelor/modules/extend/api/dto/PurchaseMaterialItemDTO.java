/*
 * Holds one material row for a factory: its headId, factory and purchasing-group codes with names,
 * yes/no flags, lead and receiving times, a remark, ten free fields fbk1 to fbk10 and a delivery
 * arrangement, all as Strings. Lombok's @Data would generate accessors, but it skips any method
 * already written, so the hand-written getters and chained setters below are the ones that run.
 * Every setter returns this, so values can be set in one expression.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseMaterialItemDTO extends BaseDTO {
    /**
     * Fixed serialization version; changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
    *头表单id
    */
    @FieldDescribe(name = "headId")
    private String headId;
    /**
    *工厂编码
    */
    @FieldDescribe(name = "工厂编码")
    private String factory;
    /**
    *工厂名称
    */
    @FieldDescribe(name = "工厂名称")
    private String factoryName;
    /**
    *采购组编码
    */
    @FieldDescribe(name = "采购组编码")
    private String purchaseGroup;
    /**
    *采购组描述
    */
    @FieldDescribe(name = "采购组描述")
    private String purchaseGroupName;
    /**
    *采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)
    */
    @FieldDescribe(name = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购")
    private String purchaseType;
    /**
    *是否批次管理:0：否、1：是
    */
    @FieldDescribe(name = "是否批次管理:0：否、1：是")
    private String batch;
    /**
    *是否目录物料:0：否、1：是
    */
    @FieldDescribe(name = "是否目录物料:0：否、1：是")
    private String catalog;
    /**
    *是否资产管理:0：否、1：是
    */
    @FieldDescribe(name = "是否资产管理:0：否、1：是")
    private String asset;
    /**
    *是否启用货源清单0：否、1：是
    */
    @FieldDescribe(name = "是否启用货源清单0：否、1：是")
    private String source;
    /**
    *工厂级删除(SAP)0：否、1：是
    */
    @FieldDescribe(name = "工厂级删除(SAP)0：否、1：是")
    private String factoryDel;
    /**
    *配额安排
    */
    @FieldDescribe(name = "配额安排")
    private String quotaArrangement;
    /**
    *是否传入SAP0：否、1：是
    */
    @FieldDescribe(name = "是否传入SAP0：否、1：是")
    private String writeErp;
    /**
    *提前期
    */
    @FieldDescribe(name = "提前期")
    private String leadTime;
    /**
    *收货处理时间
    */
    @FieldDescribe(name = "收货处理时间")
    private String receivingTime;
    /**
    *JIT标识0：否、1：是
    */
    @FieldDescribe(name = "JIT标识0：否、1：是")
    private String jit;
    /**
    *备注
    */
    @FieldDescribe(name = "备注")
    private String remark;
    /**
    *自定义字段1
    */
    private String fbk1;
    /**
    *自定义字段2
    */
    private String fbk2;
    /**
    *自定义字段3
    */
    private String fbk3;
    /**
    *自定义字段4
    */
    private String fbk4;
    /**
    *自定义字段5
    */
    private String fbk5;
    /**
    *自定义字段6
    */
    private String fbk6;
    /**
    *自定义字段7
    */
    private String fbk7;
    /**
    *自定义字段8
    */
    private String fbk8;
    /**
    *自定义字段9
    */
    private String fbk9;
    /**
    *自定义字段10
    */
    private String fbk10;
    /**
    *送货安排
    */
    private String deliveryArrange;

	/**
	 * Getters hand back the stored String unchanged, null until the matching setter runs; there is
	 * no default value or conversion.
	 */
	public String getHeadId() {
		return headId;
	}

	public String getFactory() {
		return factory;
	}

	public String getFactoryName() {
		return factoryName;
	}

	public String getPurchaseGroup() {
		return purchaseGroup;
	}

	public String getPurchaseGroupName() {
		return purchaseGroupName;
	}

	/**
	 * Returns the purchase-type code exactly as the caller set it; nothing here maps or checks it.
	 */
	public String getPurchaseType() {
		return purchaseType;
	}

	/**
	 * Flag getters such as this one return the raw String, so callers compare against the "0" and
	 * "1" codes in the field descriptions rather than receive a boolean.
	 */
	public String getBatch() {
		return batch;
	}

	public String getCatalog() {
		return catalog;
	}

	public String getAsset() {
		return asset;
	}

	public String getSource() {
		return source;
	}

	public String getFactoryDel() {
		return factoryDel;
	}

	public String getQuotaArrangement() {
		return quotaArrangement;
	}

	public String getWriteErp() {
		return writeErp;
	}

	/**
	 * Lead time and receiving time are kept as text, so any arithmetic on them needs parsing
	 * first.
	 */
	public String getLeadTime() {
		return leadTime;
	}

	public String getReceivingTime() {
		return receivingTime;
	}

	public String getJit() {
		return jit;
	}

	public String getRemark() {
		return remark;
	}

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

	public String getFbk10() {
		return fbk10;
	}

	public String getDeliveryArrange() {
		return deliveryArrange;
	}

	/**
	 * [生成器 - setter]
	 */

        public PurchaseMaterialItemDTO setHeadId(String headId) {
		// Chained setter: new PurchaseMaterialItemDTO().setHeadId(h).setFactory(f) assigns both
		// fields and yields the same instance.
		this.headId = headId;
		return this;
	}

        public PurchaseMaterialItemDTO setFactory(String factory) {
		this.factory = factory;
		return this;
	}

        public PurchaseMaterialItemDTO setFactoryName(String factoryName) {
		this.factoryName = factoryName;
		return this;
	}

        public PurchaseMaterialItemDTO setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
		return this;
	}

        public PurchaseMaterialItemDTO setPurchaseGroupName(String purchaseGroupName) {
		this.purchaseGroupName = purchaseGroupName;
		return this;
	}

        /**
         * Stores the code as given; an empty string is kept as empty, not turned into null.
         */
        public PurchaseMaterialItemDTO setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
		return this;
	}

        public PurchaseMaterialItemDTO setBatch(String batch) {
		this.batch = batch;
		return this;
	}

        public PurchaseMaterialItemDTO setCatalog(String catalog) {
		this.catalog = catalog;
		return this;
	}

        public PurchaseMaterialItemDTO setAsset(String asset) {
		this.asset = asset;
		return this;
	}

        public PurchaseMaterialItemDTO setSource(String source) {
		this.source = source;
		return this;
	}

        public PurchaseMaterialItemDTO setFactoryDel(String factoryDel) {
		this.factoryDel = factoryDel;
		return this;
	}

        public PurchaseMaterialItemDTO setQuotaArrangement(String quotaArrangement) {
		this.quotaArrangement = quotaArrangement;
		return this;
	}

        /**
         * The writeErp flag is stored as a String like the other flags; the setter does no
         * validation.
         */
        public PurchaseMaterialItemDTO setWriteErp(String writeErp) {
		this.writeErp = writeErp;
		return this;
	}

        public PurchaseMaterialItemDTO setLeadTime(String leadTime) {
		this.leadTime = leadTime;
		return this;
	}

        public PurchaseMaterialItemDTO setReceivingTime(String receivingTime) {
		this.receivingTime = receivingTime;
		return this;
	}

        public PurchaseMaterialItemDTO setJit(String jit) {
		this.jit = jit;
		return this;
	}

        public PurchaseMaterialItemDTO setRemark(String remark) {
		this.remark = remark;
		return this;
	}
	@Override
        public PurchaseMaterialItemDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}
	@Override
        public PurchaseMaterialItemDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}
	@Override
        public PurchaseMaterialItemDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}
	@Override
        public PurchaseMaterialItemDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}
	@Override
        public PurchaseMaterialItemDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	@Override
        public PurchaseMaterialItemDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}
	@Override
        public PurchaseMaterialItemDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}
	@Override
        public PurchaseMaterialItemDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}
	@Override
        public PurchaseMaterialItemDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}
	/**
	 * Last of the ten overridden free-field setters; each assigns its own field and returns this.
	 */
	@Override
        public PurchaseMaterialItemDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

        public PurchaseMaterialItemDTO setDeliveryArrange(String deliveryArrange) {
		this.deliveryArrange = deliveryArrange;
		return this;
	}
}
