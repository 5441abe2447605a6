package com.selbelor.modules.category.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>CategoryDivisionResultVO：查询品类分工表的返回体</p>
 */


@Data
@NoArgsConstructor
@AllArgsConstructor
public class CategoryDivisionResultVO {

	/** 采购员 */
	private String buyer;

	/** 来料检验员 */
	private String incomingMaterialInspector;

	/** 供应商管控 */
	private String supplierAdministrator;

	/** 品质跟进员 */
	private String qualitySupervisor;

	/** 厂长 */
	private String factoryDirector;

	/** 供应总监 */
	private String supplyDirector;

	/** 品质总监 */
	private String qualityDirector;

	/** 服务体系及流程 */
	private String serviceSystem;

	/** 合成产肉供 */
	private String aggregateSupply;

	/** 鸡种鸡苗供 */
	private String clusterSystem;

}
