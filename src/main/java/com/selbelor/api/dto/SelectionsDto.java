package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 列表导出时勾选的记录
 */
@Data
public class SelectionsDto implements Serializable {

    /**
     * A fixed UID keeps serialized forms readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 勾选记录的id，为空时导出全部
     */
    private String[] selections;
}
