package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsCompanySet;
import com.selbelor.modules.system.vo.ElsCompanySetVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Reads company settings joined into view objects for one supplier and purchaser pair.
 */
public interface ElsCompanySetMapper extends ElsBaseMapper<ElsCompanySet> {

    /**
     * The supAccount argument binds to the SQL parameter named elsAccount, not supAccount.
     */
    List<ElsCompanySetVO> findList(@Param("elsAccount")String supAccount, @Param("purchaseAccount")String purchaseAccount) ;
}
