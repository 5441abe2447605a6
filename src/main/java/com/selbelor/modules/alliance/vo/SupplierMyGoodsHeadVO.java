/*
 * Extends SupplierMyGoodsHead with lists of spreader items and sales items; saveMain copies only
 * the inherited header fields into a plain SupplierMyGoodsHead, so the lists play no part in that
 * insert.
 */
package com.selbelor.modules.alliance.vo;

import com.selbelor.modules.alliance.entity.SupplierMyGoodsHead;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSalesItem;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSpreaderItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商-我来出货-原主表
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierMyGoodsHeadVO extends SupplierMyGoodsHead {
	private static final long serialVersionUID = 1L;

	/*推广平台*/

	private List<SupplierMyGoodsSpreaderItem> supplierMyGoodsSpreaderItemList;
	/*卖家信息*/

	private List<SupplierMyGoodsSalesItem> supplierMyGoodsSalesItemList;
	
}
