/*
 * Mapper for PurchaseMcdDetail rows, adding a delete and a select that both take the id of the
 * main record the details belong to.
 */
package com.selbelor.modules.mcd.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.mcd.entity.PurchaseMcdDetail;

import java.util.List;

public interface PurchaseMcdDetailMapper extends ElsBaseMapper<PurchaseMcdDetail> {

    public boolean deleteByMainId(String mainId);

    public List<PurchaseMcdDetail> selectByMainId(String mainId);
}
