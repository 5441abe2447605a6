/*
 * Resolves message configuration items and supported send channels, choosing a source from the
 * type argument, where a blank type means "db". Only "db" reaches the database; "im" and any other
 * value get an empty item list. Both lookups first try a direct fetch by headId. If that fails,
 * they match config heads on business type, operation type and account, then load the items of the
 * matched heads. The multi-account variant merges items from every matching head and fails when
 * none match. The single-account variant returns empty on no match, reads only the first head and
 * keeps one item per message type.
 */
package com.selbelor.modules.message.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.handle.enums.SendMsgTypeEnum;
import com.selbelor.modules.message.rpc.service.MessageInvokeAccountService;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;
import com.selbelor.modules.message.service.MsgConfigBuilder;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class MsgConfigBuilderImpl implements MsgConfigBuilder {
    @Resource
    private ElsMsgConfigHeadService elsMsgConfigHeadService;
    @Resource
    private ElsMsgConfigItemService elsMsgConfigItemService;
    @Resource
    private MessageInvokeAccountService accountDubboService;

    @Override
    public List<ElsMsgConfigItem> loadMsgConfigItem(String type, String headId, List<String> busAccountList, String businessType, String operateType) {
        // A null, empty or whitespace type becomes "db", which also keeps the string switch from
        // throwing on null.
        type = CharSequenceUtil.blankToDefault(type, "db");
        switch (type) {
            case "db":
                return getMsgConfigItemListFromDb(headId, busAccountList, businessType, operateType);
            case "im":
            default:
                return Lists.newArrayList();
        }
    }

    @Override
    public List<ElsMsgConfigItem> loadMsgConfigItemListByBusAccount(String type, String headId, String busAccount, String businessType, String operateType) {
        type = CharSequenceUtil.blankToDefault(type, "db");
        switch (type) {
            case "db":
                return getMsgConfigItemListByBusAccount(headId, busAccount, businessType, operateType);
            case "im":
            default:
                return Lists.newArrayList();
        }
    }

    /**
     * 获取消息发送渠道
     */
    @Override
    public List<String> supportMsgType(String type) {
        // Uses the same blank-to-"db" default. "db" yields the type code of every SendMsgTypeEnum
        // constant in declaration order, "im" yields a fixed set of codes, and any other value
        // yields only "1".
        type = CharSequenceUtil.blankToDefault(type, "db");
        switch (type) {
            case "db":
                return Arrays.stream(SendMsgTypeEnum.values()).map(SendMsgTypeEnum::getType).collect(Collectors.toList());
            case "im":
                return Lists.newArrayList("2", "3", "4", "5", "6", "7", "8");
            default:
                return Lists.newArrayList("1");
        }
    }

    private List<ElsMsgConfigItem> getMsgConfigItemListFromDb(String headId, List<String> busAccountList, String businessType, String operateType) {
        // A non-blank headId whose fetch returns a non-empty list wins outright, and the business,
        // operation and account filters are then ignored. An empty fetch falls through to the
        // filtered query.
        if (StrUtil.isNotBlank(headId)) {
            List<ElsMsgConfigItem> resultList = elsMsgConfigItemService.selectByMainId(headId);
            if (!resultList.isEmpty()) {
                return resultList;
            }
        }
        LambdaQueryWrapper<ElsMsgConfigHead> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper
                .eq(ElsMsgConfigHead::getBusinessType, businessType)
                .eq(ElsMsgConfigHead::getOperateType, operateType)
                .in(ElsMsgConfigHead::getElsAccount, busAccountList);

        List<ElsMsgConfigHead> configHeadList = elsMsgConfigHeadService.list(queryWrapper);
        // Assert.notEmpty throws IllegalArgumentException when no head matches. The message
        // carries businessType and operateType joined by an underscore, e.g. order_submit.
        Assert.notEmpty(configHeadList, I18nUtil.translate("", businessType + "_" + operateType + ":未找到消息配置！"));
        // Collects the ids of all matched heads, so items from several accounts' configs are
        // merged into one list with no deduplication by message type.
        List<String> headIdList = configHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());

        LambdaQueryWrapper<ElsMsgConfigItem> wrapper = Wrappers.lambdaQuery();
        wrapper.in(ElsMsgConfigItem::getHeadId, headIdList);

        List<ElsMsgConfigItem> resultList = elsMsgConfigItemService.list(wrapper);
        return resultList;
    }

    private List<ElsMsgConfigItem> getMsgConfigItemListByBusAccount(String headId, String busAccount, String businessType, String operateType) {
        List<ElsMsgConfigItem> resultList = new ArrayList<>();
        // Same headId shortcut as the list lookup. The fallback list created above is used only
        // when this branch is skipped.
        if (StrUtil.isNotBlank(headId)) {
            resultList = elsMsgConfigItemService.selectByMainId(headId);
            if (!resultList.isEmpty()) {
                return resultList;
            }
        }

        LambdaQueryWrapper<ElsMsgConfigHead> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper
                .eq(ElsMsgConfigHead::getBusinessType, businessType)
                .eq(ElsMsgConfigHead::getOperateType, operateType)
                .eq(ElsMsgConfigHead::getElsAccount, busAccount);

        List<ElsMsgConfigHead> configHeadList = elsMsgConfigHeadService.list(queryWrapper);
        // Unlike the multi-account lookup, no matching head is not an error here, and the caller
        // gets an empty list.
        if (CollectionUtil.isEmpty(configHeadList)) {
            return Lists.newArrayList();
        }
        // Only the first head in the query result is used. If several heads match, which one comes
        // first depends on the result order.
        List<ElsMsgConfigItem> configItemList = elsMsgConfigItemService.selectByMainId(configHeadList.get(0).getId());

        //消息类型去重
        Map<String, String> distinctMap = new HashMap<>();
        for (ElsMsgConfigItem item : configItemList) {
            // The first item seen for each msgType is kept. For example, items with types 1, 2, 1
            // keep the first two and drop the third.
            if (!distinctMap.containsKey(item.getMsgType())) {
                resultList.add(item);
                distinctMap.put(item.getMsgType(), item.getMsgType());
            }
        }
        return resultList;
    }


}
