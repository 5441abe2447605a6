package com.selbelor.modules.im.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.im.core.ImSender;
import com.selbelor.modules.im.dto.ImGroupCreateDto;
import com.selbelor.modules.im.entity.ImGroupChat;
import com.selbelor.modules.im.entity.ImGroupChatUser;
import com.selbelor.modules.im.mapper.ImGroupChatMapper;
import com.selbelor.modules.im.mapper.ImGroupChatUserMapper;
import com.selbelor.modules.im.service.IImGroupChatService;
import com.selbelor.modules.im.service.IImGroupChatUserService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 群聊
 */
@Service
public class ImGroupChatServiceImpl extends ServiceImpl<ImGroupChatMapper, ImGroupChat> implements IImGroupChatService {

    @Autowired
    private ImGroupChatUserMapper imGroupChatUserMapper;

    @Autowired
    private IImGroupChatUserService imGroupChatUserService;

    /**
     * 新增群：当前登录用户为群主；给出群ID（单据群聊）时用该ID
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public ImGroupChat createGroupChat(ImGroupCreateDto imGroupCreateDTO, boolean addGroupMaster) {
        // The caller's login user becomes the group master.
        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        ImGroupChat group = new ImGroupChat();
        // A given id lets a record's group chat carry a known id. A blank id is left unset for the
        // save, and group.getId() is read only after it.
        if (CharSequenceUtil.isNotBlank(imGroupCreateDTO.getId())) {
            group.setId(imGroupCreateDTO.getId());
        }
        group.setGroupChatName(imGroupCreateDTO.getGroupChatName());
        group.setBusinessType(imGroupCreateDTO.getBusinessType());
        group.setBusinessNumber(imGroupCreateDTO.getBusinessNumber());
        group.setGroupChatMasterId(loginUser.getId());
        this.save(group);
        // Set after the save, so it only marks the returned object.
        group.setIsMaster(true);
        // Without addGroupMaster the master is recorded on the group but is neither added as a
        // member nor bound to the group.
        if (addGroupMaster) {
            ImGroupChatUser master = new ImGroupChatUser();
            master.setGroupChatId(group.getId());
            master.setUserId(loginUser.getId());
            imGroupChatUserService.initCreator(master);
            // 群主的连接加入群组
            ImSender.clusterToBindGroup(loginUser.getId(), group.getId());
        }
        return group;
    }

    @Override
    public List<ImGroupChat> getGroupChatsByUserId(String userId) {
        // Only the group id column is read. Distinct drops repeated memberships.
        List<String> groupIds = imGroupChatUserMapper.selectList(Wrappers.<ImGroupChatUser>lambdaQuery()
                        .select(ImGroupChatUser::getGroupChatId)
                        .eq(ImGroupChatUser::getUserId, userId))
                .stream().map(ImGroupChatUser::getGroupChatId).distinct().collect(Collectors.toList());
        // Returns early so listByIds is never called with an empty id list.
        if (groupIds.isEmpty()) {
            return new ArrayList<>();
        }
        // Copied into an ArrayList. Its order need not follow groupIds.
        return new ArrayList<>(this.listByIds(groupIds));
    }
}
