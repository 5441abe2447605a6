package com.selbelor.modules.extend.k3.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: K3列表筛选参数实体
 */
@NoArgsConstructor
@Data
public class K3CommonFilterStringParamVO {

    // 筛选字段名
    private String FieldName;
    // 筛选字段对比条件
    private String Compare;
    // 筛选字段值
    private String Value;
    // 筛选字段左括号
    private String Left;
    // 筛选字段右括号
    private String Right;
    // 筛选字段逻辑连接条件
    private String Logic;

}
