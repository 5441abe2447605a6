package com.selbelor.modules.compare.vo;

import com.selbelor.modules.compare.entity.ElsFileCompareHead;
import com.selbelor.modules.compare.entity.ElsFileCompareResult;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文件比对任务及其结果
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ElsFileCompareHeadVO extends ElsFileCompareHead {

    private static final long serialVersionUID = 1L;

    /**
     * 比对结果
     */
    private List<ElsFileCompareResult> elsFileCompareResultList;
}
