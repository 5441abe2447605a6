/*
 * Mapper for SaleMcdDetail rows: besides delete and select by main id, it has two queries that
 * each take a list of casno values and return a list of strings.
 */
package com.selbelor.modules.mcd.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.mcd.entity.SaleMcdDetail;

import java.util.List;

public interface SaleMcdDetailMapper extends ElsBaseMapper<SaleMcdDetail> {

    public boolean deleteByMainId(String mainId);

    public List<SaleMcdDetail> selectByMainId(String mainId);

    List<String> selectSystemReachByCasnoList(List<String> list);

    List<String> selectSystemCasnoByCasnoList(List<String> collect);
}
