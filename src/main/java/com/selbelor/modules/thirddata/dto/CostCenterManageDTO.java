/*
 * Carries one record that joins template details (number, name, version, account) with cost-center
 * details (code, name, status, project, company, business property), plus handler IDs, an untyped
 * extension object and three spare string fields. Lombok generates getters, setters, toString,
 * equals and hashCode, and the setters return this so calls can be chained, as in new
 * CostCenterManageDTO().setCostCenterCode(code).setTemplateVersion(1). Because callSuper is false,
 * two instances compare equal when their fields declared here match, even if fields inherited from
 * BaseDTO differ. Each field carries a FieldDescribe label giving its display name in Chinese.
 */
package com.selbelor.modules.thirddata.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 成本中心、模板
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class CostCenterManageDTO extends BaseDTO {
    /**
     * Fixed serialization version identifier; if instances go through Java serialization, changing
     * it makes previously written streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    //==========================   模板信息   ======================================
    /**
     * 模板编号
     */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    /**
     * 模板名称
     */
    @FieldDescribe(name = "模板名称")
    private String templateName;

    /**
     * 模板版本
     */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    //==========================   成本中心   ======================================
    /**
     * 成本中心编号
     */
    @FieldDescribe(name = "成本中心编号")
    private String costCenterCode;

    /**
     * 成本中心名称
     */
    @FieldDescribe(name = "成本中心名称")
    private String costCenterName;

    /**
     * 状态
     */
    @FieldDescribe(name = "状态")
    private String fEnabledMark;

    /**
     * 项目编号
     */
    @FieldDescribe(name = "项目编号")
    private String projectId;

    /**
     * 项目名称
     */
    @FieldDescribe(name = "项目名称")
    private String projectName;

    /**
     * 公司编号
     */
    @FieldDescribe(name = "公司编号")
    private String companyId;

    /**
     * 公司名称
     */
    @FieldDescribe(name = "公司名称")
    private String companyName;

    /**
     * 业务属性
     */
    @FieldDescribe(name = "业务属性")
    private String bizProperty;
    //==========================   扩展信息   ======================================

    /**
     * 当前处理人ID
     */
    @FieldDescribe(name = "当前处理人ID")
    private String currentById;
    /**
     * 创建人ID
     */
    @FieldDescribe(name = "创建人ID")
    private String createById;
    /**
     * 修改人ID
     */
    @FieldDescribe(name = "修改人ID")
    private String updateById;
    /**
     * 扩展字段
     */
    @FieldDescribe(name = "扩展字段")
    private Object extendFields;
    /**
     * 备用字段1
     */
    @FieldDescribe(name = "备用字段1")
    private String fbk1;
    /**
     * 备用字段2
     */
    @FieldDescribe(name = "备用字段2")
    private String fbk2;
    /**
     * 备用字段3
     */
    @FieldDescribe(name = "备用字段3")
    private String fbk3;

}
