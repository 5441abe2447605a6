/*
 * MyBatis mapper for extension attachment rows, adding a delete by one main id, a delete by an id
 * list and a list query by main id.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendAttachments;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseMaterialHeadExtendAttachmentsMapper extends ElsBaseMapper<PurchaseMaterialHeadExtendAttachments> {

    boolean deleteByMainId(String fSH);

    boolean deleteByIds(@Param("ids") List<String> delAttachIdList);

    List<PurchaseMaterialHeadExtendAttachments> selectByMainId(String fSH);
}
