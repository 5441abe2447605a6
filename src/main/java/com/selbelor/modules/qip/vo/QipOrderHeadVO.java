/*
 * Order header extended with its order item rows, so that a header and its items travel as one
 * object; Lombok generates the accessors, a toString that includes the inherited fields, and the
 * constructors.
 */
package com.selbelor.modules.qip.vo;

import com.selbelor.modules.qip.entity.QipOrderHead;
import com.selbelor.modules.qip.entity.QipOrderItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 订单表头
 */

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class QipOrderHeadVO extends QipOrderHead {

	private static final long serialVersionUID = 1L;
	
	
	/**
	 * 订单分项表
	 */
    private List<QipOrderItem> qipOrderItemList;
}
