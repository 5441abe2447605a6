/*
 * MyBatis mapper for custom contract item table 5 that adds delete and select by main id to the
 * base mapper, with no cache namespace.
 */
package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.ContractItemCustom5;

import java.util.List;

/** 
 * <p> 闯关-采购合同物料自定义表5 Mapper 接口 </p>
 *
 */

public interface ContractItemCustom5Mapper extends ElsBaseMapper<ContractItemCustom5> {


    boolean deleteByMainId(String billCode);

    List<ContractItemCustom5> selectByMainId(String headId);

}
