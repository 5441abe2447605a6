/*
 * Holds an import check result, a flag for whether interaction is needed plus error messages keyed
 * by string, with chainable Lombok setters.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ExcelImportCheckDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 是否需要交互 **/
	private boolean needInteraction;

	/** 错误信息 **/
	private Map<String, String> errorMsgMap;
}
