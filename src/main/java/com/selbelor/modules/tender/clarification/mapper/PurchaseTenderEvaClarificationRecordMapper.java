/*
 * MyBatis mapper for PurchaseTenderEvaClarificationRecord rows, adding a delete and a select keyed
 * by mainId.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationRecord;

import java.util.List;

/**
 * @Description: 答疑记录
 */
public interface PurchaseTenderEvaClarificationRecordMapper extends ElsBaseMapper<PurchaseTenderEvaClarificationRecord> {

    boolean deleteByMainId(String mainId);

    /**
     * A mainId that matches no row gives an empty list, not null.
     */
    List<PurchaseTenderEvaClarificationRecord> selectByMainId(String mainId);
}
