package com.selbelor.modules.extend.api.dto;

import lombok.Data;

/**
 * @Description: 物料编码转换物料类型
 */
@Data
public class MaterialCodeToType {

    /**
     * 物料编码
     */
    private String materialNumber;

    /**
     * 物料类型
     */
    private String materialType;
}
