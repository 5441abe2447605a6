/*
 * Serves the IM user RPC contract in-process by delegating to the local group service. initGroup
 * turns the returned group id into a success flag, while initGroupBatch passes the whole list
 * through without reporting per-user results.
 */
package com.selbelor.modules.im.single.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.modules.im.api.service.ImUserRpcService;
import com.selbelor.modules.im.service.IImGroupService;
import com.selbelor.modules.im.service.IImUserFriendService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("imUserRpcService")
public class ImUserBeanServiceImpl implements ImUserRpcService {

    /**
     * Both IImGroupService fields are injected with the same type; initGroup uses this one and
     * initGroupBatch uses the other.
     */
    @Autowired
    private IImGroupService imGroupServiceImpl;
    @Autowired
    private IImGroupService iImGroupService;

    @Autowired
    private IImUserFriendService iImUserFriendService;
    @Override
    public void initGroupBatch(List<String> userIdList) {
        iImGroupService.initGroupBatch(userIdList);

    }

    @Override
    public Boolean initGroup(String userId) {
        String groupId = imGroupServiceImpl.initGroup(userId);
        // Returns true when a non-blank group id is produced, so the result is a plain success flag.
        return CharSequenceUtil.isNotBlank(groupId);
    }

    @Override
    public Boolean removeImUser(String userId) {
        return null;
    }
}
