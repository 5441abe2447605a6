package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.topman.entity.KuaiShouTopManEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * The Kuaishou talents copied from the spider's document store (mcn_topman_ks_information_head).
 */
@Mapper
public interface KuaiShouTopManInformationMapper extends BaseMapper<KuaiShouTopManEntity> {
}
