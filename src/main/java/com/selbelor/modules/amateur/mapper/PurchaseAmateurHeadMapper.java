package com.selbelor.modules.amateur.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.amateur.entity.PurchaseAmateurHead;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The amateur talent account heads.
 */
@Mapper
public interface PurchaseAmateurHeadMapper extends ElsBaseMapper<PurchaseAmateurHead> {

    /**
     * The effective account head whose effective line binds the talent, if any.
     */
    PurchaseAmateurHead selectAmateurElsAccountByTopManId(@Param("topManId") String topManId);

    /**
     * The number of account heads of the given account that it has not copied yet.
     */
    Integer selectPurchaseAmateurHeadCount(@Param("elsAccount") String elsAccount);

    /**
     * One slice of the account heads counted by selectPurchaseAmateurHeadCount.
     */
    List<PurchaseAmateurHead> selectPurchaseAmateurHead(@Param("elsAccount") String elsAccount, @Param("offset") int offset,
                                                        @Param("size") int size);

    /**
     * One page of account heads by the query of the page.
     */
    IPage<PurchaseAmateurHead> selectLeftEnterpriseInfo(Page<PurchaseAmateurHead> page, @Param(Constants.WRAPPER) Wrapper<PurchaseAmateurHead> queryWrapper);
}
