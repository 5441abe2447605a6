/*
 * Carries one supplier master extension record, tied to its main record through headId and to a
 * tenant account through toElsAccount. It holds no logic beyond the accessors Lombok generates.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * Equality and hashCode also cover the inherited BaseDTO fields, so two instances with the same
 * fields here still differ if their inherited fields differ.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierMasterCustom1ExtendDTO extends BaseDTO {

    /**
     * 主表id
     */
    private String headId;
    /**
     * 租户账号
     */
    private String toElsAccount;

	/**
	 * Apart from taxRate, every field is a plain String, so day counts such as leadTime are
	 * neither checked nor parsed here.
	 */
	private String itemNumber;
	/** 供应商代码 */
	private String supplierCode;
	/** 公司 */
	private String company;
	private String deliveryMode;
	/** 总账科目 */
	private String ledgerSubject;
	/** 信用条款 */
	private String creditClause;
	/** 国际贸易术语 */
	private String deliveryClause;
	/** 进项税率 */
	private BigDecimal taxRate;
	/** 税码 */
	private String taxCode;
	/** 货币 */
	private String currency;
	/** 月结天数 */
	private String monthlyStatement;
	private String originalSupplierCode;
    /**
     * 供应商描述
     */
    private String supplierName;
	/** 集团/供应商标识 */
	private String accountGroup;
	/** OAD标识 */
	private String oadSign;
	/** 送货周期 */
	private String deliveryCycle;
	/** 提前期 */
	private String advancePeriod;
	/** 提前期(天) */
	private String leadTime;
	/** 工厂 */
	private String factory;
	/** 物料号 */
	private String materialNumber;
	/** 最小发货量 */
	private String mindk;
	/** 原因 */
	private String sperr;
	/** 伙伴 */
	private String partner;
	/** 交货地址 */
	private String deliveryAddress;
	/** 运输时间(天) */
	private String transportationTime;
	/** 准时生产 */
	private String jit;
	/** 要货预测 */
	private String forecast;
}
