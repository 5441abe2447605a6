/*
 * Supplier-side twin of the purchase attachment mapper, with the same keys. It extends
 * MyBatis-Plus BaseMapper directly rather than the project base mapper.
 */
package com.selbelor.modules.custom.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.custom.entity.SaleCustomFormAttachment;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 业务自定义-供方数据
 */
public interface SaleCustomFormAttachmentMapper extends BaseMapper<SaleCustomFormAttachment> {

    /**
     * Needs both head id and business type, unlike the lookup below.
     */
    void deleteByMainId(@Param("headId") String headId, @Param("businessType") String businessType);

    /**
     * Returns attachments of every business type linked to the head id.
     */
    List<SaleCustomFormAttachment> selectByMainId(@Param("headId") String headId);
}
