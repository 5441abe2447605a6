/*
 * MyBatis mapper for BStationTopManEntity rows. On top of the ElsBaseMapper operations it adds two
 * statements: a lookup of added and collected state for a list of account ids, and a paged query
 * of collected entries. Both are scoped by the LoginUser passed in, and the @Param names are the
 * keys their SQL must use.
 */
package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.topman.entity.BStationTopManEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BStationTopManMapper extends ElsBaseMapper<BStationTopManEntity> {

    /**
     * 添加及变更达人采集关系列表
     * @param ids accounts集合
     * @param loginUser
     * @param platform bilbill/Bstation
     * @return
     */
    List<BStationTopManEntity> checkAddedAndCollect(@Param("ids") List<String> ids,
                                                   @Param("loginUser") LoginUser loginUser,
                                                   @Param("platform") String platform);

    /**
     * MyBatis-Plus pagination fills pageList, and the wrapper's conditions are bound as "ew" so
     * the statement can splice them in. bStationTopManInformation is passed as one more named
     * parameter object.
     */
    IPage<BStationTopManEntity> selectCollectTopMan(IPage<BStationTopManEntity> pageList,
                                                    @Param(("ew")) Wrapper<BStationTopManEntity> qw,
                                                    @Param("loginUser") LoginUser loginUser,
                                                    @Param("bStationTopManInformation") BStationTopManEntity bStationTopManInformation);
}
