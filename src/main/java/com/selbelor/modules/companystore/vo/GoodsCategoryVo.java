package com.selbelor.modules.companystore.vo;

import lombok.Data;

/**
 * 类目树的一个节点：类目ID、上级类目ID、名称
 */
@Data
public class GoodsCategoryVo {

    private Integer categoryId;

    private Integer parentId;

    private String title;
}
