package com.selbelor.modules.extend.k3.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: K3调接口传参
 */
@NoArgsConstructor
@Data
public class K3CommonParamVO {

    // 表单id
    private String formId;
    // 返回的记录数
    private String topRowCount;
    // 返回条数
    private String limit;
    // 分页起始点
    private String startRow;
    // 筛选参数
    private String filterString;
    // 排序字段
    private String orderString;
    // 需要的字段名
    private String fieldKeys;

}
