package com.selbelor.modules.price.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 获取历史价格vo
 */
@Getter
@Setter
@ToString
public class QueryPriceVO implements Serializable {
	/**物料编号*/
	private String materialNumber;
	/**供货方列表*/
	private List<String> toElsAccountList = new ArrayList<>();

}
