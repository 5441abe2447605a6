/*
 * Carries one company's interface configuration as plain string fields; Lombok generates the
 * accessors, equals, hashCode and toString, and chained setters return this so several fields can
 * be set in one expression.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 企业接口配置表
 */
@Data
@Accessors(chain = true)
public class CompanyInterfaceConfigDTO extends BaseDTO {
    /**
     * Java serialization compares this value on read, so changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
	/**企业编码*/
	private String companyCode;
	/**接口id*/
	private String interfaceId;
	/**SRM系统接口编码*/
	private String srmInterfaceCode;
	/**接口编号*/
	private String interfaceCode;
	/**自定义实现类名*/
	private String customBean;
	/**自定义业务参数*/
	private String customParam;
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
	/**接口名称*/
	private String interfaceName;
}
