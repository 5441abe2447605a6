package com.selbelor.modules.integrated.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 协同单据关联树的节点：一条关联数据和它的下级节点。
 */
@Data
public class IntegrateDataLinksTree implements Serializable {

    private static final long serialVersionUID = 1L;

    private IntegratedBusinessDataLinks integratedBusinessDataLinks;

    /**
     * Child nodes of this link. Null until set, since there is no initializer.
     */
    private List<IntegrateDataLinksTree> integrateDataLinksTreeList;
}
