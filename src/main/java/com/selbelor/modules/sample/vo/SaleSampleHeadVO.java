package com.selbelor.modules.sample.vo;

import com.selbelor.modules.sample.entity.SaleSampleHead;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售样品单及其样品行、跟踪行、附件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SaleSampleHeadVO extends SaleSampleHead {

    private static final long serialVersionUID = 1L;
}
