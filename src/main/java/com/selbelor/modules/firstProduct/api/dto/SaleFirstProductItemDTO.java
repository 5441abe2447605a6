/*
 * Carries one first-article submission line between modules: supplier identity, the first-article
 * document and its line number, product and material codes, plant and production line, sample
 * quantity and time, ten free-form extension fields and source-document references. Lombok's @Data
 * generates the getters, equals, hashCode and toString from the fields declared here. The
 * hand-written setters each store their argument and return this, so callers can fill an instance
 * in a single chained expression. The class holds no other state and imposes no call order, and
 * every field starts as null.
 */
package com.selbelor.modules.firstProduct.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 首件报送 消息接收对象传输
 */
@Data
@Accessors(chain = true)
@ToString
public class SaleFirstProductItemDTO extends BaseDTO {

    /**
     * Fixed version tag that Java serialization compares when the class is serialized. Keeping it
     * at 1 lets field changes pass that check instead of failing it.
     */
    private static final long serialVersionUID = 1L;

    /**供应商账号*/
    private String toElsAccount;
    /**供应商编码*/
    private String supplierCode;
    /**供应商名称*/
    private String supplierName;
    /**首件单号*/
    private String firstProductNumber;
    /**序号*/
    private String itemNumber;
    /**状态*/
    private String itemStatus;
    /**事业部*/
    private String company;
    /**产品编码*/
    private String productCode;
    /**产品名称*/
    private String productName;
    /**物料编码*/
    private String materialNumber;
    /**物料名称*/
    private String materialName;
    /**客户品名*/
    private String customerProductCode;
    /**产品型号*/
    private String productModel;
    /**收货地*/
    private String factoryName;
    /**生产线*/
    private String productionLine;
    /**触发条件*/
    private String triggerCondition;
    /**执行开始时间*/
    private String implStartTime;
    /**送检/送样克数*/
    private BigDecimal supplyQuantity;
    /**送样时间*/
    private Date supplyTime;
    /**自定义字段1*/
	private String fbk1;
	/**自定义字段2*/
	private String fbk2;
	/**自定义字段3*/
	private String fbk3;
	/**自定义字段4*/
	private String fbk4;
	/**自定义字段5*/
	private String fbk5;
	/**自定义字段6*/
	private String fbk6;
	/**自定义字段7*/
	private String fbk7;
	/**自定义字段8*/
	private String fbk8;
	/**自定义字段9*/
	private String fbk9;
	/**自定义字段10*/
	private String fbk10;
    /**首件id*/
    private String headId;
    /**首件明细id*/
    private String relationId;
    /**来源单号*/
    private String sourceNumber;
    /**首件类型*/
    private String firstProductType;
    /**管控原因*/
    private String manageReason;
    /**来源类型*/
    private String sourceType;
    /**来源单序号*/
    private String sourceItemNumber;

    /**供应商账号*/
    public SaleFirstProductItemDTO setToElsAccount (String toElsAccount){
        // Lombok does not generate a setter when a method of the same name already exists in the
        // class. These explicit setters therefore decide the behaviour: store the value as given,
        // with no validation or trimming, and return this. For example, new
        // SaleFirstProductItemDTO().setToElsAccount(a).setSupplierCode(c) yields the same instance
        // with both fields set.
        this.toElsAccount = toElsAccount;
        return this;
    }
    /**供应商编码*/
    public SaleFirstProductItemDTO setSupplierCode (String supplierCode){
        this.supplierCode = supplierCode;
        return this;
    }
    /**供应商名称*/
    public SaleFirstProductItemDTO setSupplierName (String supplierName){
        this.supplierName = supplierName;
        return this;
    }
    /**首件单号*/
    public SaleFirstProductItemDTO setFirstProductNumber (String firstProductNumber){
        this.firstProductNumber = firstProductNumber;
        return this;
    }
    /**序号*/
    public SaleFirstProductItemDTO setItemNumber (String itemNumber){
        this.itemNumber = itemNumber;
        return this;
    }
    /**状态*/
    public SaleFirstProductItemDTO setItemStatus (String itemStatus){
        this.itemStatus = itemStatus;
        return this;
    }
    /**事业部*/
    public SaleFirstProductItemDTO setCompany (String company){
        this.company = company;
        return this;
    }
    /**产品编码*/
    public SaleFirstProductItemDTO setProductCode (String productCode){
        this.productCode = productCode;
        return this;
    }
    /**产品名称*/
    public SaleFirstProductItemDTO setProductName (String productName){
        this.productName = productName;
        return this;
    }
    /**物料编码*/
    public SaleFirstProductItemDTO setMaterialNumber (String materialNumber){
        this.materialNumber = materialNumber;
        return this;
    }
    /**物料名称*/
    public SaleFirstProductItemDTO setMaterialName (String materialName){
        this.materialName = materialName;
        return this;
    }
    /**客户品名*/
    public SaleFirstProductItemDTO setCustomerProductCode (String customerProductCode){
        this.customerProductCode = customerProductCode;
        return this;
    }
    /**产品型号*/
    public SaleFirstProductItemDTO setProductModel (String productModel){
        this.productModel = productModel;
        return this;
    }
    /**收货地*/
    public SaleFirstProductItemDTO setFactoryName (String factoryName){
        this.factoryName = factoryName;
        return this;
    }
    /**生产线*/
    public SaleFirstProductItemDTO setProductionLine (String productionLine){
        this.productionLine = productionLine;
        return this;
    }
    /**触发条件*/
    public SaleFirstProductItemDTO setTriggerCondition (String triggerCondition){
        this.triggerCondition = triggerCondition;
        return this;
    }
    /**执行开始时间*/
    public SaleFirstProductItemDTO setImplStartTime (String implStartTime){
        // The start time is kept as raw text, unlike supplyTime, so no parsing or format check
        // happens here.
        this.implStartTime = implStartTime;
        return this;
    }
    /**送检/送样克数*/
    public SaleFirstProductItemDTO setSupplyQuantity (BigDecimal supplyQuantity){
        // The quantity is stored exactly as passed. Null is accepted, and the BigDecimal keeps the
        // caller's scale, so 1.50 and 1.5 stay distinct values.
        this.supplyQuantity = supplyQuantity;
        return this;
    }
    /**送样时间*/
    public SaleFirstProductItemDTO setSupplyTime (Date supplyTime){
        // Only the reference is stored. A caller that later mutates the same Date object changes
        // the value this DTO reports.
        this.supplyTime = supplyTime;
        return this;
    }
    @Override
    public SaleFirstProductItemDTO setFbk1(String fbk1) {
    	// The value goes into this class's own private fbk1 field, which is the one the Lombok
    	// getter and toString here read.
    	this.fbk1 = fbk1;
    	return this;
    }
    
    @Override
    public SaleFirstProductItemDTO setFbk2(String fbk2) {
    	this.fbk2 = fbk2;
    	return this;
    }
    
    @Override
    public SaleFirstProductItemDTO setFbk3(String fbk3) {
    	this.fbk3 = fbk3;
    	return this;
    }

    
	@Override
	public SaleFirstProductItemDTO setFbk4(String fbk4) {
    	this.fbk4 = fbk4;
    	return this;
	}
    
    @Override
    public SaleFirstProductItemDTO setFbk5(String fbk5) {
    	this.fbk5 = fbk5;
    	return this;
    }
   
    @Override
    public SaleFirstProductItemDTO setFbk6(String fbk6) {
    	this.fbk6 = fbk6;
    	return this;
    }
    
    @Override
    public SaleFirstProductItemDTO setFbk7(String fbk7) {
    	this.fbk7 = fbk7;
    	return this;
    }
  
    @Override
    public SaleFirstProductItemDTO setFbk8(String fbk8) {
    	this.fbk8 = fbk8;
    	return this;
    }

   
    @Override
    public SaleFirstProductItemDTO setFbk9(String fbk9) {
    	this.fbk9 = fbk9;
    	return this;
    }
  
    /**
     * The extension setters stop at fbk10, matching the ten fbk fields declared above. Each
     * overrides a base-class setter in the same way as setFbk1.
     */
    @Override
    public SaleFirstProductItemDTO setFbk10(String fbk10) {
    	this.fbk10 = fbk10;
    	return this;
    }
    
    /**首件id*/
    public SaleFirstProductItemDTO setHeadId (String headId){
        // headId and relationId are carried as plain strings with no format or existence check, so
        // linking them to a record is left to whoever reads this DTO.
        this.headId = headId;
        return this;
    }
    /**首件明细id*/
    public SaleFirstProductItemDTO setRelationId (String relationId){
        this.relationId = relationId;
        return this;
    }
    /**来源单号*/
    public SaleFirstProductItemDTO setSourceNumber (String sourceNumber){
        this.sourceNumber = sourceNumber;
        return this;
    }
    /**首件类型*/
    public SaleFirstProductItemDTO setFirstProductType (String firstProductType){
        this.firstProductType = firstProductType;
        return this;
    }
    /**管控原因*/
    public SaleFirstProductItemDTO setManageReason (String manageReason){
        this.manageReason = manageReason;
        return this;
    }
    /**来源类型*/
    public SaleFirstProductItemDTO setSourceType (String sourceType){
        this.sourceType = sourceType;
        return this;
    }
    /**来源单序号*/
    public SaleFirstProductItemDTO setSourceItemNumber (String sourceItemNumber){
        // Lombok's generated equals, hashCode and toString cover only fields declared in this
        // class, so base-class state does not take part in comparisons or printing.
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }
}
