/*
 * Carries one business data record linked to an integration: the owning integration, business type
 * and id, a data type within that business, the payload as a JSON string, a remark and five spare
 * fields. Lombok generates accessors, setters that return this for chaining, and equals/hashCode
 * that ignore BaseDTO's fields.
 */
package com.selbelor.modules.integrated.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * @Description: integrated_business_data
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class IntegratedBusinessDataDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

	/**集成id*/
	private String integratedId;
	/**业务类型*/
	private String businessType;
	/**业务id*/
	private String businessId;
	/**业务下的数据类型*/
	private String businessDataType;
	/**数据json*/
	private String dataJson;
	/**备注*/
	private String remark;
	/**预留字段1*/
	private String fbk1;
	/**预留字段2*/
	private String fbk2;
	/**预留字段3*/
	private String fbk3;
	/**预留字段4*/
	private String fbk4;
	/**预留字段5*/
	private String fbk5;

}
