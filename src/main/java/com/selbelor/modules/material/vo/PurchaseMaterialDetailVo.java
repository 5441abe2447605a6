/*
 * Holds one product attribute of a purchase material as id, name and value strings, with Swagger
 * labels setting the order of the three fields in the API docs.
 */
package com.selbelor.modules.material.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PurchaseMaterialDetailVo {
	/** 产品属性ID */
	@ApiModelProperty(value = "产品属性ID", position = 1)
	private String materialDetailId;

	/** 产品属性名称 */
	@ApiModelProperty(value = "产品属性名称", position = 2)
	private String materialDetailName;

	/** 产品属性值 */
	@ApiModelProperty(value = "产品属性值", position = 3)
	private String materialDetailValue;
}
