/*
 * Pairs a query head record with its list of query item rows, printed after the inherited fields
 * by toString.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.ElsQueryHead;
import com.selbelor.modules.system.entity.ElsQueryItem;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString(callSuper = true)
public class ElsQueryHeadVO extends ElsQueryHead {

	private static final long serialVersionUID = 1L;

    /**常用查询字段*/
	private List<ElsQueryItem> elsQueryItemList;

	public ElsQueryHeadVO(){}

	public ElsQueryHeadVO(
			List<ElsQueryItem> elsQueryItemList) {
		this.elsQueryItemList = elsQueryItemList;
	}
}
