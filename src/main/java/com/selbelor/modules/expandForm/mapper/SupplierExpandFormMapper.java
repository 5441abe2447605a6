/*
 * Data access for supplier expand form rows: the inherited base mapper operations plus a delete
 * and a select keyed by a main id.
 */
package com.selbelor.modules.expandForm.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.expandForm.entity.SupplierExpandForm;

import java.util.List;

public interface SupplierExpandFormMapper extends ElsBaseMapper<SupplierExpandForm> {

    boolean deleteByMainId(String mainId);


    List<SupplierExpandForm> selectByMainId(String mainId);

}
