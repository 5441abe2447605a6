/*
 * Holds one category record as a flat set of mostly String fields, which callers fill and read
 * through the accessors Lombok generates. Flags such as leaf, state and checkBudget, and the
 * orderSort position, are plain strings, so callers compare text and there is no type check on
 * them.
 */
package com.selbelor.modules.extend.store.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over the fields declared here,
 * and by default its equals and hashCode leave out inherited fields; chain = true makes each
 * setter return this, as in new PoolCategoryDTO().setCode(c).setName(n).
 */
@Data
@Accessors(chain = true)
public class PoolCategoryDTO extends BaseDTO {

    /**
     * Java serialization compares this value when reading a stream, so changing it stops earlier
     * serialized copies from loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板号
     */
    private String templateNumber;
    /**
     * 模板名称
     */
    private String templateName;

    /**
     * A boxed Integer that stays null until set, so unboxing it unchecked throws
     * NullPointerException.
     */
    private Integer templateVersion;

    /**
     * 业务类型
     */
    private String templateAccount;
    /**
     * 业务种类
     */
    private String busAccount;
    /**
     * 编号
     */
    private String code;
    /**
     * 名称
     */
    private String name;
    /**
     * 描述
     */
    private String description;

    /**
     * 物料种类
     */
    private String catClass;
    /**
     * 状态
     */
    private String state;
    /**
     * 类别图标
     */
    private String catIcon;
    /**
     * 顺序号
     */
    private String orderSort;
    /**
     * 是否为叶子节点
     */
    private String leaf;
    /**
     * 品牌
     */
    private String brand;
    /**
     * 是否审核预算
     */
    private String checkBudget;
    /**
     * 物料类型
     */
    private String budgetClassId;
    /**
     * 物料分类  物料主数据状态
     */
    private String categoryType;
    /**
     * 顶级编码
     */
    private String rootCode;
    /**
     * 父级编码
     */
    private String parentCode;
    /**
     * 物科编码
     */
    private String baseCode;
    /**
     * 公司编码
     */
    private String companyCode;
    /**
     * 物料名称
     */
    private String baseName;
    /**
     * 来源类型
     */
    private String sourceType;

    /**
     * 备注
     */
    private String remark;
    /**
     * 预留字段1
     */
    private String fbk1;
    /**
     * 预留字段2
     */
    private String fbk2;
    /**
     * 预留字段3
     */
    private String fbk3;
    /**
     * 预留字段4
     */
    private String fbk4;
    /**
     * 预留字段5
     */
    private String fbk5;
    /**
     * 预留字段6
     */
    private String fbk6;
    /**
     * 预留字段7
     */
    private String fbk7;
    /**
     * 预留字段8
     */
    private String fbk8;
    /**
     * 预留字段9
     */
    private String fbk9;
    /**
     * 预留字段10
     */
    private String fbk10;
    /**
     * 平台数据编码
     */
    private String platCategoryCode;


}
