package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.materialFlow.ColumnDefineDTO;

import java.util.List;

/**
 * 扩展接口：列自定义
 */
public interface ColumnDefineServiceExt {

    /**
     * 当前账号某表编码下的列定义
     *
     * @param tableCode 表编码
     */
    List<ColumnDefineDTO> queryColumnDefine(String tableCode);
}
