package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyReceiptsSalesItem;

import java.util.List;

/**
 * @Description: 我的收款信息_运营收款明细
 */
public interface MyReceiptsSalesItemMapper extends ElsBaseMapper<MyReceiptsSalesItem> {

	/**
	  * 删除一对多
	 */
	public boolean deleteByMainId(String mainId);

	/**
      * 通过主表id查询
     */
    public List<MyReceiptsSalesItem> selectByMainId(String mainId);

}
