package com.selbelor.modules.tender.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Sign-ups of suppliers to tender subpackages.
 */
public interface TenderProjectSignUpMapper extends ElsBaseMapper<TenderProjectSignUp> {

    /**
     * supplierAccount is bound next to subpackageId, so one supplier's sign-ups can be read.
     */
    List<TenderProjectSignUp> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("supplierAccount") String supplierAccount);

    /**
     * Takes subpackage ids, bound as subpackageIds, although the method is named for main ids.
     */
    List<TenderProjectSignUp> selectByMainIds(@Param("subpackageIds") List<String> subpackageIds);

    List<CountVO> queryTabsCount(@Param("elsAccount") String elsAccount);
}
