/*
 * Extends the line-difference head entity with a list of its item rows, so a head and its items
 * travel as one object. Lombok's all-args constructor takes only that list, because it covers just
 * the fields declared in this class.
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

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class LineDifferenceHeadVO extends LineDifferenceHead {

 /**
  * A static field, so Lombok leaves it out of the accessors, the constructors and toString.
  */
 private static final long serialVersionUID = 1L;

 	//子目明细
 	private List<LineDifferenceItem> lineDifferenceItemList;
}
