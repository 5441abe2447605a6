/*
 * Declares MyBatis queries over BlogTopManEntity rows: the two custom lookups here, each taking
 * the login user, come on top of the base mapper methods inherited from ElsBaseMapper.
 */
package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.topman.entity.BlogTopManEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BlogTopManInformationMapper extends ElsBaseMapper<BlogTopManEntity> {
    List<BlogTopManEntity> checkAddedAndCollect(@Param("ids") List<String> ids, @Param("loginUser") LoginUser loginUser,@Param("platform") String platform);

    /**
     * MyBatis-Plus expects a query wrapper under the name ew; the page argument carries paging
     * input and is filled and returned.
     */
    IPage<BlogTopManEntity> selectCollectTopMan(IPage<BlogTopManEntity> page, @Param("ew")
            Wrapper<BlogTopManEntity> inner, @Param("loginUser") LoginUser loginUser,@Param("blogTopManInformation") BlogTopManEntity blogTopManInformation);

}
