package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.ebidding.entity.EbiddingConfirmItem;

/**
 * Mapper of EbiddingConfirmItem.
 */
public interface EbiddingConfirmItemMapper extends ElsBaseMapper<EbiddingConfirmItem> {

    /**
     * headIds must hold at least one id, because an empty list would render IN (). Returns the
     * number of rows deleted across all the given heads.
     */
    @Delete("<script>DELETE FROM ebidding_confirm_item WHERE head_id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    int deleteByMainId(@Param("headIds") List<String> headIds);
}
