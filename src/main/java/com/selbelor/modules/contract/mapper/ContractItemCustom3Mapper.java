/*
 * MyBatis mapper for custom contract item table 3 that adds delete and select by main id to the
 * base mapper, with no cache namespace.
 */
package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.ContractItemCustom3;

import java.util.List;

/** 
 * <p> 闯关-采购合同物料自定义表3 Mapper 接口 </p>
 *
 */

public interface ContractItemCustom3Mapper extends ElsBaseMapper<ContractItemCustom3> {


    boolean deleteByMainId(String billCode);

    List<ContractItemCustom3> selectByMainId(String headId);

}
