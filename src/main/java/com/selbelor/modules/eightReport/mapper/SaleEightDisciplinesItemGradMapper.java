package com.selbelor.modules.eightReport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesItemGrad;

import java.util.List;

/**
 * 业务配置明细表（销售方8D评分行）
 */
public interface SaleEightDisciplinesItemGradMapper extends ElsBaseMapper<SaleEightDisciplinesItemGrad> {

    /**
     * Declared without an SQL annotation, so its statement must come from mapper XML under this
     * method name.
     */
    List<SaleEightDisciplinesItemGrad> selectByMainId(String mainId);
}
