package com.selbelor.modules.sample.vo;

import com.selbelor.modules.sample.entity.SaleSampleCheckHead;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售样品检测单及其检测行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SaleSampleCheckHeadVO extends SaleSampleCheckHead {

    private static final long serialVersionUID = 1L;
}
