/*
 * Carries one supplier problem-or-suggestion record: the supplying tenant account, company name,
 * contact and phone, the supplied product or project, the problem text and the suggested content.
 * It also holds an extension string and twenty reserved string slots, fbk1 to fbk20. Each field
 * has a FieldDescribe annotation giving its display label, and Lombok generates the accessors, so
 * the class holds no logic of its own.
 */
package com.selbelor.modules.supplier.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Setters return this, so calls chain, as in new ProblemSuggestionDTO().setTel(t).setContacts(c);
 * equals and hashCode compare only fields declared here, so two instances that differ only in
 * BaseDTO fields are equal.
 */
@SuppressWarnings("all")
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@Accessors(chain = true)
public class ProblemSuggestionDTO extends BaseDTO{

	/**
	 * Must stay 1L so previously serialized instances keep deserializing after fields are added.
	 */
	private static final long serialVersionUID = 1L;
	
	/**供应租户号*/
	@FieldDescribe(name="供应租户号")
	private String toElsAccount;
	
	/**扩展字段*/
	@FieldDescribe(name="扩展字段")
	private String extendFields;
	
	/**公司名称*/
	@FieldDescribe(name="公司名称")
	private String companyName;
	
	/**公司联系人*/
	@FieldDescribe(name="公司联系人")
	private String contacts;
	
	/**公司联系电话*/
	@FieldDescribe(name="公司联系电话")
	private String tel;
	
	/**供货产品/项目*/
	@FieldDescribe(name="供货产品/项目")
	private String productionProduct;
	
	/**问题描述*/
	@FieldDescribe(name="问题描述")
	private String problemDescription;
	
	/**建议内容*/
	@FieldDescribe(name="建议内容")
	private String suggestedContent;

	/**预留字段1*/
	@FieldDescribe(name="预留字段1")
	private String fbk1;

	/**预留字段2*/
	@FieldDescribe(name="预留字段2")
	private String fbk2;

	/**预留字段3*/
	@FieldDescribe(name="预留字段3")
	private String fbk3;

	/**预留字段4*/
	@FieldDescribe(name="预留字段4")
	private String fbk4;

	/**预留字段5*/
	@FieldDescribe(name="预留字段5")
	private String fbk5;

	/**预留字段6*/
	@FieldDescribe(name="预留字段6")
	private String fbk6;

	/**预留字段7*/
	@FieldDescribe(name="预留字段7")
	private String fbk7;

	/**预留字段8*/
	@FieldDescribe(name="预留字段8")
	private String fbk8;

	/**预留字段9*/
	@FieldDescribe(name="预留字段9")
	private String fbk9;

	/**预留字段10*/
	@FieldDescribe(name="预留字段10")
	private String fbk10;

	/**预留字段11*/
	@FieldDescribe(name="预留字段11")
	private String fbk11;

	/**预留字段12*/
	@FieldDescribe(name="预留字段12")
	private String fbk12;

	/**预留字段13*/
	@FieldDescribe(name="预留字段13")
	private String fbk13;

	/**预留字段14*/
	@FieldDescribe(name="预留字段14")
	private String fbk14;

	/**预留字段15*/
	@FieldDescribe(name="预留字段15")
	private String fbk15;

	/**预留字段16*/
	@FieldDescribe(name="预留字段16")
	private String fbk16;

	/**预留字段17*/
	@FieldDescribe(name="预留字段17")
	private String fbk17;

	/**预留字段18*/
	@FieldDescribe(name="预留字段18")
	private String fbk18;

	/**预留字段19*/
	@FieldDescribe(name="预留字段19")
	private String fbk19;

	/**预留字段20*/
	@FieldDescribe(name="预留字段20")
	private String fbk20;
	
	
}
