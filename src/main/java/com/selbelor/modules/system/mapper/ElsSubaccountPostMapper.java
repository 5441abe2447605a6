package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsSubaccountPost;

/**
 * 子账号岗位（els_subaccount_post）
 */
public interface ElsSubaccountPostMapper extends ElsBaseMapper<ElsSubaccountPost> {
}
