/*
 * Entity fields plus the auth and code parameter lists and the input and output field trees.
 */
package com.selbelor.modules.interfaceFile.vo;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.interfaceFile.entity.ElsInterfaceFile;

import java.util.List;

import lombok.Data;

@Data
public class ElsInterfaceFileVO extends ElsInterfaceFile {
    List<ElsInterfaceParameterVO> authList;
    List<ElsInterfaceParameterVO> codeList;
    JSONArray inputArray;
    JSONArray outputArray;

}
