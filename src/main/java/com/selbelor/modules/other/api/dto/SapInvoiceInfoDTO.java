package com.selbelor.modules.other.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 客户主数据进出口
 */
@Data
public class SapInvoiceInfoDTO implements Serializable {
    /**
     * Serialized instances depend on this value, so changes break stored or sent copies.
     */
    private static final long serialVersionUID = 1L;

/** 科目组*/
	private String accountGroup;
	/** 地址*/

	private String address;
	/** 统账户*/

	private String akont;
	/**银行账号*/

	private String bankAccount;
	/**银行名称*/

	private String bankName;
	/** 用户代码 */

	private String customerCode;
	/**纳税人识别号*/

	private String dutyValue;
	/** 开票邮箱 */

	private String invoiceMail;
	/**开票电话 */

	private String invoicePhone;
	/**开票抬头*/

	private String invoiceTitle;
	/** 名称 */

	private String name;
	/**购方entityId*/

	private String ownerId;
	/** 付款条件*/

	private String payType;
	/** 传真 */

	private String tel;
	/** 伙伴职能 */

	private String vbund;
	/**数据类型：开妥发票信息*/

	private String dataType;

}
