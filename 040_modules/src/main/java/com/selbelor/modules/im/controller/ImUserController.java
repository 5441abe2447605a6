/*
 * Serves the instant-messaging endpoints under /im/user. They bootstrap a client session (own
 * profile, friends grouped with presence, pending friend requests, chat groups with unread
 * counts), handle friend requests and chat-group creation, store uploaded files, and list users
 * who can be added to a chat. User data comes from account and record RPC services, and groups,
 * members and messages come from local services. Presence is read from WsOnlineContext channel
 * contexts, and changes are pushed to online peers as t-io websocket text frames carrying a JSON
 * "msg_type" and "data". Every endpoint requires the "im#im:im" permission and answers either with
 * a Map holding "code", "msg" and "data" or with a Result.
 */
package com.selbelor.modules.im.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.core.common.BaseEntity;
import com.selbelor.modules.im.core.tio.StartTioRunner;
import com.selbelor.modules.im.core.tio.WsOnlineContext;
import com.selbelor.modules.im.dto.GroupMessageUserVo;
import com.selbelor.modules.im.dto.ImGroupCreateDto;
import com.selbelor.modules.im.entity.ElsChatConfig;
import com.selbelor.modules.im.entity.ImChatGroup;
import com.selbelor.modules.im.entity.ImChatGroupUser;
import com.selbelor.modules.im.entity.ImMessage;
import com.selbelor.modules.im.entity.ImUserFriend;
import com.selbelor.modules.im.rpc.service.InvokeImAccountRpcService;
import com.selbelor.modules.im.rpc.service.InvokeImUserRecordRpcService;
import com.selbelor.modules.im.service.ChatConfigService;
import com.selbelor.modules.im.service.IImChatGroupService;
import com.selbelor.modules.im.service.IImChatGroupUserService;
import com.selbelor.modules.im.service.IImGroupService;
import com.selbelor.modules.im.service.IImMessageService;
import com.selbelor.modules.im.service.IImUserFriendService;
import com.selbelor.modules.im.service.ImGroupMessageUserService;
import com.selbelor.modules.im.utils.ImUtils;
import com.selbelor.modules.im.vo.ImGroupVO;
import com.selbelor.modules.im.vo.ImMessageVo;
import com.selbelor.modules.im.vo.ImUserListVO;
import com.selbelor.modules.im.vo.ImUserVO;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.websocket.common.WsResponse;

/**
 * <p>
 * IM用户 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/im/user")
@Api(tags = "IM用户")
public class ImUserController {

    private static final Logger log = LoggerFactory.getLogger(ImUserController.class);

    /**
     * Date pattern for the per-day upload folder: four-digit year, two-digit month and two-digit
     * day concatenated into one eight-digit name.
     */
    static final String STR_FORMAT = "yyyyMMdd";

    /**
     * Root directory under which uploads are written. It is also the prefix swapped for
     * NGINX_FILE_PATH when the public URL is built.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    /**
     * Prefix removed from the saved file path before the public URL is derived from it.
     */
    @Value("${els.path.im.imFileReplacePath}")
    private String imFileReplacePath;

    /**
     * Together with STR_SPLIT, builds stored names as base + "_" + epoch millis + "." + extension.
     */
    static final String STR_DOT = ".";
    static final String STR_SPLIT = "_";

    /**
     * Path prefix the returned file URL should carry. When the stripped save path lacks it,
     * uploadpath is replaced by it.
     */
    static final String NGINX_FILE_PATH = "/opt/upFiles";

    /**
     * Base address prepended to the relative file path to form the "src" value returned after an
     * upload.
     */
    @Value("${els.config.service.address}")
    private String serverPath;

    @Resource
    private StartTioRunner startTioRunner;

    /**
     * 业务层 - 用户关系
     */
    @Resource(name = "imUserFriendServiceImpl")
    private IImUserFriendService imUserFriendService;
    /**
     * 业务层 - 群聊用户
     */
    @Resource(name = "imChatGroupUserServiceImpl")
    private IImChatGroupUserService imChatGroupUserService;
    /**
     * 业务层 - 消息
     */
    @Resource(name = "imMessageServiceImpl")
    private IImMessageService iImMessageService;
    /**
     * 业务层 - 群聊
     */
    @Resource(name = "imChatGroupServiceImpl")
    private IImChatGroupService imChatGroupService;
    /**
     * 业务层 - 用户分组
     */
    @Resource(name = "imGroupServiceImpl")
    private IImGroupService iImGroupService;
    /**
     * 业务层 - 群聊
     */
    @Resource(name = "imChatGroupServiceImpl")
    private IImChatGroupService iImChatGroupService;
    /**
     * RPC Service - 获取单据相关信息
     */
    @Resource
    private InvokeImUserRecordRpcService imUserRecordRpcService;

    /**
     * RPC Service - 获取用户信息
     */
    @Resource
    private InvokeImAccountRpcService imAccountRpcService;

    /**
     * 群组消息
     */
    @Resource
    private ImGroupMessageUserService imGroupMessageUserServiceImpl;

    /**
     * Runs chatGroupInitTask in the background so that group loading in init overlaps with the
     * friend and request RPC calls.
     */
    @Autowired
    private ThreadPoolExecutor srmPoolExecutor;

    /**
     * Supplies record-type configurations, used to localize record-based group names and to pick
     * the RPC service that resolves a record's people.
     */
    @Autowired
    private ChatConfigService chatConfigService;

    /**
     * IM-初始化 用户信息
     *
     * @return java.util.Map<java.lang.String, java.lang.Object>
     * @param request
     **/
    @RequiresPermissions("im#im:im")
    @GetMapping("/init")
    @ApiOperation(value = "IM-用户信息初始化", notes = "IM-用户信息初始化")
    public Map<String, Object> init(HttpServletRequest request) {
        // The chat-group task is started early and joined late, and the friend list, own status
        // and pending requests are built in between.
        log.info("Enter into method ImUserController.init");
        // objectMap becomes "data", and resultMap is the envelope with code "0" and an empty msg.
        Map<String, Object> objectMap = new HashMap<>();
        Map<String, Object> resultMap = new HashMap<>();
        // 获取登录用户信息
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        // 获取用户信息Rpc调用
        ImUserDTO user = imAccountRpcService.getImUserByLoginName(sysUser.getElsAccount(), sysUser.getSubAccount());
        // Without an IM account for the logged-in ELS account and sub-account nothing can be
        // built, so the request fails here.
        if (null == user) {
            throw new ELSBootException("IM" + I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在"));
        }
        // Enterprise name and logo are taken from the login session, not from the RPC user.
        user.setEnterpriseName(sysUser.getEnterpriseName());
        user.setEnterpriseLogo(sysUser.getCompanyLogo());
        // The task is submitted before the friend RPC so both run at once. Its result is awaited
        // further down with a 20-second limit.
        Future<List<ImChatGroup>> listFuture = srmPoolExecutor.submit(() -> chatGroupInitTask(user.getId()));
        //获取用户好友信息
        List<ImGroupVO> friend = imAccountRpcService.getUserFriends(user.getId());
        // 初始化用户
        if (friend.isEmpty()) {
            // An empty friend list is treated as a first visit: default groups are created and the
            // list is reloaded. If it is still empty, the presence loop below has nothing to mark.
            iImGroupService.initGroup(user.getId());
            friend = imAccountRpcService.getUserFriends(user.getId());
        }
        // 判断用户是否在线
        for (ImGroupVO group : friend) {
            List<ImUserVO> userList = group.getList();
            for (ImUserVO imUser : userList) {
                // Each user carries the id of the friend group it was listed under, so the flat
                // user entries can be mapped back to their group.
                imUser.setGroupId(group.getId());
                ChannelContext cc = WsOnlineContext.getChannelContextByUser(imUser.getId());
                // A user counts as online only when a channel context exists and is not closed. A
                // stale closed context reports offline.
                if (cc != null && !cc.isClosed) {
                    imUser.setStatus("online");
                } else {
                    imUser.setStatus("offline");
                }
            }
        }
        objectMap.put("friend", friend);
        // The same presence rule is applied to the caller's own profile.
        ChannelContext cc = WsOnlineContext.getChannelContextByUser(user.getId());
        if (cc != null && !cc.isClosed) {
            user.setStatus("online");
        } else {
            user.setStatus("offline");
        }
        objectMap.put("mine", user);
        // 获取好友请求信息
        List<ImUserDTO> friendsRequest = imAccountRpcService.getUserFriendsRequest(user.getId());
        // The response key is "frendsRequest" exactly as written. Changing it alters the JSON the
        // caller receives.
        objectMap.put("frendsRequest", friendsRequest);
        //获取我的群信息
        List<ImChatGroup> chatGroups = new ArrayList<>();
        try {
            // A timeout, an interruption or a failure inside the task is only logged. The empty
            // list stays in place, so init still succeeds, just without groups.
            chatGroups = listFuture.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            log.info("异步查询群组信息错误");
        }
        // chatGroupInitTask sets newMsgCount on every group it returns, so the comparator sees no
        // nulls. For example, counts 0, 5 and 2 end up ordered 5, 2, 0.
        chatGroups.sort(Comparator.comparing(ImChatGroup::getNewMsgCount).reversed());
        objectMap.put("group", chatGroups);
        resultMap.put("code", "0");
        resultMap.put("msg", "");
        resultMap.put("data", objectMap);
        log.debug("Leave the method ImUserController.init, parameters: " + resultMap.toString());
        return resultMap;
    }

    /**
     * Loads the user's chat groups, localizes record-type names, flags the groups the caller owns
     * and attaches each group's unread count.
     */
    private List<ImChatGroup> chatGroupInitTask(String userId) {
        List<ImChatGroup> chatGroups = imChatGroupService.getChatGroups(userId);
        List<String> groupIds = chatGroups.stream().map(ImChatGroup::getId).collect(Collectors.toList());
        List<ElsChatConfig> elsChatConfigs = chatConfigService.loadConfig();
        List<GroupMessageUserVo> messageUserVos = imGroupMessageUserServiceImpl.listCountUnReadMessage(userId);
        // Unread counts are keyed by group id. If the service returned the same group id twice,
        // Collectors.toMap would throw IllegalStateException and init would fall back to no
        // groups.
        Map<String, Integer> msgCountMap = messageUserVos.stream().collect(Collectors.toMap(GroupMessageUserVo::getGroupId, GroupMessageUserVo::getMsgCount));
        for (ImChatGroup group : chatGroups) {
            // A rename needs a record type, a group name and a non-empty localized label. For
            // example, name "ORDER-42" with type "ORDER" and label "Order" becomes "Order-42".
            // Otherwise the stored name is kept.
            if (CharSequenceUtil.isNotEmpty(group.getRecordType())) {
                if (CharSequenceUtil.isNotEmpty(group.getGroupname())) {
                    String recordI18Value = ImUtils.getRecordI18Value(group.getRecordType(), elsChatConfigs);
                    if (CharSequenceUtil.isNotEmpty(recordI18Value)) {
                        String groupName = group.getGroupname().replace(group.getRecordType(), recordI18Value);
                        log.info(":::用户群组的名称:{}", groupName);
                        group.setGroupname(groupName);
                    }
                }
            }
            // Ownership compares the logged-in user's id with the group's master id.
            group.setIsMaster(SysUtil.getLoginUser().getId().equals(group.getMaster()));
            // Groups with no unread entry get 0, so every group ends with a numeric count.
            Integer count = (Integer)ObjectUtil.defaultIfNull(msgCountMap.get(group.getId()), Integer.valueOf(0));
            if (count == 0) {
                groupIds.remove(group.getId());
            }
            group.setNewMsgCount(count);
        }
        return chatGroups;
    }


    @RequiresPermissions("im#im:im")
    @PostMapping("/removeGroupChatMessage/{groupId}")
    @ApiOperation(value = "IM-标记群聊消息已读", notes = "IM-标记群聊消息已读")
    public Result<?> removeGroupChatMessage(@PathVariable("groupId") String groupId) {
        // Marking a group as read removes the caller's unread-message log for that single group.
        // The id is wrapped in a list because the service takes a batch of group ids.
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        imGroupMessageUserServiceImpl.removeMsgLogByUserId(sysUser.getId(), Lists.newArrayList(groupId));
        return Result.ok();
    }

    /**
     * IM-客服信息初始化
     *
     * @param pageNo
     * @param pageSize
     * @return java.util.Map<java.lang.String, java.lang.Object>
     **/
    @RequiresPermissions("im#im:im")
    @GetMapping("/customer-init")
    @ApiOperation(value = "IM-客服信息初始化", notes = "IM-客服信息初始化")
    public Map<String, Object> customerInit(@RequestParam(name = "pageNo") Long pageNo, Integer pageSize) {
        // Same envelope as init, but the payload holds the caller's customer-type messages instead
        // of friends.
        Map<String, Object> objectMap = new HashMap<>();
        Map<String, Object> resultMap = new HashMap<>();
        // 获取登录用户信息
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        // 获取用户信息Rpc调用
        ImUserDTO user = imAccountRpcService.getImUserByLoginName(sysUser.getElsAccount(), sysUser.getSubAccount());
        if (null == user) {
            throw new ELSBootException("IM" + I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在"));
        }
        Page<ImMessage> page = new Page<>();
        // Missing paging values fall back to page 0 with up to 2000 records.
        page.setSize(ObjectUtil.isNull(pageSize) ? 2000 : pageSize);
        page.setCurrent(ObjectUtil.isNull(pageNo) ? 0 : pageNo);
        // Messages are paged by the "customer" type for the logged-in user's id.
        Page<ImMessage> messageList = iImMessageService.pageMessage(page, "customer", SysUtil.getLoginUser().getId());
        List<ImMessageVo> messageVos = Lists.newArrayList();
        if (CollUtil.isNotEmpty(messageList.getRecords())) {
            // Sender ids may repeat across messages. The RPC resolves them in one call instead of
            // one call per message.
            List<String> userIdList = messageList.getRecords().stream().map(ImMessage::getFromId).collect(Collectors.toList());
            List<ImUserDTO> userList = imAccountRpcService.getUsersByUserIdList(userIdList);
            // Keyed by user id. Duplicate ids in the RPC answer would make toMap throw.
            Map<String, ImUserDTO> stringImUserMap = userList.stream().collect(Collectors.toMap(ImUserDTO::getId, Function.identity()));
            messageVos = Convert.toList(ImMessageVo.class, messageList.getRecords());
            for (ImMessageVo vo : messageVos) {
                ImUserDTO imUser = stringImUserMap.get(vo.getFromId());
                // A message whose sender is not found keeps its copied fields unchanged.
                if (null != imUser) {
                    vo.setAvatar(imUser.getAvatar());
                    // Setting id to the sender id and type to "friend" presents each message as a
                    // one-to-one chat entry with that sender.
                    vo.setId(vo.getFromId());
                    vo.setUsername(imUser.getUsername());
                    vo.setElsAccount(imUser.getElsAccount());
                    vo.setSubAccount(imUser.getSubAccount());
                    vo.setType("friend");
                }
            }
        }
        objectMap.put("chatList", messageVos);
        ChannelContext cc = WsOnlineContext.getChannelContextByUser(user.getId());
        if (cc != null && !cc.isClosed) {
            user.setStatus("online");
        } else {
            user.setStatus("offline");
        }
        objectMap.put("mine", user);
        // An empty "group" list keeps the payload in the same shape as init.
        objectMap.put("group", Lists.newArrayList());
        resultMap.put("code", "0");
        resultMap.put("msg", "");
        resultMap.put("data", objectMap);
        return resultMap;
    }

    @RequiresPermissions("im#im:im")
    @GetMapping("chatUserList")
    public List<ImUserDTO> chatUserList(@RequestParam(name = "id") String chatId){
        // The group must exist, since its master id is needed to flag the owner in the member
        // list.
        ImChatGroup chatGroup = imChatGroupService.getById(chatId);
        if (null == chatGroup) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKra_76bee2bc", "不存在该群"));
        }
        List<ImUserDTO> chatUserList = imAccountRpcService.getChatUserList(chatId);
        for (ImUserDTO dto : chatUserList) {
            dto.setIsMaster(dto.getId().equals(chatGroup.getMaster()));
        }
        // Sorting on the Boolean puts false before true, so the master moves to the end. The sort
        // is stable: A(master), B, C becomes B, C, A.
        chatUserList.sort(Comparator.comparing(ImUserDTO::getIsMaster));
        return chatUserList;
    }


    /**
     * IM-获取群组的用户
     *
     * @param chatId
     * @return java.util.Map<java.lang.String, java.lang.Object>
     **/
    @RequiresPermissions("im#im:im")
    @GetMapping("/getMembers")
    @ApiOperation(value = "IM-获取群组的用户", notes = "IM-获取群组的用户")
    public Map<String, Object> getMembers(@RequestParam(name = "id") String chatId) {
        Map<String, Object> objectMap = new HashMap<>();
        Map<String, Object> resultMap = new HashMap<>();
        ImChatGroup chatGroup = imChatGroupService.getById(chatId);
        if (null == chatGroup) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKra_76bee2bc", "不存在该群"));
        }
        List<ImUserDTO> chatUserList = null;
        // The master's account decides which members a caller from another company may see.
        ImUserDTO master = imAccountRpcService.getImUserById(chatGroup.getMaster());
        // Callers who are the master, or share the master's ELS account, get the full member list.
        // Everyone else gets only the members who are sub-accounts of the master's or their own
        // ELS account.
        if (!SysUtil.getLoginUser().getId().equals(chatGroup.getMaster()) && !imAccountRpcService.checkIfSameElsAccount(master.getElsAccount(), SysUtil.getLoginUser().getId())) {
            List<String> subAccountId = imAccountRpcService.loadElsAccountId(Lists.newArrayList(master.getElsAccount(), SysUtil.getLoginUser().getElsAccount()));

            List<ImChatGroupUser> groupUserList = imChatGroupUserService.getChatUserByChatId(chatId);
            List<String> groupUserIds = groupUserList.stream().map(ImChatGroupUser::getUserId).collect(Collectors.toList());
            // Intersection with the actual membership. For example, sub-accounts {u1, u2, u3} and
            // members {u2, u4} leave only u2.
            subAccountId = subAccountId.stream().filter(groupUserIds::contains).collect(Collectors.toList());

            chatUserList = imAccountRpcService.getUsersByUserIdList(subAccountId);
        } else {
            chatUserList = imAccountRpcService.getChatUserList(chatId);
        }
        for (ImUserDTO dto : chatUserList) {
            dto.setIsMaster(dto.getId().equals(chatGroup.getMaster()));
            // Display names gain the account suffix, so "Name" in account 1001 becomes
            // "Name_1001".
            dto.setRealname(dto.getRealname() + "_" + dto.getElsAccount());
        }
        // As in chatUserList, the master ends up last.
        chatUserList.sort(Comparator.comparing(ImUserDTO::getIsMaster));
        objectMap.put("list", chatUserList);
        resultMap.put("code", "0");
        resultMap.put("msg", "");
        resultMap.put("data", objectMap);
        return resultMap;
    }

    /**
     * Im-上传图片-文件
     *
     * @return java.util.Map<java.lang.String, java.lang.Object>
     * @param request
     **/
    @RequiresPermissions("im#im:im")
    @ApiOperation(value = "上传文件", notes = "上传文件")
    @PostMapping(value = "/uploadFiles")
    public Map<String, Object> uploadFiles(HttpServletRequest request) {
        Map<String, Object> resultMap = new HashMap<>();
        MultipartHttpServletRequest multipartRequest = null;
        MultipartFile uploadFile = null;
        StringBuffer fileName;
        StringBuffer savePath;

        // Files are stored under <uploadpath>/files/<yyyyMMdd>/ImFiles, with one folder per day.
        String bizPath = "files";
        //获取当前日期
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowday = dtf.format(time);
        File file = new File(uploadpath + File.separator + bizPath + File.separator + nowday + File.separator + "ImFiles");
        if (!file.exists()) {
            file.mkdirs();
        }
        log.debug("文件存放目录位置-------->>>>>>>>>>>>" + file.getPath());
        // The cast sits outside the try block. A non-multipart request therefore ends in an
        // exception, not in a code "-1" map.
        multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        try {
            // resultMap is overwritten on each pass, so with several files only the last one's
            // data is returned. A failure stops the loop, and files already written stay on disk.
            for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
                uploadFile = entity.getValue();
                String documentName = uploadFile.getOriginalFilename();
                // The file type is checked on the name as sent, before any directory part is
                // removed.
                SysUtil.checkFileType(uploadFile.getOriginalFilename());
                if (documentName != null) {
                    // Keeps only the part after the last forward or back slash, so "C:\tmp\a.pdf"
                    // becomes "a.pdf".
                    documentName = documentName.substring(Math.max(documentName.lastIndexOf('/'), documentName.lastIndexOf('\\')) + 1);
                }
                if (StrUtil.isEmpty(documentName)) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_XVQIRxOLVW_20dd1989", "上传文件名不能为空!"));
                }
                // A dot at position 0 is not an extension: ".profile" is stored as
                // ".profile_<millis>". "report.final.pdf" gets type "pdf" and name
                // "report.final_<millis>.pdf".
                int suffixLocation = documentName.lastIndexOf(STR_DOT);
                String documentType = "";
                fileName =new StringBuffer("");
                if (suffixLocation > 0) {
                    documentType = documentName.substring(suffixLocation + 1);
                    fileName.append(documentName.substring(0, documentName.lastIndexOf(STR_DOT))).append(STR_SPLIT).append(System.currentTimeMillis()).append(STR_DOT).append(documentType);
                } else {
                    fileName.append(documentName).append(STR_SPLIT).append(System.currentTimeMillis());
                }
                savePath =new StringBuffer(file.getPath());
                savePath.append(File.separator);
                // Files with an extension go into a subfolder named after it, for example
                // ImFiles/pdf/. Files without one sit directly in ImFiles.
                if (StrUtil.isNotBlank(documentType)) {
                    savePath.append(documentType);
                    File dir = new File(savePath.toString());
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    savePath.append(File.separator);
                }
                savePath.append(fileName);
                // 创建文件实例
                File saveFile = new File(savePath.toString());
                // The canonical save path must lie strictly inside the day's ImFiles directory.
                // Any name that resolves elsewhere is rejected before anything is written.
                if (!saveFile.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                    throw new ELSBootException("上传文件名不合法");
                }
                log.debug("::: 文件实例路径==>{}", savePath.toString());
                // 将文件写入指定路径
                FileCopyUtils.copy(uploadFile.getBytes(), saveFile);
                // Public path derivation. With imFileReplacePath "/srv", a file saved at
                // "/srv/opt/upFiles/files/…" becomes "/opt/upFiles/files/…". If the prefix is
                // still missing afterwards, uploadpath itself is replaced by NGINX_FILE_PATH.
                String replacePath = savePath.toString().replace(imFileReplacePath, "");
                if (!replacePath.startsWith(NGINX_FILE_PATH)) {
                    replacePath = replacePath.replace(uploadpath, NGINX_FILE_PATH);
                }
                //兼容windows，去掉windows盘符
                if (replacePath.contains(":")) {
                    // Drops everything up to the first colon, so "D:/data/files/a.pdf" becomes
                    // "/data/files/a.pdf".
                    replacePath = replacePath.substring(replacePath.indexOf(":") + 1);
                }
                // Backslashes become forward slashes so the path can be joined onto serverPath as
                // a URL.
                replacePath = replacePath.replace("\\", "/");
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("src", serverPath + replacePath);
                // The generated file name is returned, not the original one, which lets the client
                // show what was stored.
                objectMap.put("name", fileName);
                resultMap.put("code", "0");
                resultMap.put("msg", "");
                resultMap.put("data", objectMap);
            }
        } catch (Exception e) {
            // Any failure inside the loop, including the path check and the type check, becomes
            // code "-1" with the exception message.
            log.error(":::上传文件失败==>{}", e.getMessage());
            resultMap.put("code", "-1");
            resultMap.put("msg", e.getMessage());
        }
        return resultMap;
    }

    /**
     * IM-添加用户
     *
     * @return com.selbelor.common.api.vo.Result<?>
     * @param friendId
     * @param groupId
     **/
    @RequiresPermissions("im#im:im")
    @GetMapping("/addFriend")
    @ApiOperation(value = "IM-添加好友", notes = "IM-添加好友")
    public Result<?> addFriend(@RequestParam(name = "friendId") String friendId, @RequestParam(name = "groupId") String groupId) {
        log.info("Enter into method ImUserController.addFriend. friendId = " + friendId + ", groupId = " + groupId);
        // The literal text "null" sent by a client is treated as no group and becomes an empty
        // string.
        groupId = "null".equals(groupId) ? "" : groupId;
        // The request is recorded first. The push below is only a notice to the friend if they are
        // connected.
        iImGroupService.addFriend(friendId, groupId);
        //向对方发送请求
        LoginUserDTO loginSysUser = SysUtil.getLoginUser();
        // The sender's IM profile is fetched again to fill the notice. The session DTO carries
        // login data, not the IM user id and avatar.
        ImUserDTO sysUser = imAccountRpcService.getImUserByLoginName(loginSysUser.getElsAccount(), loginSysUser.getSubAccount());
        JSONObject toMap = new JSONObject();
        // Here presence means only that a channel context exists. Unlike init, a closed context is
        // not filtered out.
        if (null != WsOnlineContext.getChannelContextByUser(friendId)) {
            JSONObject user = new JSONObject();
            user.put("id", sysUser.getId());
            user.put("username", sysUser.getRealname());
            user.put("avatar", sysUser.getAvatar());
            user.put("elsAccount", sysUser.getElsAccount());
            user.put("subAccount", sysUser.getSubAccount());
            // createTime is sent as a formatted "yyyy-MM-dd HH:mm:ss" string, not as a Date.
            user.put("createTime", DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));

            // The friend's client receives msg_type "addUser" carrying the requester's profile.
            toMap.put("msg_type", "addUser");
            toMap.put("data", user);
            WsResponse toWsResponse = WsResponse.fromText(toMap.toString(), "utf-8");
            Tio.send(WsOnlineContext.getChannelContextByUser(friendId), toWsResponse);
        }
        log.info("Leave the method ImUserController.addFriend.");
        return Result.ok(I18nUtil.translate("i18n_alert_IhdyjVV_c34b745b", "已发送好友请求"));
    }

    /**
     * IM-同意好友请求
     *
     * @return com.selbelor.common.api.vo.Result<?>
     * @param friendId
     * @param groupId
     **/
    @RequiresPermissions("im#im:im")
    @GetMapping("/agreeFriendRequest")
    @ApiOperation(value = "IM-同意好友请求", notes = "IM-同意好友请求")
    public Result<?> agreeFriendRequest(@RequestParam(name = "friendId") String friendId, @RequestParam(name = "groupId") String groupId) {
        // As in addFriend, the literal text "null" means no group.
        groupId = "null".equals(groupId) ? "" : groupId;
        // The returned friend record supplies the user-group id placed in the notice.
        ImUserFriend friend = iImGroupService.agreeFriendRequest(friendId, groupId);
        //向对方发送请求
        JSONObject toMap = new JSONObject();
        LoginUserDTO loginSysUser = SysUtil.getLoginUser();
        ImUserDTO sysUser = imAccountRpcService.getImUserByLoginName(loginSysUser.getElsAccount(), loginSysUser.getSubAccount());
        ImUserVO user;
        if (null != WsOnlineContext.getChannelContextByUser(friendId)) {
            user = new ImUserVO();
            user.setId(sysUser.getId());
            user.setUsername(sysUser.getRealname());
            user.setAvatar(sysUser.getAvatar());
            user.setElsAccount(sysUser.getElsAccount());
            user.setSubAccount(sysUser.getSubAccount());
            user.setStatus(friend.getUserGroupId());
            // The requester learns which of its groups the new friend was placed in.
            user.setGroupId(friend.getUserGroupId());
            user.setCreateTime(new Date());
            // msg_type "agree" tells the original requester that the request was accepted.
            toMap.put("msg_type", "agree");
            toMap.put("data", user);
            WsResponse toWsResponse = WsResponse.fromText(toMap.toString(), "utf-8");
            Tio.send(WsOnlineContext.getChannelContextByUser(friendId), toWsResponse);
        }
        return Result.ok();
    }

    /**
     * IM-删除好友
     *
     * @return com.selbelor.common.api.vo.Result<?>
     * @param friendId
     **/
    @RequiresPermissions("im#im:im")
    @GetMapping("/deleteFriend")
    @ApiOperation(value = "IM-删除好友", notes = "IM-删除好友")
    public Result<?> deleteFriend(@RequestParam(name = "friendId") String friendId) {
        //向对方发送请求
        JSONObject toMap = new JSONObject();
        LoginUserDTO loginSysUser = SysUtil.getLoginUser();
        ImUserDTO sysUser = imAccountRpcService.getImUserByLoginName(loginSysUser.getElsAccount(), loginSysUser.getSubAccount());
        ImUserVO user;
        // The relation is deleted whether or not the friend is online. Only the "delUser" notice
        // depends on presence.
        imUserFriendService.deleteFriend(sysUser.getId(), friendId);
        if (null != WsOnlineContext.getChannelContextByUser(friendId)) {
            user = new ImUserVO();
            user.setId(sysUser.getId());
            user.setUsername(sysUser.getRealname());
            user.setAvatar(sysUser.getAvatar());
            user.setElsAccount(sysUser.getElsAccount());
            user.setSubAccount(sysUser.getSubAccount());
            user.setCreateTime(new Date());
            toMap.put("msg_type", "delUser");
            toMap.put("data", user);
            WsResponse toWsResponse = WsResponse.fromText(toMap.toString(), "utf-8");
            Tio.send(WsOnlineContext.getChannelContextByUser(friendId), toWsResponse);
        }
        return Result.ok();
    }


    /**
     * IM-创建群聊
     *
     * @return com.selbelor.common.api.vo.Result<?>
     * @param imGroupCreateDto
     **/
    @RequiresPermissions("im#im:im")
    @PostMapping("/createChatGroup")
    @ApiOperation(value = "IM-创建群聊", notes = "IM-创建群聊")
    public Result<?> createChatGroup(@RequestBody ImGroupCreateDto imGroupCreateDto) {
        // Name and member list are mandatory, and an empty value stops creation before anything is
        // stored.
        if (CharSequenceUtil.isEmpty(imGroupCreateDto.getChatGroupName())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_aRLxOLV_63e166b7", "群名称不能为空"));
        }
        if (CharSequenceUtil.isEmpty(imGroupCreateDto.getMembers())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ajxOLV_99491344", "群员不能为空"));
        }
        // Record type and number are cleared, so a group created here is never tied to a document.
        imGroupCreateDto.setRecordType(null);
        imGroupCreateDto.setRecordNumber(null);
        //创建群聊
        ImChatGroup chatGroup = imChatGroupService.createChatGroup(imGroupCreateDto, true);
        //群聊用户关系
        List<String> chatGroupMembers = Arrays.stream(imGroupCreateDto.getMembers().split(",")).distinct().collect(Collectors.toList());
        //发送添加群聊信息
        JSONObject resultMap = new JSONObject();
        resultMap.put("msg_type", "addChatGroup");
        resultMap.put("data", chatGroup);
        // The creator is removed from the list, so no membership row or push is produced for them
        // here.
        chatGroupMembers.remove(SysUtil.getLoginUser().getId());
        if (!chatGroupMembers.isEmpty()) {
            List<ImChatGroupUser> chatGroupUserList = Lists.newArrayList();
            for (String memberId: chatGroupMembers) {
                ImChatGroupUser chatGroupUser = new ImChatGroupUser();
                chatGroupUser.setChatGroupId(chatGroup.getId());
                chatGroupUser.setUserId(memberId);
                chatGroupUser.setCreateDate(new Date());
                chatGroupUserList.add(chatGroupUser);
            }
            //保存群聊用户
            imChatGroupUserService.saveBatch(chatGroupUserList);
            for (String memberId: chatGroupMembers) {
                //对当前在线群聊用户添加群聊信息
                ChannelContext channelContext = WsOnlineContext.getChannelContextByUser(memberId);
                if (null != channelContext) {
                    // Binding the member's channel to a t-io group named by the chat id lets later
                    // group broadcasts reach them. The "addChatGroup" notice then lets their
                    // client add the group.
                    Tio.bindGroup(channelContext, chatGroup.getId());
                    WsResponse toWsResponse = WsResponse.fromText(resultMap.toString(), "utf-8");
                    Tio.send(channelContext, toWsResponse);
                }
            }
        }
        return Result.ok(chatGroup);
    }

    /**
     * IM-获取全部用户相关信息-搜索好友
     *
     * @return com.selbelor.common.api.vo.Result<?>
     * @param name
     **/
    @RequiresPermissions("im#im:im")
    @GetMapping("/getAllUsers")
    @ApiOperation(value = "IM-获取所有用户信息", notes = "IM-获取所有用户信息")
    public Result<?> getAllUsers(@RequestParam(name = "name") String name) {
        List<ImUserVO> userList = imAccountRpcService.getAllUsers(name);
        // Distinct ids limit the friend lookup to one IN clause over the users found.
        List<String> userIds = userList.stream().map(ImUserVO::getId).distinct().collect(Collectors.toList());
        if (!userIds.isEmpty()) {
            LambdaQueryWrapper<ImUserFriend> mine = Wrappers.lambdaQuery();
            // Selects only the caller's undeleted relations (delFlag 0) toward the users in the
            // search result.
            mine.select(ImUserFriend::getFriendId, ImUserFriend::getFriendGroupId)
                    .eq(ImUserFriend::getUserId, SysUtil.getLoginUser().getId())
                    .in(ImUserFriend::getFriendId, userIds).eq(BaseEntity::getDelFlag, 0);
            // Maps friend id to whether the relation has a friend group. On duplicate rows the
            // later one wins instead of toMap throwing.
            Map<String, Boolean> requestMap = imUserFriendService.list(mine).stream().collect(Collectors.toMap(ImUserFriend::getFriendId, x -> CharSequenceUtil.isNotEmpty(x.getFriendGroupId()), (v1, v2) -> v2));
            for (ImUserVO vo : userList) {
                Boolean flag = requestMap.get(vo.getId());
                if (null == flag) {
                    vo.setFriendStatus("0");
                } else {
                    // friendStatus is "0" with no relation, "1" for a relation without a friend
                    // group, and "2" for one with a friend group.
                    vo.setFriendStatus(flag ? "2" : "1");
                }
            }
        }
        return Result.ok(userList);
    }

    /**
     * IM-拒绝好友请求
     *
     * @return com.selbelor.common.api.vo.Result<?>
     * @param requestId
     **/
    @RequiresPermissions("im#im:im")
    @GetMapping("/refuseFriendRequest")
    @ApiOperation(value = "IM-拒绝好友请求", notes = "IM-拒绝好友请求")
    public Result<?> refuseFriendRequest(@RequestParam(name = "requestId") String requestId) {
        // Deletes the request by its own id, not by the pair of users.
        imUserFriendService.delFriendRequest(requestId);
        return Result.ok();
    }

    @RequiresPermissions("im#im:im")
    @PostMapping("/createChatGroupById")
    @ApiOperation(value = "IM-根据单据创建群聊", notes = "IM-根据单据创建群聊")
    @SrmValidated
    public Result<?> createChatGroupById(@RequestBody ImGroupCreateDto imGroupCreateDto) {
        // A record-based group reuses the id carried in the DTO, so an existing group with that id
        // means the record already has a chat.
        ImChatGroup imChatGroup = imChatGroupService.getById(imGroupCreateDto.getId());
        // Assert.isNull throws IllegalArgumentException when the group exists, so no second group
        // is created.
        Assert.isNull(imChatGroup, I18nUtil.translate("i18n_alert_rtFIOcIaL_7e08dd20", "该单据已经创建群聊"));
        //创建群聊
        String groupName = StrUtil.isEmpty(imGroupCreateDto.getChatGroupName()) ? imGroupCreateDto.getRecordType() + "-" + imGroupCreateDto.getRecordNumber():
                imGroupCreateDto.getChatGroupName() + "-" + imGroupCreateDto.getRecordType() + "-" + imGroupCreateDto.getRecordNumber();
        // The name embeds the record. For example, name "Talk", type "ORDER" and number "42" give
        // "Talk-ORDER-42". Without a name the result is "ORDER-42".
        imGroupCreateDto.setChatGroupName(groupName);
        // Same bean as imChatGroupService, since both fields are injected by the same name.
        imChatGroup = iImChatGroupService.createChatGroup(imGroupCreateDto, true);
        //群聊用户关系
        List<String> chatGroupMembers = Arrays.stream(imGroupCreateDto.getMembers().split(",")).distinct().collect(Collectors.toList());
        //发送添加群聊信息
        JSONObject resultMap = new JSONObject();
        // Online members receive the same "addChatGroup" notice as for a manually created group.
        resultMap.put("msg_type", "addChatGroup");
        resultMap.put("data", imChatGroup);
        // The creator is dropped from the member list, as in createChatGroup.
        chatGroupMembers.remove(SysUtil.getLoginUser().getId());
        if (!chatGroupMembers.isEmpty()) {
            List<ImChatGroupUser> chatGroupUserList =  Lists.newArrayList();
            for (String memberId: chatGroupMembers) {
                ImChatGroupUser chatGroupUser = new ImChatGroupUser();
                chatGroupUser.setChatGroupId(imGroupCreateDto.getId());
                chatGroupUser.setUserId(memberId);
                chatGroupUser.setCreateDate(new Date());
                chatGroupUserList.add(chatGroupUser);
            }
            //保存群聊用户
            imChatGroupUserService.saveBatch(chatGroupUserList);
            for (String memberId: chatGroupMembers) {
                //对当前在线群聊用户添加群聊信息
                ChannelContext channelContext = WsOnlineContext.getChannelContextByUser(memberId);
                if (null != channelContext) {
                    Tio.bindGroup(channelContext, imChatGroup.getId());
                    WsResponse toWsResponse = WsResponse.fromText(resultMap.toString(), "utf-8");
                    Tio.send(channelContext, toWsResponse);
                }
            }
        }
        // The returned name has the record type replaced by its localized label, the same way init
        // presents record groups.
        List<ElsChatConfig> elsChatConfigs = chatConfigService.loadConfig();
        return Result.ok(imChatGroup.getGroupname().replace(imChatGroup.getRecordType(), ImUtils.getRecordI18Value(imChatGroup.getRecordType(), elsChatConfigs)));
    }

    /**
     * IM-根据单据获取负责人
     * @return com.selbelor.common.api.vo.Result<?>
     * @param recordId
     * @param type
     **/
    @RequiresPermissions("im#im:im")
    @GetMapping("/getRecordPerson")
    @ApiOperation(value = "IM-根据单据获取对应负责人", notes = "IM-根据单据获取对应负责人")
    public Result<?> getRecordPerson(@RequestParam(name = "id") String recordId, @RequestParam(name = "type") String type) {
        // The record type must be configured, because the config names the RPC service that knows
        // the record's people.
        ElsChatConfig config = chatConfigService.loadChatConfigByType(type);
        if (null == config) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKtFAc_a8806a06", "不存在单据类型"));
        }
        // The request carries the record id, its type and the RPC service name taken from the
        // config.
        ImRecordDto recordDto = new ImRecordDto(recordId, type, config.getRpcServiceName());
        List<ImUserDTO> recordUserList = imUserRecordRpcService.getRecordPersonInCharge(recordDto);
        List<ImUserVO> recordUserListVo = Convert.toList(ImUserVO.class, recordUserList);
        //群聊去重并移除自己
        String userId = SysUtil.getLoginUser().getId();
        // Removes the caller, then de-duplicates by id through a TreeSet. The first entry per id
        // is kept and the result is sorted by id: [u3, u1, me, u3] becomes [u1, u3].
        recordUserListVo = recordUserListVo.stream()
                .filter(i -> !CharSequenceUtil.equals(userId, i.getId()))
                .collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ImUserVO::getId))), ArrayList::new)
                );
        // With nobody left besides the caller there is no one to chat with, so the request fails.
        if (CollectionUtil.isEmpty(recordUserListVo)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tFGAPEHLHSAvsULjSTcILSK_af70dfe9", "单据除当前登录人外无其他参与人员，无需创建聊天室"));
        }
        // The config's groupChat value "1" is passed on as the group-chat flag of the result.
        return Result.ok(ImUserListVO.buildImResultList(recordUserListVo, "1".equals(config.getGroupChat())));
    }

    /**
     * IM-群组添加群员
     * @return com.selbelor.common.api.vo.Result<?>
     * @param groupId
     **/
    @RequiresPermissions("im#im:im")
    @GetMapping("/loadUserList/{groupId}")
    @ApiOperation(value = "IM-群组添加群员", notes = "IM-群组添加群员")
    public Result<?> loadUserList(@PathVariable("groupId") String groupId) {
        // The group must exist, because its record type decides which candidate sources are used.
        ImChatGroup group = imChatGroupService.getById(groupId);
        if (null == group) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKra_76bee2bc", "不存在该群"));
        }
        // For a group with a record type whose id contains an underscore, the part before the
        // first underscore is used as the record id.
        String[] idStr = groupId.split("_");
        String userId = SysUtil.getLoginUser().getId();
        List<ImUserVO> allUserList = new ArrayList<>();
        if (CharSequenceUtil.isNotBlank(group.getRecordType()) && idStr.length > 1) {
            ElsChatConfig config = chatConfigService.loadChatConfigByType(group.getRecordType());
            if (null == config) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKra_76bee2bc", "不存在该群"));
            }
            // The record's responsible people are the first candidates.
            ImRecordDto recordDto = new ImRecordDto(idStr[0], group.getRecordType(), config.getRpcServiceName());
            List<ImUserDTO> recordUserList = imUserRecordRpcService.getRecordPersonInCharge(recordDto);
            allUserList.addAll(Convert.toList(ImUserVO.class, recordUserList));
        }
        // Ids already taken from the record, used to keep friends from being listed twice.
        List<String> recordIds = allUserList.stream().map(ImUserVO::getId).distinct().collect(Collectors.toList());
        //获取用户好友信息
        List<ImGroupVO> friend = imAccountRpcService.getUserFriends(userId);
        for (ImGroupVO groupVO : friend) {
            List<ImUserVO> groupVOList = groupVO.getList();
            if (CollUtil.isNotEmpty(groupVOList)) {
                // Friends not already listed via the record are added. The chained setter changes
                // each name to "group-account_name", for example "Suppliers-1001_Name".
                List<ImUserVO> temList = groupVOList.stream().filter(x -> !recordIds.contains(x.getId())).map(x -> x.setUsername(groupVO.getGroupname() + "-" + x.getElsAccount() + "_" + x.getUsername())).collect(Collectors.toList());
                allUserList.addAll(temList);
            }
        }
        //判断不是群员的用户
        List<ImChatGroupUser> chatUserByChatId = imChatGroupUserService.getChatUserByChatId(groupId);
        List<String> charGroupUserIds = chatUserByChatId.stream().map(ImChatGroupUser::getUserId).distinct().collect(Collectors.toList());
        // Users who are already members of this chat are removed from the candidates.
        allUserList = allUserList.stream().filter(x -> !charGroupUserIds.contains(x.getId())).collect(Collectors.toList());
        //加入单位内部其他用户
        if (CharSequenceUtil.isEmpty(group.getRecordType())) {
            List<ImUserVO> subList = imAccountRpcService.listSubAccountList(SysUtil.getLoginUser().getElsAccount());
            // Keyed by user id. An id present twice in the candidates, for example a friend listed
            // in two friend groups, would make toMap throw.
            Map<String, ImUserVO> map = allUserList.stream().collect(Collectors.toMap(ImUserVO::getId, Function.identity()));
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            for (ImUserVO vo : subList) {
                // Company accounts already listed and the caller are skipped. The rest are labeled
                // "enterprise-account_name" and added.
                if (!map.containsKey(vo.getId()) && !loginUser.getId().equals(vo.getId())) {
                    vo.setUsername(loginUser.getEnterpriseName() + "-" + vo.getElsAccount() + "_" + vo.getUsername());
                    vo.setEnterpriseName(loginUser.getEnterpriseName());
                    allUserList.add(vo);
                }
            }
        }
        // An empty candidate list ends in the same "no other participants" error as
        // getRecordPerson.
        if (CollectionUtil.isEmpty(allUserList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tFGAPEHLHSAvsULjSTcILSK_af70dfe9", "单据除当前登录人外无其他参与人员，无需创建聊天室"));
        }
        // Candidates are returned with the group-chat flag set to true.
        return Result.ok(ImUserListVO.buildImResultList(allUserList, true));
    }


    @RequiresPermissions("im#im:im")
    @PostMapping("/listFriendRequest")
    @ApiOperation(value = "IM-获取未处理的好友请求", notes = "IM-获取未处理的好友请求")
    public Result<?> listFriendRequest() {
        // Returns the same pending-request list that init puts under "frendsRequest".
        List<ImUserDTO> friendsRequest = imAccountRpcService.getUserFriendsRequest(SysUtil.getLoginUser().getId());
        return Result.ok(friendsRequest);
    }

    @RequiresPermissions("im#im:im")
    @PostMapping("/listAllFriends")
    @ApiOperation(value = "IM-获取所有好友", notes = "IM-获取所有好友")
    public Result<?> listAllFriends() {
        List<ImGroupVO> friend = imAccountRpcService.getUserFriends(SysUtil.getLoginUser().getId());
        List<ImUserVO> subList = imAccountRpcService.listSubAccountList(SysUtil.getLoginUser().getElsAccount());
        // Flattens the non-empty friend groups into one list, renaming each user to
        // "group-account_name" while streaming.
        List<ImUserVO> voList = friend.stream().filter(x -> CollectionUtil.isNotEmpty(x.getList())).flatMap(x -> x.getList().stream().peek(u -> {
            u.setUsername(x.getGroupname() + "-" + u.getElsAccount() + "_" + u.getUsername());
        })).collect(Collectors.toList());
        // Keyed by user id, so a friend present in two groups would make toMap throw.
        Map<String, ImUserVO> map = voList.stream().collect(Collectors.toMap(ImUserVO::getId, Function.identity()));
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Adds the caller's own company accounts that are not already friends and are not the
        // caller, labeled with the enterprise name.
        for (ImUserVO vo : subList) {
            if (!map.containsKey(vo.getId()) && !loginUser.getId().equals(vo.getId())) {
                vo.setUsername(loginUser.getEnterpriseName() + "-" + vo.getElsAccount() + "_" + vo.getUsername());
                vo.setEnterpriseName(loginUser.getEnterpriseName());
                voList.add(vo);
            }
        }
        return Result.ok(voList);
    }
}
