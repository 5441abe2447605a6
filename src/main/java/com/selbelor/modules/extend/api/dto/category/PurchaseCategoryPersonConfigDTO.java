/*
 * Carries one row of people held responsible for a purchase category, keyed by business entity and
 * inventory organization, with ten spare string fields and a version number on top of what BaseDTO
 * provides. Lombok's Data generates getters and setters, and Accessors(chain = true) makes each
 * setter return the instance so calls can be chained. ToString prints only the fields declared
 * here, since callSuper is not set, and the same holds for the equals and hashCode that Data
 * generates.
 */
package com.selbelor.modules.extend.api.dto.category;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * <p>
 *  品类追责人员表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@ToString
public class PurchaseCategoryPersonConfigDTO extends BaseDTO {

	/**
	 * Fixes the serialization version identifier, so adding or removing fields does not change it
	 * by itself.
	 */
	private static final long serialVersionUID = 1L;
	/**
     * 业务实体
     */
    @FieldDescribe(name = "业务实体")
    private String company;
    /**
     * 库存组织
     */
    @FieldDescribe(name = "库存组织")
    private String factory;
    /**
     * 质量负责人
     */
    @FieldDescribe(name = "质量负责人")
    private String qualitySupervisor;
    /**
     * 厂长
     */
    @FieldDescribe(name = "厂长")
    private String factoryDirector;
    /**
     * 供应总监
     */
    @FieldDescribe(name = "供应总监")
    private String supplyDirector;
    /**
     * 质量总监
     */
    @FieldDescribe(name = "质量总监")
    private String qualityDirector;
    /**
     * 事制
     */
    @FieldDescribe(name = "事制")
    private String serviceSystem;
    /**
     * 集供
     */
    @FieldDescribe(name = "集供")
    private String aggregateSupply;
    /**
     * 集制
     */
    @FieldDescribe(name = "集制")
    private String clusterSystem;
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
    /**
     * 备用字段4
     */
    @FieldDescribe(name = "备用字段4")
    private String fbk4;
    /**
     * 备用字段5
     */
    @FieldDescribe(name = "备用字段5")
    private String fbk5;
    /**
     * 备用字段6
     */
    @FieldDescribe(name = "备用字段6")
    private String fbk6;
    /**
     * 备用字段7
     */
    @FieldDescribe(name = "备用字段7")
    private String fbk7;
    /**
     * 备用字段8
     */
    @FieldDescribe(name = "备用字段8")
    private String fbk8;
    /**
     * 备用字段9
     */
    @FieldDescribe(name = "备用字段9")
    private String fbk9;
    /**
     * 备用字段10
     */
    @FieldDescribe(name = "备用字段10")
    private String fbk10;
    /**
     * 版本号
     */
    @FieldDescribe(name = "版本号")
    private Integer dataVersion;

    /**
     * Written by hand, so Lombok does not generate this setter; it returns this, keeping the same
     * chained form as the setters Lombok generates for the other fields.
     */
    public PurchaseCategoryPersonConfigDTO setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

}
