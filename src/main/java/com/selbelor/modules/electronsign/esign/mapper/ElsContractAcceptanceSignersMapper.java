package com.selbelor.modules.electronsign.esign.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceSigners;
import java.util.List;
import org.apache.ibatis.annotations.Param;

/**
 * 验收单签署人（els_contract_acceptance_signers）
 */
public interface ElsContractAcceptanceSignersMapper extends ElsBaseMapper<ElsContractAcceptanceSigners> {
    /**
     * 删除主表下的全部行
     */
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * 查询主表下的全部行
     */
    List<ElsContractAcceptanceSigners> selectByMainId(@Param("mainId") String mainId);
}
