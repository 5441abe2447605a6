package com.selbelor.modules.oa.api.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 申请流转主数据参数对象
 */
@Data
public class OaRequestMainDataDTO{

	/** 申请人 */
	private String sqr;
	/** 所在部门 */
	private String szbm;
	/** 本次采购金额 */
	private BigDecimal bccgje;
	/** 预知类型 */
	private String yzlx;
	/** 预知管理员 */
	private String yzgly;
	/** 二级组织负责人 */
	private String ejzzfzr;
	/** 一级组织负责人 */
	private String yjzzfzr;
	/** 项目经理 */
	private String xmjl;
	/** 项目总监 */
	private String xmzj;
	/** 项目财务 */
	private String xmcw;
	/** 采购人员 */
	private String cgry;
	/** 财务处长 */
	private String cwc1;
	/** 法务*/
	private String fbry;
	/** 采购管理员 */
	private String cgly;
	/** 是否采购预算 */
	private String sfpxl;
	/** PC端链接 */
	private String pcurl;
	/** 模板路径 */
	private String mburl;
	/** 是否临时采购，是否市场调研 */
	private String sfmdzh;
	/** 是否需要市场调研 */
	private String sfyf;
	/** 是否三家询价 */
	private String txsh;
	/** 项目类别代码 */
	private String xmlbcode;

}
