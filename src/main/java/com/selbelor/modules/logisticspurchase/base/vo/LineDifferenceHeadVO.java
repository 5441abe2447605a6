/*
 * Carries a line-difference head record together with its item rows, so the head's inherited
 * fields and its LineDifferenceItem list travel as one object; Lombok generates accessors, both
 * constructors and a toString that includes the superclass fields.
 */
package com.selbelor.modules.logisticspurchase.base.vo;

import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/*
    线差明细头表VO
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class LineDifferenceHeadVO extends LineDifferenceHead {
	private static final long serialVersionUID = 1L;

	/**
	 * 线差明细行表
	 */
	private List<LineDifferenceItem> lineDifferenceItemList;

}
