/*
 * Holds one purchase-order detail row of a supplier record. Most of its data sits in generic fbk
 * string fields, whose meaning comes only from the field comments and, for some, a dictionary
 * code. Lombok's @Data generates accessors for every field, and @Accessors(chain = true) makes the
 * generated setters return this instance. The setters for fbk1 through fbk20 are written by hand
 * as overrides of supertype methods, so Lombok skips them. Every other field, from headId to
 * currencyCode, uses the generated chained setters.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 *@Description: 供应商个人信息表头采购订单明细表
 */
@Data
@Accessors(chain = true)
public class SupplierMasterCustom16DTO extends BaseDTO {

    /**
     * The version is pinned rather than computed, so adding or changing a method does not change
     * the identifier that Java serialization compares when reading earlier streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 表头id
     */
    private String headId;

    /**
     * 上游赋值数据的上级公司账号
     */
    private String toElsAccount;

    /**项目序号*/
    private String itemNumber;

    /**供应商编号*/
    private String fbk1;

    /**PO编号*/
    private String fbk2;

    /**组织编号*/
    private String fbk3;

    /**公司编号*/
    private String fbk4;

    /**供应商名称*/
    private String fbk5;

    /**付款条件*/
    @Dict(dicCode = "PaymentPeriod")
    private String fbk6;

    /**带交单号*/
    private String fbk7;

    /**带交部门*/
    private String fbk8;

    /**仓库编码*/
    private String fbk9;

    /**仓库名称*/
    private String fbk10;

    /**物料号*/
    private String fbk11;

    /**物料编码*/
    private String fbk12;

    /**物料说明*/
    private String fbk13;

    /**规格型号*/
    private String fbk14;

    /**因为所需*/
    private String fbk15;

    /**PO单价*/
    private String fbk16;

    /**付款方式*/
    @Dict(dicCode = "PaymentMethode")
    private String fbk17;

    /**采购员*/
    private String fbk18;

    /**供应商邮箱*/
    private String fbk19;

    /**对账方式*/
    @Dict(dicCode = "reconciliationMethod")
    private String fbk20;

    // *****************************管购录入*********************
    /**判定依据包*/
    private String fbk21;

    /**采购订单*/
    private String fbk22;

    /**采购标签*/
    private String fbk23;

    /**采购变更单*/
    private String fbk24;

    /**自制件单价*/
    private String fbk25;

    /**外购件单价*/
    private String fbk26;

    /**备注*/
    private String fbk27;

    /**专用号码描述*/
    private String fbk28;

    /**币种编号*/
    private String fbk29;

    /**最新议价时间*/
    private String fbk30;

    //    *****************************采购员录入*********************
    /**是否有合同*/
    @Dict(dicCode = "yn")
    private String fbk61;

    /**是否存在质量问题*/
    @Dict(dicCode = "yn")
    private String fbk62;

    /**收费方式*/
    @Dict(dicCode = "ChargeUpMode")
    private String fbk67;

    /**不可退货*/
    @Dict(dicCode = "yn")
    private String fbk68;

    /**定点*/
    @Dict(dicCode = "yn")
    private String fbk63;

    /**定点有效期至*/
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8" , pattern = "yyyy-MM-dd")
    private Date fbk64;

    /**电子账号*/
    private String fbk69;

    /**长周期*/
    @Dict(dicCode = "yn")
    private String fbk65;

    /**放弃独家*/
    @Dict(dicCode = "yn")
    private String fbk70;

    /**放弃议价时间*/
    private String fbk66;

    /**币种*/
    private String currencyCode;

    /**
     * Declaring the return type as this class keeps a chain like setFbk1("A").setFbk21("B")
     * compiling, because setFbk21 exists only on this class and not on the supertype.
     */
    @Override
	public SupplierMasterCustom16DTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		// Returning the same object lets each setter call be followed directly by another on it,
		// as the Lombok-generated setters do.
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	/**
	 * The payment-term code is stored exactly as passed. This setter does no lookup against the
	 * PaymentPeriod dictionary named on the field.
	 */
	@Override
	public SupplierMasterCustom16DTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	/**
	 * As with setFbk6, the payment-method code is stored unchanged, and nothing here checks it
	 * against PaymentMethode.
	 */
	@Override
	public SupplierMasterCustom16DTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	@Override
	public SupplierMasterCustom16DTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	/**
	 * This is the last hand-written override. The setters for fbk21 and every later field come
	 * from Lombok and also return this because of chain = true.
	 */
	@Override
	public SupplierMasterCustom16DTO setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}
}
