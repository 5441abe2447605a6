/*
 * Extends the purchase board set head entity with a list of item records, so a head and its layout
 * items travel together as one object.
 */
package com.selbelor.modules.board.vo;

import com.selbelor.modules.board.entity.PurchaseBoardSetHead;
import com.selbelor.modules.board.entity.PurchaseBoardSetItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 对象功能:采购看板对象HeadVO类
 * </p>
 */
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseBoardSetHeadVO extends PurchaseBoardSetHead {
	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Lombok generates the getter and setter for this field only; after the no-args constructor
	 * the list stays null until it is set.
	 */
	@Getter
	@Setter
	private List<PurchaseBoardSetItem> layouts;
		
}
