package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.Collection;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.bidding.entity.SaleBiddingItem;

/**
 * Mapper of SaleBiddingItem.
 */
public interface SaleBiddingItemMapper extends ElsBaseMapper<SaleBiddingItem> {

    /**
     * Rows of one head.
     */
    default List<SaleBiddingItem> selectByMainId(String mainId) {
        // This runs under the tenant filter, so it sees only the current account's lines of the
        // head.
        return selectList(new QueryWrapper<SaleBiddingItem>().eq("head_id", mainId));
    }

    /**
     * Writes the material of the given line onto the lines of the given ids.
     */
    default int updateMaterialBatchById(PurchaseBiddingItem material, List<String> ids) {
        // With no ids there is nothing to update. Returning early avoids an UPDATE with an empty
        // IN list.
        if (ids == null || ids.isEmpty()) {
            return 0;
        }
        // The source is a purchaser's line, so its material lands on the suppliers' lines. Nulls
        // on it are written too and clear the target columns.
        return update(null, new UpdateWrapper<SaleBiddingItem>()
                .set("material_id", material.getMaterialId())
                .set("material_number", material.getMaterialNumber())
                .set("material_name", material.getMaterialName())
                .set("material_desc", material.getMaterialDesc())
                .set("material_model", material.getMaterialModel())
                .set("material_spec", material.getMaterialSpec())
                .set("material_group", material.getMaterialGroup())
                .set("material_group_name", material.getMaterialGroupName())
                .in("id", ids));
    }

    /**
     * Lines of one bidding number.
     */
    default List<SaleBiddingItem> selectByBiddingNumber(String biddingNumber) {
        // This matches every line carrying that bidding number, across heads, not one head's
        // lines.
        return selectList(new QueryWrapper<SaleBiddingItem>().eq("bidding_number", biddingNumber));
    }

    /**
     * headIds must not be empty. An empty foreach leaves the IN clause without values and the
     * statement fails. Unlike deleteSameTalkPriceStage, this stays under the tenant filter.
     */
    @Select("<script>SELECT * FROM sale_bidding_item WHERE head_id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    List<SaleBiddingItem> selectByMainIds(@Param("headIds") List<String> headIds);

    /**
     * Removes the suppliers' lines of a negotiation round that is quoted again, under whichever
     * account they lie.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Delete("<script>DELETE FROM sale_bidding_item WHERE talk_price_stage = #{talkPriceStage} AND head_id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    int deleteSameTalkPriceStage(@Param("talkPriceStage") int talkPriceStage, @Param("headIds") Collection<String> headIds);
}
