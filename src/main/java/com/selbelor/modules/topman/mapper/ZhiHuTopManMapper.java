package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.topman.entity.ZhiHuTopManEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The Zhihu talents added to the library (mcn_topman_zhihu_information_head).
 */
@Mapper
public interface ZhiHuTopManMapper extends ElsBaseMapper<ZhiHuTopManEntity> {

    /**
     * The talents the login user collected, with their collected and added marks.
     */
    IPage<ZhiHuTopManEntity> selectCollectTopMan(IPage<ZhiHuTopManEntity> page,
                                                 @Param("ew") Wrapper<ZhiHuTopManEntity> queryWrapper,
                                                 @Param("loginUser") LoginUser loginUser);

    /**
     * For each of the talent ids that the login user collected or that the account (of the
     * company, when given) added to the enterprise library: the uid with its collected and added marks.
     */
    List<ZhiHuTopManEntity> checkAddedAndCollect(@Param("ids") List<String> ids,
                                                 @Param("loginUser") LoginUser loginUser,
                                                 @Param("platform") String platform,
                                                 @Param("company") String company);
}
