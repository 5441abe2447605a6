package com.selbelor.common.im;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.ArrayList;
import java.util.List;

/**
 * IM：按业务单据找出该单据的负责人，作为单据聊天的成员。各业务模块按单据类型各自继承实现。
 */
public abstract class ImBaseUserRecordRpcService {

    /**
     * 获取单据的负责人
     *
     * @param imRecordDto 单据信息
     * @return 负责人
     */
    public abstract List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto);

    /**
     * 这些租户账号下可参与单据聊天的全部用户：状态为启用（1）的子账号
     *
     * @param elsAccounts 租户账号
     * @return 用户，账号为空时为空列表
     */
    protected List<ImUserDTO> queryAllUserWithGroupChat(List<String> elsAccounts) {
        // Returns before the query, so an empty list never reaches the IN condition.
        if (CollUtil.isEmpty(elsAccounts)) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<ElsSubAccount> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(ElsSubAccount::getElsAccount, elsAccounts).eq(ElsSubAccount::getStatus, 1);
        List<ElsSubAccount> subAccounts = SpringContextUtils.getBean(ElsSubAccountService.class).list(wrapper);
        // Copies properties with matching names from ElsSubAccount into ImUserDTO. Properties with
        // no match stay unset.
        return Convert.toList(ImUserDTO.class, subAccounts);
    }
}
