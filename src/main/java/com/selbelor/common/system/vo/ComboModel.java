package com.selbelor.common.system.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 下拉选项：用户或角色的ID与显示名称，checked 表示已选中
 */
@Data
public class ComboModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String title;

    private String username;

    /**
     * Primitive, so unset means false. Lombok names the getter isChecked.
     */
    private boolean checked;
}
