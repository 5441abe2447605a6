/*
 * MyBatis mapper for SaleAttachment rows. It provides lookups and a delete keyed by main record
 * ID, plus a lookup by ID that runs outside tenant filtering.
 */
package com.selbelor.modules.attachment.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.attachment.entity.SaleAttachment;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SaleAttachmentMapper extends ElsBaseMapper<SaleAttachment> {

	/**
	 * 根据 主表id删除销售附件信息
	 *
	 * @param mainId
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);


	/**
	 *根据 主表id查询销售附件信息
	 *
	 * @param mainId
	 * @return List<SaleAttachment>
	 */
	List<SaleAttachment> selectByMainId(String mainId);

	/**
	 * 根据 主表ID 行号查询销售附件信息
	 * @param mainId
	 * @param itemNumbers
	 * @return
	 */
	List<SaleAttachment> selectByMainIdAndNumber(@Param("mainId") String mainId,@Param("itemNumbers") List<String> itemNumbers);


    /**
     * Skips the MyBatis-Plus tenant line interceptor, so rows are matched by ids alone and are not
     * limited to the current tenant.
     */
    @InterceptorIgnore(tenantLine = "true")
    List<SaleAttachment> selectWithoutElsAccountByIds(@Param("ids") List<String> ids);
}
