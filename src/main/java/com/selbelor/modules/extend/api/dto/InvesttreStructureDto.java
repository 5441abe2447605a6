/*
 * Holds a path and an organisation-structure flag.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each setter return this, and the generated equals ignores BaseDTO's
 * fields.
 */
@Data
@Accessors(chain = true)
public class InvesttreStructureDto extends BaseDTO {
	
	private static final long serialVersionUID = 1L;
	
	/** 路径 */
	private String investtrePath;
	/** 组织结构标识 */
	private String investtreFlag;

}
