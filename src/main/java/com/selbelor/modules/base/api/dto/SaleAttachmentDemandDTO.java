/*
 * Carries one attachment requirement row as plain string fields, linked to a parent record by
 * headId. Lombok generates the accessors, and its setters return the object so that calls can be
 * chained. The generated equals and hashCode compare only the fields declared here and ignore
 * state inherited from BaseDTO.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * @Description: 附件要求对象
 *
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SaleAttachmentDemandDTO extends BaseDTO {

	/**
	 * A fixed version ID lets serialized copies stay readable while the field set is left
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 主表id
	 */
	private String headId;
	/**
	 * 行号
	 */
	private String itemNumber;
	/**
	 * 业务类型：
	 */
	private String businessType;
	/**
	 * 附件类型：
	 */
	@Dict("srmFileType")
	private String fileType;
	/**
	 * 阶段：
	 */
	@Dict("stageType")
	private String stageType;
	/**
	 * 是否必填
	 */
	@Dict("yn")
	private String required;
	/**
	 * 备注
	 */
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
	 * 扩展字段
	 */
	private String extendField;
	
}
