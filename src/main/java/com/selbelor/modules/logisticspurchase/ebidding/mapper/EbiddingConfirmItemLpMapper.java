package com.selbelor.modules.logisticspurchase.ebidding.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.ebidding.entity.EbiddingConfirmItemLp;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of EbiddingConfirmItemLp.
 */
public interface EbiddingConfirmItemLpMapper extends ElsBaseMapper<EbiddingConfirmItemLp> {

    @Delete("<script>DELETE FROM ebidding_confirm_item_lp WHERE head_id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    int deleteByMainId(@Param("headIds") List<String> headIds);
}
