package com.selbelor.modules.logisticspurchase.ebidding.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of PurchaseEbiddingItemLp.
 */
public interface PurchaseEbiddingItemLpMapper extends ElsBaseMapper<PurchaseEbiddingItemLp> {

    /**
     * This runs under the tenant filter, so only the current tenant's lines of the head come back.
     * A null mainId binds head_id = NULL, which matches no row, so the list is empty.
     */
    default List<PurchaseEbiddingItemLp> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<PurchaseEbiddingItemLp>().eq("head_id", mainId));
    }

    /**
     * This removes every line of the head under the current tenant and returns how many were
     * removed. An unknown or null head removes nothing and returns 0.
     */
    default int deleteByMainId(String mainId) {
        return delete(new QueryWrapper<PurchaseEbiddingItemLp>().eq("head_id", mainId));
    }

    /**
     * The head id and line number must pick out one line. MyBatis-Plus selectOne throws when two
     * rows match and returns null when none does, so a duplicated item number within a head breaks
     * this lookup.
     */
    default PurchaseEbiddingItemLp selectOneByMainIdAndItemNumber(String headId, String itemNumber) {
        return selectOne(new QueryWrapper<PurchaseEbiddingItemLp>().eq("head_id", headId).eq("item_number", itemNumber));
    }

    /**
     * Each line takes the values it carries, found by its head and line number.
     */
    @Update("<script><foreach collection='list' item='i' separator=';'>UPDATE purchase_ebidding_item_lp <set><if test='i.relationId != null'>relation_id = #{i.relationId},</if> <if test='i.documentId != null'>document_id = #{i.documentId},</if> <if test='i.documentItemId != null'>document_item_id = #{i.documentItemId},</if> <if test='i.documentParentId != null'>document_parent_id = #{i.documentParentId},</if> <if test='i.ebiddingNumber != null'>ebidding_number = #{i.ebiddingNumber},</if> <if test='i.toElsAccount != null'>to_els_account = #{i.toElsAccount},</if> <if test='i.supplierCode != null'>supplier_code = #{i.supplierCode},</if> <if test='i.supplierName != null'>supplier_name = #{i.supplierName},</if> <if test='i.itemStatus != null'>item_status = #{i.itemStatus},</if> <if test='i.auditStatus != null'>audit_status = #{i.auditStatus},</if> <if test='i.sendStatus != null'>send_status = #{i.sendStatus},</if> <if test='i.flowId != null'>flow_id = #{i.flowId},</if> <if test='i.factory != null'>factory = #{i.factory},</if> <if test='i.factoryName != null'>factory_name = #{i.factoryName},</if> <if test='i.storageLocation != null'>storage_location = #{i.storageLocation},</if> <if test='i.storageLocationName != null'>storage_location_name = #{i.storageLocationName},</if> <if test='i.deliveryAddress != null'>delivery_address = #{i.deliveryAddress},</if> <if test='i.brand != null'>brand = #{i.brand},</if> <if test='i.saleMaterialNumber != null'>sale_material_number = #{i.saleMaterialNumber},</if> <if test='i.materialId != null'>material_id = #{i.materialId},</if> <if test='i.materialNumber != null'>material_number = #{i.materialNumber},</if> <if test='i.materialDesc != null'>material_desc = #{i.materialDesc},</if> <if test='i.materialSpec != null'>material_spec = #{i.materialSpec},</if> <if test='i.materialGroup != null'>material_group = #{i.materialGroup},</if> <if test='i.materialGroupName != null'>material_group_name = #{i.materialGroupName},</if> <if test='i.cateCode != null'>cate_code = #{i.cateCode},</if> <if test='i.cateName != null'>cate_name = #{i.cateName},</if> <if test='i.purchaseCycle != null'>purchase_cycle = #{i.purchaseCycle},</if> <if test='i.purchaseType != null'>purchase_type = #{i.purchaseType},</if> <if test='i.requireDate != null'>require_date = #{i.requireDate},</if> <if test='i.requireQuantity != null'>require_quantity = #{i.requireQuantity},</if> <if test='i.purchaseUnit != null'>purchase_unit = #{i.purchaseUnit},</if> <if test='i.confirmQuantity != null'>confirm_quantity = #{i.confirmQuantity},</if> <if test='i.minPackQuantity != null'>min_pack_quantity = #{i.minPackQuantity},</if> <if test='i.minOrderQuantity != null'>min_order_quantity = #{i.minOrderQuantity},</if> <if test='i.price != null'>price = #{i.price},</if> <if test='i.netPrice != null'>net_price = #{i.netPrice},</if> <if test='i.taxCode != null'>tax_code = #{i.taxCode},</if> <if test='i.taxRate != null'>tax_rate = #{i.taxRate},</if> <if test='i.startPrice != null'>start_price = #{i.startPrice},</if> <if test='i.taxAmount != null'>tax_amount = #{i.taxAmount},</if> <if test='i.netAmount != null'>net_amount = #{i.netAmount},</if> <if test='i.quotaQuantity != null'>quota_quantity = #{i.quotaQuantity},</if> <if test='i.quotaNetAmount != null'>quota_net_amount = #{i.quotaNetAmount},</if> <if test='i.quotaTaxAmount != null'>quota_tax_amount = #{i.quotaTaxAmount},</if> <if test='i.totalAmount != null'>total_amount = #{i.totalAmount},</if> <if test='i.netTotalAmount != null'>net_total_amount = #{i.netTotalAmount},</if> <if test='i.targetPrice != null'>target_price = #{i.targetPrice},</if> <if test='i.priceUnit != null'>price_unit = #{i.priceUnit},</if> <if test='i.currency != null'>currency = #{i.currency},</if> <if test='i.effectiveDate != null'>effective_date = #{i.effectiveDate},</if> <if test='i.expiryDate != null'>expiry_date = #{i.expiryDate},</if> <if test='i.quoteTime != null'>quote_time = #{i.quoteTime},</if> <if test='i.quoteCount != null'>quote_count = #{i.quoteCount},</if> <if test='i.quoteRank != null'>quote_rank = #{i.quoteRank},</if> <if test='i.currentRound != null'>current_round = #{i.currentRound},</if> <if test='i.materialName != null'>material_name = #{i.materialName},</if> <if test='i.deliveryDate != null'>delivery_date = #{i.deliveryDate},</if> <if test='i.regretFlag != null'>regret_flag = #{i.regretFlag},</if> <if test='i.quota != null'>quota = #{i.quota},</if> <if test='i.quoteIp != null'>quote_ip = #{i.quoteIp},</if> <if test='i.sourceType != null'>source_type = #{i.sourceType},</if> <if test='i.sourceNumber != null'>source_number = #{i.sourceNumber},</if> <if test='i.sourceItemNumber != null'>source_item_number = #{i.sourceItemNumber},</if> <if test='i.sourceId != null'>source_id = #{i.sourceId},</if> <if test='i.sourceItemId != null'>source_item_id = #{i.sourceItemId},</if> <if test='i.purchaseRemark != null'>purchase_remark = #{i.purchaseRemark},</if> <if test='i.supplierRemark != null'>supplier_remark = #{i.supplierRemark},</if> <if test='i.pricedTime != null'>priced_time = #{i.pricedTime},</if> <if test='i.fbk1 != null'>fbk1 = #{i.fbk1},</if> <if test='i.fbk2 != null'>fbk2 = #{i.fbk2},</if> <if test='i.fbk3 != null'>fbk3 = #{i.fbk3},</if> <if test='i.fbk4 != null'>fbk4 = #{i.fbk4},</if> <if test='i.fbk5 != null'>fbk5 = #{i.fbk5},</if> <if test='i.fbk6 != null'>fbk6 = #{i.fbk6},</if> <if test='i.fbk7 != null'>fbk7 = #{i.fbk7},</if> <if test='i.fbk8 != null'>fbk8 = #{i.fbk8},</if> <if test='i.fbk9 != null'>fbk9 = #{i.fbk9},</if> <if test='i.fbk10 != null'>fbk10 = #{i.fbk10},</if> <if test='i.fbk11 != null'>fbk11 = #{i.fbk11},</if> <if test='i.fbk12 != null'>fbk12 = #{i.fbk12},</if> <if test='i.fbk13 != null'>fbk13 = #{i.fbk13},</if> <if test='i.fbk14 != null'>fbk14 = #{i.fbk14},</if> <if test='i.fbk15 != null'>fbk15 = #{i.fbk15},</if> <if test='i.fbk16 != null'>fbk16 = #{i.fbk16},</if> <if test='i.fbk17 != null'>fbk17 = #{i.fbk17},</if> <if test='i.fbk18 != null'>fbk18 = #{i.fbk18},</if> <if test='i.fbk19 != null'>fbk19 = #{i.fbk19},</if> <if test='i.fbk20 != null'>fbk20 = #{i.fbk20},</if> <if test='i.extendField != null'>extend_field = #{i.extendField},</if> <if test='i.bidNumber != null'>bid_number = #{i.bidNumber},</if> <if test='i.remainingQuantity != null'>remaining_quantity = #{i.remainingQuantity},</if> <if test='i.sectionName != null'>section_name = #{i.sectionName},</if> <if test='i.subjectFileItemId != null'>subject_file_item_id = #{i.subjectFileItemId},</if> <if test='i.subjectNumber != null'>subject_number = #{i.subjectNumber},</if> <if test='i.subjectName != null'>subject_name = #{i.subjectName},</if> <if test='i.subjectType != null'>subject_type = #{i.subjectType},</if> <if test='i.subjectFileHeadId != null'>subject_file_head_id = #{i.subjectFileHeadId},</if> <if test='i.ebiddingRange != null'>ebidding_range = #{i.ebiddingRange},</if> <if test='i.standardPrice != null'>standard_price = #{i.standardPrice},</if> <if test='i.lineNumber != null'>line_number = #{i.lineNumber},</if> <if test='i.subjectYear != null'>subject_year = #{i.subjectYear},</if> <if test='i.dataVersion != null'>data_version = #{i.dataVersion},</if> <if test='i.updateBy != null'>update_by = #{i.updateBy},</if> <if test='i.updateById != null'>update_by_id = #{i.updateById},</if> <if test='i.updateTime != null'>update_time = #{i.updateTime},</if> <if test='i.deleted != null'>is_deleted = #{i.deleted},</if></set> WHERE head_id = #{i.headId} AND item_number = #{i.itemNumber}</foreach></script>")
    int updateBidByHeadId(@Param("list") List<PurchaseEbiddingItemLp> list);

    /**
     * Both lists must be non-empty, since an empty one renders IN () and the statement fails. The
     * two lists are matched independently, so any listed source line under any listed head is
     * returned, not only pairs at the same position. Deleted lines are left out and the tenant
     * filter still applies.
     */
    @Select("<script>SELECT * FROM purchase_ebidding_item_lp WHERE is_deleted = 0 AND head_id IN <foreach collection='headIdList' item='v' open='(' separator=',' close=')'>#{v}</foreach> AND source_item_id IN <foreach collection='sourceIdList' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    List<PurchaseEbiddingItemLp> findBySourceItemId(@Param("headIdList") List<String> headIdList, @Param("sourceIdList") List<String> sourceIdList);

    /**
     * Across tenants: the lines of the given relations.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT * FROM purchase_ebidding_item_lp WHERE is_deleted = 0 AND relation_id IN <foreach collection='list' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    List<PurchaseEbiddingItemLp> selectWithoutElsAccountByRelationId(@Param("list") List<String> list);

    /**
     * A package quote: the quoted totals and time go onto every line of that supplier in the head.
     */
    @Update("UPDATE purchase_ebidding_item_lp SET total_amount = #{totalAmount}, net_total_amount = #{netTotalAmount}, quote_time = #{quoteTime}, "
            + "quote_ip = #{quoteIp}, quote_count = #{quoteCount} WHERE head_id = #{headId} AND to_els_account = #{toElsAccount}")
    int quotePriceByHeadId(PurchaseEbiddingItemLp item);

    /**
     * Range quotes: the range, totals and quote time of each line by id, under whichever account
     * the line lies (the quote comes from the supplier's side).
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("<script><foreach collection='list' item='i' separator=';'>UPDATE purchase_ebidding_item_lp SET ebidding_range = #{i.ebiddingRange}, "
            + "total_amount = #{i.totalAmount}, net_total_amount = #{i.netTotalAmount}, quote_time = #{i.quoteTime}, quote_count = #{i.quoteCount} "
            + "WHERE id = #{i.id}</foreach></script>")
    int batchQuotePriceById(@Param("list") List<PurchaseEbiddingItemLp> list);
}
