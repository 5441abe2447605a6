/*
 * Mapper for member purchase records: it inherits the generic entity operations from ElsBaseMapper
 * and adds one company-name lookup.
 */
package com.selbelor.modules.member.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.member.entity.MemberOrder;

/**
 * @Description: 会员购买记录Mapper接口
 */
public interface MemberOrderMapper extends ElsBaseMapper<MemberOrder> {

    String getCompanyNameByElsAccount(String elsAccount);
}
