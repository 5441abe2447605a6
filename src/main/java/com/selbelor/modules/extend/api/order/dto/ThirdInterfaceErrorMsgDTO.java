/*
 * Holds one record of a failed third-party interface call: business type and number, third-party
 * number, the method called and an untyped error payload.
 */
package com.selbelor.modules.extend.api.order.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 第三方接口异常记录表
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ThirdInterfaceErrorMsgDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**业务类型  0-商品、1-订单、2-库存*/
	private String businessType;

	/**业务单号*/
	private String businessNumber;

	/**第三方单号*/
	private String thirdNumber;

	/**方法*/
	private String funMethod;

	/**错误信息*/
	private Object errorMsg;
}
