/*
 * Data access for quoted price item rows. On top of the base mapper it declares lookups by one
 * main id, by a set of main ids with a supplier id, by a probe entity, and by an evaluation info
 * id with a status, plus a delete by main id and a status update.
 */
package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 评标询价表
 */
public interface TenderEvaQuotedPriceItemMapper extends ElsBaseMapper<TenderEvaQuotedPriceItem> {

    /**
     * 根据mainId删除子表数据
     * @param inviteId
     */
    boolean deleteByMainId(String inviteId);

    /**
     * 根据mainId获取子表数据
     * @param mainId
     * @return
     */
    List<TenderEvaQuotedPriceItem> selectByMainId(String mainId);

    List<TenderEvaQuotedPriceItem> selectByMainIds(Collection<String> ids,
                                             String supplierId);

    /**
     * The whole entity is the query argument, so the mapped SQL reads its filter values from the
     * object's properties.
     */
    List<TenderEvaQuotedPriceItem> selectBySubpackageId(TenderEvaQuotedPriceItem tenderEvaQuotedPriceItem);

    /**
     * Returns void, so callers get no count of changed rows.
     */
    void updateByStatus(TenderEvaQuotedPriceItem quotedPriceItem);

    List<TenderEvaQuotedPriceItem> selectByEvaInfoId(@Param("evaInfoId") String evaInfoId, @Param("status") String status);
}
