/*
 * One parameter's name, type, description and remark.
 */
package com.selbelor.modules.interfaceFile.vo;

import lombok.Data;

@Data
public class ElsInterfaceParameterVO {
    private String field;
    private String fieldType;
    private String fieldDesc;
    private String fieldRemark;
}
