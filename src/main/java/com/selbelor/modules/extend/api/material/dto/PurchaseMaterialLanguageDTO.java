/*
 * Carries one material's text in a given language: number, name, description and spec, plus
 * relationId and headId string links and ten spare text fields, fbk1 to fbk10. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString, and @Accessors(chain = true)
 * makes each setter return this, so values can be set in one chain. Each field carries a
 * FieldDescribe label.
 */
package com.selbelor.modules.extend.api.material.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * (PurchaseMaterialLanguage)实体类
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialLanguageDTO extends BaseDTO { 
	
	/**
	 * Java serialization compares this value when reading an object back, so changing it makes
	 * instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * relationId
	 */
	@FieldDescribe(name = "relationId")  
	private String relationId;
	
	/**
	 * headId
	 */
	@FieldDescribe(name = "headId")  
	private String headId;
	
	/**
     * 物料编号
     */
	@FieldDescribe(name = "物料编号")  
	private String materialNumber;
    /**
     * 物料名称
     */
	@FieldDescribe(name = "物料名称")  
	private String materialName;
    /**
     * 语言
     */
	@FieldDescribe(name = "语言")  
	private String languageType;
    /**
     * 物料描述
     */
	@FieldDescribe(name = "物料描述")  
	private String materialDesc;
    /**
     * 物料规格
     */
	@FieldDescribe(name = "物料规格")  
	private String materialSpec;
	
	/**
	 * fbk1
	 */
	@FieldDescribe(name = "备用字段")  
	private String fbk1;
	
	/**
	 * fbk2
	 */
	@FieldDescribe(name = "备用字段")  
	private String fbk2;
	
	/**
	 * fbk3
	 */
	@FieldDescribe(name = "备用字段")  
	private String fbk3;
	
	/**
	 * fbk4
	 */
	@FieldDescribe(name = "备用字段")  
	private String fbk4;
	
	/**
	 * fbk5
	 */
	@FieldDescribe(name = "备用字段")  
	private String fbk5;
	
	/**
	 * fbk6
	 */
	@FieldDescribe(name = "备用字段")  
	private String fbk6;
	
	/**
	 * fbk7
	 */
	@FieldDescribe(name = "备用字段")  
	private String fbk7;
	
	/**
	 * fbk8
	 */
	@FieldDescribe(name = "备用字段")  
	private String fbk8;
	
	/**
	 * fbk9
	 */
	@FieldDescribe(name = "备用字段")  
	private String fbk9;
	
	/**
	 * fbk10
	 */
	@FieldDescribe(name = "备用字段")  
	private String fbk10;
}
