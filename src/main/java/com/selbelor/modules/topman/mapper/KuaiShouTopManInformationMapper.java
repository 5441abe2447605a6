package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.topman.entity.KuaiShouTopManEntity;
import com.selbelor.modules.topman.service.impl.KuaiShouTopManServiceImpl;
import com.selbelor.modules.topman.vo.KuaiShouTopManVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The Kuaishou talents copied from the spider's document store (mcn_topman_ks_information_head).
 */
@Mapper
public interface KuaiShouTopManInformationMapper extends BaseMapper<KuaiShouTopManEntity> {

    /**
     * The talents of the table that the login user collected, as list rows; the wrapper's conditions
     * and order name the table's columns.
     */
    IPage<KuaiShouTopManVO> selectCollectTopMan(IPage<KuaiShouTopManVO> pageList,
                                                @Param("ew") Wrapper<KuaiShouTopManEntity> qw,
                                                @Param("loginUser") LoginUser loginUser);

    /**
     * 添加及变更达人采集关系列表: for each talent id, whether the login user's company added it to the
     * enterprise library and whether the login user collected it.
     */
    List<KuaiShouTopManServiceImpl.AddedAndCollect> checkAddedAndCollect(@Param("param") KuaiShouTopManServiceImpl.AddedAndCollect addedAndCollect);
}
