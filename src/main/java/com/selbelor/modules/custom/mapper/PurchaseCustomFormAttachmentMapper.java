/*
 * MyBatis-Plus mapper for attachment rows that belong to a head record. It adds a delete and a
 * lookup keyed by head id to the inherited single-table operations.
 */
package com.selbelor.modules.custom.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.custom.entity.PurchaseCustomFormAttachment;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 业务自定义-采方数据
 */
public interface PurchaseCustomFormAttachmentMapper extends BaseMapper<PurchaseCustomFormAttachment> {

    /**
     * The delete is narrowed by business type as well as head id. The values bind to the statement
     * as headId and businessType.
     */
    void deleteByMainId(@Param("headId") String headId, @Param("businessType") String businessType);

    /**
     * Filters by head id alone, so rows of every business type under that head come back.
     */
    List<PurchaseCustomFormAttachment> selectByMainId(@Param("headId") String headId);
}
