package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.topman.entity.BilibiliTopManEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The Bilibili talents kept by the platform (mcn_topman_bstation_information_head), with the user's
 * collect marks (mcn_topMan_els_collect) and the tenant's add records (mcn_topMan_add_els_record).
 */
@Mapper
public interface BilibiliTopManMapper extends ElsBaseMapper<BilibiliTopManEntity> {

    /**
     * For the given Bilibili ids (bstationId): whether the login user collected the talent and whether
     * the tenant (of the given company, when one is given) added it to its talent library.
     */
    List<BilibiliTopManEntity> checkAddedAndCollect(@Param("ids") List<String> ids,
                                                    @Param("loginUser") LoginUser loginUser,
                                                    @Param("platform") String platform,
                                                    @Param("company") String company);

    /**
     * One page of the talents the login user collected, narrowed by the wrapper and by the labels of
     * the given talent (each label a "|"-separated list of which one must be found).
     */
    IPage<BilibiliTopManEntity> selectCollectTopMan(IPage<BilibiliTopManEntity> pageList,
                                                    @Param("ew") Wrapper<BilibiliTopManEntity> qw,
                                                    @Param("loginUser") LoginUser loginUser,
                                                    @Param("bStationTopManInformation") BilibiliTopManEntity bStationTopManInformation);
}
