package com.selbelor.modules.materialFlow.vo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 流向明细查询结果：总条数与当前页数据
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LxCoreVO implements Serializable {

    /**
     * total counts every matching row, not just those in data. The element type of data depends on
     * which detail was queried.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 总条数
     */
    private Long total;

    /**
     * 当前页数据（购进、销售、配送或库存明细）
     */
    private List<?> data;
}
