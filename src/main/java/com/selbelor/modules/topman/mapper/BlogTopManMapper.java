package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.topman.entity.BlogTopManEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The Weibo bloggers kept by the platform (mcn_topman_blog_information_head), with the user's collect
 * marks (mcn_topMan_els_collect) and the tenant's add records (mcn_topMan_add_els_record).
 */
@Mapper
public interface BlogTopManMapper extends ElsBaseMapper<BlogTopManEntity> {

    /**
     * For the given blogger ids: whether the login user collected the blogger and whether the tenant
     * (of the given company, when one is given) added it to its talent library.
     */
    List<BlogTopManEntity> checkAddedAndCollect(@Param("ids") List<String> ids,
                                                @Param("loginUser") LoginUser loginUser,
                                                @Param("platform") String platform,
                                                @Param("company") String company);

    /**
     * One page of the bloggers the login user collected, narrowed by the wrapper and by the type of
     * the given blogger.
     */
    IPage<BlogTopManEntity> selectCollectTopMan(IPage<BlogTopManEntity> page,
                                                @Param("ew") Wrapper<BlogTopManEntity> inner,
                                                @Param("loginUser") LoginUser loginUser,
                                                @Param("blogTopManInformation") BlogTopManEntity blogTopManInformation);
}
