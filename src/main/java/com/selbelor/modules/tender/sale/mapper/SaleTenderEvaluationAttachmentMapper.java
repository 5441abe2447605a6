package com.selbelor.modules.tender.sale.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.sale.entity.SaleTenderEvaluationAttachment;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 招投标-评分条件
 */
public interface SaleTenderEvaluationAttachmentMapper extends ElsBaseMapper<SaleTenderEvaluationAttachment> {

    /** 根据mainId删除数据 */
    boolean deleteByMainId(@Param("mainId") String mainId, @Param("checkType") String checkType);

    /** 根据mainId查询数据 */
    List<SaleTenderEvaluationAttachment> selectByMainId(String mainId);

    /** 根据分组id列表查询数据 */
    List<SaleTenderEvaluationAttachment> selectListByGroupIds(List<String> mainIds);
}
