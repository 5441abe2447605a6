package com.selbelor.modules.integrated.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 业务类型对应的远程取数方法：处理该业务类型单据数据的类名和方法名（方法接收单据id）。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ModulesInvokeConfig implements Serializable {

    /**
     * Keep fixed unless the fields change incompatibly; serialized copies are checked against it.
     */
    private static final long serialVersionUID = 1L;

    /** 业务类型 */
    private String businessType;

    /** 类的全名（容器中的 bean） */
    private String className;

    /** 方法名 */
    private String methodName;
}
