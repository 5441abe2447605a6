/*
 * Wraps a list of company setting view objects so they travel as one serializable value.
 */
package com.selbelor.modules.system.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@ToString(callSuper = true)
public class ElsSetVO implements Serializable {

	private static final long serialVersionUID = 1L;

    /**系统设定信息*/
	private List<ElsCompanySetVO> companySetList = new ArrayList<ElsCompanySetVO>();

	public ElsSetVO(){}

	public ElsSetVO(
			List<ElsCompanySetVO> companySetList) {
		this.companySetList = companySetList;
	}
}
