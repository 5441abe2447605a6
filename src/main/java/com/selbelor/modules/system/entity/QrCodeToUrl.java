/*
 * Lombok data holder for the account, token, business type and purchase-side and sale-side
 * document IDs carried with a QR-code redirect link; setters chain.
 */
package com.selbelor.modules.system.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

//二维码跳转链接附带信息
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class QrCodeToUrl {

	private static final long serialVersionUID = 1L;
	/**账号*/
	private String busAccount;
	/**token*/
	private String token;
	/**业务类型*/
	private String businessType;
	/**采购方单据ID*/
	private String purchaseId;
	/**销售方单据ID*/
	private String saleId;

	}
