package com.selbelor.modules.finance.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
* @Description: 配置
*/
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class ElsFinanceReconciliationConfigDTO extends BaseDTO {
	/**
	 * The fixed version ID lets serialized copies of this DTO still deserialize after fields are
	 * added or removed, because Java would otherwise compute an ID from the class shape. Changing
	 * it makes previously serialized instances fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**规则编号*/
	private String ruleNumber;
	/**规则名称*/
	private String ruleName;
	/**规则说明*/
	private String ruleDesc;
	/**性质周期*/
	private String natureCycle;
	/**开账周期*/
	private String beginCycle;
	/**到期周期*/
	private String endCycle;
	/**定时任务ID*/
	private String quartzJobId;
	/**账户组*/
	private String accountGroup;
	/**说明*/
	private String description;
	/**状态*/
	private String status;
	/**创建人*/
	private String createById;
	/**修改人*/
	private String updateById;
	/**扩展字段*/
	private String extendFields;
	/**备用1*/
	private String fbk1;
	/**备用2*/
	private String fbk2;
	/**备用3*/
	private String fbk3;
	/**备用4*/
	private String fbk4;
	/**备用5*/
	private String fbk5;
	/**备用6*/
	private String fbk6;
	/**备用7*/
	private String fbk7;
	/**备用8*/
	private String fbk8;
	/**备用9*/
	private String fbk9;
	/**备用10*/
	private String fbk10;
	/**关联模板ID*/
	private String relatedTemplateId;
}
