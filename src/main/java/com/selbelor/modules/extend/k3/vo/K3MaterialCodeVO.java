package com.selbelor.modules.extend.k3.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: k3物料数据集合返回响应
 */
@NoArgsConstructor
@Data
public class K3MaterialCodeVO {

    // k3内码
    private String fId;
    // 编码
    private String fNumber;
    // 物料分组
    private String fGroupId;
    // 父节点
    private String fParentId;
    // 父内码
    private String fFullParentId;
    // 左值
    private String fLeft;
    // 右值
    private String fRight;
    // 名称
    private String fName;
    // 描述
    private String fdescRiption;

}
