/*
 * Holds supplier request details as plain strings with no JSON annotations, so serialization falls
 * back to the default property names as keys.
 */
package com.selbelor.modules.extend.interfaces.vo.req;

import lombok.Data;

@Data
public class PushSupplierToPlmRequestReqVO {

	/**供应商简称*/
	private String vendorName;
	
	/**客户请求日期 */
	private String createDate;
	
	/**关联请求ID */
	private String bak2;
	
	/**关联申请人 */
	private String bak3;
	
	/**物料编号 */
	private String materialCode;
	
	/**请求ID */
	private String transactionId;
	
	/**供应商编码 */
	private String vendorErpCode;

}
