/*
 * Carries one material item's plant-level purchasing attributes as text: factory and purchase
 * group codes with names, coded flags, lead and receiving times, a remark, ten fbk slots, and
 * delivery, storage, inspection, source-list and planned delivery values. Lombok @Data supplies
 * the getters, equals, hashCode and toString, while every setter is written by hand to return this
 * instance, so calls chain as in new NewMaterialItemToRequestDTO().setHeadId(h).setFactory(f).
 */
package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class NewMaterialItemToRequestDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /** headId */
    @FieldDescribe(name = "headId")
    private String headId;
    /** 工厂编码 */
    @FieldDescribe(name = "工厂编码")
    private String factory;

    /** 工厂名称 */
    @FieldDescribe(name = "工厂名称")
    private String factoryName;

    /** 采购组编码 */
    @FieldDescribe(name = "采购组编码")
    private String purchaseGroup;

    /** 采购组描述 */
    @FieldDescribe(name = "采购组描述")
    private String purchaseGroupName;

    /** 采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购 */
    @FieldDescribe(name = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购")
    private String purchaseType;

    /** 是否批次管理:0：否、1：是 */
    @FieldDescribe(name = "是否批次管理:0：否、1：是")
    private String batch;

    /** 是否目录物料:0：否、1：是 */
    @FieldDescribe(name = "是否目录物料:0：否、1：是")
    private String catalog;

    /** 是否资产管理:0：否、1：是 */
    @FieldDescribe(name = "是否资产管理:0：否、1：是")
    private String asset;

    /** 是否启用货源清单0：否、1：是 */
    @FieldDescribe(name = "是否启用货源清单0：否、1：是")
    private String source;

    /** 工厂级删除(SAP)0：否、1：是 */
    @FieldDescribe(name = "工厂级删除(SAP)0：否、1：是")
    private String factoryDel;

    /** 配额安排 */
    @FieldDescribe(name = "配额安排")
    private String quotaArrangement;

    /** 是否传入SAP0：否、1：是 */
    @FieldDescribe(name = "是否传入SAP0：否、1：是")
    private String writeErp;

    /** 提前期 */
    @FieldDescribe(name = "提前期")
    private String leadTime;

    /** 收货处理时间 */
    @FieldDescribe(name = "收货处理时间")
    private String receivingTime;

    /** JIT标识0：否、1：是 */
    @FieldDescribe(name = "JIT标识0：否、1：是")
    private String jit;
    /** 备注 */
    @FieldDescribe(name = "备注")
    private String remark;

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

    /**
     * The fields from deliveryArrange to planDeliveryTime, like every other field here, are plain
     * strings with no format check, so planDeliveryTime holds whatever text the caller sets.
     */
    private String deliveryArrange;

    private String storageLocation;

    private String qualityInspection;

    private String sourceList;

    private String planDeliveryTime;


    /**
     * Each setter only stores its argument, with no trimming, validation or null check, and
     * returns this so that setters can be chained.
     */
    public NewMaterialItemToRequestDTO setDeliveryArrange(String deliveryArrange) {
        this.deliveryArrange = deliveryArrange;
        return this;
    }

    public NewMaterialItemToRequestDTO setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    public NewMaterialItemToRequestDTO setQualityInspection(String qualityInspection) {
        this.qualityInspection = qualityInspection;
        return this;
    }

    public NewMaterialItemToRequestDTO setSourceList(String sourceList) {
        this.sourceList = sourceList;
        return this;
    }

    public NewMaterialItemToRequestDTO setPlanDeliveryTime(String planDeliveryTime) {
        this.planDeliveryTime = planDeliveryTime;
        return this;
    }
    public NewMaterialItemToRequestDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public NewMaterialItemToRequestDTO setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public NewMaterialItemToRequestDTO setFactoryName(String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    public NewMaterialItemToRequestDTO setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public NewMaterialItemToRequestDTO setPurchaseGroupName(String purchaseGroupName) {
        this.purchaseGroupName = purchaseGroupName;
        return this;
    }

    /**
     * purchaseType stores the code itself as a string, such as "2" for external purchase per the
     * field's comment, so readers must compare against strings, not numbers.
     */
    public NewMaterialItemToRequestDTO setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    /**
     * The yes/no flags from batch through factoryDel, plus writeErp and jit, expect "0" or "1" as
     * text, but any other string is stored unchanged.
     */
    public NewMaterialItemToRequestDTO setBatch(String batch) {
        this.batch = batch;
        return this;
    }

    public NewMaterialItemToRequestDTO setCatalog(String catalog) {
        this.catalog = catalog;
        return this;
    }

    public NewMaterialItemToRequestDTO setAsset(String asset) {
        this.asset = asset;
        return this;
    }

    public NewMaterialItemToRequestDTO setSource(String source) {
        this.source = source;
        return this;
    }

    public NewMaterialItemToRequestDTO setFactoryDel(String factoryDel) {
        this.factoryDel = factoryDel;
        return this;
    }

    public NewMaterialItemToRequestDTO setQuotaArrangement(String quotaArrangement) {
        this.quotaArrangement = quotaArrangement;
        return this;
    }

    public NewMaterialItemToRequestDTO setWriteErp(String writeErp) {
        this.writeErp = writeErp;
        return this;
    }

    /**
     * leadTime and receivingTime are kept as text, so a value such as "5" must be parsed by the
     * reader before it can be used as a number.
     */
    public NewMaterialItemToRequestDTO setLeadTime(String leadTime) {
        this.leadTime = leadTime;
        return this;
    }

    public NewMaterialItemToRequestDTO setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
        return this;
    }

    public NewMaterialItemToRequestDTO setJit(String jit) {
        this.jit = jit;
        return this;
    }

    public NewMaterialItemToRequestDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Declaring the return type as this class instead of the supertype's keeps chained calls typed
     * as NewMaterialItemToRequestDTO, so a chain like setFbk1(a).setFactory(b) still compiles. The
     * value goes into this class's own fbk1 field.
     */
    @Override
    public NewMaterialItemToRequestDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    /**
     * setFbk2 to setFbk10 follow the same pattern, each storing into the matching field declared
     * in this class.
     */
    @Override
    public NewMaterialItemToRequestDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public NewMaterialItemToRequestDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public NewMaterialItemToRequestDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public NewMaterialItemToRequestDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public NewMaterialItemToRequestDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public NewMaterialItemToRequestDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public NewMaterialItemToRequestDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public NewMaterialItemToRequestDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public NewMaterialItemToRequestDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
}
