/*
 * Carries one purchasing company–organization–factory relation: its codes and display names, the
 * creator, current handler and last modifier IDs, and five spare strings. Lombok generates the
 * accessors; setters return this so calls can be chained, and equals/hashCode compare only this
 * class's fields, not BaseDTO's.
 */
package com.selbelor.modules.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 采购公司工厂关系
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseCompanyFactoryRelationsExtendDTO extends BaseDTO {
	/**
	 * Fixed so instances serialized earlier still deserialize after fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/**创建人ID*/
	@FieldDescribe(name = "创建人ID")
	private  String createById;
	
	/**当前处理人ID*/
	@FieldDescribe(name = "当前处理人ID")
	private  String currentById;
	
	/**修改人ID*/
	@FieldDescribe(name = "修改人ID")
	private  String updateById;
	
	/**
	 * Spare string field with no fixed meaning here; its label carries the number.
	 */
	@FieldDescribe(name = "备用字段1")
	private  String fbk1;
	
	/**
	 * Second spare field.
	 */
	@FieldDescribe(name = "备用字段2")
	private  String fbk2;
	
	/**
	 * Third spare field.
	 */
	@FieldDescribe(name = "备用字段3")
	private  String fbk3;
	
	/**
	 * Fourth spare field.
	 */
	@FieldDescribe(name = "备用字段4")
	private  String fbk4;
	
	/**
	 * Fifth and last spare field.
	 */
	@FieldDescribe(name = "备用字段5")
	private  String fbk5;
	
	/**公司*/
	@FieldDescribe(name = "公司")
    private  String companyCode;
    
    /**组织*/
	@FieldDescribe(name = "组织")
    private  String purchaseOrg;
    
    /**工厂*/
	@FieldDescribe(name = "工厂")
    private  String factoryCode;
    
    /**公司名称*/
	@FieldDescribe(name = "公司名称")
    private  String companyName;
    
    /**采购组织名称*/
	@FieldDescribe(name = "采购组织名称")
    private  String purchaseOrgName;
    
    /**工厂名称*/
	@FieldDescribe(name = "工厂名称")
    private  String factoryName;
	
}
