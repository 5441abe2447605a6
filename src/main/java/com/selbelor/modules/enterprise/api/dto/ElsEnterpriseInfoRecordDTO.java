package com.selbelor.modules.enterprise.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 企业信息修改记录表
 */
@Data
@Accessors(chain = true)
public class ElsEnterpriseInfoRecordDTO extends BaseDTO {
	
	/**
	 * Fixed version ID for Java serialization. Changing it makes previously serialized instances
	 * unreadable, so keep it unless the serialized form is meant to break.
	 */
	private static final long serialVersionUID = 1L;

	/**企业基础信息*/
	private Object info;
	/**主表版本*/
	private Integer version;
	/**保留字段1*/
	private String fbk1;
	/**保留字段2*/
	private String fbk2;
	/**保留字段3*/
	private String fbk3;
	/**保留字段4*/
	private String fbk4;
	/**保留字段5*/
	private String fbk5;
	/**保留字段6*/
	private String fbk6;
	/**保留字段7*/
	private String fbk7;
	/**保留字段8*/
	private String fbk8;
	/**保留字段9*/
	private String fbk9;
	/**保留字段10*/
	private String fbk10;
	/**目标ELS账号*/
	private String toElsAccount;

}
