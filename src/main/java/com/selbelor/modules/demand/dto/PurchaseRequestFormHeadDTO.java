/*
 * Holds the header of a purchase request form, carrying its identity, people, budget total,
 * remark, title and status as one serializable object; Lombok generates the accessors and a
 * toString that also prints the BaseDTO fields.
 */
package com.selbelor.modules.demand.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * 请购单&采购单价格维护页面

 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseRequestFormHeadDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**请购单号*/
    private String fromNumber;
    /**申请人*/
    private String apply;
    /**销售负责人*/
    private String salePrincipal;
    /**预算总价*/
    private BigDecimal bugTotalAmount;
    /**备注*/
    private String remark;
    /**项目标题*/
    private String title;
    /**表单状态*/
    private String formStatus;


    /**
     * Leaves every field null, so the object is filled afterwards through the generated setters.
     */
    public PurchaseRequestFormHeadDTO() {
	}

	/**
	 * Most parameters are Strings, so swapped arguments still compile; keep the order exactly as
	 * declared.
	 */
	public PurchaseRequestFormHeadDTO(String fromNumber, String apply, String salePrincipal, BigDecimal bugTotalAmount, String remark, String title, String formStatus) {
		this.fromNumber = fromNumber;
		this.apply = apply;
		this.salePrincipal = salePrincipal;
		this.bugTotalAmount = bugTotalAmount;
		this.remark = remark;
		this.title = title;
		this.formStatus = formStatus;
	}
}
