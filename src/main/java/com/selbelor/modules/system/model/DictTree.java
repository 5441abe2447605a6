package com.selbelor.modules.system.model;

import com.selbelor.modules.system.entity.Dict;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 字典树节点：一个字典
 */
@Data
@NoArgsConstructor
public class DictTree implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 字典id */
    private String id;

    /** 树节点键，同id */
    private String key;

    /** 节点标题：字典名称 */
    private String title;

    /** 字典编码 */
    private String code;

    /** 字典类型 */
    private Integer type;

    /** 节点值：字典编码 */
    private String value;

    /** 描述 */
    private String description;

    /**
     * key repeats id, and value repeats code, so tree components reading key and value get the
     * dictionary ID and dictionary code.
     */
    public DictTree(Dict node) {
        this.id = node.getId();
        this.key = node.getId();
        this.title = node.getDictName();
        this.code = node.getDictCode();
        this.type = node.getType();
        this.value = node.getDictCode();
        this.description = node.getDescription();
    }
}
