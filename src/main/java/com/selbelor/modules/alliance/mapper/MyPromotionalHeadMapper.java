package com.selbelor.modules.alliance.mapper;

import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyPromotionalHead;

/**
 * @Description: MyPromotionalHead
 */
public interface MyPromotionalHeadMapper extends ElsBaseMapper<MyPromotionalHead> {

    /**
     * 分页查询，flag 为当前子账号是否置顶
     */
    IPage<MyPromotionalHead> queryPage(Page<MyPromotionalHead> page, @Param(Constants.WRAPPER) Wrapper<MyPromotionalHead> queryWrapper,
                                       @Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount);

    /**
     * H5 分页查询，flag 为该微信用户（openId）是否置顶
     */
    IPage<MyPromotionalHead> queryH5Page(Page<MyPromotionalHead> page, @Param(Constants.WRAPPER) Wrapper<MyPromotionalHead> queryWrapper,
                                         @Param("openId") String openId);
}
