/*
 * Declares a remote lookup of unit conversion records by source unit codes, returning every
 * conversion found for those units.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.common.dto.ElsCommonUnitConvertDTO;

import java.util.List;

public interface ElsCommonUnitConvertRpcExtendService {

    /**
     * 根据转换前的单位查询相同单位数据
     * @param before 如果单位前后不一样直接用转换前的单位编码 查询后后续才可以取转换率
     * @return 返回查询单位的所有单位转换
     */
    List<ElsCommonUnitConvertDTO> selectListByUnit(List<String> before);

}
