/*
 * Serves chat history for the IM module under /im/message. groupPage takes a page of chat groups
 * from the message service and relabels each record with the configured record-type descriptions,
 * i18n group names and a master label built from account RPC data. list builds a MyBatis-Plus
 * query for one conversation and maps the page to ImMessageInfo objects in reversed order. For
 * group chats, list narrows results by sender whenever the msgViewingSwitch field is set;
 * getFilterMsgSwitch reports that same field. The two callback endpoints load a customer-type
 * message and pass a callback DTO to the websocket handler, and the second one first checks an
 * MD5withRSA signature over the request body.
 */
package com.selbelor.modules.im.controller;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.Sign;
import cn.hutool.crypto.asymmetric.SignAlgorithm;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.PanshiProperties;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.im.core.ImMessageInfo;
import com.selbelor.modules.im.core.common.utils.ChatUtils;
import com.selbelor.modules.im.core.tio.TioWsMsgHandler;
import com.selbelor.modules.im.dto.ImMessageCallbackDto;
import com.selbelor.modules.im.dto.ImMessageDto;
import com.selbelor.modules.im.entity.ElsChatConfig;
import com.selbelor.modules.im.entity.ImChatGroup;
import com.selbelor.modules.im.entity.ImChatGroupUser;
import com.selbelor.modules.im.entity.ImMessage;
import com.selbelor.modules.im.rpc.service.InvokeImAccountRpcService;
import com.selbelor.modules.im.service.ChatConfigService;
import com.selbelor.modules.im.service.IImChatGroupService;
import com.selbelor.modules.im.service.IImChatGroupUserService;
import com.selbelor.modules.im.service.IImMessageService;
import com.selbelor.modules.im.utils.ImUtils;
import com.selbelor.modules.im.vo.ImChatGroupVo;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc IM 聊天记录管理
 */
@RestController
@RequestMapping("/im/message")
@Api(tags = "IM消息")
public class ImMessageController {
    private static final Logger log = LoggerFactory.getLogger(ImMessageController.class);
    public static final int PAGE_SIZE = 20;
    /**
     * Chat type string that list compares against; "customer" is handled the same way when
     * building the query.
     */
    public static final String FRIEND = "friend";

    @Resource(name = "imMessageServiceImpl")
    private IImMessageService iImMessageService;
    @Resource(name = "imChatGroupServiceImpl")
    private IImChatGroupService imChatGroupService;
    @Resource(name = "imChatGroupUserServiceImpl")
    private IImChatGroupUserService imChatGroupUserServiceImpl;
    @Autowired
    private ChatConfigService chatConfigServiceImpl;
    /**
     * Receives message callbacks once either callback endpoint has accepted the target message.
     */
    @Resource
    private TioWsMsgHandler tioWsMsgHandler;
    //是否开启查看群聊消息过滤 默认开启
    @SuppressWarnings("SpellCheckingInspection")
    boolean msgViewingSwitch = true;
    /**
     * Provides the user lookups, els-account comparison and sub-account lists that groupPage and
     * list use to label and filter.
     */
    @Resource
    private InvokeImAccountRpcService imAccountRpcService;

    /**
     * Reports the flag that list checks before narrowing group messages by sender.
     */
    @GetMapping("getFilterMsgSwitch")
    public Result<?> getMsgViewingSwitch() {
        return Result.ok(msgViewingSwitch);
    }
    /**
     * Holds the public key that checkSign verifies callback signatures against.
     */
    @Autowired
    private PanshiProperties panshiProperties;

    /**
     * 分页获取聊天列表
     */
    @RequiresPermissions("im#im:im")
    @ResponseBody
    @GetMapping(value = "group-page")
    @ApiOperation(value = "IM-分页获取聊天记录", notes = "IM-分页获取聊天记录")
    public Result<?> groupPage(ImMessageDto imMessageDto, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize){
        // The same config list feeds three steps: the description map, the keyword rewrite and the
        // per-record i18n lookup.
        List<ElsChatConfig> configLink = this.chatConfigServiceImpl.loadConfig();
        // The merge function keeps the later entry, so two configs sharing typeValue "A" with
        // descriptions X then Y map "A" to Y.
        Map<String,String> stringMap = configLink.stream().collect((Collectors.toMap(ElsChatConfig::getTypeValue, ElsChatConfig::getDescription, (v1, v2) -> v2)));
        // The service is queried with the keyword as ImUtils returns it for this config list, not
        // with the raw request value.
        imMessageDto.setKeyWord(ImUtils.getImRecordTypeEnum(imMessageDto.getKeyWord(), configLink));
        IPage<ImChatGroupVo> pageList = iImMessageService.groupPage(imMessageDto, pageNo, pageSize);
        if(CollUtil.isNotEmpty(pageList.getRecords())){
            // Master ids are de-duplicated so one RPC call covers the whole page.
            List<ImUserDTO> userList = this.imAccountRpcService.getUsersByUserIdList(pageList.getRecords().stream().map(ImChatGroupVo::getMaster).distinct().collect(Collectors.toList()));
            // This toMap has no merge function, so a user id returned twice throws
            // IllegalStateException. The label joins three fields with underscores, e.g. username
            // u, elsAccount 100, subAccount 2 gives "u_100_2".
            Map<String,String> map = userList.stream().collect((Collectors.toMap(ImUserDTO::getId,x -> x.getUsername() + "_" + x.getElsAccount() + "_" + x.getSubAccount())));
            pageList.getRecords().forEach(m ->{
                String recordI18Value = ImUtils.getRecordI18Value(m.getRecordType(), configLink);
                if(CharSequenceUtil.isNotEmpty(recordI18Value)){
                    // Every occurrence of the raw record type inside the name is replaced, e.g.
                    // name "X-order" with type "order" and i18n value "Order" becomes "X-Order".
                    // This must run before the record type itself is overwritten below.
                    String groupName = m.getName().replace(m.getRecordType(),recordI18Value);
                    m.setName(groupName);
                }
                // The description replaces the raw type only when one is configured; otherwise the
                // code stays as it is.
                if(stringMap.containsKey(m.getRecordType())){
                    m.setRecordType(stringMap.get(m.getRecordType()));
                }
                // Masters that the RPC did not return keep their raw id.
                if(map.containsKey(m.getMaster())){
                    m.setMaster(map.get(m.getMaster()));
                }
            });
        }
        return Result.ok(pageList);

    }

    /**
     * 获取聊天记录
     */
    @RequiresPermissions("im#im:im")
    @ResponseBody
    @GetMapping(value = "list")
    @ApiOperation(value = "IM-获取聊天记录", notes = "IM-获取聊天记录")
    public Map<String, Object> list(@RequestParam(name = "chatId") String chatId,
                                    @RequestParam(name = "chatType") String chatType,
                                    @RequestParam(name = "pageNo") Long pageNo,
                                    Integer pageSize) {
        // The logged-in user is the "from" side of every conversation query below.
        String fromId = SysUtil.getLoginUser().getId();
        //查询条件
        if (CharSequenceUtil.isEmpty(chatId) || CharSequenceUtil.isEmpty(fromId)) {
            // Returns an empty map rather than a Result when the chat id or user id is empty.
            return new HashMap<>();
        }
        //分页
        Page<ImMessage> page = new Page<>();
        // A missing pageSize means 2000 rows per page, and a missing pageNo becomes 0. That 0 is
        // also echoed back in the response.
        page.setSize(null == pageSize ? 2000 : pageSize);
        if (pageNo == null) {
            pageNo = 0L;
        }
        page.setCurrent(pageNo);

        LambdaQueryWrapper<ImMessage> lambdaQueryWrapper = Wrappers.lambdaQuery();
        // Direct and customer chats match messages in either direction between the current user
        // and chatId.
        if (FRIEND.equals(chatType) || "customer".equals(chatType)) {
            lambdaQueryWrapper.and(x -> x.eq(ImMessage::getToId, chatId).eq(ImMessage::getFromId, fromId));
            lambdaQueryWrapper.or(x -> x.eq(ImMessage::getFromId, chatId).eq(ImMessage::getToId, fromId));
        } else {
            // Group chats match every message addressed to the group id.
            lambdaQueryWrapper.eq(ImMessage::getToId, chatId);
            if(msgViewingSwitch){
                ImChatGroup chatGroup = this.imChatGroupService.getById(chatId);
                ImUserDTO master = this.imAccountRpcService.getImUserById(chatGroup.getMaster());
                //判断群主是否是当前登录账号 如果是则不需要过滤
                if(!SysUtil.getLoginUser().getId().equals(chatGroup.getMaster())
                        && !this.imAccountRpcService.checkIfSameElsAccount(master.getElsAccount(),SysUtil.getLoginUser().getId())
                ){
                    //账号类型进行过滤
                    if (CharSequenceUtil.isNotBlank(chatGroup.getRecordType())) {
                        //获取群主与当前用户所属账号下的子账号id 根据这些子账号来过滤群聊中的聊天记录
                        List<String> subAccountId = this.imAccountRpcService.loadElsAccountId(Lists.newArrayList(master.getElsAccount(), SysUtil.getLoginUser().getElsAccount()));
                        List<ImChatGroupUser> groupUserList = this.imChatGroupUserServiceImpl.getChatUserByChatId(chatId);
                        List<String> groupUserIds = groupUserList.stream().map(ImChatGroupUser::getUserId).collect(Collectors.toList());
                        // The sub-account ids of both els accounts are reduced to those that are
                        // members of this group, and only their messages are returned.
                        subAccountId = subAccountId.stream().filter(groupUserIds :: contains).collect(Collectors.toList());
                        lambdaQueryWrapper.in(ImMessage::getFromId, subAccountId);
                    }
                }
            }



        }

        // The type condition is added for both branches, so chatType must match the stored message
        // type.
        lambdaQueryWrapper.eq(ImMessage::getType, chatType);

        // Runs the paged query built above.
        IPage<ImMessage> messagePage = iImMessageService.page(page, lambdaQueryWrapper);
        List<ImMessage> imMessageList = messagePage.getRecords();
        List<ImMessageInfo> messageList = new ArrayList<>();
        // Distinct sender ids let one RPC call fetch every sender shown on the page.
        List<String> userIds = imMessageList.stream().map(ImMessage::getFromId).distinct().collect(Collectors.toList());
        List<ImUserDTO> imUserDTOList = imAccountRpcService.getUsersByUserIdList(userIds);
        // Unlike groupPage, duplicate user ids are tolerated here and the first entry wins.
        Map<String, ImUserDTO> userMap = imUserDTOList.stream().collect(Collectors.toMap(ImUserDTO::getId, Function.identity(), (v1, v2) -> v1));
        for (ImMessage imMessage : imMessageList) {
            ImMessageInfo message = new ImMessageInfo();
            // The id sent to the client is the message's recipient id.
            message.setId(imMessage.getToId());
            // mine is true only when the sender is the logged-in user.
            message.setMine(fromId.equals(imMessage.getFromId()));
            // Customer messages are presented to the client as type "friend".
            message.setType("customer".equals(imMessage.getType()) ? "friend" : imMessage.getType());
            //消息发送人信息
            ImUserDTO imUser = userMap.get(imMessage.getFromId());
            // When replyByRobot is "1", a fixed robot name and avatar are used and the sender
            // lookup is ignored.
            if ("1".equals(imMessage.getReplyByRobot())) {
                message.setUsername("机智的小企");
                message.setAvatar("/kefu/static/robot.png");
            } else {
                // If the sender was not found, username and avatar stay unset.
                if (imUser != null) {
                    message.setAvatar(imUser.getAvatar());
                    message.setUsername(imUser.getUsername());
                }
            }
            message.setFromid(imMessage.getFromId());
            // Customer chats use the constant cid "kefu"; all other chats use the message's own id
            // as text.
            if ("customer".equals(chatType)) {
                message.setCid("kefu");
            } else {
                message.setCid(String.valueOf(imMessage.getId()));
            }
            message.setContent(imMessage.getContent());
            message.setTimestamp(imMessage.getSendTime());
            message.setMessageType(imMessage.getMessageType());
            message.setAudioText(imMessage.getAudioText());
            message.setIfTranslate(imMessage.getIfTranslate());
            message.setUndoStatus(imMessage.getUndoStatus());
            messageList.add(message);
        }

        Map<String, Object> map = new HashMap<>();
        // Reverses the order in which the page returned the rows before they are sent.
        Collections.reverse(messageList);
        map.put("messageList", messageList);
        map.put("pageNo",pageNo);
        // count is the total number of matching rows, not the size of this page.
        map.put("count", messagePage.getTotal());
        map.put("pageSize", messagePage.getSize());
        return map;
    }

    /**
     * 查询当前用户未读的语音消息
     */
    public Result<?> deleteAudioFile(@RequestBody List<String> messageIds) {

        // A missing login user stops the request with a translated error.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        if (null == loginUser) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在"));
        }

        // Only the content column is selected, for audio messages with readStatus "0" sent by the
        // current user.
        LambdaQueryWrapper<ImMessage> wrapper = Wrappers.lambdaQuery();
        wrapper.select(ImMessage::getContent);
        wrapper.eq(ImMessage::getMessageType, ChatUtils.MessageType.AUDIO.getValue());
        wrapper.eq(ImMessage::getReadStatus, "0");
        wrapper.eq(ImMessage::getFromId, loginUser.getId());
        List<ImMessage> imMessageList = iImMessageService.list(wrapper);

        return Result.ok(true);
    }

    /**
     * 客户消息回调接口
     */
    @ResponseBody
    @PostMapping("/noToken/message-callback")
    @SrmValidated
    public Result<?> messageCallback(@RequestBody ImMessageCallbackDto dto) {

        // srmNewsId is the message's primary key. A message that exists but is not of type
        // "customer" gets the same not-found error as a missing one.
        ImMessage imMessage = iImMessageService.getById(dto.getSrmNewsId());
        if (null == imMessage || !"customer".equals(imMessage.getType())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_XHxMK_3484e456", "消息不存在"));
        }

        // 收到消息回调给fromId
        tioWsMsgHandler.messageCallback(imMessage, dto);

        return Result.ok();
    }

    /**
     * The signature is checked before the message is read or loaded. The payload is expected to
     * carry body.msgId and body.record.content.
     */
    @PostMapping("/noToken/callback")
    public Result<?> callback(@RequestBody JSONObject param) {
        //验证参数合法性
        checkParam(param);
        JSONObject bodyObj = param.getJSONObject("body");
        String msgId = bodyObj.getString("msgId");
        String content = bodyObj.getJSONObject("record").getString("content");
        ImMessage imMessage = iImMessageService.getById(msgId);
        // Applies the same customer-only rule as messageCallback.
        if (null == imMessage || !"customer".equals(imMessage.getType())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_XHxMK_3484e456", "消息不存在"));
        }
        // Builds the same DTO shape that messageCallback receives: the message id, the content as
        // the news text, and a send type of "0".
        ImMessageCallbackDto callbackDto = new ImMessageCallbackDto();
        callbackDto.setSrmNewsId(msgId);
        callbackDto.setSendNews(content);
        callbackDto.setSendNewsType("0");
        // 收到消息回调给fromId
        tioWsMsgHandler.messageCallback(imMessage, callbackDto);

        return Result.ok();
    }

    /**
     * The signature is checked against fastjson's re-serialization of the body object, so the
     * sender must have signed exactly that JSON text. Any mismatch is rejected with an exception.
     */
    private void checkParam(JSONObject param) {
        String signStr = param.getString("sign");
        String body = param.getJSONObject("body").toJSONString();
        if (!checkSign(body, signStr, panshiProperties.getPublicKey())) {
            throw new ELSBootException("非法参数！");
        }
    }

    /**
     * A blank body or blank signature returns false without any crypto work. Otherwise the Base64
     * signature is decoded and verified with MD5withRSA against the body bytes in the platform
     * default charset. Only the public key is supplied, since verification needs no private key.
     */
    private boolean checkSign(String data, String signStr, String publicKey) {
        if (StrUtil.isBlank(data) || StrUtil.isBlank(signStr)) {
            return false;
        }
        byte[] bData = data.getBytes();
        byte[] signed = Base64.decode(signStr);
        Sign sign = SecureUtil.sign(SignAlgorithm.MD5withRSA, null, publicKey);
        return sign.verify(bData, signed);
    }

    public Result<?> pageUserOrderMessage(String userId) {
        return null;

    }

    public Result<?> pageUserGroupOrderMessage(String userId) {
        return null;

    }

}
