package com.selbelor.modules.alliance.mapper;

import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyGoodsHead;

/**
 * @Description: MyGoodsHead
 */
public interface MyGoodsHeadMapper extends ElsBaseMapper<MyGoodsHead> {

    /**
     * 分页查询，flag 为当前子账号是否置顶
     */
    IPage<MyGoodsHead> queryPage(Page<MyGoodsHead> page, @Param(Constants.WRAPPER) Wrapper<MyGoodsHead> queryWrapper,
                                 @Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount);
}
