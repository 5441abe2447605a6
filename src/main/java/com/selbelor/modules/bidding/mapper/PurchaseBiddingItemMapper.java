package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.Set;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;

/**
 * Mapper of PurchaseBiddingItem.
 */
public interface PurchaseBiddingItemMapper extends ElsBaseMapper<PurchaseBiddingItem> {

    /**
     * Rows of one head.
     */
    default List<PurchaseBiddingItem> selectByMainId(String mainId) {
        // mainId is the bidding head's id. The list is empty when the head has no lines.
        return selectList(new QueryWrapper<PurchaseBiddingItem>().eq("head_id", mainId));
    }

    /**
     * Deletes the rows of one head.
     */
    default int deleteByMainId(String mainId) {
        // This removes only the lines of one head. deleteByProjectId below covers every head of a
        // project.
        return delete(new QueryWrapper<PurchaseBiddingItem>().eq("head_id", mainId));
    }

    /**
     * Writes the material of the given line onto the lines of the given ids.
     */
    default int updateMaterialBatchById(PurchaseBiddingItem material, List<String> ids) {
        // With no ids there is nothing to update. Returning early also avoids an UPDATE with an
        // empty IN list.
        if (ids == null || ids.isEmpty()) {
            // 0 rows changed, matching what update would report for no match.
            return 0;
        }
        // The null entity means only the set() columns change. All eight material fields are
        // copied, nulls included, so a blank field on material clears it on every target line.
        // material itself must not be null.
        return update(null, new UpdateWrapper<PurchaseBiddingItem>()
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
     * Lines of the given heads made from the given source lines.
     */
    @Select("<script>SELECT * FROM purchase_bidding_item WHERE head_id IN <foreach collection='headIdList' item='v' open='(' separator=',' close=')'>#{v}</foreach> AND source_item_id IN <foreach collection='sourceIdList' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    List<PurchaseBiddingItem> findBySourceItemId(@Param("headIdList") List<String> headIdList, @Param("sourceIdList") List<String> sourceIdList);

    /**
     * Removes the lines of a negotiation round that is quoted again.
     */
    @Delete("<script>DELETE FROM purchase_bidding_item WHERE els_account = #{elsAccount} AND talk_price_stage = #{talkPriceStage} AND head_id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    int deleteSameTalkPriceStage(@Param("elsAccount") String elsAccount, @Param("talkPriceStage") int talkPriceStage, @Param("headIds") Set<String> headIds);

    /**
     * Deletes the rows of one project.
     */
    default int deleteByProjectId(String projectId) {
        // This matches on project_id, so it clears the lines of every head of the project at once.
        return delete(new QueryWrapper<PurchaseBiddingItem>().eq("project_id", projectId));
    }
}
