/*
 * Holds a material's part number, description and parent part number. Lombok generates the
 * accessors, and setters return this so calls can be chained.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 物料模型
 */
@Data
@Accessors(chain = true)
public class MaterialCodeDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String part_no;         //物料编码
    private String description;     //描述
    private String p_part_no;       //母件编码
}
