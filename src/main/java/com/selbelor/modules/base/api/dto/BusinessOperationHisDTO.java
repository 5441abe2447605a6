package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 发送给通道数据表
 */
@Data
@Accessors(chain = true)
public class BusinessOperationHisDTO extends BaseDTO {

	/**
	 * The fixed serialization version lets instances written earlier still deserialize after
	 * fields are added. Changing this value makes Java reject previously serialized data with an
	 * InvalidClassException. Lombok's Data generates the accessors, equals and hashCode for every
	 * field below.
	 */
	private static final long serialVersionUID = 1L;
	/**业务类型 比如：产品查询、发起报价等 => 查库*/
	private String businessType;
	/**操作类型 比如:1（产品查询）、2（发起报价）、3（报价结果）等 => 查库*/
	private String operationType;
	/**入参*/
	private Object inputParam;
	/**出参*/
	private Object outputParam;
	/**接口用时*/
	private Integer costTime;
	/**接口状态：1 请求格式有误 0 请求成功 -1 未知异常 */
	private String status;
	/**备用字段1*/
	private String fbk1;
	/**备用字段2*/
	private String fbk2;
	/**备用字段3*/
	private String fbk3;
	/**备用字段4*/
	private String fbk4;
	/**备用字段5*/
	private String fbk5;
	/**备用字段6*/
	private String fbk6;
	/**备用字段7
	 * 用户标识：srm的userId
	 *
	 **/
	private String fbk7;
	/**备用字段8
	 * 业务单号：比如订单号
	 * */
	private String fbk8;
	/**备用字段9
	 * 业务状态：比如 0 未完结 1 完结
	 * */
	private String fbk9;
	/**备用字段10*/
	private String fbk10;
	/**扩展字段：可存备注*/
	private String extendField;
}
