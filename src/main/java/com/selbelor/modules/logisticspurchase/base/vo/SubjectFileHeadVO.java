/*
 * Carries a subject document head together with its SubjectFileItem rows, so the inherited head
 * fields and the item list travel as one object; Lombok generates accessors, constructors and
 * toString.
 */
package com.selbelor.modules.logisticspurchase.base.vo;

import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileHead;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/*
    主题单头表VO
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class SubjectFileHeadVO extends SubjectFileHead {
	private static final long serialVersionUID = 1L;

	/**
	 * 主题单行
	 */
	private List<SubjectFileItem> subjectFileItemList;

}
