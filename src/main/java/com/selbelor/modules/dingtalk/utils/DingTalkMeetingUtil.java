package com.selbelor.modules.dingtalk.utils;

import com.aliyun.dingtalkconference_1_0.Client;
import com.aliyun.dingtalkconference_1_0.models.CreateVideoConferenceHeaders;
import com.aliyun.dingtalkconference_1_0.models.CreateVideoConferenceRequest;
import com.aliyun.dingtalkconference_1_0.models.CreateVideoConferenceResponseBody;
import com.aliyun.teaopenapi.models.Config;
import com.aliyun.teautil.models.RuntimeOptions;

import java.util.List;

/**
 * 钉钉视频会议
 */
public final class DingTalkMeetingUtil {

    private DingTalkMeetingUtil() {
    }

    /**
     * 发起视频会议
     *
     * @param confTitle 会议标题
     * @param userUnionId 发起人的钉钉 unionId
     * @param inviteUnionIds 参会人的钉钉 unionId
     * @param accessToken 应用 accessToken
     * @return 钉钉返回的会议信息（含入会链接）
     * @throws Exception 请求钉钉失败
     */
    public static CreateVideoConferenceResponseBody creatMeeting(String confTitle, String userUnionId, List<String> inviteUnionIds,
                                                                 String accessToken) throws Exception {
        // Nothing is cached: each call builds its own client over https in region "central".
        Config config = new Config();
        config.protocol = "https";
        config.regionId = "central";
        Client client = new Client(config);
        CreateVideoConferenceHeaders headers = new CreateVideoConferenceHeaders();
        // The token goes in the access-token header, not the body. The user and invite ids must be
        // DingTalk unionIds.
        headers.xAcsDingtalkAccessToken = accessToken;
        CreateVideoConferenceRequest request = new CreateVideoConferenceRequest()
                .setUserId(userUnionId)
                .setConfTitle(confTitle)
                .setInviteUserIds(inviteUnionIds);
        // SDK errors are not caught here and reach the caller as Exception.
        return client.createVideoConferenceWithOptions(request, headers, new RuntimeOptions()).getBody();
    }
}
