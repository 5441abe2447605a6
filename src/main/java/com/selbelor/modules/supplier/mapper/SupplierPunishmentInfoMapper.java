/*
 * MyBatis mapper for SupplierPunishmentInfo on top of ElsBaseMapper, adding a delete and a list
 * query that each take one main id.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierPunishmentInfo;

import java.util.List;

/**
 * @Description: supplier_punishment_info
 */
public interface SupplierPunishmentInfoMapper extends ElsBaseMapper<SupplierPunishmentInfo> {

    public boolean deleteByMainId(String mainId);

    public List<SupplierPunishmentInfo> selectByMainId(String mainId);
}
